package app.translate;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
  public final String expectedName;

  public FileNameFilter(String expectedName) {
    this.expectedName = expectedName;
  }

  /**
   * Accepts only entries named exactly expectedName, case-sensitive. The directory argument is
   * ignored.
   */
  @Override
  public boolean accept(File file, String s) {
    return s.equals(expectedName);
  }
}

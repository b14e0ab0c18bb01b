package app.translate;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
  public final String expectedName;

  public FileNameFilter(String expectedName) {
    this.expectedName = expectedName;
  }

  /**
   * Accepts only entries named exactly expectedName, case-sensitive. The directory is ignored.
   */
  @Override
  public boolean accept(File dir, String name) {
    return name.equals(expectedName);
  }
}

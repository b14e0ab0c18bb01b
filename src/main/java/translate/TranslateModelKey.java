/*
 * Describes one translation model as a DownloadRequest bound to the translate module and runtime
 * flavor and identified by its model name. Equality and hashing combine the parent's state with
 * the raw name. getStorageKey builds a prefixed key from the normalized name.
 */
package translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.SupportModule;
import download.DownloadRequest;
import runtime.RuntimeFlavor;
import engine.ModelNames;

/**
 * DownloadRequest for a translation model.
 */
public class TranslateModelKey extends DownloadRequest {
  /**
   * Builder for translation model names.
   */
  public static class TranslateModelKeyBuilder {
    @Languages.LanguageTag public final String modelName;

    public TranslateModelKeyBuilder(@NonNull @Languages.LanguageTag String modelName) {
      this.modelName = modelName;
    }

    /** Returns a TranslateModelKey based on the configuration set in this builder. */
    @NonNull
    public TranslateModelKey build() {
      // The marker only selects this constructor; its value is never read, so null is passed.
      return new TranslateModelKey(modelName, null);
    }
  }

  @NonNull public static String withTranslatePrefix(@NonNull String s) {
    // String.valueOf turns a null argument into the text "null" rather than failing; a name "abc"
    // yields the prefix followed by "abc".
    return "COM.GOOGLE.BASE_TRANSLATE:" + String.valueOf(s);
  }

  @NonNull
  @Languages.LanguageTag
  public final String modelName; 
  
  public TranslateModelKey(@NonNull @Languages.LanguageTag String modelName, ModelKeyConstructorMarker marker) {
    super(null, SupportModule.TRANSLATE, RuntimeFlavor.TRANSLATE);
    this.modelName = modelName;
  }

  @Override
  @NonNull
  public final String getNormalizedName() {
    return ModelNames.normalize(getModelName());
  }

  @NonNull
  @Languages.LanguageTag
  public String getModelName() {
    return modelName;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TranslateModelKey)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    TranslateModelKey other = (TranslateModelKey) o;
    // Reached only when the DownloadRequest state also matches. Compares the raw names, not the
    // normalized form used by getStorageKey.
    return this.getModelName().equals(other.getModelName());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds the name into the parent hash with a multiplier of 31, covering the same two parts
    // that equals compares.
    result = 31 * result + getModelName().hashCode();
    return result;
  }
  
  @Override
  public final @NonNull String getStorageKey() {
       return withTranslatePrefix(ModelNames.normalize(getModelName()));
  }
}

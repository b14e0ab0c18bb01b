package translate;

import common.ObjectHelper;
import common.Preconditions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_translate.K1KD_2;
import com.google.android.gms.internal.mlkit_translate.bRD_2;

import java.util.concurrent.Executor;

/**
 * Translator Options used by user to provide source and target language specifications.
 */
public class TranslatorOptions {
  /**
   * Builder for setting translator options.
   */
  public static class TranslatorOptionsBuilder {
    /**
     * Stays null until set; build() passes it through checkNotNull, so a source language is
     * required.
     */
    @Nullable @Languages.LanguageTag public String sourceLanguage;

    /**
     * Required the same way as sourceLanguage: build() rejects it if it was never set.
     */
    @Nullable @Languages.LanguageTag public String targetLanguage;

    /**
     * Optional; if never set it stays null and reaches TranslatorOptions as null.
     */
    @Nullable public Executor executor;

    /**
     * Sets the target language.
     *
     * @param targetLanguage the target language to be translated into.
     */
    @NonNull
    public TranslatorOptionsBuilder setTargetLanguage(@NonNull @Languages.LanguageTag String targetLanguage) {
      this.targetLanguage = targetLanguage;
      return this;
    }

    /**
     * Sets the source language.
     *
     * @param sourceLanguage the source language to be translated from.
     */
    @NonNull
    public TranslatorOptionsBuilder setSourceLanguage(@NonNull @Languages.LanguageTag String sourceLanguage) {
      this.sourceLanguage = sourceLanguage;
      return this;
    }

    /**
     * Sets an Executor used for listeners.
     *
     * @param executor used to execute listeners.
     */
    @NonNull
    public TranslatorOptionsBuilder setExecutor(@NonNull Executor executor) {
      this.executor = executor;
      return this;
    }

    /** Builds the {@link TranslatorOptions} using the options specified in the builder. */
    @NonNull
    public TranslatorOptions build() {
      // Only the two languages are checked; the executor may be null. The marker argument is
      // always null here.
      return new TranslatorOptions(Preconditions.checkNotNull(sourceLanguage), Preconditions.checkNotNull(targetLanguage), executor, null);
    }
  }

  @Languages.LanguageTag public final String sourceLanguage;
  @Languages.LanguageTag public final String targetLanguage;
  @Nullable public final Executor executor;

  /**
   * Does no checks of its own; callers that skip the builder must pass non-null languages
   * themselves.
   */
  public TranslatorOptions(@NonNull @Languages.LanguageTag String sourceLanguage, @NonNull @Languages.LanguageTag String targetLanguage,
      @Nullable Executor executor, OptionsConstructorMarker marker) {
    this.sourceLanguage = sourceLanguage;
    this.targetLanguage = targetLanguage;
    this.executor = executor;
  }

  @NonNull
  @Languages.LanguageTag
  public final String getSourceLanguage() {
    return sourceLanguage;
  }

  @NonNull
  @Languages.LanguageTag
  public final String getTargetLanguage() {
    return targetLanguage;
  }

  @NonNull
  public final String getNormalizedTarget() {
    // Normalizes on each call; the stored tag stays as the caller supplied it.
    return Languages.normalize(targetLanguage);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof TranslatorOptions)) {
      return false;
    }

    TranslatorOptions other = (TranslatorOptions) o;
    // The executor counts toward equality, so options that differ only in executor are not equal.
    return ObjectHelper.equal(other.sourceLanguage, sourceLanguage)
        && ObjectHelper.equal(other.targetLanguage, targetLanguage)
        && ObjectHelper.equal(other.executor, executor);
  }

  /**
   * Only the source and target languages go into the request; the executor is left out.
   */
  public final K1KD_2 toRequest() {
    bRD_2 builder = new bRD_2();
    builder.hR(sourceLanguage);
    builder.zK71(targetLanguage);
    return builder._K_R_1D();
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals so equal options hash alike.
    return ObjectHelper.hash(sourceLanguage, targetLanguage, executor);
  }

  @NonNull
  public final String getNormalizedSource() {
    return Languages.normalize(sourceLanguage);
  }

  @Nullable
  public final Executor getExecutor() {
    return executor;
  }
}

package translate;

import androidx.annotation.NonNull;

import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import runtime.ComponentRegistry;

/** Provide Translator instances based on {@link TranslatorOptions}. */
public class TranslatorProvider {
  /** Create Translator instances. */
  @NonNull
  public static Translator createTranslator(@NonNull TranslatorOptions options) {
    // Fetches the component built by TranslatorImplFactory from the global registry and passes it
    // the options.
    return ComponentRegistry.getInstance().get(TranslatorImpl.hR_2.class).hR(options);
  }
}

package translate;

/** Marker type for the extra constructor parameter of {@link TranslatorOptions}. */
public final class OptionsConstructorMarker {
  
}

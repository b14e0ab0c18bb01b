package translate;

/** Marker type for the extra constructor parameter of {@link TranslateModelKey}. */
public final class ModelKeyConstructorMarker {

}

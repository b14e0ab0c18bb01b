package lanmelia;

/**
 * Deprecated marker interface.
 */
@Deprecated
public interface DeprecatedMarker {

}

package lanmelia;

/**
 * Marker interface.
 */
public interface MediationMarker {

}

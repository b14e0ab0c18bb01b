package lanmelia;

/** A media view provider with a video option flag. */
public interface VideoAdOptions extends MediaViewProvider {

    /** Returns whether custom controls are requested. */
    boolean isCustomControlsRequested();
}

package lanmelia;

import video.VideoController;

/** Provides a video controller. */
public interface VideoControllerProvider {

    /**
     * Returns the video controller.
     */
    VideoController getVideoController();
}

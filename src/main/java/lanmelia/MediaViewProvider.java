package lanmelia;

import android.view.View;

import androidx.annotation.NonNull;

/** Provides a media {@link View}. */
public interface MediaViewProvider {

    /** Returns the media view. */
    @NonNull
    View getMediaView();
}

package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Stand-in for AndRatingBar: a platform RatingBar with the library's change listener. */
public class AndRatingBar extends RatingBar {
    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser);
    }
}

package lanmelia;

import android.location.Location;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Set;

/**
 * An object containing various constants for ads metadata which can be passed to the mediation
 * adapter.
 */
@Deprecated
public interface AdConstants {

    /** Returns the location. */
    @NonNull
    Location getLocation();

    /** Value indicating a non-specific or invalid value. */
    int INVALID_VALUE = -1;

    /** Returns the birthday. */
    @Deprecated
    @NonNull
    Date getBirthday();

    /** Returns the gender. */
    @Deprecated
    int getGender();

    /** Value indicating an enabled flag. */
    int FLAG_ENABLED = 1;

    /** Value indicating a disabled flag. */
    int FLAG_DISABLED = 0;

    /**
     * AdOptions extends this interface, so every method here, including the deprecated ones, must
     * be implemented there too.
     */
    boolean isDesignedForFamilies();

    @Deprecated
    boolean isChildDirected();

    /**
     * Returns the keywords.
     */
    @NonNull
    Set<String> getKeywords();

    int getMaxAdContentRating();
}

package constants.flags;

import markers.SafeOpenAd;

@SafeOpenAd
public interface Marked {
}

package com.google.mlkit.common.model;

/** Stand-in for ML Kit's DownloadConditions: no download happens here, so no condition applies. */
public class DownloadConditions {
    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}

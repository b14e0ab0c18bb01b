package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

/** Stand-in for ML Kit's TranslateRemoteModel: the model of one language. */
public class TranslateRemoteModel extends RemoteModel {
    public static class Builder {
        public Builder(String language) {
        }

        public TranslateRemoteModel build() {
            return new TranslateRemoteModel();
        }
    }
}

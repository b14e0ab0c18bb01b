package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

/** Stand-in for ML Kit's Translator: no offline translator can be had, so the text comes back as given. */
public class Translator {
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Tasks.forResult(null);
    }

    public Task<String> translate(String text) {
        return Tasks.forResult(text);
    }

    /** The stand-in loads no model, so closing releases nothing. */
    public void close() {
    }
}

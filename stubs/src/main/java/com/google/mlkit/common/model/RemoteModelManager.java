package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for ML Kit's RemoteModelManager: no model can be had, so a download succeeds at once. */
public class RemoteModelManager {
    private static final RemoteModelManager instance = new RemoteModelManager();

    public static RemoteModelManager getInstance() {
        return instance;
    }

    public Task<Void> download(RemoteModel remoteModel, DownloadConditions conditions) {
        return Tasks.forResult(null);
    }
}

package com.google.android.gms.tasks;

/** Stand-in for Play services' Tasks: a Task that has already succeeded. */
public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}

package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

/** Stand-in for ML Kit's TextRecognizer. */
public interface TextRecognizer extends Closeable {
    Task<Text> process(InputImage image);

    /** The stand-in loads no model, so closing releases nothing. */
    @Override
    default void close() {
    }
}

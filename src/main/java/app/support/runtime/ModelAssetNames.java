/*
 * Holds the fixed file names of the model, label list and manifest assets, plus the label type
 * string, as public constants.
 */
package app.support.runtime;

import androidx.annotation.NonNull;

import keep.KeepAnnotation;

/** Names of the model assets and the label type. */
@KeepAnnotation
public class ModelAssetNames {

  @KeepAnnotation @NonNull public static final String MODEL_FILE = "model.tflite";
  @KeepAnnotation @NonNull public static final String LABELS_FILE = "labels.txt";
  @KeepAnnotation @NonNull public static final String MANIFEST_FILE = "manifest.json";
  @KeepAnnotation @NonNull public static final String LABEL_TYPE = "IMAGE_LABELING";
}

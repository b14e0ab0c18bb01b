package app.support.runtime;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import annotation.KeepAnnotation;
import errors.MlTaskException;

/** Operation run against a reference-counted resource. */
@KeepAnnotation
public abstract class ModelOperation<T, S extends Marker> extends RefCountedResource {
  /**
   * Gets its own SequentialExecutor, so its steps are serialized only with themselves.
   */
  public ModelOperation() {
  }

  /**
   * Operations given the same token run their load, unload and work one at a time.
   */
  @KeepAnnotation
  public ModelOperation(@NonNull SequentialExecutor token) {
    super(token);
  }

  /** Performs this operation on a worker thread and returns its result. */
  @KeepAnnotation
  @WorkerThread
  @NonNull
  public abstract T execute(@NonNull S marker) throws MlTaskException;
}

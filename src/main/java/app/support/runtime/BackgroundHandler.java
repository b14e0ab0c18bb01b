package app.support.runtime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import annotation.KeepAnnotation;
import tasks.PendingTask;
import tasks.TaskSource;

/** Handler used for all ML related work. */
@KeepAnnotation
public class BackgroundHandler {
  public final Handler handler;

  @GuardedBy("lock")
  @Nullable
  public static BackgroundHandler instance;

  public static final Object lock = new Object();

  public BackgroundHandler(Looper looper) {
    // The looper comes from the single "MLHandler" thread made in getInstance.
    this.handler = new com.google.android.gms.internal.mlkit_common.hR_2(looper);
  }

  @KeepAnnotation
  @NonNull
  public static Executor getExecutor() {
    // execute and submit run here, not on the ML handler thread. Only postDelayed and the handler
    // accessors use that thread.
    return MainThreadExecutor.INSTANCE;
  }

  @KeepAnnotation
  @NonNull
  public static BackgroundHandler getInstance() {
    // The lock makes the thread start once even if the first calls race. It is never quit, so it
    // lasts as long as the process.
    synchronized (lock) {
      if (instance == null) {
        HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();

        instance = new BackgroundHandler(looper);
      }
      return instance;
    }
  }

  /** Executes a runnable on {@link #getExecutor()}. */
  @KeepAnnotation
  public void execute(@NonNull Runnable runnable) {
    getExecutor().execute(runnable);
  }

  /** Posts a runnable to the ML handler with a delay. */
  @KeepAnnotation
  public void postDelayed(@NonNull Runnable runnable, long delayMillis) {
    handler.postDelayed(runnable, delayMillis);
  }

  /**
   * Submits a callable to run on {@link #getExecutor()}.
   */
  @KeepAnnotation
  @NonNull
  public <ResultT> PendingTask<ResultT> submit(@NonNull Callable<ResultT> callable) {
    // CallableRunnable completes this source with the result or the exception.
    TaskSource source = new TaskSource<>();
    execute(new CallableRunnable(callable, source));

    return source.getTask();
  }

  /**
   * Same value as getHandler, for callers holding only the instance.
   */
  public static Handler handlerOf(BackgroundHandler manager) {
    return manager.handler;
  }

  /**
   * Returns the handler of the ML thread.
   */
  @KeepAnnotation
  @NonNull
  public Handler getHandler() {
    return handler;
  }

  /** Submits a callable that returns a task and unwraps that inner task. */
  @KeepAnnotation
  @NonNull
  public <ResultT> PendingTask<ResultT> submitNested(
          @NonNull Callable<PendingTask<ResultT>> callable) {
    // The outer task's result is itself a task, and the continuation takes it out so the returned
    // task follows the inner one.
    PendingTask<PendingTask<ResultT>> nestedTask = submit(callable);

    return nestedTask.continueWithTask(
        com.google.android.gms.internal.mlkit_common._zhDbhz_2.hR(),
        PendingTask::getResult);
  }
}

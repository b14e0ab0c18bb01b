package app.support.runtime;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Phantom reference that runs a cleanup action when released, at most once.
 */
public final class CleanupReference extends PhantomReference implements CleanerRegistry.Registration {

  public final Set references;
  public final Runnable cleanupAction;

  public CleanupReference(
      Object referent,
      ReferenceQueue referenceQueue,
      Set references,
      Runnable cleanupAction,
      Sentinel sentinel) {
    // The set keeps this reference reachable until release removes it.
    super(referent, referenceQueue);
    this.references = references;
    this.cleanupAction = cleanupAction;
  }

  @Override
  public void release() {
    // Only the call that removes this reference from the set runs the action.
    if (!references.remove(this)) {
      return;
    }
    // A cleared reference is not enqueued later, so the queue never sees a reference that was
    // already released.
    clear();
    cleanupAction.run();
  }
}

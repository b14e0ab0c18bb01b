package app.support.runtime;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import keep.KeepAnnotation;

import java.util.HashMap;
import java.util.Map;

/**
 * Convenience class which allows instances to be cached by key.
 *
 * <p>Keys are held in a {@link HashMap}, so the key instances must either implement equality (to
 * avoid memory leaks) or be globally unique so that their timeline is the same as the lifetime of
 * the process.
 */
@KeepAnnotation
public abstract class KeyedCache<K, V> {

  @GuardedBy("cache")
  public final Map<K, V> cache = new HashMap<>();

  /**
   * Returns an instance of {@code V} from the cache if available, otherwise caches and returns the
   * instance created by {@link #create(Object)}.
   *
   * @param key the key used to find or create the {@code V} instance.
   */
  @KeepAnnotation
  @NonNull
  public V get(@NonNull K key) {
    // The lock is held while create runs, so a slow create blocks gets for every key, and a create
    // that calls get re-enters this monitor on the same thread.
    synchronized (cache) {
      // Uses containsKey rather than a null check on get, so a stored null is returned instead of
      // being created again.
      if (cache.containsKey(key)) {
        return cache.get(key);
      }

      V instance = create(key);
      cache.put(key, instance);
      return instance;
    }
  }

  /**
   * Creates an instance of {@code V} with the provided key.
   *
   * <p>Implementations are responsible to associate a unique instance of {@code V} per key
   * value. They are also responsible to avoid circular dependencies between creations of different
   * keys.
   */
  @KeepAnnotation
  @NonNull
  public abstract V create(@NonNull K key);
}

package callbacks;

import androidx.annotation.NonNull;

import listeners.ListenerMethod;

/**
 * Interface for class which provides values with subscribing Listeners.
 */
public interface Subscribable<T> {
  /**
   * The callback must not be null. Listeners receive a Supplier rather than the value itself.
   */
  void subscribe(@NonNull Subscribable.Listener<T> callback);

  interface Listener<T> {
    @ListenerMethod
    void onValue(Supplier<T> value);
  }
}

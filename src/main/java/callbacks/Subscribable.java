package callbacks;

import androidx.annotation.NonNull;


/**
 * Interface for class which provides values with subscribing Listeners.
 */
public interface Subscribable<T> {
  /**
   * The callback must not be null. Listeners receive a Supplier rather than the value itself.
   */
  void subscribe(@NonNull Subscribable.Listener<T> callback);

  interface Listener<T> {
    void onValue(Supplier<T> value);
  }
}

package callbacks;

/** Interface for class which provides values. */
public interface Supplier<T> {

  /**
   * This is callbacks.Supplier, the type Subscribable.Listener.onValue expects, not
   * java.util.function.Supplier.
   */
  T get();
}

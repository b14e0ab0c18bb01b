/*
 * Thread-local flag whose value reads as Boolean.FALSE on each thread until it is set.
 */
package app.connection;

public final class BooleanThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}

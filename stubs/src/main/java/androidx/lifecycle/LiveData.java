package androidx.lifecycle;

/** Stand-in for androidx LiveData: holds a value (no observers; nothing here observes one). */
public abstract class LiveData<T> {
    private T value;

    public LiveData(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        this.value = value;
    }
}

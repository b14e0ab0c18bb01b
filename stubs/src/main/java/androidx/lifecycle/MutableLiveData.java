package androidx.lifecycle;

/** Stand-in for androidx MutableLiveData: a LiveData whose holder may set the value. */
public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}

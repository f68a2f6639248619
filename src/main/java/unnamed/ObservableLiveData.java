/*
 * MutableLiveData subclass that adds a constructor taking an initial value; its postValue override
 * only delegates to the superclass.
 */
package unnamed;

public class ObservableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
    public ObservableLiveData() {
    }

    @Override
    public void postValue(T obj) {
        super.postValue(obj);
    }

    public ObservableLiveData(T obj) {
        super(obj);
    }
}

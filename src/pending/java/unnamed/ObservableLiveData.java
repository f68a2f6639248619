package unnamed;

public class ObservableLiveData extends androidx.lifecycle.w {
    /**
     * Can start with no value or with an initial value passed to the superclass.
     */
    public ObservableLiveData() {
    }

    @Override
    public void postValue(Object obj) {
        super.postValue(obj);
    }

    public ObservableLiveData(Object obj) {
        super(obj);
    }
}

package unnamed;

public abstract class HiddenBase {
    // the int argument is not used
    public HiddenBase(int marker) {
        this();
    }

    /**
     * private, so subclasses can only build through the int constructor
     */
    private HiddenBase() {}
}

package unnamed;

public abstract class NoInstances6 {
    /**
     * The int argument is ignored; it only reaches the private constructor.
     */
    public NoInstances6(int marker) {
        this();
    }

    private NoInstances6() {
    }
}

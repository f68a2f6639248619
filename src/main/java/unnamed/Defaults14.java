package unnamed;

public final class Defaults14 {
    public static final int NONE;

    static {
        NONE = 0;
        // Static init creates one instance that is never kept; NONE is always 0.
        new Defaults14();
    }

    private Defaults14() {}
}

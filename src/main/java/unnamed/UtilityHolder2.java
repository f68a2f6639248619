package unnamed;

public final class UtilityHolder2 {

    /**
     * marker is ignored; this only delegates to the private constructor.
     */
    public UtilityHolder2(int marker) {
        this();
    }

    private UtilityHolder2() {
    }
}

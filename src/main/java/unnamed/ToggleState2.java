package unnamed;

public final class ToggleState2 {
    /**
     * A public mutable flag that is true on every new instance.
     */
    public boolean enabled = true;
}

/*
 * Callback contract in which implementers must supply createSession and withFilter, while the
 * event, reset and visibility hooks do nothing by default.
 */
package unnamed;

public interface ScopedCallbacks {
    /**
     * Set when the interface is initialised; begin$ reads Flags.value, which initialises Flags,
     * and always returns true.
     */
    boolean begin$ = begin$();

    public static boolean begin$() {
        int value = Flags.value;
        return true;
    }

    public MediaSourceContract createSession(SessionRequest request);

    default public void onEvent(Settings2 settings2) {
    }

    default public void onReset() {
    }

    default public void onVisibilityChanged(boolean visible) {
    }

    public ScopedCallbacks withFilter(FilterConfig filter);
}

/*
 * Holds an enabled flag next to a freshly created Settings2 state object.
 */
package unnamed;

public final class StateHolder3 {

    public boolean enabled;

    public Settings2 state = new Settings2();
}

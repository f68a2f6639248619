/*
 * Holds a state cell created on construction, plus a mutable listener and value.
 */
package unnamed;

public final class StateHolder2 {

    public final StateCell state = StateFactory.create();
    public ChangeCallback listener;
    public Object value;
}

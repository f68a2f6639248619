/*
 * Single shared StateActionBase instance, reached through INSTANCE; construction is private.
 */
package unnamed;

public final class StateActionDefaults extends StateActionBase {
    public static final StateActionDefaults INSTANCE = new StateActionDefaults();

    private StateActionDefaults() {
        super();
    }
}

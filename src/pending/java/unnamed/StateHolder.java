/*
 * Holds one AppState reference, fixed at construction.
 */
package unnamed;

public final class StateHolder {
    public final AppState state;

    public StateHolder(final AppState appState) {
        this.state = appState;
    }
}

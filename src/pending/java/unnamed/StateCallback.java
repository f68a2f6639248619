/*
 * Callback that receives a transition listener, its state and a boolean, alongside five shared
 * DispatchingCreator constants built with ids 11 to 15.
 */
package unnamed;

public interface StateCallback {
    public static final DispatchingCreator LEVEL_11 = new DispatchingCreator(11);
    public static final DispatchingCreator LEVEL_12 = new DispatchingCreator(12);
    public static final DispatchingCreator LEVEL_13 = new DispatchingCreator(13);
    public static final DispatchingCreator LEVEL_14 = new DispatchingCreator(14);
    public static final DispatchingCreator LEVEL_15 = new DispatchingCreator(15);

    public void onStateChanged(TransitionListener listener, TransitionState state, boolean z);
}

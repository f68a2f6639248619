/*
 * Builds a StateFlowHolder around a StateFlowImpl for the given SavedStateOwner, and gives the
 * impl a DeferredTask over that same owner.
 */
package unnamed;

public final class StateFlowFactory2 {
    private StateFlowFactory2() {
    }

    public StateFlowFactory2(int unused) {
        this();
    }

    public static StateFlowHolder create(SavedStateOwner handle) {
        StateFlowImpl impl = new StateFlowImpl(handle, new DeferredTask(handle, 22));
        return new StateFlowHolder(impl);
    }
}

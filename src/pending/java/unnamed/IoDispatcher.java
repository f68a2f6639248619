/*
 * Coroutine dispatcher reported as Dispatchers.IO that hands every task to the shared scheduler in
 * SchedulerHolder and caps parallelism views at the scheduler's pool limit.
 */
package unnamed;

public final class IoDispatcher extends BaseDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // The flags passed here differ from dispatchYield only in the last one, which is false.
        SchedulerHolder.INSTANCE.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        SchedulerHolder.INSTANCE.scheduler.dispatch(runnable, true, true);
    }

    @Override
    public final BaseDispatcher limitedParallelism(int i) {
        CoroutinesRoomHelper.checkParallelism(i);
        // A limit at or above SchedulerLimits.maxPoolSize returns this dispatcher unchanged
        // instead of a narrower view.
        return i >= SchedulerLimits.maxPoolSize ? this : super.limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}

/*
 * Job listener that, on cancellation, takes the cancellation cause from the job and either hands
 * it to a reusable continuation's dispatched delegate to postpone, or cancels the continuation
 * directly. isCancellable returns true, so the node is notified of cancellation.
 */
package unnamed;

public final class ResumeOnCancel2 extends JobListenerNode {
    public final Dispatcher continuation;

    public ResumeOnCancel2(Dispatcher continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancel(Throwable cause) {
        JobHandle job = getJob();
        Dispatcher continuation = this.continuation;
        // takeResult reads the cause from this node's job; the same value is used for both
        // postponing and cancelling.
        Throwable takeResult = continuation.takeResult(job);
        // Reusable continuations may postpone the cancellation to their dispatched delegate
        boolean postponed;
        // Only a reusable continuation's delegate is asked to postpone; otherwise cancellation
        // happens at once.
        if (!continuation.isReusable()) {
            postponed = false;
        } else {
            SuspendContinuation delegate = continuation.delegate;
            postponed = ((DispatchedResume) delegate).postponeCancellation(takeResult);
        }
        if (!postponed) {
            continuation.cancel(takeResult);
            // Only a continuation that is not reusable detaches from its parent after cancelling.
            if (!continuation.isReusable()) {
                continuation.detachChild();
            }
        }
    }
}

package unnamed;

import kotlin.Result;

/**
 * Completion node that resumes its continuation with the unit value when invoked.
 */
public final class ResumeOnCancel extends CompletionNode {
    public final Dispatcher continuation;

    public ResumeOnCancel(Dispatcher cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final boolean canResume() {
        return false;
    }

    @Override
    public final void resumeWithUnit(Throwable th) {
        int i = Result.b;
        // Always resumes with the unit value. The throwable th is ignored.
        this.continuation.resumeWith(UnitValue.INSTANCE);
    }
}

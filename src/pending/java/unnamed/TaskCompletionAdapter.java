/*
 * Adapts two callbacks to a continuation: a notification callback that resumes with its second
 * argument, and a Play services Task listener that turns the task's outcome into a resume or a
 * cancel.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Result;

public final class TaskCompletionAdapter implements NotificationListener, OnCompleteListener {
    public final Dispatcher continuation;

    public TaskCompletionAdapter(Dispatcher continuation) {
        this.continuation = continuation;
    }

    @Override
    public void getVisibility(NotificationInfo p0, NotificationInfo p1) {
        int priority = Result.b;
        // The first NotificationInfo is ignored; the continuation resumes with the second.
        continuation.resumeWith(p1);
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        Dispatcher cancellableContinuation = continuation;
        // The exception is checked before cancellation, so a task with an exception resumes as a
        // failure even if it is also cancelled.
        if (exception != null) {
            int priority = Result.b;
            cancellableContinuation.resumeWith(new Result.Failure(exception));
        } else if (task.isCanceled()) {
            // A cancelled task with no exception cancels the continuation with a null cause.
            cancellableContinuation.cancel(null);
        } else {
            int priority2 = Result.b;
            // Otherwise the task's result is the resume value, which may be null.
            cancellableContinuation.resumeWith(task.getResult());
        }
    }
}

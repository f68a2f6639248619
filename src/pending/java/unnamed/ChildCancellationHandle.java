/*
 * A disposable handle that also accepts a child's cancellation cause and exposes its parent job.
 */
package unnamed;

public interface ChildCancellationHandle extends DisposableHandle2 {
    boolean childCancelled(Throwable cause);

    CoroutineJob getParent();
}

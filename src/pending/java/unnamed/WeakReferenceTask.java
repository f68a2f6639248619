/*
 * Runnable that, when run, passes the stored owner and weak reference to one of two static methods
 * on p.haeg.w.nm. Kind 0 calls y and every other kind calls x. Because only a weak reference is
 * held, its referent can be collected before the task runs.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakReferenceTask implements Runnable {
    public final int kind;
    public final p.haeg.w.nm owner;
    public final WeakReference reference;

    public WeakReferenceTask(p.haeg.w.nm nmVar, WeakReference weakReference, int i) {
        this.kind = i;
        this.owner = nmVar;
        this.reference = weakReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        WeakReference weakReference = this.reference;
        p.haeg.w.nm nmVar = this.owner;
        // Kind is fixed at construction, so a given task always calls the same method each time it
        // runs.
        switch (i) {
            case 0:
                p.haeg.w.nm.y(nmVar, weakReference);
                break;
            default:
                p.haeg.w.nm.x(nmVar, weakReference);
                break;
        }
    }
}

/*
 * Holds a push manager reference to act as a PushHook, with no behaviour of its own.
 */
package unnamed;

public final class PushManagerWrapper implements PushHook {
    public final com.urbanairship.push.a pushManager;

    public PushManagerWrapper(com.urbanairship.push.a pushManager) {
        this.pushManager = pushManager;
    }
}

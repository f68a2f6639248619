/*
 * Wraps one notification value in three cases. Null means completion. A value for which
 * NotificationLite.h is true is treated as an error by getError and toString. Anything else is a
 * normal item. Equality and hashing go by the wrapped value alone.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;

public final class Notification2 {
    /**
     * Shared completion instance; it holds null, so it reports no value and no error.
     */
    public static final Notification2 EMPTY = new Notification2(null);
    public final Object value;

    public Notification2(Object value) {
        this.value = value;
    }

    public final Throwable getError() {
        Object obj = this.value;
        if (NotificationLite.h(obj)) {
            return NotificationLite.f(obj);
        }
        return null;
    }

    public final boolean hasValue() {
        Object obj = this.value;
        // False for completion and for error values, true only for a normal item.
        return (obj == null || NotificationLite.h(obj)) ? false : true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Notification2) {
            return NullSafety.areEqual(this.value, ((Notification2) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null gives 0, so all completion instances hash alike, matching equals.
        Object obj = this.value;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj == null) {
            return "OnCompleteNotification";
        }
        if (NotificationLite.h(obj)) {
            StringBuilder sb = new StringBuilder("OnErrorNotification[");
            sb.append(NotificationLite.f(obj));
            sb.append("]");
            return sb.toString();
        }
        return ActionFactory.wrap(obj, "OnNextNotification[", "]");
    }
}

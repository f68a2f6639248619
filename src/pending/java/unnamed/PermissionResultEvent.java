/*
 * Analytics event for a permission request result. The permission and two statuses are packed into
 * one PermissionResultData, exposed through getData under the IN_APP_PERMISSION_RESULT type. data
 * and payload reference the same object, so equality compares payload, type and data, while the
 * hash uses type and data.
 */
package unnamed;

import com.urbanairship.analytics.EventType;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionStatus;

import java.util.Objects;

public final class PermissionResultEvent implements AnalyticsEvent {
    public final EventType eventType;
    public final PermissionResultData data;
    public final PermissionResultData payload;

    public PermissionResultEvent(Permission permission, PermissionStatus permissionStatus, PermissionStatus permissionStatus2) {
        // Takes the a field of the permission and of both statuses, in argument order.
        this.payload = new PermissionResultData(permission.a, permissionStatus.a, permissionStatus2.a);
        this.eventType = EventType.IN_APP_PERMISSION_RESULT;
        this.data = this.payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PermissionResultEvent.class != obj.getClass()) {
            return false;
        }
        PermissionResultEvent permissionResultEvent = (PermissionResultEvent) obj;

        if (!EqualityUtils.areEqual(this.payload, permissionResultEvent.payload)) {
            return false;
        }

        if (this.eventType != permissionResultEvent.eventType) {
            return false;
        }

        return EqualityUtils.areEqual(this.data, permissionResultEvent.data);
    }

    @Override
    public final EventData getData() {
        return this.data;
    }

    @Override
    public final EventType getEventType() {
        return this.eventType;
    }

    @Override
    public final int hashCode() {
        // Payload is left out of the hash because it is the same object as data, so equal events
        // still hash equally.
        return Objects.hash(this.eventType, this.data);
    }
}

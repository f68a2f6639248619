/*
 * Plain Binder subclass with no added state or behavior.
 */
package unnamed;

import android.os.Binder;

public final class ServiceBinder extends Binder {
    public ServiceBinder() {
    }
}

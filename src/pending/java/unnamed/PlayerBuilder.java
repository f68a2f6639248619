/*
 * Gathers default player construction settings from a Context: service factories created with
 * distinct int selectors, a supplier bound to this builder, the calling thread's looper, and fixed
 * options, priority, seek policy, timeouts and handler factory. Every field except loadFactory and
 * paused is final, so only those two can change after construction.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.common.base.Supplier;

public final class PlayerBuilder {
    public final Context context;
    public final ServiceFactory rendererFactory;
    public final ServiceFactory trackFactory;
    public Supplier loadFactory;
    public final ServiceFactory clockFactory;
    public final Supplier bufferFactory;
    public final Looper looper;
    public final PlayerOptions options;
    public final int priority;
    public final boolean enabled;
    public final SeekPolicy policy;
    public final TimeoutSettings timeouts;
    public final HandlerFactory handlerFactory;
    public final long minTimeMs;
    public final long maxTimeMs;
    public boolean paused;


    public PlayerBuilder(Context context) {
        ServiceFactory rendererFactory = new ServiceFactory(context, 1);
        ServiceFactory trackFactory = new ServiceFactory(context, 2);
        ServiceFactory loadFactory = new ServiceFactory(context, 3);
        ServiceFactory clockFactory = new ServiceFactory(context, 6);
        this.context = context;
        this.rendererFactory = rendererFactory;
        this.trackFactory = trackFactory;
        // loadFactory is declared as a Supplier, so this ServiceFactory is stored and used through
        // that interface.
        this.loadFactory = loadFactory;
        this.clockFactory = clockFactory;
        this.bufferFactory = new IndexedSupplier(this, 5);
        int sdkInt = DeviceInfo.apiLevel;
        Looper myLooper = Looper.myLooper();
        // Falls back to the main looper when the constructing thread has no Looper, such as a
        // plain worker thread.
        this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        this.options = PlayerOptions.DEFAULT;
        this.priority = 1;
        this.enabled = true;
        this.policy = SeekPolicy.DEFAULT;
        TimeoutSettingsBuilder builder = new TimeoutSettingsBuilder();
        // TimeoutSettings takes the builder's tertiary value first, then 0, then primary and
        // secondary, so the argument order matters when editing.
        this.timeouts = new TimeoutSettings(builder.tertiary, 0, builder.primary, builder.secondary);
        this.handlerFactory = HandlerFactories.DEFAULT;
        // The 500 ms and 2000 ms time bounds are fixed here and cannot be changed afterwards.
        this.minTimeMs = 500L;
        this.maxTimeMs = 2000L;
    }
}

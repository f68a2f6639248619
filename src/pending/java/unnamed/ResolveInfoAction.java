/*
 * Function1 that, given a closeable handle, reports a resolved intent through the ON_RESOLVED
 * callback. It passes the stored context, resolve info, merge flag, string and deadline, then
 * closes the handle.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.jvm.functions.Function1;

public final class ResolveInfoAction implements Function1 {
    public final Context context;
    public final ResolveInfo intentData;
    public final boolean forMerge;
    public final String glassTransform;
    public final long deadline;

    public ResolveInfoAction(Context context, ResolveInfo intentData, boolean forMerge, String glassTransform, long deadline) {
        this.context = context;
        this.intentData = intentData;
        this.forMerge = forMerge;
        this.glassTransform = glassTransform;
        this.deadline = deadline;
    }

    @Override
    public final Object invoke(Object handle) {
        CloseableHandle resource = (CloseableHandle) handle;
        FiveArgFunction callback = ResolveInfoHandlers.ON_RESOLVED;
        Boolean forMergeValue = this.forMerge;
        // The raw deadline is wrapped in a TimeValue before it goes to the callback.
        TimeValue time = new TimeValue(this.deadline);
        callback.invoke(this.context, this.intentData, forMergeValue, this.glassTransform, time);
        // The handle is closed only after the callback returns; if the callback throws, close is
        // skipped.
        resource.close();
        return UnitValue.INSTANCE;
    }
}

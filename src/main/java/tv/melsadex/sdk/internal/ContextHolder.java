package tv.melsadex.sdk.internal;

import android.content.Context;

/**
 * Holds the application context of the context it is created with.
 */
public final class ContextHolder
{

    /**
     * Creates a new ContextHolder with the given context.
     * @param context the Android context whose application context is kept
     */
    public ContextHolder(Context context)
    {
        // Throws NullPointerException for a null context. Only the application context is kept,
        // not the context passed in.
        context.getClass();
        this.appContext = context.getApplicationContext();
    }

    /** Application context. */
    public final Context appContext;
}

/*
 * Scales an image loader's memory cache size by a configured factor while it is registered, and
 * puts back the earlier size when unregistered. The factor is read once, from the loader's default
 * extras, at construction. A factor of exactly 1.0 turns register and unregister into no-ops.
 * register records the current max size before scaling, and unregister restores that recorded
 * value, so register must run first on the same instance. The loader is reached through a
 * reference that may already be cleared; in that case the holder is released and the cache is left
 * alone. Starting an activity triggers unregister.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class MemoryCacheTrimmer implements Application.ActivityLifecycleCallbacks {
    public final ImageLoaderRef loaderRef;
    public final double scale;
    /**
     * Written by register and read by unregister; it stays 0 if register returned before reaching
     * the cache.
     */
    private long originalMaxSize;

    public MemoryCacheTrimmer(ImageLoaderRef imageLoaderRef, coil3.c imageLoader) {
        this.loaderRef = imageLoaderRef;
        ImageLoaderOptions options = imageLoader.a_3;
        ExtraKey primaryKey = ImageLoaderExtraKeys.primaryKey;
        ExtrasMap extras = options.defaults.extras;
        ExtraKey scaleKey = ImageLoaderExtraKeys.scaleKey;
        Object value = extras.map.get(scaleKey);
        // A missing key falls back to the key's default value. Whatever value is found must be a
        // Number, or the cast throws.
        this.scale = ((Number) (value == null ? scaleKey.defaultValue : value)).doubleValue();
    }

    public final void register(Context context) {
        double d = this.scale;
        // A factor of 1.0 would leave the size unchanged, so the trimmer does not register at all.
        if (d == 1.0d) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
        coil3.c imageLoader = (coil3.c) this.loaderRef.ref.get();
        if (imageLoader == null) {
            this.loaderRef.release();
            return;
        }
        MemoryCacheWrapper memoryCache = imageLoader.c();
        if (memoryCache == null) {
            return;
        }
        long maxSize;
        synchronized (memoryCache.lock) {
            maxSize = memoryCache.cache.getMaxSize();
        }
        this.originalMaxSize = maxSize;
        // Example: factor 0.5 with a max size of 201 gives 100.5, which the long cast truncates to
        // 100.
        long scaledSize = (long) (d * maxSize);
        synchronized (memoryCache.lock) {
            memoryCache.cache.setMaxSize(scaledSize);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void unregister(Context context) {
        if (this.scale == 1.0d) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        ((Application) applicationContext).unregisterActivityLifecycleCallbacks(this);
        coil3.c imageLoader = (coil3.c) this.loaderRef.ref.get();
        if (imageLoader == null) {
            this.loaderRef.release();
            return;
        }
        MemoryCacheWrapper memoryCache = imageLoader.c();
        if (memoryCache == null) {
            return;
        }
        long maxSize;
        synchronized (memoryCache.lock) {
            maxSize = memoryCache.cache.getMaxSize();
        }
        synchronized (memoryCache.lock) {
            // Restores the max size recorded by register, under a second acquisition of the lock.
            memoryCache.cache.setMaxSize(this.originalMaxSize);
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Only onActivityStarted acts; the other lifecycle events are ignored.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        // The first activity start after register undoes the scaling and removes these callbacks.
        unregister(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }
}

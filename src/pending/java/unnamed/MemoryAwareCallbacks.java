/*
 * Links an image loader, held only weakly, to system memory callbacks and network state. Trim
 * requests go to the loader's two memory caches, and observeNetwork installs a network observer
 * once. When any callback finds the loader collected, it shuts everything down. Shutdown
 * unregisters from the context if one is set, stops the observer and clears the reference. Every
 * method is synchronized on the instance.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

public final class MemoryAwareCallbacks implements ComponentCallbacks2 {
    public final WeakReference imageLoaderRef;
    public Context context;
    public NetworkObserver networkObserver;
    public boolean online;
    /**
     * Set by the first shutdown call so that later calls return at once.
     */
    public boolean shutdownFlag;

    static {
        new CallbacksCompanion(0);
    }

    public MemoryAwareCallbacks(coil.c imageLoader) {
        this.imageLoaderRef = new WeakReference(imageLoader);
        this.online = true;
    }

    public final synchronized void observeNetwork() {
        NetworkObserver observer;
        coil.c imageLoader = (coil.c) imageLoaderRef.get();
        if (imageLoader != null) {
            // An observer that is already installed is kept, which makes repeated calls harmless.
            if (networkObserver != null) {
                return;
            }
            // When imageLoader.e.b is false, an EmptyNetworkObserver is used without checking
            // connectivity.
            if (imageLoader.e.b) {
                Context context = imageLoader.a_3;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
                // A real observer needs a ConnectivityManager and a granted network-state
                // permission (0 is PERMISSION_GRANTED); an exception while building it falls back
                // to the empty observer.
                if (connectivityManager != null && PermissionChecks.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                    try {
                        observer = new ConnectivityNetworkObserver(connectivityManager, this);
                    } catch (Exception e) {
                        observer = new EmptyNetworkObserver();
                    }
                } else {
                    observer = new EmptyNetworkObserver();
                }
            } else {
                observer = new EmptyNetworkObserver();
            }
            this.networkObserver = observer;
            // online starts true and is replaced here by the observer's first reading.
            this.online = observer.isOnline();
            return;
        }
        shutdown();
    }

    public final synchronized void shutdown() {
        if (this.shutdownFlag) {
            return;
        }
        this.shutdownFlag = true;
        Context context = this.context;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        NetworkObserver networkObserver = this.networkObserver;
        if (networkObserver != null) {
            networkObserver.shutdown();
        }
        this.imageLoaderRef.clear();
    }

    @Override 
    public final synchronized void onConfigurationChanged(Configuration newConfig) {
        if (((coil.c) this.imageLoaderRef.get()) == null) {
            shutdown();
        }
    }

    @Override 
    public final synchronized void onLowMemory() {
        // Level 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the
        // most severe trim.
        onTrimMemory(80);
    }

    @Override 
    public final synchronized void onTrimMemory(int level) {
        coil.c imageLoader = (coil.c) this.imageLoaderRef.get();
        if (imageLoader != null) {
            MemoryCache value = (MemoryCache) imageLoader.c_3.getValue();
            // When the loader has no cache, nothing is trimmed; otherwise both caches get the same
            // level.
            if (value != null) {
                value.primaryCache.trimMemory(level);
                value.secondaryCache.trimMemory(level);
                return;
            }
            return;
        }
        shutdown();
    }
}

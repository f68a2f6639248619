/*
 * Releasable handle that pairs a MediaLoader with a dispatch list. release does not release
 * anything in place; it posts an IndexedRunnable bound to this holder to run on the loader's
 * handler.
 */
package unnamed;

import android.os.Handler;

public final class MediaLoaderHolder implements Releasable {
    public final MediaLoader loader;
    public final MediaEventDispatchList dispatchList;
    public boolean released;
    public LoaderCallback listener;


    public MediaLoaderHolder(MediaLoader loader, MediaEventDispatchList dispatchList) {
        this.loader = loader;
        this.dispatchList = dispatchList;
    }


    @Override
    public final void release() {
        Handler handler = this.loader.handler;
        // Throws NullPointerException when the loader has no handler.
        handler.getClass();
        AudioSessionUtil.runOnHandler(handler, new IndexedRunnable(this, 28));
    }
}

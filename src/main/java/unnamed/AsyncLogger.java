/*
 * Queues calls to the YouTube player's web view on the main thread: dispatch turns its arguments
 * into strings and posts one runnable per call to a Handler bound to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class AsyncLogger implements YouTubePlayer {
    public final Handler mainHandler;
    public final LinkedHashSet listeners;
    public final YouTubePlayerView view;

    public AsyncLogger(YouTubePlayerView youTubePlayerView) {
        this.view = youTubePlayerView;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listeners = new LinkedHashSet();
    }

    /**
     * Arguments are converted at once on the calling thread, in order, and a null argument throws
     * NullPointerException from toString before anything is posted; the web view call itself runs
     * later on the main thread.
     */
    public final void dispatch(YouTubePlayerView youTubePlayerView, String str, Object... objArr) {
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            // String arguments are passed on wrapped in single quotes
            arrayList.add(obj instanceof String ? "'" + obj + "'" : obj.toString());
        }
        Runnable task = () -> youTubePlayerView.getPlayerView().getWebViewYouTubePlayer().call(str, arrayList);
        Handler handler = this.mainHandler;
        handler.post(task);
    }
}

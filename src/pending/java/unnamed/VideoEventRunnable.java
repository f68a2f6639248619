/*
 * Runnable that passes stored decoder counters to one of two static EventDispatcher methods,
 * chosen by the kind fixed at construction; the counters object is the one given at construction,
 * read when run executes.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {

    public final int kind;

    public final VideoRendererEventListener.EventDispatcher eventDispatcher;

    public final DecoderCounters decoderCounters;

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.eventDispatcher = dispatcher;
        this.decoderCounters = counters;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DecoderCounters decoderCounters = this.decoderCounters;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        // kind 0 calls EventDispatcher.c and every other value calls EventDispatcher.g, each with
        // the dispatcher and counters.
        switch (kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.c(eventDispatcher, decoderCounters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.g(eventDispatcher, decoderCounters);
                return;
        }
    }
}

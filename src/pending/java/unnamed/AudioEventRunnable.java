/*
 * Runnable that forwards a DecoderCounters object to one of two static EventDispatcher methods,
 * chosen by the variant given at construction; it holds no other state.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioEventRunnable implements Runnable {
    public final int variant;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters decoderCounters;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.variant = i;
        this.dispatcher = eventDispatcher;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void run() {
        // Variant 0 calls e; every other value, including negative ones, calls i.
        switch (this.variant) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e(this.dispatcher, this.decoderCounters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.i(this.dispatcher, this.decoderCounters);
                return;
        }
    }
}

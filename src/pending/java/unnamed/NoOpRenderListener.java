/*
 * Implements VideoFrameListener with an empty format-change callback, so every notification is
 * ignored.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpRenderListener implements VideoFrameListener {
    @Override // unnamed.VideoFrameListener
    public final void onOutputFormatChanged(long j, long j2, androidx.media3.common.a aVar, MediaFormat mediaFormat) {
    }
}

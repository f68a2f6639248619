/*
 * Builds media button intents aimed at the given MediaSessionService, each carrying the request's
 * token URI as data and a key event for the key code passed in.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.media3.session.MediaSessionService;

public final class MediaButtonIntentFactory {
    public final MediaSessionService service;
    public int pendingKeyCount = 0;

    public MediaButtonIntentFactory(MediaSessionService mediaSessionService) {
        this.service = mediaSessionService;
    }

    public final Intent buildMediaButtonIntent(MediaSessionRequest request, int i) {
        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        // The token URI is set as the data, so intents for different sessions differ.
        intent.setData(request.token.uri);
        // The component is the service's own runtime class, so the intent is delivered to that
        // service directly.
        intent.setComponent(new ComponentName(this.service, this.service.getClass()));
        // Action 0 is KeyEvent.ACTION_DOWN, and i is used as the key code.
        intent.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(0, i));
        return intent;
    }
}

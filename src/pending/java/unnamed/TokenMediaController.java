/*
 * Passes a context and a media session token to its superclass constructor and adds no behaviour.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat$Token;

public final class TokenMediaController extends android.support.v4.media.session.b {
    public TokenMediaController(Context context, MediaSessionCompat$Token token) {
        super(context, token);
    }
}

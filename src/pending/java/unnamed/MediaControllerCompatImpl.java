/*
 * Legacy media controller that only passes its context and session token to the base constructor.
 */
package unnamed;

import android.content.Context;

import androidx.media3.session.legacy.MediaSessionCompat$Token;

public final class MediaControllerCompatImpl extends androidx.media3.session.legacy.b {
   public MediaControllerCompatImpl(Context context, MediaSessionCompat$Token token) {
      super(context, token);
   }
}

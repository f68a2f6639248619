/*
 * Session callbacks bound to one media3 session object. updateSessionToken wraps the platform
 * MediaSession token in a compat token and caches it on the holder's info. It then dispatches a
 * runnable carrying that token on the session's handler and posts an update runnable to the main
 * handler. disconnect and close both release that same handler. Nothing happens while session.j is
 * null.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Parcelable;

import androidx.media3.session.legacy.MediaSessionCompat$Token;

public final class SessionTokenUpdater extends SessionBase {
    public final androidx.media3.session.a session;

    public SessionTokenUpdater(androidx.media3.session.a aVar) {
        super();
        this.session = aVar;
    }

    @Override
    public final void updateSessionToken() {
        androidx.media3.session.a session = this.session;
        SessionHolder sessionHolder = session.j;
        if (sessionHolder != null) {
            SessionInfo sessionInfo = sessionHolder.info;
            // The wrap runs only once; later calls reuse the cached compat token.
            if (sessionInfo.token == null) {
                MediaSession.Token sessionToken = sessionInfo.mediaSession.getSessionToken();
                Parcelable.Creator<MediaSessionCompat$Token> creator = MediaSessionCompat$Token.CREATOR;
                Checks.checkArgument(sessionToken != null);
                // A null platform token is reported and the method returns without dispatching or
                // posting anything.
                if (sessionToken == null) {
                    ErrorReporter.report("token is not a valid MediaSession.Token object");
                    return;
                }
                sessionInfo.token = new MediaSessionCompat$Token(sessionToken, null);
            }
            MediaSessionCompat$Token mediaSessionCompat$Token = sessionInfo.token;
            SessionHandler sessionHandlerB = session.b;
            // The token is handed to the handler first, then a SessionUpdateRunnable is posted to
            // the main handler.
            sessionHandlerB.dispatch(new SwitchRunnable(11, session, mediaSessionCompat$Token));
            sessionHandlerB.mainHandler.post(new SessionUpdateRunnable(session, 0));
        }
    }

    @Override
    public final void disconnect() {
        this.session.b.release();
    }

    @Override
    public final void close() {
        this.session.b.release();
    }
}

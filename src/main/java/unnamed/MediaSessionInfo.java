/*
 * Read-only contract for one media session. It exposes the session's extras, process and user ids,
 * package, component, caller package, active state, token, type and native handle, plus a Bundle
 * form of the whole.
 */
package unnamed;

import android.content.ComponentName;
import android.media.session.MediaSession;
import android.os.Bundle;

public interface MediaSessionInfo {
    Bundle getExtras();

    int getPid();

    String getPackageName();

    ComponentName getComponent();

    String getCallerPackage();

    int getUid();

    boolean isActive();

    MediaSession.Token getSessionToken();

    int getType();

    Object getNativeSession();

    Bundle toBundle();
}

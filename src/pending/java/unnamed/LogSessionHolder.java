/*
 * Holds a media metrics LogSessionId that starts as the empty id and can be replaced only while it
 * still equals that empty id.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
    public LogSessionId logSessionId = MultiAdapter.emptySessionId();

    public final void setLogSessionId(LogSessionId logSessionId) {
        // The condition is true only while the stored id equals the empty id, so an id that has
        // already been set is not overwritten.
        StateChecks.requireState(this.logSessionId.equals(MultiAdapter.emptySessionId()));
        this.logSessionId = logSessionId;
    }
}

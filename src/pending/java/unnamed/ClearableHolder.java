/*
 * Holds a player entry and a media source; clear() drops both references by setting them to null.
 */
package unnamed;

public final class ClearableHolder {
    public PlayerEntry player;
    public androidx.media3.common.a mediaSource;

    public ClearableHolder() {
    }

    public final void clear() {
        this.player = null;
        this.mediaSource = null;
    }
}

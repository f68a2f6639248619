/*
 * Runnable bound to a PlayerControlView, with mode choosing the action: mode 0 calls the static
 * PlayerControlView.a on the view, and any other mode hides the view.
 */
package unnamed;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlRunnable implements Runnable {
    public final int mode;
    public final PlayerControlView view;

    public PlayerControlRunnable(PlayerControlView playerControlView, int i) {
        this.mode = i;
        this.view = playerControlView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PlayerControlView playerControlView = this.view;
        switch (i) {
            case 0:
                PlayerControlView.a(playerControlView);
                return;
            default:
                playerControlView.hide();
                return;
        }
    }
}

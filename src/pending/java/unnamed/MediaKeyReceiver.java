/*
 * Broadcast receiver that handles media-button intents carrying a key event and a matching session
 * ID. It maps play, pause, previous, next, fast-forward and rewind keys onto calls on the player.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public final class MediaKeyReceiver extends BroadcastReceiver {
    public final io.beyondwords.player.b player;

    public final int sessionId;

    public static final ReceiverCompanion Companion = new ReceiverCompanion(0);

    public MediaKeyReceiver(io.beyondwords.player.b player, int sessionId) {
        this.player = player;
        this.sessionId = sessionId;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Equality.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.MEDIA_BUTTON") &&
                intent != null && intent.hasExtra("android.intent.extra.KEY_EVENT")) {
            // Intents without the session extra read as 0, so only a receiver whose sessionId is 0
            // handles them.
            int intExtra = intent.getIntExtra("io.beyondwords.player.MEDIA_SESSION_ID", 0);
            if (intExtra == sessionId) {
                KeyEvent keyEvent = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                // A missing key event gives a null code, which matches no branch, so the intent is
                // ignored.
                Integer keyCode = keyEvent != null ? Integer.valueOf(keyEvent.getKeyCode()) : null;

                io.beyondwords.player.b player = this.player;
                // The nested checks act as a key switch. Play and pause pass the strings "play"
                // and "pause" to b.e, previous calls b.b and next calls b.a, whatever player.f
                // holds. Play, pause and both seek keys do nothing when player.f is null.
                if (keyCode == null || keyCode.intValue() != KeyEvent.KEYCODE_MEDIA_PLAY) {
                    if (keyCode == null || keyCode.intValue() != KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        if (keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                            io.beyondwords.player.b.b(player);
                            return;
                        } else if (keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                            io.beyondwords.player.b.a(player);
                            return;
                        } else if (keyCode == null || keyCode.intValue() != KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                            if (keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_MEDIA_REWIND && player.f != null) {
                                // Both seek keys go through player.d with a label and a one-step
                                // list.
                                player.d("seekbackward", ListBuilderUtils.listOfSingle(new SeekBackwardStep()));
                            }
                        } else {
                            if (player.f != null) {
                                player.d("seekforward", ListBuilderUtils.listOfSingle(new SeekForwardStep()));
                                return;
                            }
                            return;
                        }
                    } else if (player.f != null) {
                        io.beyondwords.player.b.e(player, "pause");
                        return;
                    }
                } else if (player.f != null) {
                    io.beyondwords.player.b.e(player, "play");
                }
            }
        }
    }
}

/*
 * Broadcast receiver that reacts only to the platform's AUDIO_BECOMING_NOISY intent. It posts a
 * task, built from this receiver and the code 13, to the stored dispatcher, so the work runs there
 * instead of inside onReceive; other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AudioBecomingNoisyReceiver extends BroadcastReceiver {
    public final HandlerMessenger dispatcher;
    public final ButtonAction owner;
    public final NoisyListener listener;

    public AudioBecomingNoisyReceiver(ButtonAction session, HandlerMessenger handler, NoisyListener listener) {
        super();
        this.owner = session;
        this.dispatcher = handler;
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The literal goes on the left so an intent with a null action compares false instead of
        // throwing.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            ReceiverTask event = new ReceiverTask(this, 13);
            this.dispatcher.post(event);
        }
    }
}

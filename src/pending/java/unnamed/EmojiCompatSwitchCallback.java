/*
 * Callback that holds a SwitchCompat weakly and, on both begin and end, calls
 * onEmojiCompatInitializedForSwitchText on it if it is still reachable.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class EmojiCompatSwitchCallback extends ActionHooks {
    public final WeakReference<SwitchCompat> reference;

    public EmojiCompatSwitchCallback(SwitchCompat target) {
        this.reference = new WeakReference<>(target);
    }

    @Override
    public final void onBegin() {
        // get() returns null once the switch has been garbage-collected, and the call is then
        // skipped.
        SwitchCompat target = this.reference.get();
        if (target != null) {
            target.onEmojiCompatInitializedForSwitchText();
        }
    }

    @Override
    public final void onEnd() {
        SwitchCompat target = this.reference.get();
        if (target != null) {
            target.onEmojiCompatInitializedForSwitchText();
        }
    }
}

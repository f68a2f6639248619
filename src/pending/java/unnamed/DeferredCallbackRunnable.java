/*
 * Captures one deferred action and performs it when run. The action is either applying a typeface
 * and style to a TextView or forwarding a navigation event code and extras to a handler holder's
 * parent. The constructor chosen sets kind, and kind decides how target, payload and value are
 * read.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public final class DeferredCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int value;
    // 0 - typeface callback
    // 1 - navigation callback

    public DeferredCallbackRunnable(final TextView textView, final Typeface tf, int style) {
        kind = 0;
        target = textView;
        payload = tf;
        value = style;
    }

    /**
     * In this form the slots change roles: target holds the extras, payload holds the holder, and
     * value holds the event code.
     */
    public DeferredCallbackRunnable(
            int navEventCode, final MainThreadHandlerHolder holder, final Bundle extras) {
        kind = 1;
        payload = holder;
        value = navEventCode;
        target = extras;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0 -> ((TextView) target).setTypeface((Typeface) payload, value);
            // Any kind other than 0 is treated as a navigation event, so the casts assume the
            // second constructor was used.
            default -> ((MainThreadHandlerHolder) payload).parent.onNavigationEvent(value, (Bundle) target);
        }
    }
}

/*
 * Forwards dialog key events to one of two static handlers chosen by kind and returns the
 * handler's boolean as the consumed flag. Kind 0 passes the target as an AdBaseDialog to
 * AdBaseDialog.a, and any other kind passes it as a Function1 to errorDialogKeyPressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valnedor.sg.channel8news.utils.DialogUtilsKt;

import kotlin.jvm.functions.Function1;

import org.prebid.mobile.rendering.interstitial.AdBaseDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    /**
     * Must match kind's expected type, or the cast in onKey throws ClassCastException.
     */
    public final Object target;

    public DialogKeyListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return AdBaseDialog.a((AdBaseDialog) this.target, dialogInterface, i, keyEvent);
            default:
                return DialogUtilsKt.errorDialogKeyPressed((Function1) this.target, dialogInterface, i, keyEvent);
        }
    }
}

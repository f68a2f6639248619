/*
 * Routes a click to one of three static AdBaseDialog handlers, chosen by the action code fixed at
 * construction; each handler receives the dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import org.prebid.mobile.rendering.interstitial.AdBaseDialog;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int action;

    public final AdBaseDialog dialog;

    public DialogClickListener2(AdBaseDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AdBaseDialog adBaseDialog = this.dialog;
        // 0 calls c, 1 calls d, and any other value, negative numbers included, falls through to
        // b.
        switch (i) {
            case 0:
                AdBaseDialog.c(adBaseDialog, view);
                return;
            case 1:
                AdBaseDialog.d(adBaseDialog, view);
                return;
            default:
                AdBaseDialog.b(adBaseDialog, view);
                return;
        }
    }
}

/*
 * Runs a zero-argument callback whose action is chosen by caseIndex, each case calling into the
 * held text selection object. Every case returns Unit except case 7, which returns a Boolean.
 */
package unnamed;

import androidx.compose.ui.platform.TextToolbarStatus;

public final class SelectionCallback implements Supplier2 {
    public final int caseIndex;
    public final androidx.compose.foundation.text.selection.g selection;

    public SelectionCallback(androidx.compose.foundation.text.selection.g gVar, int i) {
        this.caseIndex = i;
        this.selection = gVar;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        boolean z;
        int i = this.caseIndex;
        androidx.compose.foundation.text.selection.g gVar = this.selection;
        Unit unit = Unit.INSTANCE;
        // Cases 0, 5 and 8 share x(). Cases 1 and 6, and any index without its own case, run the
        // optional supplier g when it is set.
        switch (i) {
            case 0:
            case 5:
            case 8:
                gVar.x();
                return unit;
            case 1:
                Supplier2 supplier2 = gVar.g;
                if (supplier2 != null) {
                    supplier2.invoke();
                }
                return unit;
            case 2:
                gVar.k();
                return unit;
            case 3:
                gVar.i(false);
                return unit;
            case 4:
                gVar.w();
                return unit;
            case 6:
                Supplier2 supplier22 = gVar.g;
                if (supplier22 != null) {
                    supplier22.invoke();
                }
                return unit;
            case 7:
                // With the flag on, the answer comes from field C. With it off, it depends on
                // whether the toolbar status is Shown, and a missing toolbar counts as not shown.
                // The method returns the negation, so a shown toolbar yields false.
                if (FeatureFlags.enabled) {
                    z = gVar.C;
                } else {
                    ToolbarHolder textToolbar = gVar.k;
                    z = (textToolbar != null ? ((androidx.compose.ui.platform.k) textToolbar).d : null) == TextToolbarStatus.Shown;
                }
                return Boolean.valueOf(!z);
            default:
                Supplier2 supplier23 = gVar.g;
                if (supplier23 != null) {
                    supplier23.invoke();
                }
                return unit;
        }
    }
}

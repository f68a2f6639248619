/*
 * Runs one of two static MraidClose actions on the stored MraidClose when executed. Index 0 calls
 * b, and any other index calls a.
 */
package unnamed;

import org.prebid.mobile.rendering.mraid.methods.MraidClose;

public final class MraidCloseRunnable implements Runnable {
    public final int index;
    public final MraidClose close;

    public MraidCloseRunnable(MraidClose mraidClose, int index) {
        this.index = index;
        this.close = mraidClose;
    }

    @Override
    public final void run() {
        int i = this.index;
        MraidClose mraidClose = this.close;
        switch (i) {
            case 0:
                MraidClose.b(mraidClose);
                return;
            default:
                MraidClose.a(mraidClose);
                return;
        }
    }
}

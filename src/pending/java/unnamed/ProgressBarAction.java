/*
 * Runs one of four actions on a progress bar, chosen by the mode given at construction.
 */
package unnamed;

import tv.melsadex.sdk.utils.videoplayer.ProgressBar;

public final class ProgressBarAction implements Supplier2 {

    public final ProgressBar progressBar;
    public final int mode;

    public ProgressBarAction(ProgressBar progressBar, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 set visibility 8 and 0, the values of View.GONE and View.VISIBLE, and
        // return unit; mode 2 and every other value return the result of the bar's static a or b.
        switch (mode) {
            case 0:
                int i0 = ProgressBar.e;
                progressBar.setVisibility(8);
                return UnitValue.INSTANCE;
            case 1:
                int i1 = ProgressBar.e;
                progressBar.setVisibility(0);
                return UnitValue.INSTANCE;
            case 2:
                return ProgressBar.a(progressBar);
            default:
                return ProgressBar.b(progressBar);
        }
    }
}

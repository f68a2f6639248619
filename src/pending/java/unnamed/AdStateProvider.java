/*
 * Defers one of four AdState operations until invoke is called; the index fixed at construction
 * selects it, with 0 loaded, 1 failed, 2 failure handling and any other value collapsed.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdState;

public final class AdStateProvider implements Supplier2 {
    public final int index;
    public final AdState state;

    public AdStateProvider(AdState adState, int index) {
        this.index = index;
        this.state = adState;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return AdState.markLoaded(state);
            case 1:
                return AdState.markFailed(state);
            case 2:
                return AdState.invokeHandleFailure(state);
            default:
                return AdState.markCollapsed(state);
        }
    }
}

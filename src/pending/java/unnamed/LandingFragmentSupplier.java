/*
 * Defers one of five LandingFragment routines until invoke is called, with the index given at
 * construction choosing which one runs. Indexes 0 to 3 map to fixed routines; any other value, not
 * only 4, falls through to the loader-hiding call.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment;
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment$handleInternalWebView$1$webViewClient$1;

public final class LandingFragmentSupplier implements Supplier2 {
    public final int index;
    public final LandingFragment fragment;

    public LandingFragmentSupplier(LandingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        LandingFragment fragment = this.fragment;
        // Example: new LandingFragmentSupplier(f, 2).invoke() returns
        // LandingFragment.readScreenMode(f).
        switch (index) {
            case 0:
                return LandingFragment.checkCanShowAuthDialog(fragment);
            case 1:
                return LandingFragment.readMenu(fragment);
            case 2:
                return LandingFragment.readScreenMode(fragment);
            case 3:
                return LandingFragment$handleInternalWebView$1$webViewClient$1.hideFragmentLoaderCallback(fragment);
            default:
                return LandingFragment$handleInternalWebView$1$webViewClient$1.hideFragmentLoader(fragment);
        }
    }
}

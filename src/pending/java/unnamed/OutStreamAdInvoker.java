/*
 * Deferred call that, when invoked, runs one of two OutStreamAdView handlers with the stored ad
 * content and view. The handler is fixed by which constructor built the object: the order of the
 * two arguments sets kind.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.AdContent;
import com.valnedor.sg.channel8news.ui.common.advertisement.OutStreamAdView;

public final class OutStreamAdInvoker implements Supplier2 {
    public final int kind;
    public final AdContent adContent;
    public final OutStreamAdView adView;

    /**
     * Content-first argument order sets kind 1, which selects the fallback handler.
     */
    public OutStreamAdInvoker(AdContent adContent, OutStreamAdView adView) {
        this.kind = 1;
        this.adContent = adContent;
        this.adView = adView;
    }

    /**
     * View-first argument order sets kind 0, which selects the success handler.
     */
    public OutStreamAdInvoker(OutStreamAdView adView, AdContent adContent) {
        this.kind = 0;
        this.adView = adView;
        this.adContent = adContent;
    }

    @Override
    public final Object invoke() {
        AdContent adContent = this.adContent;
        OutStreamAdView outStreamAdView = this.adView;
        // Any kind other than 0 takes the fallback handler.
        switch (this.kind) {
            case 0:
                return OutStreamAdView.onPrebidSizeSuccess$lambda$2(adContent, outStreamAdView);
            default:
                return OutStreamAdView.onPrebidSizeFallback$lambda$3(adContent, outStreamAdView);
        }
    }
}

/*
 * Runs a banner session for the adapter that AdapterFactory returns for AdSdk.UNITY with the
 * banner format. The constructor builds the ad config from the params' context, ad unit id, app
 * key and placement id, with an empty list, and looks up the adapter. Only then does it initialize
 * with the ad view, so unityBanner is set for any later createBannerAdapter or onAdLoaded call. On
 * load, the WebView under the loaded view is resolved using the adapter config's value for the
 * current app key.
 */
package p.haeg.levelplay;

import android.webkit.WebView;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.util.Collections;

import unnamed.ObjectTask;
import unnamed.ViewCallback;

@SuppressWarnings("all")
public class UnityBannerSession extends BaseSession {

    public UnityBannerAdapter unityBanner;

    public UnityBannerSession(AdNetworkParams adNetworkParams) {
        super(adNetworkParams, new AdConfigWrapper(new AdConfig(adNetworkParams.getContext(),
                        adNetworkParams.getAdUnitId(), AdSdk.UNITY, Collections.emptyList(), AdFormat.BANNER,
                        adNetworkParams.getSettings().getAppKey(), adNetworkParams.getSettings().getPlacementId(),
                        null,
                        null)), false);
        // Must stay before initialize. Both createBannerAdapter and onAdLoaded dereference
        // unityBanner.
        loadUnityConfig();
        initialize(adNetworkParams.getAdView(), adNetworkParams.getSettings(), null, new MediatorBuilder());
    }

    @Override
    public void reloadConfig() {
        // A reload fetches the adapter from the factory again, replacing the cached reference.
        loadUnityConfig();
    }

    @Override
    public void onAdLoaded(Object view) {
        super.onAdLoaded(view);
        // Resolution uses the network decision type, the WebView class and the config value for
        // the current app key and banner format. The follow-up task carries the loaded view.
        NetworkDecisionBuilder.resolve(
                NetworkDecisionType.UNITY_BANNER_WEBVIEW,
                WebView.class,
                view,
                unityBanner.getConfig().getActualMd(StateFactory.getAppKey(),
                        AdFormat.BANNER),
                new ObjectTask(7, this, view));
    }

    public final void loadUnityConfig() {
        // The cast requires the factory to return a UnityBannerAdapter for this key and format.
        // Any other type throws ClassCastException.
        this.unityBanner = (UnityBannerAdapter)
                AdapterFactory.getInstance().getAdapter(AdSdk.UNITY, AdFormat.BANNER);
    }

    @Override
    public void createBannerAdapter(Object container, MediatorExtra extra) {
        this.mediator = new UnityBannerMediator(container, extra, this.unityBanner);
    }

    private void attachBannerView(Object container, WebView webView) {
        // The web view is stored in the holder before the container is passed to ViewTagger with
        // the adapter's value for the current app key.
        this.webViewHolder.attach(webView);
        ViewTagger.tagView(container, unityBanner.getAdapter().getActualMd(StateFactory.getAppKey(), AdFormat.BANNER), new ViewCallback(this, 7));
    }

}

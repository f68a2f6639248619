/*
 * Brings up the Google Mobile Ads SDK and then fills an AdViewContainer with an inline adaptive Ad
 * Manager banner, split over two runs of the same Runnable. A SETUP_SDK run starts initialization
 * and posts a BUILD_AD copy of itself, with the same container, context and width, to the main
 * looper. The build run writes the container's adView field, reads its adUnitId, replaces the
 * container's children and starts the load.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Two-step task that initializes the Google Mobile Ads SDK and loads an
 * {@link com.google.android.gms.ads.admanager.AdManagerAdView} into an {@link AdViewContainer}.
 *
 * <p><b>Phase 1 ({@link #SETUP_SDK}):</b> Initializes the Google Mobile Ads SDK,
 * then posts the {@link #BUILD_AD} phase to the main thread.</p>
 *
 * <p><b>Phase 2 (any other mode):</b> Creates the AdManagerAdView, calculates the inline adaptive
 * ad size, registers the listener, and triggers {@code loadAd()}.</p>
 *
 * @see AdViewContainer
 */
public final class GoogleAdSetupTask implements Runnable
{

    static final int SETUP_SDK = 0;
    static final int BUILD_AD  = 1;

    public final int mode;

    public final AdViewContainer view;
    public final Context context;
    public final int adWidth;

    /**
     * Only SETUP_SDK is tested in run; any other mode value, not just BUILD_AD, builds and loads
     * the ad.
     */
    public GoogleAdSetupTask(AdViewContainer view, Context context, int adWidth, int mode)
    {
        this.view     = view;
        this.context  = context;
        this.adWidth  = adWidth;
        this.mode     = mode;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case SETUP_SDK:
            {
                // AdInitListener does nothing on completion, so the build step is posted right
                // after this call, without waiting for initialization to finish.
                MobileAds.initialize(context, new AdInitListener());
                // Posting through a main-looper Handler moves the view creation and attachment
                // onto the UI thread, even when the setup run happened on a background thread.
                new Handler(Looper.getMainLooper())
                        .post(new GoogleAdSetupTask(view, context, adWidth, BUILD_AD));
                break;
            }
            default:
            {
                // Each build run replaces the container's adView reference with a fresh view.
                view.adView = new AdManagerAdView(context);
                view.adView.setAdUnitId(view.adUnitId);
                DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
                Context viewContext = view.getContext();
                // For example, a 1080 px wide display at density 2.625 gives 411.4, truncated by
                // the cast to 411 dp.
                int deviceWidthInDp = (int) (displayMetrics.widthPixels
                        / viewContext.getResources().getDisplayMetrics().density);
                // A positive requested width wins over the device width
                int adSizeWidth;
                // A width of zero or below falls back to the device width.
                if (adWidth > 0)
                {
                    adSizeWidth = adWidth;
                }
                else
                {
                    adSizeWidth = deviceWidthInDp;
                }
                LogInstrumentation.i("OBSDK-GMA", "getInlineAdaptiveBannerAdSize adWidth: " + adWidth);
                LogInstrumentation.i("OBSDK-GMA", "getInlineAdaptiveBannerAdSize deviceWidthInDp: " + deviceWidthInDp);
                LogInstrumentation.i("OBSDK-GMA", "getInlineAdaptiveBannerAdSize adSizeWidth: " + adSizeWidth);
                // The maximum height is five sixths of the width: with a 411 dp width, 411 ×
                // 0.8333333 is about 342.49, truncated to 342 dp.
                AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(adSizeWidth, (int) (adSizeWidth * 0.8333333));
                LogInstrumentation.i("OBSDK-GMA", "getInlineAdaptiveBannerAdSize ad size: " + adSize);
                view.adView.setAdSize(adSize);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                view.adView.setLayoutParams(params);
                // Clearing the children first means a repeated build leaves only the newest ad
                // view in the container.
                view.removeAllViews();
                view.addView(view.adView);
                // The listener is attached before loadAd, so load callbacks reach AdListener2.
                view.adView.setAdListener(new AdViewContainer.AdListener2(view));
                AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                LogInstrumentation.i("OBSDK-GMA", "Test device hash: " + request.isTestDevice(view.getContext()));
                LogInstrumentation.i("OBSDK-GMA", "GoogleBannerView - loadAd()");
                view.adView.loadAd(request);
                break;
            }
        }
    }
}

package tv.melsadex.sdk.internal;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback for Google Mobile Ads SDK initialization. Does nothing on completion.
 */
public final class AdInitListener implements OnInitializationCompleteListener
{
    /**
     * The status map is ignored. GoogleAdSetupTask builds the ad without waiting for this
     * callback.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus adapterStatusMap)
    {
    }
}

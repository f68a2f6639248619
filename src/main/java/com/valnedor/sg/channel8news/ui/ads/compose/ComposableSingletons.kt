package com.valnedor.sg.channel8news.ui.ads.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valnedor.sg.channel8news.ui.ads.AdBannerConfig

/**
 * Shared composable content for the ad banner: a full-width, 100dp loading placeholder
 * and a banner built from the disabled configuration.
 */
internal object ComposableSingletons {
    /**
     * Held in a val so every caller reuses one lambda instance; the fixed 100dp height reserves
     * the banner's space while loading.
     */
    val loadingPlaceholderContent: @Composable () -> Unit = {
        AdBannerLoadingPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
        )
    }

    /**
     * Always built with AdBannerConfig.DISABLED, so this lambda cannot show any other
     * configuration.
     */
    val disabledAdBannerContent: @Composable () -> Unit = {
        AdBannerView(
            AdBannerConfig.DISABLED,
        )
    }
}

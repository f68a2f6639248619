/*
 * Embeds an existing AdManagerAdView in Compose inside a FrameLayout. A view can have only one
 * parent, so both factory and update detach the ad from any current parent before adding it.
 * Update attaches the view again only when the frame is not already its parent, so recomposing
 * with the same view leaves the hierarchy untouched.
 */
package com.valnedor.sg.channel8news.ui.ads.compose

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The caller keeps ownership of adView: this only parents it and never destroys it.
 */
@Composable
fun AdHost(adView: AdManagerAdView) {
    AndroidView(
        factory = { ctx ->
            FrameLayout(ctx).also {
                // remove from any old ViewGroup, then attach once
                (adView.parent as? ViewGroup)?.removeView(adView)
                // Width matches the frame and height wraps, so the ad's own content sets the
                // slot's height.
                it.addView(
                    adView, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        update = { frame ->
            // attach the current ad view if the host now shows a different one
            if (adView.parent !== frame) {
                // Clears any previously hosted ad so the frame holds only the current one.
                frame.removeAllViews()
                (adView.parent as? ViewGroup)?.removeView(adView)
                frame.addView(
                    adView, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    )
}

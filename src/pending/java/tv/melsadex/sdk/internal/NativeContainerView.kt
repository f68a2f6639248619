/*
 * Wraps a bridge widget in a clickable, focusable ConstraintLayout for embedding. The widget is
 * built, configured and added in a coroutine on the main dispatcher, so it is not yet a child when
 * the constructor returns. Organic clicks reported to this view are forwarded to the optional
 * listener.
 */
package tv.melsadex.sdk.internal

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DispatchLambda

// Hosts a bridge widget that is created on the main dispatcher.
internal class NativeContainerView(
  context: Context,
  params: WidgetParams,
  private val organicClickListener: DispatchLambda?,
) : ConstraintLayout(context, null, 0),
  OrganicClickListener {
  /**
   * Assigned only inside the launched coroutine; reading it before that coroutine runs throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var widget: BridgeState

  init {
    isClickable = true
    isFocusable = true

    CoroutineScope(Dispatchers.Main)
      .launch {
        // The widget gets the permalink URL mode and this view as an argument, and this view is
        // also set as its scroll-change listener below.
        widget =
          BridgeState(
            context,
            params.apiKey,
            params.widgetID,
            params.widgetIndex,
            params.sspUrl,
            this@NativeContainerView,
            params.darkMode,
            BridgeUrl.UrlMode.PERMALINK,
            null,
            null,
            null,
            null,
          )

        widget.apply {
          webView.setVerticalScrollBarEnabled(true)
          layoutParams =
            LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT,
            )
          webView.setBackgroundColor(Color.WHITE)
          isEmbedded = true
          setOnScrollChangedListener(this@NativeContainerView)
        }

        // Adding the widget happens last, after its WebView, layout params and embedded flag are
        // set.
        this@NativeContainerView.addView(widget)
      }
  }

  override fun onOrganicClick(url: String) {
    // With a null listener the click is dropped.
    organicClickListener?.invoke(url)
  }
}

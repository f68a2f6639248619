/*
 * Plays an embed snippet passed by intent in a full-screen black WebView, with the system bars
 * hidden and a close button that fades out when idle. start packs the snippet and two optional
 * URLs into extras, and onCreate hands them to setupWebView, which loads either HTML from
 * getYTPfPHTML or the snippet wrapped by buildFullscreenHtml. activeWebView is the one reference
 * the lifecycle callbacks use, and it is cleared when the render process dies so no later callback
 * touches a released view.
 */
package com.valnedor.sg.channel8news.ui.article

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback

import com.valnedor.sg.channel8news.databinding.ActivityEmbedVideoBinding
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.extractYTVideoIdIfExisted
import com.valnedor.sg.channel8news.utils.generateCorrelator
import com.valnedor.sg.channel8news.utils.getYTAdsUrl
import com.valnedor.sg.channel8news.utils.getYTPfPHTML
import com.valnedor.sg.channel8news.utils.hideSystemBars
import com.valnedor.sg.channel8news.utils.releaseAfterRenderProcessGone

class EmbedVideoActivity : Hilt_EmbedVideoActivity() {
    private lateinit var binding: ActivityEmbedVideoBinding

    /**
     * Null before setup, after onDestroy and after the render process is gone; every use of this
     * field goes through ?. so those states are skipped.
     */
    private var activeWebView: WebView? = null

    /**
     * Runs hideRunnable on the main thread; showCloseButton reposts it, so the button hides 3
     * seconds after the last show, and onDestroy removes it.
     */
    private val hideHandler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hideCloseButton() }

    /** -------------------- Lifecycle -------------------- **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEmbedVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableImmersiveMode()

        val script = intent.getStringExtra(EXTRA_SCRIPT)
        // Without a snippet there is nothing to play, so the activity closes before the close
        // button and back handling are set up.
        if (script.isNullOrEmpty()) {
            finish()
            return
        }

        setupWebView(
            script = script,
            baseUrl = intent.getStringExtra(EXTRA_BASE_URL),
            absoluteUrl = intent.getStringExtra(EXTRA_ABSOLUTE_URL)
        )
        handleCloseButton()
        handleBackPress()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        enableImmersiveMode()

        // Posting the invalidate lets it run after the current message, so the WebView redraws
        // once the new configuration has been handled.
        activeWebView?.post {
            activeWebView?.invalidate()
        }
    }

    override fun onPause() {
        activeWebView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activeWebView?.onResume()
    }

    override fun onDestroy() {
        // Dropping the pending hide stops hideCloseButton from animating the button after the
        // activity is gone.
        hideHandler.removeCallbacks(hideRunnable)

        activeWebView?.let { webView ->
            webView.stopLoading()
            webView.clearHistory()
            webView.clearCache(true)
            webView.removeAllViews()
            // Detach the custom clients before destroying the WebView
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = null
            webView.destroy()
        }
        activeWebView = null

        super.onDestroy()
    }
    /** -------------------- Setup -------------------- **/

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(script: String, baseUrl: String?, absoluteUrl: String?) {
        activeWebView = binding.webView.apply {
            setBackgroundColor(Color.BLACK)

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                loadsImagesAutomatically = true
            }

            // When the render process dies, the view is released, activeWebView is cleared so
            // onPause, onResume and onDestroy skip it, and the activity finishes.
            webViewClient = object : SafeWebViewClient(
                "EmbedVideoActivity",
                { view, detail ->
                    view.releaseAfterRenderProcessGone("EmbedVideoActivity", detail)
                    activeWebView = null
                    finish()
                    true
                }
            ) {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView, url: String) {
                    binding.progressBar.visibility = View.GONE
                }
            }

            // A plain substring check picks the branch, so any snippet mentioning either host
            // string takes the YouTube path.
            if (script.contains("youtube.com") || script.contains("youtu.be")) {
                val videoId = script.extractYTVideoIdIfExisted()
                if (videoId != null) {
                    val correlator = generateCorrelator()
                    // A missing absoluteUrl is passed on as an empty string, and a new correlator
                    // is made on each setup.
                    val adsUrl = getYTAdsUrl(absoluteUrl ?: "", correlator)

                    val html = getYTPfPHTML(videoId, adsUrl, true)
                    loadDataWithBaseURL(
                        "https://www.8world.com",
                        html,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            } else {

                // Other snippets resolve relative URLs against the caller's base URL when given,
                // or the same default as the YouTube branch.
                loadDataWithBaseURL(
                    baseUrl ?: "https://www.8world.com",
                    buildFullscreenHtml(script),
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }
    }

    /** -------------------- Close Button Logic -------------------- **/

    private fun handleCloseButton() {
        showCloseButton()

        // Returning false leaves the touch to the WebView, so taps still reach the player; each
        // finger lift re-shows the button and restarts its 3-second timer.
        binding.webView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showCloseButton()
            }
            false
        }

        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    private fun showCloseButton() {
        binding.btnClose.apply {
            visibility = View.VISIBLE
            // Alpha is reset to 0 on each call, so even a button that is already visible fades in
            // again.
            alpha = 0f
            animate().alpha(1f).setDuration(200).start()
        }

        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, 3000)
    }

    private fun hideCloseButton() {
        binding.btnClose.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                binding.btnClose.visibility = View.GONE
            }
            .start()
    }

    /**
     * The snippet is put into the body as is, without escaping, and the CSS centres it and
     * stretches any iframe or video to fill the page.
     */
    private fun buildFullscreenHtml(script: String): String {
        return """
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
                <style>
                    html, body {
                        margin:0;
                        padding:0;
                        height:100%;
                        width:100%;
                        background:black;
                        display:flex;
                        justify-content:center;
                        align-items:center;
                    }
                    iframe, video {
                        width:100%;
                        height:100%;
                    }
                </style>
            </head>
            <body>
                $script
            </body>
            </html>
        """.trimIndent()
    }

    private fun enableImmersiveMode() {
        hideSystemBars(this)
    }

    private fun handleBackPress() {
        // The always-enabled callback, tied to this activity's lifecycle, turns back into finish
        // without going through WebView history.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    companion object {

        private const val EXTRA_SCRIPT = "extra_script"
        private const val EXTRA_BASE_URL = "extra_base_url"
        private const val EXTRA_ABSOLUTE_URL = "extra_absolute_url"

        fun start(context: Context, script: String, baseUrl: String?, absoluteUrl: String?) {
            val intent = Intent(context, EmbedVideoActivity::class.java).apply {
                putExtra(EXTRA_SCRIPT, script)
                putExtra(EXTRA_BASE_URL, baseUrl)
                putExtra(EXTRA_ABSOLUTE_URL, absoluteUrl)
            }
            context.startActivity(intent)
        }
    }
}

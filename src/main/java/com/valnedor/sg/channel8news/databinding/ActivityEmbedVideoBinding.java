/*
 * Holds the views of the embed-video layout in typed fields, each found once by id so callers need
 * no lookups. inflate creates the layout without a parent and passes it to bind. bind finds each
 * required child and throws at the first missing one, naming its id. The private constructor means
 * every instance comes through bind.
 */
package com.valnedor.sg.channel8news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.valnedor.sg.channel8news.R;

/**
 * The views of activity_embed_video: the full-screen web view, its loading bar and the close button.
 */
public final class ActivityEmbedVideoBinding implements ViewBinding {
    /**
     * The layout's top view, which bind casts to FrameLayout and getRoot returns.
     */
    public final FrameLayout rootView;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final ImageView btnClose;

    private ActivityEmbedVideoBinding(FrameLayout rootView, WebView webView, ProgressBar progressBar, ImageView btnClose) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
        this.btnClose = btnClose;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityEmbedVideoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes from the XML are not applied, and the
        // caller must add the root to a window or parent itself.
        return bind(inflater.inflate(R.layout.activity_embed_video, null, false));
    }

    /**
     * Checks the web view, the progress bar and the close button in that order and stops at the
     * first one missing.
     */
    public static ActivityEmbedVideoBinding bind(View view) {
        WebView webView = view.findViewById(R.id.web_view);
        if (webView == null) {
            // Throws rather than building a binding with a null field, and puts the missing id's
            // resource name in the message.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.web_view));
        }
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.progress_bar));
        }
        ImageView btnClose = view.findViewById(R.id.btn_close);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_close));
        }
        // If the root view is not a FrameLayout, this cast fails with a ClassCastException.
        return new ActivityEmbedVideoBinding((FrameLayout) view, webView, progressBar, btnClose);
    }
}

/*
 * Click listener bound to a WebViewFragment that picks the fragment's share handler (action 0),
 * reload handler (1) or back handler (any other value) and passes along the clicked view.
 */
package unnamed;

import android.view.View;

import com.valnedor.sg.channel8news.ui.main.webview.WebViewFragment;

public final class WebViewClickHandler implements View.OnClickListener {
    public final WebViewFragment fragment;
    public final int action;

    public WebViewClickHandler(WebViewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int action = this.action;
        WebViewFragment fragment = this.fragment;
        switch (action) {
            case 0:
                WebViewFragment.onShareClicked(fragment, v);
                return;
            case 1:
                WebViewFragment.onReloadClicked(fragment, v);
                return;
            // Any code other than 0 or 1, not only 2, triggers the back handler.
            default:
                WebViewFragment.onBackClicked(fragment, v);
                return;
        }
    }
}

/*
 * Binds an already inflated article layout to typed fields. bind looks up each child by resource
 * ID under the given root and checks that every required one exists. It then passes them to the
 * constructor, which only stores them. The root itself becomes rootView and is what getRoot
 * returns, so the caller must pass a view that is a ConstraintLayout. When a required child is
 * absent, bind reports the resource name of the first one it could not find.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView;
import com.valnedor.sg.channel8news.ui.custom.ArticleEmbedWebView;

/**
 * The fields are final and set once in the constructor; tvAttentionNoImage is the only one bind
 * may leave null.
 */
public final class ArticleLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final ConstraintLayout llWv;
    public final ProgressBar progressBarLoading;
    public final TextView tvAttention;
    public final TextView tvAttentionNoImage;
    public final HtmlTextView tvDescription;
    public final TextView tvEnglishTitle;
    public final TextView tvTitle;
    public final ArticleEmbedWebView webView;

    public ArticleLayoutBinding(ConstraintLayout constraintLayout, View view, ConstraintLayout constraintLayout2, ProgressBar progressBar, TextView textView, TextView textView2, HtmlTextView htmlTextView, TextView textView3, TextView textView4, ArticleEmbedWebView articleEmbedWebView) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.llWv = constraintLayout2;
        this.progressBarLoading = progressBar;
        this.tvAttention = textView;
        this.tvAttentionNoImage = textView2;
        this.tvDescription = htmlTextView;
        this.tvEnglishTitle = textView3;
        this.tvTitle = textView4;
        this.webView = articleEmbedWebView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ArticleLayoutBinding bind(View view) {
        // i always holds the ID being looked up, so the failure message names the first missing
        // view; for example, if tv_title comes back null, i is R.id.tv_title and later lookups are
        // never made.
        int i = R.id.container_header;
        // container_header is only checked for presence; it is not passed to the constructor.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.container_header, view);
        if (constraintLayout != null) {
            i = R.id.divider;
            View dividerView = ViewFinder.findChildViewById(R.id.divider, view);
            if (dividerView != null) {
                i = R.id.ll_wv;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.ll_wv, view);
                if (constraintLayout2 != null) {
                    i = R.id.progress_bar_loading;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progress_bar_loading, view);
                    if (progressBar != null) {
                        i = R.id.tv_attention;
                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_attention, view);
                        if (textView != null) {
                            // tv_attention_no_image is optional: no null check follows and i is
                            // not updated, so its absence never triggers the failure and textView2
                            // may be null.
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_attention_no_image, view);
                            i = R.id.tv_description;
                            HtmlTextView htmlTextView = (HtmlTextView) ViewFinder.findChildViewById(R.id.tv_description, view);
                            if (htmlTextView != null) {
                                i = R.id.tv_english_title;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_english_title, view);
                                if (textView3 != null) {
                                    i = R.id.tv_title;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.tv_title, view);
                                    if (textView4 != null) {
                                        i = R.id.web_view;
                                        ArticleEmbedWebView articleEmbedWebView = (ArticleEmbedWebView) ViewFinder.findChildViewById(R.id.web_view, view);
                                        if (articleEmbedWebView != null) {
                                            // The root view, not container_header, becomes
                                            // rootView, so this cast throws ClassCastException if
                                            // the root is not a ConstraintLayout.
                                            return new ArticleLayoutBinding((ConstraintLayout) view, dividerView, constraintLayout2, progressBar, textView, textView2, htmlTextView, textView3, textView4, articleEmbedWebView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; getResourceName turns the ID in i
        // into its full resource name, and null is returned if Failures.fail returns.
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}

/*
 * Holds direct references to the four views of an article embed layout so callers need no repeated
 * lookups; bind resolves them from an inflated root view, and the constructor only stores them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.custom.ArticleEmbedWebView;

public final class ArticleEmbedBinding implements LayoutBinding {

    public final LinearLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ArticleEmbedWebView webView;

    public ArticleEmbedBinding(LinearLayout headerLayout, ConstraintLayout contentLayout, LinearLayout footerLayout, ArticleEmbedWebView webView) {
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.webView = webView;
    }

    /** Binds item_article_paragraph; a missing view fails naming its id. */
    public static ArticleEmbedBinding bind(View view) {
        // Java evaluates arguments left to right, so when several views are absent the failure
        // names the first of header, content, footer and web view.
        return new ArticleEmbedBinding(ViewLookup.require(R.id.header_layout, view), ViewLookup.require(R.id.content_layout, view),
                ViewLookup.require(R.id.footer_layout, view), ViewLookup.require(R.id.web_view, view));
    }
}

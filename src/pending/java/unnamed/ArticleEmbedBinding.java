package unnamed;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnedor.sg.channel8news.ui.custom.ArticleEmbedWebView;

/**
 * Keeps the header, content and footer layouts of an article embed view. Each is assigned once, at
 * construction.
 */
public final class ArticleEmbedBinding implements LayoutBinding {

    public final LinearLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;

    public ArticleEmbedBinding(LinearLayout headerLayout, ConstraintLayout contentLayout, LinearLayout footerLayout, ArticleEmbedWebView webView) {
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }
}

/*
 * Zero-argument supplier bound to one fragment; kind selects which fragment accessor invoke calls,
 * and its result is returned.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment;

public final class SwipeArticleSupplier implements Supplier2 {
    
    public final int kind;
    public final SwipeArticleFragment fragment;
    
    public SwipeArticleSupplier(SwipeArticleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 each select one accessor. Any other value, including negatives, falls to
        // the bookmark call.
        return switch (this.kind) {
            case 0 -> SwipeArticleFragment.access$loadGuideImageUrls(this.fragment);
            case 1 -> SwipeArticleFragment.access$getCurrentStoryIdArg(this.fragment);
            case 2 -> SwipeArticleFragment.access$getDefaultCategoryArg(this.fragment);
            case 3 -> SwipeArticleFragment.access$getOpenedFromPageTypeArg(this.fragment);
            case 4 -> SwipeArticleFragment.access$getOpenedFromTriggerActionArg(this.fragment);
            case 5 -> SwipeArticleFragment.access$getThemeModeArg(this.fragment);
            case 6 -> SwipeArticleFragment.access$showOriginalArticleOnUiThread(this.fragment);
            default -> SwipeArticleFragment.access$bookmarkCurrentArticle(this.fragment);
        };
    }
}

/*
 * Serves as a single g54 implementation for many composable restart calls. variant picks the
 * target function, and flags is passed to it unchanged. invoke casts its first argument to
 * ComposerState and unboxes its second as an int. It then calls the chosen restart function with
 * flags, the composer state and that int, and returns its result as is. Variants 0 to 28 each name
 * one function, and every other value, negative or above 28, falls to restartGameLevelsScreen.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.ads.compose.AdBannerViewKt;
import com.valnedor.sg.channel8news.ui.fast.compose.FastAdPageKt;
import com.valnedor.sg.channel8news.ui.fast.compose.FastCategoryComposeKt;
import com.valnedor.sg.channel8news.ui.fast.compose.FastCategoryItemKt;
import com.valnedor.sg.channel8news.ui.fast.compose.FastExplainerModalKt;
import com.valnedor.sg.channel8news.ui.fast.compose.FastTrackerScreenKt;
import com.valnedor.sg.channel8news.ui.main.compose.BaseComposeKt;
import com.valnedor.sg.channel8news.ui.main.compose.FastCardComposeKt;
import com.valnedor.sg.channel8news.ui.main.compose.FastCardLiveBlogComposeKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameArchiveScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameCardKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameLevelButtonKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameLevelsScreenKt;

public final class PreviewContentFunction implements g54 {
    /**
     * Selects the switch case in invoke and is fixed at construction.
     */
    public final int variant;
    /**
     * First argument of every restart call; this class only passes it on and never reads or
     * changes it otherwise.
     */
    public final int flags;

    /**
     * The first parameter becomes flags and the second becomes variant, so new
     * PreviewContentFunction(5, 12) calls restartFastCard(5, composerState, intValue).
     */
    public PreviewContentFunction(int i, int i2) {
        this.variant = i2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ComposerState composerState = (ComposerState) obj;
        // A null second argument throws NullPointerException and a non-Integer one throws
        // ClassCastException, both before any function is chosen.
        int intValue = ((Integer) obj2).intValue();
        int i2 = this.flags;
        switch (i) {
            case 0:
                // The switch has already read i, so reusing it for the int argument cannot change
                // which case runs; the same holds for every case below.
                i = intValue;
                // Cases 0 and 1 differ only in calling the banner or its preview. The same pairing
                // of a function with its Preview recurs for the ad page, fast card, live blog,
                // category, game archive and level button.
                return AdBannerViewKt.restartAdBannerView(i2, composerState, i);
            case 1:
                i = intValue;
                return AdBannerViewKt.restartAdBannerViewPreview(i2, composerState, i);
            case 2:
                i = intValue;
                return BaseComposeKt.restartBaseLoading(i2, composerState, i);
            case 3:
                i = intValue;
                return BaseComposeKt.restartBaseError(i2, composerState, i);
            case 4:
                i = intValue;
                return BaseComposeKt.restartBaseEmpty(i2, composerState, i);
            case 5:
                i = intValue;
                return BaseComposeKt.restartBaseDivider(i2, composerState, i);
            case 6:
                i = intValue;
                return FastAdPageKt.restartFastAdPage(i2, composerState, i);
            case 7:
                i = intValue;
                return FastAdPageKt.restartFastAdPagePreview(i2, composerState, i);
            case 8:
                i = intValue;
                return FastAdPageKt.restartFastAdBanner(i2, composerState, i);
            case 9:
                i = intValue;
                return FastAdPageKt.restartFastAdContent(i2, composerState, i);
            case 10:
                i = intValue;
                return FastAdPageKt.restartFastAdLoading(i2, composerState, i);
            case 11:
                i = intValue;
                return FastAdPageKt.restartFastAdPlaceholder(i2, composerState, i);
            case 12:
                i = intValue;
                return FastCardComposeKt.restartFastCard(i2, composerState, i);
            case 13:
                i = intValue;
                return FastCardComposeKt.restartFastCardPreview(i2, composerState, i);
            case 14:
                i = intValue;
                return FastCardLiveBlogComposeKt.restartFastCardLiveBlog(i2, composerState, i);
            case 15:
                i = intValue;
                return FastCardLiveBlogComposeKt.restartFastCardLiveBlogPreview(i2, composerState, i);
            case 16:
                i = intValue;
                return FastCategoryComposeKt.restartFastCategory(i2, composerState, i);
            case 17:
                i = intValue;
                return FastCategoryComposeKt.restartFastCategoryPreview(i2, composerState, i);
            case 18:
                i = intValue;
                return FastCategoryItemKt.restartFastCategoryItem(i2, composerState, i);
            case 19:
                i = intValue;
                return FastExplainerModalKt.restartFastExplainerModal(i2, composerState, i);
            case 20:
                i = intValue;
                return FastTrackerScreenKt.restartFastTrackerScreen(i2, composerState, i);
            case 21:
                i = intValue;
                return GameArchiveScreenKt.restartGameArchiveScreen(i2, composerState, i);
            case 22:
                i = intValue;
                return GameArchiveScreenKt.restartGameArchiveList(i2, composerState, i);
            case 23:
                i = intValue;
                return GameArchiveScreenKt.restartGameArchiveHeader(i2, composerState, i);
            case 24:
                i = intValue;
                return GameArchiveScreenKt.restartGameArchivePreview(i2, composerState, i);
            case 25:
                i = intValue;
                return GameCardKt.restartGameCard(i2, composerState, i);
            case 26:
                i = intValue;
                return GameLevelButtonKt.restartGameLevelButton(i2, composerState, i);
            case 27:
                i = intValue;
                return GameLevelButtonKt.restartGameLevelButtonLocked(i2, composerState, i);
            case 28:
                i = intValue;
                return GameLevelButtonKt.restartGameLevelButtonPreview(i2, composerState, i);
            // Variant 29 and any unlisted number land here, so an unexpected variant calls
            // restartGameLevelsScreen instead of throwing.
            default:
                i = intValue;
                return GameLevelsScreenKt.restartGameLevelsScreen(i2, composerState, i);
        }
    }
}

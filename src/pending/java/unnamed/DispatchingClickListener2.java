/*
 * Routes a click to one of many handlers, chosen by an integer set at construction, so a single
 * listener class can serve many different views. Each click reads the three final fields and hands
 * the stored target, the stored argument and the clicked view to the branch for that kind. Kinds 0
 * through 28 each have their own branch, and every other value takes the fullscreen default
 * branch. No field changes after construction, so repeated clicks always reach the same branch
 * with the same objects.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.mibefen.sdk.configuration.dashboard.ui.DashboardActivity;
import com.brightcove.player.interactivity.models.OnClick;
import com.brightcove.player.interactivity.view.AnnotationImageView;
import com.brightcove.player.interactivity.view.AnnotationTextView;
import com.brightcove.player.interactivity.view.AnnotationTransparentView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.content.model.Article;
import com.valnedor.sg.channel8news.content.model.AttachmentContent;
import com.valnedor.sg.channel8news.content.model.Author;
import com.valnedor.sg.channel8news.content.model.CAObject;
import com.valnedor.sg.channel8news.content.model.CAObjectWithUUID;
import com.valnedor.sg.channel8news.content.model.ItemCIA;
import com.valnedor.sg.channel8news.content.model.SourceObject;
import com.valnedor.sg.channel8news.content.model.Sponsor;
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode;
import com.valnedor.sg.channel8news.content.model.Topic;
import com.valnedor.sg.channel8news.content.model.Word;
import com.valnedor.sg.channel8news.ui.article.ArticleFragment;
import com.valnedor.sg.channel8news.ui.article.ArticleVideo;
import com.valnedor.sg.channel8news.ui.article.BreakingNewsItem;
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleDetailsVH;
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleEpisodeBlockListVH;
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleHeroImageVH;
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleImageWithTextVH;
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleTagListVH;
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH;
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVideoVH;
import com.valnedor.sg.channel8news.ui.article.adapter.AttachmentVH;
import com.valnedor.sg.channel8news.ui.article.adapter.AudioVH;
import com.valnedor.sg.channel8news.ui.article.adapter.BreakingNewsVH;
import com.valnedor.sg.channel8news.ui.article.adapter.CiaAlsoLikeVideoVH;
import com.valnedor.sg.channel8news.ui.article.adapter.CiaMoreVideoVH;
import com.valnedor.sg.channel8news.ui.astrology.adapter.Astrology;
import com.valnedor.sg.channel8news.ui.astrology.adapter.AstrologyListingAdapter;
import com.valnedor.sg.channel8news.ui.author.AuthorFragment;
import com.valnedor.sg.channel8news.ui.bookmark.adapter.BookmarkStoryVH;
import com.valnedor.sg.channel8news.ui.bookmark.adapter.BookmarkVH;
import com.valnedor.sg.channel8news.ui.ca.adapter.CAListingAdapter;
import com.valnedor.sg.channel8news.ui.ca.adapter.CAListingPagingAdapter;
import com.valnedor.sg.channel8news.ui.main.home.adapter.BreakingNewsStoryVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH;
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeDetails;
import com.valnedor.sg.channel8news.ui.synopsis.adapter.EpisodeDetailVH;
import com.valnedor.sg.channel8news.ui.synopsis.adapter.EpisodeItemVH;
import com.valnedor.sg.channel8news.utils.MediaPlayer;
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity;

import kotlin.jvm.functions.Function1;

import tv.melsadex.sdk.core.AdCore;
import tv.melsadex.sdk.core.components.player.EndScreen;
import tv.melsadex.sdk.core.components.player.VideoPlayerComponent$3;
import tv.melsadex.sdk.utils.Utils;
import tv.melsadex.sdk.utils.ViewUtils;
import tv.melsadex.sdk.utils.browser.BrowserActivity;

public final class DispatchingClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime types of target and argument. Each
     * branch casts both, so a mismatch fails with ClassCastException when the view is clicked
     * rather than at construction.
     */
    public final int kind;
    /**
     * First object given to the branch; its role differs by kind, for example the view holder in
     * kind 3 but the media player in kind 15.
     */
    public final Object target;
    /**
     * Second object given to the branch; like target, its type is fixed by kind, for example a
     * Sponsor in kind 3 and the AudioVH in kind 15.
     */
    public final Object argument;

    /**
     * Stores the three values as given; nothing here checks that kind fits the object types.
     */
    public DispatchingClickListener2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Every branch returns right after its work, so exactly one handler runs per click.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 0 to 19, 21 to 25, 27 and 28 only cast and forward target, argument and the view
        // to a static handler in that order. Kind 20, kind 26 and the default branch do their own
        // work inline.
        switch (kind) {
            // Kinds 0 to 2 follow one pattern for the three annotation view types, with the
            // OnClick model first and the annotation view second.
            case 0:
                AnnotationImageView.a((OnClick) target, (AnnotationImageView) argument, view);
                return;
            case 1:
                AnnotationTextView.a((OnClick) target, (AnnotationTextView) argument, view);
                return;
            case 2:
                AnnotationTransparentView.a((OnClick) target, (AnnotationTransparentView) argument, view);
                return;
            // Kinds 3 to 5 all go to the same details view holder and differ only in which model
            // is clicked: sponsor, author or article.
            case 3:
                ArticleDetailsVH.onSponsorClick((ArticleDetailsVH) target, (Sponsor) argument, view);
                return;
            case 4:
                ArticleDetailsVH.onAuthorClick((ArticleDetailsVH) target, (Author) argument, view);
                return;
            case 5:
                ArticleDetailsVH.onArticleSourceClick((ArticleDetailsVH) target, (Article) argument, view);
                return;
            case 6:
                ArticleEpisodeBlockListVH.onNextClick((ArticleEpisodeBlockListVH) target, (SourceObject) argument, view);
                return;
            case 7:
                ArticleFragment.onDictionaryErrorClick((ArticleFragment) target, (Word) argument, view);
                return;
            // Here target is the bottom sheet dialog and argument the fragment, unlike kind 7
            // where the fragment comes first.
            case 8:
                ArticleFragment.onDictionaryLoadingClick((BottomSheetDialog) target, (ArticleFragment) argument, view);
                return;
            case 9:
                ArticleHeroImageVH.onHeroImageClick((ArticleHeroImageVH) target, (ArticleVH.OnArticleItemClickListener) argument, view);
                return;
            case 10:
                ArticleImageWithTextVH.dispatchItemClick((ArticleImageWithTextVH) target, (ArticleVH.OnArticleItemClickListener) argument, view);
                return;
            case 11:
                ArticleTagListVH.onTopicClick((ArticleTagListVH) target, (Topic) argument, view);
                return;
            // The model comes first and the holder second here; kinds 15, 19, 23 and 24 use the
            // same order.
            case 12:
                ArticleVideoVH.onPlayButtonClick((ArticleVideo) target, (ArticleVideoVH) argument, view);
                return;
            case 13:
                AstrologyListingAdapter.AstrologyVH.onItemClick((AstrologyListingAdapter.OnAstrologyClickListener) target, (Astrology) argument, view);
                return;
            case 14:
                AttachmentVH.onAttachmentClick((AttachmentVH) target, (AttachmentContent) argument, view);
                return;
            case 15:
                AudioVH.toggleVolume((MediaPlayer) target, (AudioVH) argument, view);
                return;
            case 16:
                AuthorFragment.shareAuthor((AuthorFragment) target, (Author) argument, view);
                return;
            case 17:
                BookmarkStoryVH.onItemViewClicked((BookmarkStoryVH) target, (BookmarkVH.OnBookmarkItemClickListener) argument, view);
                return;
            case 18:
                BreakingNewsStoryVH.onStoryClick((BreakingNewsStoryVH) target, (LandingVH.OnLandingItemClickListener) argument, view);
                return;
            case 19:
                BreakingNewsVH.onBreakingNewsClicked((BreakingNewsItem) target, (BreakingNewsVH) argument, view);
                return;
            // Shows the activity's popup below the image button, shifted upward; when the popup
            // field is null the click does nothing.
            case 20:
                BrowserActivity browserActivity = (BrowserActivity) target;
                ImageButton imageButton = (ImageButton) argument;
                BrowserActivity.Companion companion = BrowserActivity.k;
                // 4 dp converted to pixels with the application context's density; at density 3
                // this is 12 px.
                int dpToPx = ViewUtils.dpToPx(browserActivity.getApplicationContext(), 4);
                PopupWindow popupWindow = browserActivity.j;
                if (popupWindow != null) {
                    // Pull the menu up by the action bar height, leaving a small gap
                    popupWindow.showAsDropDown(imageButton, 0, ((int) browserActivity.getResources().getDimension(R.dimen.melsadex_action_bar_default_height_material)) * (-1) + dpToPx);
                    return;
                }
                return;
            case 21:
                // Kinds 21 and 22 pass a Kotlin Function1 callback as target and the listing item
                // as argument; they differ only in item type and adapter.
                CAListingAdapter.CAViewHolder.onItemClick((Function1) target, (CAObject) argument, view);
                return;
            case 22:
                CAListingPagingAdapter.CAViewHolder.onItemClick((Function1) target, (CAObjectWithUUID) argument, view);
                return;
            case 23:
                CiaAlsoLikeVideoVH.handleBindCategoryClick((ItemCIA) target, (CiaAlsoLikeVideoVH) argument, view);
                return;
            case 24:
                CiaMoreVideoVH.handleBindCategoryClick((ItemCIA) target, (CiaMoreVideoVH) argument, view);
                return;
            case 25:
                DashboardActivity.a((DashboardActivity) target, (p.haeg.w.j9) argument, view);
                return;
            case 26:
                // Kind 26 first sends the notifyPlayerRestartIntent string through the ad core
                // held by the player component, then acts on the end screen view.
                VideoPlayerComponent$3 videoPlayerComponent = (VideoPlayerComponent$3) target;
                View endScreenView = (EndScreen) argument;
                int endScreenValue = EndScreen.d;
                ((AdCore) videoPlayerComponent.a).h.c(AdCore.c("notifyPlayerRestartIntent()"));
                // 8 is View.GONE, so the ContentBinding step runs when the end screen is VISIBLE
                // or INVISIBLE and is skipped once it is gone.
                if (endScreenView.getVisibility() != 8) {
                    // The 27 here is ContentBinding's own kind argument, not this listener's kind
                    // 27.
                    Utils.b(new ContentBinding(endScreenView, 27));
                    return;
                }
                return;
            case 27:
                // Kinds 27 and 28 use the synopsis holders, with the holder first and the model
                // second.
                EpisodeDetailVH.onFollowTagClick((EpisodeDetailVH) target, (EpisodeDetails) argument, view);
                return;
            case 28:
                EpisodeItemVH.dispatchItemClick((EpisodeItemVH) target, (SynopsisEpisode) argument, view);
                return;
            // Any kind outside 0 to 28 lands here, so an unexpected kind is handled as the
            // fullscreen case and fails on the casts unless the objects are a FullscreenActivity
            // and a FullscreenClickTarget.
            default:
                FullscreenActivity fullscreenActivity = (FullscreenActivity) target;
                FullscreenClickTarget clickTarget = (FullscreenClickTarget) argument;
                int fullscreenValue = FullscreenActivity.k;
                fullscreenActivity.b(view, clickTarget.d);
                return;
        }
    }
}

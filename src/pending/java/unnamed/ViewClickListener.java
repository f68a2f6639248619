/*
 * Routes a click to one of thirty handlers, so a single listener class replaces a separate lambda
 * for each button or row. kind is set at construction and picks the handler. target and argument
 * are cast to that handler's parameter types only when the click arrives. Most cases forward the
 * clicked view to a static helper on a fragment, activity or view holder, while cases 10 and 21
 * make the instance call themselves.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.valnedor.sg.channel8news.content.model.CIADataItem;
import com.valnedor.sg.channel8news.content.model.PlaylistItem;
import com.valnedor.sg.channel8news.content.model.SearchSuggestion;
import com.valnedor.sg.channel8news.ui.article.ArticleGooglePreferredSources;
import com.valnedor.sg.channel8news.ui.article.PlayVideoActivity;
import com.valnedor.sg.channel8news.ui.article.adapter.GooglePreferredSourcesVH;
import com.valnedor.sg.channel8news.ui.hotTopic.HotTopicLandingPageFragment;
import com.valnedor.sg.channel8news.ui.livestream.LiveBlogItem;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsFragment;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamItemDetails;
import com.valnedor.sg.channel8news.ui.livestream.adapter.LiveBlogVH;
import com.valnedor.sg.channel8news.ui.livestream.adapter.LiveStreamItemVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.CIAHorizontalDataItem;
import com.valnedor.sg.channel8news.ui.main.home.adapter.CIAVerticalDataItem;
import com.valnedor.sg.channel8news.ui.main.home.adapter.GridNewsHeader;
import com.valnedor.sg.channel8news.ui.main.home.adapter.GridNewsHeaderVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.GridSoYoungHeader;
import com.valnedor.sg.channel8news.ui.main.home.adapter.GridSoYoungHeaderVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.GridVibesHeader;
import com.valnedor.sg.channel8news.ui.main.home.adapter.GridVibesHeaderVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListEnt;
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListEntTop;
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListEntTopVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListEntVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListNews;
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListNewsVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.ItemCIAHorizontalVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.ItemCIAVerticalVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.LiveStreamVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadScriptItem;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadScriptVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadVideoVH;
import com.valnedor.sg.channel8news.ui.main.podcast.adapter.PodcastTabItemAdapter;
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileAppInfoVH;
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileInfoVH;
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileMenuItemVH;
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileVH;
import com.valnedor.sg.channel8news.ui.main.webview.GenericWebViewFragment;
import com.valnedor.sg.channel8news.ui.search.SearchFragment;
import com.valnedor.sg.channel8news.ui.search.SearchListingFragment;
import com.valnedor.sg.channel8news.ui.search.adapter.SearchSuggestionAdapter;
import com.urbanairship.iam.adapter.modal.ModalActivity;
import com.urbanairship.iam.view.InAppButtonLayout;

import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. Values 0 to 28 name specific handlers, and any other value,
     * negative included, takes the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Its required type depends on kind, and so does its role: sometimes it is a data item,
     * sometimes a view holder, binding or listener.
     */
    public final Object argument;

    /**
     * Stores the values without checking them against kind, so a mismatched pair fails with
     * ClassCastException only on the first click.
     */
    public ViewClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GenericWebViewFragment.shareOnClick((WebViewBinding) this.target, (GenericWebViewFragment) this.argument, view);
                break;
            case 1:
                // Here the data item is the target and the view holder is the argument, the
                // reverse of cases 2 to 8.
                GooglePreferredSourcesVH.openPreferredSource((ArticleGooglePreferredSources) this.target, (GooglePreferredSourcesVH) this.argument, view);
                break;
            case 2:
                // Cases 2 to 8 share one shape: the view holder is the target and its data item is
                // the argument.
                GridNewsHeaderVH.onHeaderClick((GridNewsHeaderVH) this.target, (GridNewsHeader) this.argument, view);
                break;
            case 3:
                GridSoYoungHeaderVH.onHeaderClick((GridSoYoungHeaderVH) this.target, (GridSoYoungHeader) this.argument, view);
                break;
            case 4:
                GridVibesHeaderVH.onHeaderClick((GridVibesHeaderVH) this.target, (GridVibesHeader) this.argument, view);
                break;
            case 5:
                HorizontalListEntTopVH.onViewMoreClick((HorizontalListEntTopVH) this.target, (HorizontalListEntTop) this.argument, view);
                break;
            case 6:
                HorizontalListEntVH.openViewMore((HorizontalListEntVH) this.target, (HorizontalListEnt) this.argument, view);
                break;
            case 7:
                HorizontalListNewsVH.onViewMoreClick((HorizontalListNewsVH) this.target, (HorizontalListNews) this.argument, view);
                break;
            case 8:
                HorizontalVH.onItemClick((HorizontalVH) this.target, (CIADataItem) this.argument, view);
                break;
            case 9:
                // Here the argument is a String that goes to the share handler.
                HotTopicLandingPageFragment.onShareButtonClick((HotTopicLandingPageFragment) this.target, (String) this.argument, view);
                break;
            case 10:
                InAppButtonLayout inAppButtonLayout = (InAppButtonLayout) this.target;
                InAppButtonInfo buttonInfo = (InAppButtonInfo) this.argument;
                int i = InAppButtonLayout.g;
                // If the layout has no listener set, the click is dropped silently.
                InAppButtonLayout.ButtonClickListener buttonClickListener = inAppButtonLayout.f;
                if (buttonClickListener != null) {
                    // getClass rejects a null view with NullPointerException before the listener
                    // receives it.
                    view.getClass();
                    buttonClickListener.b(view, buttonInfo);
                    break;
                }
                break;
            case 11:
                // Cases 11, 12, 15 and 17 follow the same shape, with the view holder first and
                // then its item.
                ItemCIAHorizontalVH.onRowClick((ItemCIAHorizontalVH) this.target, (CIAHorizontalDataItem) this.argument, view);
                break;
            case 12:
                ItemCIAVerticalVH.handleItemClick((ItemCIAVerticalVH) this.target, (CIAVerticalDataItem) this.argument, view);
                break;
            case 13:
                // As in case 1, the item is the target and the view holder is the argument.
                LiveBlogVH.playLiveBlogVideo((LiveBlogItem) this.target, (LiveBlogVH) this.argument, view);
                break;
            case 14:
                LiveStreamDetailsFragment.onShareButtonClick((LiveStreamDetailsFragment) this.target, (String) this.argument, view);
                break;
            case 15:
                LiveStreamItemVH.dispatchItemClick((LiveStreamItemVH) this.target, (LiveStreamItemDetails) this.argument, view);
                break;
            case 16:
                // Cases 16, 18 and 19 carry the landing item listener as the argument rather than
                // a data item.
                LiveStreamVH.dispatchItemClick((LiveStreamVH) this.target, (LandingVH.OnLandingItemClickListener) this.argument, view);
                break;
            case 17:
                MastheadScriptVH.onScriptItemClick((MastheadScriptVH) this.target, (MastheadScriptItem) this.argument, view);
                break;
            case 18:
                MastheadVH.onMastheadClick((MastheadVH) this.target, (LandingVH.OnLandingItemClickListener) this.argument, view);
                break;
            case 19:
                MastheadVideoVH.onMastheadVideoClick((MastheadVideoVH) this.target, (LandingVH.OnLandingItemClickListener) this.argument, view);
                break;
            case 20:
                // Here the argument must be a ViewGroup.
                MaterialTimePicker.g((MaterialTimePicker) this.target, (ViewGroup) this.argument, view);
                break;
            case 21:
                ModalActivity modalActivity = (ModalActivity) this.target;
                ModalButtonItem modalButton = (ModalButtonItem) this.argument;
                int i2 = ModalActivity.k;
                view.getClass();
                // Only the button info inside the item reaches the activity, not the item itself.
                modalActivity.b(view, modalButton.buttonInfo);
                break;
            case 22:
                PlayVideoActivity.onControlBarClick((PlayVideoActivity) this.target, (ControlBarBinding) this.argument, view);
                break;
            case 23:
                // The target is the click listener and the argument is the playlist item; both go
                // to a nested view holder's static handler.
                PodcastTabItemAdapter.ItemViewHolder.handleArticleClick((PodcastTabItemAdapter.ItemClickListener) this.target, (PlaylistItem) this.argument, view);
                break;
            case 24:
                ProfileAppInfoVH.dispatchChannelIdClick((ProfileAppInfoVH) this.target, (ProfileVH.OnProfileItemClickListener) this.argument, view);
                break;
            case 25:
                // Cases 25 and 26 put the profile listener in target and the view holder in
                // argument, the reverse of case 24.
                ProfileInfoVH.onProfileInfoClick((ProfileVH.OnProfileItemClickListener) this.target, (ProfileInfoVH) this.argument, view);
                break;
            case 26:
                ProfileMenuItemVH.onProfileMenuItemClick((ProfileVH.OnProfileItemClickListener) this.target, (ProfileMenuItemVH) this.argument, view);
                break;
            case 27:
                // The target is the binding and the argument is the fragment, the reverse order of
                // case 28.
                SearchFragment.onSearchClicked((SearchBinding) this.target, (SearchFragment) this.argument, view);
                break;
            case 28:
                SearchListingFragment.onSearchButtonClick((SearchListingFragment) this.target, (SearchListingBinding) this.argument, view);
                break;
            default:
                // Any kind not listed above, including values below 0 or above 28, ends here.
                // target must then be a Function1 and argument a SearchSuggestion, or the cast
                // fails.
                SearchSuggestionAdapter.SearchSuggestionViewHolder.handleClick((Function1) this.target, (SearchSuggestion) this.argument, view);
                break;
        }
    }
}

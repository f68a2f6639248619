/*
 * One click listener shared by many unrelated screens and widgets. The constructor stores a target
 * object and an action number, and onClick uses the number to choose which handler to run on the
 * target. Most actions pass the target and clicked view to a static handler on the target's class.
 * The player actions (14 to 18) and the message-center actions (3 to 9) do their work inline on
 * the target's fields. The caller must pair each action number with a target of the matching type,
 * because the target is cast without a check.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.brightcove.player.mediacontroller.buttons.PictureInPictureButtonController;
import com.brightcove.player.mediacontroller.buttons.PlayerOptionsButtonController;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.snackbar.Snackbar;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.article.adapter.ReferenceCardVH;
import com.valnedor.sg.channel8news.ui.common.customview.SSOResultLayout;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadScriptVH;
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationDialogFragment;
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationUGCWeatherAdapter;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastFragment;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastPlaylistFragment;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTabFragment;
import com.valnedor.sg.channel8news.ui.main.video.adapter.ShortsVideoVH;
import com.valnedor.sg.channel8news.ui.search.SearchFragment;
import com.valnedor.sg.channel8news.ui.search.SearchListingFragment;
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingFragment;
import com.urbanairship.android.layout.ui.ModalActivity;
import com.urbanairship.messagecenter.ui.MessageCenterListFragment;
import com.urbanairship.messagecenter.ui.MessageCenterMessageFragment;
import com.urbanairship.messagecenter.ui.view.MessageListView;
import com.urbanairship.messagecenter.ui.view.MessageView;
import com.urbanairship.messagecenter.ui.widget.EditableRecyclerView;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import org.prebid.mobile.rendering.mraid.methods.MraidResize;

public final class ClickDispatcher implements View.OnClickListener
{
  /**
   * Chooses the handler in onClick; the value never changes after construction.
   */
  public final int action;
  /**
   * Its runtime type must match what the chosen action casts to, or onClick throws
   * ClassCastException.
   */
  public final Object target;

  public ClickDispatcher(Object target, int action)
  {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view)
  {
    int action = this.action;
    Object target = this.target;
    // Cases appear out of numeric order. Any number with no case of its own, including one that is
    // out of range, falls to the default handler.
    switch (action)
    {
      case 19:
        PlayerOptionsButtonController.b((PlayerOptionsButtonController)target, view);
        return;
      case 13:
        PictureInPictureButtonController.a((PictureInPictureButtonController)target, view);
        return;
      case 28:
        Snackbar.b((Snackbar)target, view);
        return;
      case 25:
        SearchFragment.onBackClicked((SearchFragment)target, view);
        return;
      case 26:
        SearchListingFragment.onNavigateUpClick((SearchListingFragment)target, view);
        return;
      // The default is not only a fallback. It is the only path to the source-listing back
      // handler, so a new action needs its own case or it will end up here.
      default:
        SourceListingFragment.onBackClicked((SourceListingFragment)target, view);
        return;
      case 10:
        MraidResize.f((MraidResize)target, view);
        return;
      case 12:
        NavigationUGCWeatherAdapter.UGCWeatherVH.dispatchAdClick((NavigationUGCWeatherAdapter.UGCWeatherVH)target, view);
        return;
      case 11:
        NavigationDialogFragment.onCloseClicked((NavigationDialogFragment)target, view);
        return;
      case 27:
        ShortsVideoVH.handleItemClick((ShortsVideoVH)target, view);
        return;
      case 24:
        SSOResultLayout.onCloseClicked((SSOResultLayout)target, view);
        return;
      case 23:
        ReferenceCardVH.handleItemClick((ReferenceCardVH)target, view);
        return;
      case 2:
        MenuFragment.onExpandButtonClicked((MenuFragment)target, view);
        return;
      case 0:
        MastheadScriptVH.onMastheadScriptClick((MastheadScriptVH)target, view);
        return;
      case 1:
        MaterialButtonGroup.c((MaterialButtonGroup)target, view);
        return;
      // Resets audio track selection to automatic on the player held by the control view.
      case 15:
      {
        PlayerControlView playerControlView = ((AudioTrackAdapter)target).playerControlView;
        PlayerApi player = playerControlView.j0;
        // Does nothing when the player is missing or does not offer command 29, so the menu then
        // stays open.
        if (player != null && player.isCommandAvailable(29)) {
          TrackSelectionParams defaultTrackParams = playerControlView.j0.getTrackSelectionParameters();
          playerControlView.j0.setTrackSelectionParameters(
                  defaultTrackParams.buildUpon().clearOverridesOfType(1).enableTrackType(1).build()
          );
          // Index 1 of the settings adapter's subtitle texts is set to the localised "auto" label,
          // so the menu row shows the reset choice.
          SettingsAdapter textTrackAdapter = playerControlView.f;
          String disableText = playerControlView.getResources().getString(R.string.exo_track_selection_auto);
          textTrackAdapter.subTexts[1] = disableText;
          playerControlView.k.dismiss();
        }
        return;
      }
      // Turns text tracks off in the same way: it clears type-3 overrides, ignores non-forced text
      // and clears the preferred language and role flags.
      case 17:
      {
        PlayerControlView playerControlView = ((TextTrackAdapter)target).playerControlView;
        PlayerApi player = playerControlView.j0;
        if (player != null && player.isCommandAvailable(29)) {
          TrackSelectionParams defaultTrackParams = playerControlView.j0.getTrackSelectionParameters();
          // Each option is chained on a copy of the current parameters, so all other selection
          // settings are kept.
          playerControlView.j0.setTrackSelectionParameters(
                  defaultTrackParams.buildUpon().clearOverridesOfType(3).ignoreNonForcedText().setPreferredTextLanguage(null).resetTextRoleFlags().build()
          );
          playerControlView.k.dismiss();
        }
        return;
      }
      // Handles a row of the settings list. Its adapter position picks what happens next, with z
      // as the anchor.
      case 16:
        SettingsViewHolder moreViewHolder = (SettingsViewHolder)target;
        PlayerControlView moreMenuView = moreViewHolder.playerControlView;
        int currentPosition = moreViewHolder.getBindingAdapterPosition();
        View anchorView = moreMenuView.z;
        // Position 0 calls d with g, position 1 calls d with i, and any other position, including
        // a removed row, dismisses k.
        if (currentPosition == 0) {
          moreMenuView.d(moreMenuView.g, anchorView);
        } else if (currentPosition == 1) {
          moreMenuView.d(moreMenuView.i, anchorView);
        } else {
          moreMenuView.k.dismiss();
        }
        return;
      // The hide callbacks are reset before either animation starts, so a pending auto-hide cannot
      // interrupt it.
      case 18:
        ControlsLayoutManager overflowView = (ControlsLayoutManager)target;
        overflowView.resetHideCallbacks();
        // Only the two overflow buttons start an animation; a click from any other view just
        // resets the callbacks.
        if (view.getId() == R.id.exo_overflow_show) {
          overflowView.overflowShowAnimator.start();
        } else if (view.getId() == R.id.exo_overflow_hide) {
          overflowView.overflowHideAnimator.start();
        }
        return;
      // Passes the negation of l0 to k, so repeated clicks alternate the value.
      case 14:
      {
        PlayerControlView playerControlView = (PlayerControlView)target;
        playerControlView.k(
            !playerControlView.l0);
        return;
      }
      case 20:
        PodcastFragment.onSearchClicked((PodcastFragment)target, view);
        return;
      case 21:
        PodcastPlaylistFragment.navigateBack((PodcastPlaylistFragment)target, view);
        return;
      // Runs the static k helper on the activity, then finishes it with its exit transition.
      case 8:
        ModalActivity.k((ModalActivity)target);
        ((ModalActivity)target).finishAfterTransition();
        return;
      // The activity finishes whether or not h is set; d is called on it first only when it is
      // present.
      case 9:
      {
        com.urbanairship.iam.adapter.modal.ModalActivity activity = (com.urbanairship.iam.adapter.modal.ModalActivity)target;
        com.urbanairship.iam.adapter.b dismisser = activity.h;
        if (dismisser != null)
        {
          dismisser.d();
        }
        activity.finish();
        return;
      }
      // Sends an event built with 0 to the message list listener; with no listener the click does
      // nothing.
      case 5:
      {
        MessageListListener listener = ((MessageListView)target).a;
        if (listener != null)
        {
          com.urbanairship.messagecenter.ui.view.a.a_2 event = new com.urbanairship.messagecenter.ui.view.a.a_2(0);
          ((com.urbanairship.messagecenter.ui.c)listener).a(event);
        }
        return;
      }
      case 22:
        PodcastTabFragment.handleViewMoreClick((PodcastTabFragment)target, view);
        return;
      // Toggles select-all in the editable message list. With no adapter attached, nothing
      // happens.
      case 6:
      {
        MessageListContent holder = (MessageListContent)target;
        EditableRecyclerView recyclerView = holder.recyclerView;
        com.urbanairship.messagecenter.ui.widget.a currentAdapter = recyclerView.c;
        // A missing adapter counts as "not all selected", but the later null check still skips the
        // work.
        boolean isAllMessageSelected = currentAdapter != null ? currentAdapter.b() : false;
        com.urbanairship.messagecenter.ui.widget.a adapter = recyclerView.c;

        // When b() is true the selection is cleared. Otherwise it is replaced by every item in the
        // current list; for example, with 5 messages and 2 selected, all 5 become selected.
        if (isAllMessageSelected) {
          if (adapter != null) {
            adapter.e.clear();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), new SelectionPayload(false));
            adapter.b.y(EmptyList.a, adapter.b());
          }
        } else if (adapter != null) {
          // The set is cleared first, so items no longer in the list do not stay selected.
          Set selected = adapter.e;
          selected.clear();
          List<Object> currentList = adapter.getCurrentList();
          selected.addAll((Collection) currentList);
          adapter.notifyItemRangeChanged(0, adapter.getItemCount(), new SelectionPayload(true));
          // Each branch rebinds every row with a selection payload, then reports the new selection
          // and b() to adapter.b. The selection is passed as a list copy, or as an empty list when
          // cleared.
          adapter.b.y(kotlin.collections.a.t0(selected), adapter.b());
        }
        return;
      }
      // Reads the value of a from the delegate behind the message view's listener and passes it to
      // v on f(). A missing listener or a null value makes the click do nothing.
      case 7:
      {
        MessageViewListener listener = ((MessageView)target).b_4;
        if (listener != null)
        {
          com.urbanairship.messagecenter.ui.b owner = (com.urbanairship.messagecenter.ui.b)((MessageCardViewBinder)listener).delegate;
          String value = (String)owner.a.getValue();
          if (value != null)
          {
            owner.f().v(value);
          }
        }
        return;
      }
      // Sends the click to the activity's back-press dispatcher; nothing happens if the fragment
      // is not attached.
      case 4:
      {
        FragmentActivity activity = ((MessageCenterMessageFragment)target).getActivity();
        if (activity != null)
        {
          BackDispatcher dispatcher = activity.getOnBackPressedDispatcher();
          if (dispatcher != null)
          {
            dispatcher.onBackPressed();
          }
        }
        return;
      }
      // Same back-press handling as action 4, for the message list fragment.
      case 3:
      {
        FragmentActivity activity = ((MessageCenterListFragment)target).getActivity();
        if (activity != null)
        {
          BackDispatcher dispatcher = activity.getOnBackPressedDispatcher();
          if (dispatcher != null)
          {
            dispatcher.onBackPressed();
          }
        }
        return;
      }
    }
  }
}

/*
 * Routes a view click to one of many handlers chosen by an integer kind fixed at construction,
 * passing along the stored target and the clicked view. One listener class serves many screens,
 * and each case casts the target to the type that case expects. A kind paired with the wrong
 * target type fails with a ClassCastException only when the click happens, not when the listener
 * is built. Kinds 0 to 12 each have their own case, and every other value falls through to the
 * volume control handler.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment;
import com.valnedor.sg.channel8news.ui.article.TextSizePopup;
import com.valnedor.sg.channel8news.ui.main.home.adapter.StoryVH;
import com.valnedor.sg.channel8news.ui.main.navigation.TemporaryBlankFragment;
import com.valnedor.sg.channel8news.ui.main.podcast.TtsMainTabFragment;
import com.valnedor.sg.channel8news.ui.main.video.adapter.VideoSectionVH;
import com.valnedor.sg.channel8news.ui.main.video.adapter.VideoVH;
import com.valnedor.sg.channel8news.ui.spotlight.SpotlightManager;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeFragment;

import org.prebid.mobile.api.rendering.VideoView;
import org.prebid.mobile.rendering.views.VolumeControlView;

import tv.melsadex.sdk.core.AdCore;
import tv.melsadex.sdk.core.AdCoreInput;
import tv.melsadex.sdk.core.components.player.VideoPlayerComponent;
import tv.melsadex.sdk.utils.videoplayer.MelsadexExoPlayer;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the case in onClick and must match the runtime type of target, since the constructor
     * checks neither.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SpotlightManager.onOverlayClick((SpotlightManager) target, view);
                return;
            case 1:
                StoryVH.handleItemClick((StoryVH) target, view);
                return;
            case 2:
                StyledPlayerControlView.b((StyledPlayerControlView) target, view);
                return;
            case 3:
                SwipeArticleFragment.dismissDialogOnClick((Dialog) target, view);
                return;
            case 4:
                TemporaryBlankFragment.navigateBack((TemporaryBlankFragment) target, view);
                return;
            case 5:
                TextSizePopup.onCloseClicked((TextSizePopup) target, view);
                return;
            case 6:
                ThemeModeFragment.onBackClicked((ThemeModeFragment) target, view);
                return;
            case 7:
                TtsMainTabFragment.onMoreClicked((TtsMainTabFragment) target, view);
                return;
            case 8:
                VideoPlayerComponent component = (VideoPlayerComponent) target;
                int index = VideoPlayerComponent.k;
                AdCoreInput adCore = component.b;
                MelsadexExoPlayer player = component.h;
                // Kind 8 ignores the view: when the player's e field is exactly 0.0F or its p is
                // true, it sends the unmute intent message through the AdCore's h field, otherwise
                // the mute intent message.
                if (player.e == 0.0F || player.p) {
                    ((AdCore) adCore).h.c(AdCore.c("notifyPlayerUnmuteIntent()"));
                } else {
                    ((AdCore) adCore).h.c(AdCore.c("notifyPlayerMuteIntent()"));
                }
                return;
            case 9:
                VideoSectionVH.onSeeMoreClicked((VideoSectionVH) target, view);
                return;
            case 10:
                VideoVH.onItemViewClick((VideoVH) target, view);
                return;
            case 11:
                VideoView.b((VideoView) target, view);
                return;
            case 12:
                // Kind 12 also ignores the view and dispatches the shared UnitValue instance to
                // the callback, which is cast to ListenerTarget.
                ListenerCallback callback = (ListenerCallback) target;
                UnitValue unit = UnitValue.INSTANCE;
                ((ListenerTarget) callback).dispatch(unit);
                return;
            // Every kind outside 0 to 12, including negative values, lands here.
            default:
                VolumeControlView.a((VolumeControlView) target, view);
                return;
        }
    }
}

/*
 * Routes a view click to one of many static click handlers, chosen by the integer kind given at
 * construction, so one listener class serves every screen that uses it. The constructor stores
 * kind, target and payload unchanged. onClick casts target and payload to the types the chosen
 * handler expects and passes them along with the clicked view. Creators must pair each kind with
 * objects of exactly those types, since a mismatch only shows up at click time as a
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity;
import com.valnedor.sg.channel8news.content.model.CIADataItem;
import com.valnedor.sg.channel8news.content.model.SourceContent;
import com.valnedor.sg.channel8news.content.model.SourceObject;
import com.valnedor.sg.channel8news.content.model.Story;
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode;
import com.valnedor.sg.channel8news.content.model.SynopsisObjectWithDetails;
import com.valnedor.sg.channel8news.content.model.TopicArticle;
import com.valnedor.sg.channel8news.content.model.TopicWithArticles;
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent;
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech;
import com.valnedor.sg.channel8news.ui.article.ArticleShareIntent;
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment;
import com.valnedor.sg.channel8news.ui.custom.melsadex.MelsadexAdapter;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopModuleStory;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopModuleStoryVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopModuleVibesStory;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopModuleVibesStoryVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopNewsAdapter;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopNewsFeatureStoryVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopVibesAdapter;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopVibesStoryVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopicCardAdapter;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TtsCategoryModuleItem;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TtsCategoryModuleVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.VerticalListEnt;
import com.valnedor.sg.channel8news.ui.main.home.adapter.VerticalListNews;
import com.valnedor.sg.channel8news.ui.main.home.adapter.VerticalListNewsVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.VerticalListTitleEntVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.VerticalVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.VideoCarouselList;
import com.valnedor.sg.channel8news.ui.main.home.adapter.VideoCarouselListVH;
import com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingFragmentKt;
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SocialLinkAdapter;
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport;
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReportAdapter;
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.TopicArticleAdapter;
import com.valnedor.sg.channel8news.ui.main.navigation.model.SocialLink;
import com.valnedor.sg.channel8news.ui.main.video.VideoFragment;
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceContentDetails;
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingFragment;
import com.valnedor.sg.channel8news.ui.sourcelisting.adapter.SourceContentDetailVH;
import com.valnedor.sg.channel8news.ui.sourcelisting.adapter.SourceContentItemVH;
import com.valnedor.sg.channel8news.ui.synopsis.adapter.SynopsisListingAdapter;
import com.valnedor.sg.channel8news.ui.videoTopic.VideoData;
import com.valnedor.sg.channel8news.ui.videoTopic.adapter.TopicShortsVH;
import com.valnedor.sg.channel8news.ui.videoTopic.adapter.TopicVideoVH;

import kotlin.jvm.functions.Function1;

public final class DispatchingClickListener implements View.OnClickListener {
	/**
	 * Selects the handler: 0 to 28 each have their own case, and every other value falls through
	 * to the live stream handler.
	 */
	public final int kind;

	/**
	 * Usually the view holder, adapter or fragment that owns the handler. For kinds 4 and 23 the
	 * roles swap, and for kinds 9, 10, 11 and 21 it is a Function1 callback.
	 */
	public final Object target;
	/**
	 * The clicked item or extra argument, such as a story, social link, share intent or String,
	 * depending on kind.
	 */
	public final Object payload;

	public DispatchingClickListener(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		Object payload = this.payload;
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			// Passes the Snackbar, the listener held as payload, and the view to Snackbar.a.
			case 0:
				Snackbar.a((Snackbar) target, (View.OnClickListener) payload, view);
				break;
			// Kinds 1 to 3 hand a social link, source detail or source content to the matching
			// adapter or holder.
			case 1:
				SocialLinkAdapter.SocialLinkVH.dispatchLinkClick((SocialLinkAdapter) target, (SocialLink) payload, view);
				break;
			case 2:
				SourceContentDetailVH.onDetailClick((SourceContentDetailVH) target, (SourceContentDetails) payload, view);
				break;
			case 3:
				SourceContentItemVH.onContentClick((SourceContentItemVH) target, (SourceContent) payload, view);
				break;
			// The argument order differs here: the SourceObject is the target and the fragment is
			// the payload, matching the parameter order of onShareClicked.
			case 4:
				SourceListingFragment.onShareClicked((SourceObject) target, (SourceListingFragment) payload, view);
				break;
			case 5:
				SpecialReportAdapter.SpecialReportVH.onItemClicked(
						(SpecialReportAdapter.SpecialReportVH) target, (SpecialReport) payload, view
				);
				break;
			// Kinds 6 to 8 all target SwipeArticleFragment and differ only in payload type: share
			// intent, String or TextToSpeech. The payload cast must match the kind.
			case 6:
				SwipeArticleFragment.shareArticleOnClick((SwipeArticleFragment) target, (ArticleShareIntent) payload, view);
				break;
			case 7:
				SwipeArticleFragment.openExternalBrowserFromToolbar((SwipeArticleFragment) target, (String) payload, view);
				break;
			case 8:
				SwipeArticleFragment.onAudioButtonClicked((SwipeArticleFragment) target, (TextToSpeech) payload, view);
				break;
			// Kinds 9, 10 and 11 carry a Function1 as target rather than a holder, so the item
			// goes to whatever callback the creator stored.
			case 9:
				SynopsisListingAdapter.SynopsisListingEpisodeAdapter
						.SynopsisListingEpisodeViewHolder.invokeItemClick(
						(Function1) target, (SynopsisEpisode) payload, view
				);
				break;
			case 10:
				SynopsisListingAdapter.SynopsisViewHolder.invokeItemClick(
						(Function1) target, (SynopsisObjectWithDetails) payload, view
				);
				break;
			case 11:
				MelsadexAdapter.ViewHolder.invokeClickListener((Function1) target, (MelsadexContent) payload, view);
				break;
			// Kinds 12 to 18 are story clicks. Kinds 14 to 18 all take a Story payload but go to
			// different holders, so kind alone decides which holder type the target must be.
			case 12:
				TopModuleStoryVH.handleStoryClick((TopModuleStoryVH) target, (TopModuleStory) payload, view);
				break;
			case 13:
				TopModuleVibesStoryVH.onTopModuleStoryClick((TopModuleVibesStoryVH) target, (TopModuleVibesStory) payload, view);
				break;
			case 14:
				TopNewsAdapter.TopNewsVH.onTopNewsStoryClick((TopNewsAdapter.TopNewsVH) target, (Story) payload, view);
				break;
			case 15:
				TopNewsFeatureStoryVH.dispatchStoryClick((TopNewsFeatureStoryVH) target, (Story) payload, view);
				break;
			case 16:
				TopVibesAdapter.TopVibesVH.dispatchStoryClick((TopVibesAdapter.TopVibesVH) target, (Story) payload, view);
				break;
			case 17:
				TopVibesStoryVH.onStoryClicked((TopVibesStoryVH) target, (Story) payload, view);
				break;
			case 18:
				TopicArticleAdapter.TopicArticleVH.onItemClicked((TopicArticleAdapter.TopicArticleVH) target, (Story) payload, view);
				break;
			// Kinds 19 and 20 share the TopicCardAdapter target. 19 expects a whole
			// TopicWithArticles and 20 a single TopicArticle.
			case 19:
				TopicCardAdapter.TopicCardViewHolder.onTopicImageClick((TopicCardAdapter) target, (TopicWithArticles) payload, view);
				break;
			case 20:
				TopicCardAdapter.TopicCardViewHolder.onArticleClick((TopicCardAdapter) target, (TopicArticle) payload, view);
				break;
			// As with kinds 9 to 11, the target is a Function1, and the String payload is passed
			// to invokeShareCallback.
			case 21:
				TopicListingFragmentKt.invokeShareCallback(
						(Function1) target, (String) payload, view
				);
				break;
			// Here the payload is the holder's own OnItemClickListener rather than a data item.
			case 22:
				TopicShortsVH.onItemViewClicked(
						(TopicShortsVH) target, (TopicShortsVH.OnItemClickListener) payload, view
				);
				break;
			// The second swapped pair: VideoData is the target and the TopicVideoVH is the
			// payload.
			case 23:
				TopicVideoVH.onVideoItemViewClicked(
						(VideoData) target, (TopicVideoVH) payload, view
				);
				break;
			// Kinds 24 to 28 hand module items to their holders' header, view-more, item or
			// carousel handlers.
			case 24:
				TtsCategoryModuleVH.onModuleHeaderClick(
						(TtsCategoryModuleVH) target, (TtsCategoryModuleItem) payload, view
				);
				break;
			case 25:
				VerticalListNewsVH.onViewMoreClick(
						(VerticalListNewsVH) target, (VerticalListNews) payload, view
				);
				break;
			case 26:
				VerticalListTitleEntVH.onViewMoreClick(
						(VerticalListTitleEntVH) target, (VerticalListEnt) payload, view
				);
				break;
			case 27:
				VerticalVH.onItemClicked((VerticalVH) target, (CIADataItem) payload, view);
				break;
			case 28:
				VideoCarouselListVH.openViewMore(
						(VideoCarouselListVH) target, (VideoCarouselList) payload, view
				);
				break;
			// Catch-all: any kind not listed above, including negative values, reaches
			// openLiveStream. The casts then throw ClassCastException unless target and payload
			// are a VideoFragment and a LiveStreamEntity, or null.
			default:
				VideoFragment.openLiveStream((VideoFragment) target, (LiveStreamEntity) payload, view);
		}
	}
}

/*
 * Shows one news article: its title and date line, the HTML body in a WebView, its images or
 * video, and the side panels for most-popular articles, related links, a poll and third-party
 * recommendations. Arguments read in onCreateView pick the layout, and initView then fills the
 * header, media area and each panel in turn. The article object, the media list and contenttype
 * are the shared state that every builder and click handler reads. Broadcasts received between
 * onResumeEx and onPauseEx redraw the body when the font size changes and rebuild the most-popular
 * panel when its feed finishes loading. Links followed inside the body, and windows the page
 * opens, are routed to WebViewActivity rather than shown in place.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.object.PollObj;
import com.velneria.channel8news.object.RelatedObj;
import com.velneria.channel8news.util.AnalyticsManager;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.velneria.channel8news.util.Tools;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.custom.CirclePageIndicator;
import com.fentario.OBSDK.Entities.OBRecommendation;
import com.fentario.OBSDK.Entities.OBRecommendationsResponse;
import com.fentario.OBSDK.FetchRecommendations.OBRequest;
import com.fentario.OBSDK.FetchRecommendations.RecommendationsListener;
import com.fentario.OBSDK.Outbrain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page-change events only refresh the image caption, and the recommendations listener receives the
 * asynchronous result of fetchOutbrain.
 */
public class ArticleDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RecommendationsListener {

	RelativeLayout shareContainer;
	/**
	 * Set once from the arguments; most methods dereference it without a null check, so the
	 * arguments must carry an article.
	 */
	ArticleObj artObj = null;
	ViewPager imgslider = null;
	MyPagerAdapter imgSliderAdp = null;
	CirclePageIndicator mIndicator = null;
	WebView webView = null;

	int totalno = 0;
	int imagesliderHeight = 0;
	RelativeLayout panelWebView = null;
	/**
	 * Font size id last applied by updateUI; it stays -1 if updateUI fails before reading it, so
	 * the next onResumeEx sees a mismatch and tries again.
	 */
	int fontsize = -1;
	List<MediaObj> media = null;
	/**
	 * When this equals 3, the code switches feed URLs, panel titles and analytics codes, and skips
	 * the recommendation fetch.
	 */
	int contenttype = 0;
	/**
	 * Category string passed to analytics when a most-popular row is opened.
	 */
	String enCategory = "";

	/**
	 * Reads the arguments and picks a layout; the returned view must contain the ids that initView
	 * looks up for that layout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		showStickyBottomAdBanner();
		Bundle args = getArguments();

		// Remote WebView debugging is turned on only for builds flagged debuggable, and only on
		// API levels where the call exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		totalno = args.getInt(Const.DATA_TOTALNO, 0);
		artObj = (ArticleObj) args.getSerializable(Const.DATA_ARTICLE_OBJ);
		contenttype = args.getInt(Const.DATA_CONTENTTYPE, 0);
		// Falls back to the article's own category when the caller passed none.
		enCategory = args.getString(Const.DATA_ENCATEGORY, artObj.enCategory);
		media = artObj.getMediaList();

		// None or one media item uses the single-image layout, and two or more use the slider
		// layout; initView applies the same split.
		return media == null || media.size() <= 1 ?
				inflater.inflate(R.layout.fragment_content_image, null) :
				inflater.inflate(R.layout.fragment_content_imageslider, null);
	}

	/**
	 * initView calls getView, so it has to run after onCreateView has returned the inflated
	 * layout.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initView();
	}

	@Override
	public void initView() {
		mainView = getView();
		panelWebView = (RelativeLayout) mainView.findViewById(R.id.panel_webview);

		// Final so that the layout listener below can resize this container once the slider has a
		// width.
		final RelativeLayout imgLayout = (RelativeLayout) mainView.findViewById(R.id.img_slideshow_layout);

		if (media != null && media.size() > 0) {
			if (media.size() == 1) {
				MediaObj mediaObj = media.get(0);
				ImageView my_img = (ImageView) mainView.findViewById(R.id.my_img);
				// For a video the image becomes the play target and shows a placeholder until the
				// thumbnail arrives.
				if (mediaObj.isVideo) {
					my_img.setOnClickListener(this);
					my_img.setImageResource(R.drawable.news_placeholder);
				}
				// Normal image or thumbnail
				Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(mediaObj.isVideo ? mediaObj.thumbnail : mediaObj.content);
				// A cache hit is drawn at once; otherwise the image cache loads the URL into the
				// view itself.
				if (tmpBitmap == null) {
					appEx.getImageCache().loadImage(mediaObj.isVideo ? mediaObj.thumbnail : mediaObj.content, my_img);
				} else {
					my_img.setImageBitmap(tmpBitmap);
				}

				// The play button follows the article's video flag, not the flag of the media
				// item.
				mainView.findViewById(R.id.btn_videoplay).setVisibility(artObj.isVideo ? View.VISIBLE : View.GONE);
			} else {
				// Two or more items: each page is a child fragment built by MyPagerAdapter.
				imgslider = (ViewPager) mainView.findViewById(R.id.imageslider);
				imgSliderAdp = new MyPagerAdapter(getChildFragmentManager());
				imgslider.setAdapter(imgSliderAdp);

				mIndicator = (CirclePageIndicator) mainView.findViewById(R.id.indicator);
				if (media != null && media.size() > 1) {
					mIndicator.setVisibility(View.VISIBLE);
					mIndicator.setViewPager(imgslider);
					mIndicator.setOnPageChangeListener(this);
					mIndicator.setFillColor(getResources().getColor(R.color.paginationdots_newsdetail_selected));
					mIndicator.setPageColor(getResources().getColor(R.color.paginationdots_newsdetail_normal));
				} else {
					mIndicator.setVisibility(View.GONE);
				}

				// adjusting image slider height
				ViewTreeObserver viewTreeObserver = imgslider.getViewTreeObserver();
				// The pager has no width until its first layout pass, so its size is set here once
				// it does.
				viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (imgslider != null) {
							LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgLayout.getLayoutParams();
							int vp_width = imgslider.getWidth();
							// Integer division truncates before the multiply: a width of 1080
							// gives 1080 / 16 = 67, then 67 * 9 = 603.
							int vp_height = vp_width / 16 * 9;

							layoutParams.width = vp_width;
							layoutParams.height = vp_height;
							imgLayout.setLayoutParams(layoutParams);
							// The listener removes itself after one resize. onDestroyEx nulls
							// imgslider, which turns a listener still pending into a no-op.
							imgslider.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						}
					}
				});
			}
		} else {
			// With no media the play button still follows the article's video flag.
			mainView.findViewById(R.id.btn_videoplay).setVisibility(artObj.isVideo ? View.VISIBLE : View.GONE);
		}

		// The comment button appears only when the article allows comments; its clicks go through
		// onClickEvent.
		mainView.findViewById(R.id.btn_fbcomment).setVisibility(artObj.allowComment ?
						View.VISIBLE : View.GONE);
		mainView.findViewById(R.id.btn_fbcomment).setOnClickListener(this);

		// The WebView is built first, then each panel is filled from data already on hand;
		// recommendations come back later through the listener callbacks.
		updateUI();
		initPanelTop5News();
		initRelatedUI();
		if (contenttype != 3) {
			fetchOutbrain();
		}
		initPollUI();
	}

    /**
     * Reads the article's poll as a JSON string and shows a single row with its title; a null,
     * empty or malformed string hides the panel.
     */
    private void initPollUI() {
        try {
            if (artObj.poll != null && !artObj.poll.equals("")) {
                JSONObject respObj = new JSONObject(artObj.poll);
                PollObj pollObj = new PollObj();
                // title, category, enCategory and description are required, and getString throws
                // if one is missing, which hides the panel; guid and pubDate default through
                // optString.
                pollObj.title = respObj.getString("title");
                pollObj.category = respObj.getString("category");
                pollObj.enCategory = respObj.getString("enCategory");
                pollObj.description = respObj.getString("description");
                pollObj.guid = respObj.optString("guid");
                pollObj.pubDate = respObj.optString("pubDate");

                mainView.findViewById(R.id.panel_poll).setVisibility(View.VISIBLE);

                LinearLayout panel_poll = (LinearLayout) mainView.findViewById(R.id.panel_poll);
                panel_poll.setOnClickListener(this);
                // The PollObj set as the tag is what onClickEvent reads when the panel is tapped.
                panel_poll.setTag(pollObj);

                // Cleared first so that a second call does not add another row.
                panel_poll.removeAllViews();
                View convertView = LayoutInflater.from(appEx).inflate(R.layout.row_poll, null);
                TextView poll_question = (TextView) convertView.findViewById(R.id.poll_question);
                poll_question.setText(pollObj.title);
                panel_poll.addView(convertView);
            } else {
                mainView.findViewById(R.id.panel_poll).setVisibility(View.GONE);
            }
        }catch (JSONException jex) {
            // A parse error leaves no half-built panel on screen.
            mainView.findViewById(R.id.panel_poll).setVisibility(View.GONE);
            jex.printStackTrace();
        }
    }

    /**
	 * Instantiate WebView
	 */
	private void initWebView() {
		// Builds a new WebView on every call; updateUI swaps it into the layout and destroys the
		// one it replaces.
		WebViewClientExt webViewClientExt = new WebViewClientExt();
		webView = (WebView) View.inflate(getActivity(), R.layout.webview, null);
		webView.setWebViewClient(webViewClientExt);
		webView.setWebChromeClient(new MyChromeClient());
		webView.setFocusable(false);
		// Enable Webview touchable above parent layout
		webView.setOnTouchListener((view, event) -> {
			// Without a view or parent the listener consumes the event and does nothing.
			if (view == null || view.getParent() == null) return true;
			// While the page can still scroll in any direction, the parent is told not to steal
			// the gesture, so the scroll stays inside the article body.
			if (view.canScrollVertically(UP_LEFT) || view.canScrollVertically(DOWN_RIGHT)) {
				view.getParent().requestDisallowInterceptTouchEvent(true);
			} else if (view.canScrollHorizontally(UP_LEFT) || view.canScrollHorizontally(DOWN_RIGHT)) {
				view.getParent().requestDisallowInterceptTouchEvent(true);
			}
			// Returning false lets the WebView process the touch itself.
			return false;
		});

		WebSettings webViewSettings = webView.getSettings();
		// These two settings together make a script's window.open reach
		// MyChromeClient.onCreateWindow instead of loading in this view.
		webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webViewSettings.setSupportMultipleWindows(true);
		webViewSettings.setJavaScriptEnabled(true); // Allow you to execute javascripts
		webViewSettings.setPluginState(WebSettings.PluginState.ON);
	}

	/**
	 * Outbrain API trigger
	 */
    private void fetchOutbrain() {
        // Asks the recommendations SDK for suggestions tied to the article link; the answer
        // arrives on one of the onOutbrainRecommendations callbacks.
        OBRequest request = new OBRequest();
        request.setWidgetId("SDK_3");
        request.setUrl(artObj.link);
        Outbrain.fetchRecommendations(request, this);
    }

	/**
	 * Most popular news panel
	 */
	private synchronized void initPanelTop5News() {
		// Fills the most-popular panel from the feed the API manager already holds, so it can be
		// empty on first call; the receiver calls this again when that feed loads.
		String mostpopularnewsUrl;
		if (contenttype == 3) {
			mostpopularnewsUrl = appEx.getAPIManager().getMostPopularCAFeedURL();
		} else {
			mostpopularnewsUrl = appEx.getAPIManager().getMostPopularNewsFeedURL();
		}
		AppLog.log("initPanelTop5News:mostpopularnewsUrl=" + mostpopularnewsUrl);
		// A null or empty list hides the whole panel.
		List<ArticleObj> mostPopularList = appEx.getAPIManager().getArticleList(mostpopularnewsUrl);
		if (mostPopularList != null && mostPopularList.size() > 0) {
			TextView title = (TextView) mainView.findViewById(R.id.top5news_title);
			title.setText(getText(contenttype == 3 ?
					R.string.title_mostpopularvideos : R.string.title_top5news));
			mainView.findViewById(R.id.panel_top5news).setVisibility(View.VISIBLE);
			AppLog.log("mostPopularList.size()::" + mostPopularList.size());

			LinearLayout panel_top5news_content = (LinearLayout) mainView.findViewById(R.id.panel_top5news_content);
			// Cleared so that a rebuild from the receiver replaces rows instead of adding to them.
			panel_top5news_content.removeAllViews();
			for (int i = 0; i < mostPopularList.size(); i++) {
				ArticleObj artObj = mostPopularList.get(i);
				View convertView = LayoutInflater.from(appEx).inflate(R.layout.row_mostpopular, null);
				convertView.findViewById(R.id.panel_mostpopular).setOnClickListener(this);
				convertView.findViewById(R.id.panel_mostpopular).setTag(artObj);
				// The row index is kept under a second tag key and passed on as the selected index
				// when the row is opened.
				convertView.findViewById(R.id.panel_mostpopular).setTag(R.id.selectedPosition, i);

				TextView text = (TextView) convertView.findViewById(R.id.title_mostpopular);
				text.setText(artObj.title);

				panel_top5news_content.addView(convertView);
			}
		} else {
			mainView.findViewById(R.id.panel_top5news).setVisibility(View.GONE);
		}
	}

	/**
	 * Update caption UI elements
	 */
	private void updateCaptionUI() {
		// Shows the caption of the page now selected; the indicator that forwards page changes
		// here is only wired up when media has more than one item.
		TextView caption = (TextView) mainView.findViewById(R.id.caption);
		if (media.size() > 0) {
			int mediaIndex = 0;
			if (imgslider != null) {
				int selitem = imgslider.getCurrentItem();
				// Without a slider, or on a negative index, the first media item is used.
				if (selitem >= 0) mediaIndex = selitem;
			}
			MediaObj tmpObj = media.get(mediaIndex);
			// Video items and items with an empty caption show no caption.
			if (tmpObj == null || tmpObj.caption.equals("") || tmpObj.isVideo) {
				caption.setVisibility(View.GONE);
			} else {
				caption.setVisibility(View.VISIBLE);
				// The caption may hold HTML; it is converted to plain text and trimmed before
				// display.
				caption.setText(Html.fromHtml(media.get(mediaIndex).caption).toString().trim());
			}
		} else {
			caption.setVisibility(View.GONE);
		}
	}

	private void updateUI() {
		// Lays out the header, swaps in a new WebView holding the article HTML, applies the font
		// size and sets the caption; the receiver calls it again on font changes.
		try {
			artObj.formatDate();
			String date;
			TextView caption = (TextView) mainView.findViewById(R.id.caption);
			TextView art_title = (TextView) mainView.findViewById(R.id.art_title);
			TextView art_date = (TextView) mainView.findViewById(R.id.art_date);

			shareContainer = (RelativeLayout) mainView.findViewById(R.id.shareContainer);
			art_title.setText(artObj.title);
			// The date line reads publish label, pubDate, then, only when an update date exists,
			// differs from pubDate and contenttype is not 3, a full-width bar and the update label
			// and date, and then the byline on a new line when one is set.
			date = getText(R.string.txt_publishdate) + " " + artObj.pubDate;
			if (contenttype != 3 && artObj.lastUpdateDate != null &&
					!artObj.lastUpdateDate.equals("") && !artObj.lastUpdateDate.equals(artObj.pubDate)) {
				date += "｜" + getText(R.string.txt_updated) + " " + artObj.lastUpdateDate;
			}
			if (artObj.byline != null && !artObj.byline.equals("")) {
				date += "\n" + getText(R.string.txt_byline) + " " + artObj.byline;
			}
			art_date.setText(date);

			// Created before the swap below, so that a fresh view with current settings is what
			// gets shown.
			initWebView();
			// Recorded so that onResumeEx can tell whether the size changed while the fragment was
			// paused.
			fontsize = appEx.getAPIManager().getFontSizeId();
			// Id 0 uses the small styles, 2 the large styles, and any other value the medium
			// styles.
			switch (appEx.getAPIManager().getFontSizeId()) {
				case 0:
					caption.setTextAppearance(appEx, R.style.art_caption_small);
					art_title.setTextAppearance(appEx, R.style.art_title_small);
					art_date.setTextAppearance(appEx, R.style.art_date_small);
					break;
				case 2:
					caption.setTextAppearance(appEx, R.style.art_caption_large);
					art_title.setTextAppearance(appEx, R.style.art_title_large);
					art_date.setTextAppearance(appEx, R.style.art_date_large);
					break;
				default:// medium
					caption.setTextAppearance(appEx, R.style.art_caption_medium);
					art_title.setTextAppearance(appEx, R.style.art_title_medium);
					art_date.setTextAppearance(appEx, R.style.art_date_medium);
					break;
			}

			// The panel keeps the WebView at index 0 beside one other child; when both are present
			// the old view is removed, stopped and destroyed before the new one takes its place.
			if (panelWebView.getChildCount() == 2) {
				View oldView = panelWebView.getChildAt(0);
				panelWebView.removeViewAt(0);
				if (oldView instanceof WebView) {
					((WebView) oldView).stopLoading();
					((WebView) oldView).destroy();
				}
			}
			panelWebView.addView(webView, 0);
			// The base URL lets relative links and assets in the body resolve, and the font id is
			// passed into the HTML formatter as well.
			webView.loadDataWithBaseURL(ARTICLE_BASE_URL,
					Tools.getFormattedHtmlText(artObj.desc, fontsize),
					null, "utf-8", null);

			if (media.size() > 0) {
				int mediaIndex = 0;
				if (imgslider != null) {
					int selitem = imgslider.getCurrentItem();
					if (selitem >= 0) mediaIndex = selitem;
				}
				MediaObj tmpObj = media.get(mediaIndex);
				if (tmpObj == null || tmpObj.caption.equals("") || tmpObj.isVideo) {
					caption.setVisibility(View.GONE);
				} else {
					caption.setVisibility(View.VISIBLE);
					caption.setText(Html.fromHtml(media.get(mediaIndex).caption).toString().trim());
				}
			} else {
				caption.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			// Any failure is only logged, so the screen can stay partly filled.
			ex.printStackTrace();
		}
	}

	@Override
	public void onResumeEx() {
		// One receiver is registered for both actions; onPauseEx unregisters it, so broadcasts
		// reach it only while resumed.
		getActivity().registerReceiver(receiver, new IntentFilter(Const.EVENT_FONTSIZECHANGED));
		getActivity().registerReceiver(receiver, new IntentFilter(Const.EVENT_NEWS_LOADED));

		// Redraws only if the font size changed while paused.
		if (fontsize != appEx.getAPIManager().getFontSizeId()) {
			updateUI();
		}
	}

	@Override
	public void onDestroyEx() {
		// Detaching the indicator and adapter can throw; finally still nulls all three fields.
		try {
			if (mIndicator != null) mIndicator.setViewPager(null);
			if (imgslider != null) imgslider.setAdapter(null);
		} catch (Exception ignore) {
		} finally {
			imgSliderAdp = null;
			mIndicator = null;
			imgslider = null;
		}

		try {
			// A null or already destroyed WebView throws here, and the exception is only logged.
			webView.stopLoading();
			webView.destroy();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onPauseEx() {
		// Pairs with the registration in onResumeEx.
		getActivity().unregisterReceiver(receiver);
	}

	/**
	 * Font changes redraw the whole body, and a feed-loaded broadcast rebuilds the most-popular
	 * panel only when the feed is the one this fragment shows.
	 */
	public BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AppLog.log("onReceive:" + intent.getAction());
			// Both branches run updateUI or initPanelTop5News on the thread that delivers the
			// broadcast.
			if (intent.getAction().equals(Const.EVENT_FONTSIZECHANGED)) {
				updateUI();
			} else if (intent.getAction().equals(Const.EVENT_NEWS_LOADED)) {
				String tmpurl = intent.getStringExtra(Const.DATA_FEEDURL);
				AppLog.log("onReceive:tmpurl:" + tmpurl);
				String mostpopularurl;
				if (contenttype == 3) {
					mostpopularurl = appEx.getAPIManager().getMostPopularCAFeedURL();
				} else {
					mostpopularurl = appEx.getAPIManager().getMostPopularNewsFeedURL();
				}
				AppLog.log("onReceive:mostpopularurl:" + mostpopularurl);
				// The most-popular URL is chosen by contenttype in the same way as
				// initPanelTop5News, so only that feed triggers a rebuild.
				if (tmpurl.equals(mostpopularurl)) {
					initPanelTop5News();
				}
			}
		}
	};

	@Override
	public void refresh() {
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageScrolled(int i, float f, int v) {
	}

	@Override
	public void onPageSelected(int i) {
		// Only the caption follows the page; the slider pages draw their own media.
		updateCaptionUI();
	}

	@Override
	public void onClickEvent(View v) {
		// Dispatches by view id; the related rows set their id to their layout id so that they
		// match a case here.
		switch (v.getId()) {
			case R.id.btn_fbcomment:
				Intent intent = new Intent(getActivity(), FBCommentWebViewActivity.class);
				intent.putExtra(Const.DATA_ARTICLE_OBJ, artObj);
				intent.putExtra(Const.DATA_HEADER_TITLE, getText(R.string.title_fbcomment));
				startActivity(intent);
				break;
			case R.id.btn_videoplay:
			case R.id.my_img:
				// Only the first media item is played, and only when it is a video; any other
				// media does nothing on tap.
				if (media != null && media.size() > 0 && media.get(0).isVideo) {
					Intent startActivity = new Intent(getActivity(), VideoPlayerActivity.class);
					startActivity.putExtra(Const.DATA_URL, media.get(0).content);
					startActivity.putExtra(Const.DATA_TITLE, "news8_" + artObj.title);
					startActivity.putExtra(Const.DATA_GUID, media.get(0).embed_pcode);
					startActivity.putExtra(Const.DATA_VIDEODURATION, media.get(0).videoDuration);
					startActivity.putExtra(Const.DATA_VURL, media.get(0).url);
					startActivity.putExtra(Const.DATA_VCMCTID, media.get(0).cmcontentid);
					startActivity.putExtra(Const.DATA_CTITLE, media.get(0).cTitle);
					startActivity.putExtra(Const.DATA_VTITLE, media.get(0).vTitle);
					startActivity.putExtra(Const.DATA_VMDSNAME, media.get(0).mediaseriesname);
					startActivity.putExtra(Const.DATA_VOMNIVTYPE, media.get(0).omniVideoType);
					startActivity.putExtra(Const.DATA_VCONTENTID, media.get(0).contentId);
					startActivity.putExtra(Const.DATA_VWEBEXC, media.get(0).webExclusive);
					startActivity(startActivity);
				}
				break;
			case R.id.panel_mostpopular:
				// The article and row index were stored as tags in initPanelTop5News; the new
				// screen is given the same contenttype.
				ArticleObj obj = (ArticleObj) v.getTag();
				intent = new Intent(getActivity(), ArticleDetailActivity.class);
				intent.putExtra(Const.DATA_HEADER_TITLE,
						getText(contenttype == 3 ?
								R.string.title_mostpopularvideos :
								R.string.title_top5news));
				intent.putExtra(Const.DATA_ARTICLE_OBJ, obj);
				intent.putExtra(Const.DATA_CONTENTTYPE, contenttype);
                int selectedPositon = (Integer) v.getTag(R.id.selectedPosition);
                intent.putExtra(Const.DATA_SELECTED_INDEX, selectedPositon);
				startActivity(intent);
				// Analytics Tracking
				AnalyticsManager.getInstance(appEx).track(contenttype != 3 ? 32 : 30,
						enCategory,
						obj.guid, obj.title, obj.pubDate);
				break;
			case R.id.panel_poll:
				// Reads the PollObj stored by initPollUI; its description is handed on as HTML.
				PollObj pollObj = (PollObj) v.getTag();

				intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra(Const.DATA_HTMLDATA, pollObj.description);
				intent.putExtra(Const.DATA_HEADER_TITLE, getText(R.string.title_survey));
				startActivity(intent);
				break;
			case R.layout.row_outbrain:
				String title = (String) v.getTag(R.id.title);
				String url = (String) v.getTag(R.id.url);

				intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra(Const.DATA_HEADER_TITLE, contenttype == 3 ?
						getText(R.string.txt_moreprogrammes) :
						getText(R.string.title_outbrain));
				intent.putExtra(Const.DATA_URL, url);
				startActivity(intent);

				// Analytics Tracking
				AnalyticsManager tracker = AnalyticsManager.getInstance(appEx);
				tracker.track(29, "", "", title, "");
				break;
			case R.layout.row_related:
				// Title and URL come from the tags set in initRelatedUI.
				title = (String) v.getTag(R.id.title);
				url = (String) v.getTag(R.id.url);

				intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra(Const.DATA_HEADER_TITLE, contenttype == 3 ?
						getText(R.string.txt_moreprogrammes) :
						getText(R.string.txt_relatednews));
				intent.putExtra(Const.DATA_URL, url);
				startActivity(intent);
				// Analytics Tracking
				tracker = AnalyticsManager.getInstance(appEx);
				// The analytics code depends on contenttype in the same way as the most-popular
				// case.
				tracker.track(contenttype != 3 ? 31 : 33,
						"", "", title, "");
				break;
			default:
				break;
		}
	}

	/**
	 * One page per media item, each an ArticleImageSliderFragment given the item and the article.
	 */
	class MyPagerAdapter extends FragmentStatePagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The count reads the fragment's media list on each call.
			return media == null ? 0 : media.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);

		}

		@Override
		public Fragment getItem(int position) {
			// A new fragment is built for each request; the state adapter saves and restores pages
			// that go off screen.
			Bundle args = new Bundle();
			Fragment f = new ArticleImageSliderFragment();

			args.putSerializable(Const.DATA_MEDIA_OBJ, media.get(position));
			args.putSerializable(Const.DATA_ARTICLE_OBJ, artObj);

			f.setArguments(args);

			return f;
		}
	}

	/**
	 * webChromeClient implementation
	 */
	class MyChromeClient extends WebChromeClient {

		@Override
		public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
			AppLog.log("onCreateWindow");

			// Makes a child WebView with scripts and zoom, using this client and a
			// WebViewClientExt, so links it follows also open WebViewActivity.
			WebView childView = new WebView(getActivity());
			childView.getSettings().setJavaScriptEnabled(true);
			childView.getSettings().setSupportZoom(true);
			childView.getSettings().setBuiltInZoomControls(true);
			childView.setWebViewClient(new WebViewClientExt());
			childView.setWebChromeClient(this);
			childView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			childView.requestFocus();

			// Handing the child through the transport and sending the message is what connects the
			// requested window to it; returning true reports that a window was created.
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			transport.setWebView(childView);
			resultMsg.sendToTarget();
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			AppLog.log("onProgressChanged::" + newProgress);
		}

		@Override
		public void onCloseWindow(WebView window) {
			AppLog.log("onCloseWindow");
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// Alerts are confirmed at once with no dialog, and returning true tells the WebView
			// the alert was handled.
			AppLog.log("onJsAlert::JsResult::" + result);
			result.confirm();
			return true;
		}
	}

	/**
	 * WebViewClient that opens followed links in WebViewActivity
	 */
	private class WebViewClientExt extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Every link followed in the body opens WebViewActivity; any exception while starting
			// it is dropped.
			try {
				AppLog.log("shouldOverrideUrlLoading::" + url);

				Intent startActivity = new Intent(getActivity(), WebViewActivity.class);
				startActivity.putExtra(Const.DATA_URL, url);
				startActivity(startActivity);
			} catch (Exception e) {
			}
			// Returning true stops the article WebView from loading the link itself.
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			AppLog.log("onReceivedError::" + errorCode + ":" + description);
		}

		public void onPageFinished(WebView view, String url) {
			// Hides the progress bar once a page load finishes.
			stopWebViewProgress();
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
			String articleHost = Uri.parse(ARTICLE_BASE_URL).getHost();
			if (host != null && host.equalsIgnoreCase(articleHost)) {
				handler.proceed("YOUR_HTTP_AUTH_USERNAME", "YOUR_HTTP_AUTH_PASSWORD");
			} else {
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
			}
		}
	}

	private void stopWebViewProgress() {
		// Uses the inherited progressBar field and clears it after hiding the view.
		progressBar = (ProgressBar) mainView.findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);
		progressBar = null;
	}

	/**
	 * Base URL for relative links in the article HTML, and the host checked in
	 * onReceivedHttpAuthRequest.
	 */
	private static final String ARTICLE_BASE_URL = "https://www.newsportal.example/";
	/**
	 * Direction arguments for the canScroll checks in the touch listener; UP_LEFT is negative and
	 * asks about up or left.
	 */
	private static final int DOWN_RIGHT = 0;
	private static final int UP_LEFT = -1;

	@Override
	public void onOutbrainRecommendationsFailure(Exception arg0) {
		// On failure the recommendation panel is hidden.
		mainView.findViewById(R.id.panel_outbrain).setVisibility(View.GONE);
		AppLog.log("onOutbrainRecommendationsFailure:" + arg0.getMessage());
	}

	@Override
	public void onOutbrainRecommendationsSuccess(OBRecommendationsResponse arg0) {
		AppLog.log("onOutbrainRecommendationsSuccess:");
		// Rebuilds the panel from the response; an empty or null list hides it instead.
		LinearLayout panel_content = (LinearLayout) mainView.findViewById(R.id.panel_outbrain_content);
		ArrayList<OBRecommendation> list = arg0.getAll();
		if (list != null && !list.isEmpty()) {
			panel_content.removeAllViews();
			for (OBRecommendation recObj : list) {
				View convertView = LayoutInflater.from(appEx).inflate(R.layout.row_outbrain, null);
				// Each row's id is set to its layout id, and its tag holds the recommendation
				// text.
				convertView.setId(R.layout.row_outbrain);
				convertView.setTag(R.id.title, recObj.getContent());
				convertView.setOnClickListener(view -> {
					// The SDK builds the URL to open from the recommendation; a missing target
					// activity is ignored.
					String url = Outbrain.getUrl(recObj);
					String title = recObj.getContent();

					try {
						// Analytics Tracking
						AnalyticsManager.getInstance(appEx).track(29, "", "", title, "");
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra(Const.DATA_HEADER_TITLE, getText(R.string.title_outbrain));
						intent.putExtra(Const.DATA_URL, url);
						startActivity(intent);
					} catch (ActivityNotFoundException ex) {
					}
				});

				TextView text = (TextView) convertView.findViewById(R.id.text);
				text.setText(recObj.getContent());

				TextView source = (TextView) convertView.findViewById(R.id.source);
				// The source name is wrapped in parentheses, so a source called News Desk shows as
				// (News Desk).
				source.setText("(" + recObj.getSourceName() + ")");

				panel_content.addView(convertView);
			}

			// The panel shows only after all rows have been added.
			mainView.findViewById(R.id.panel_outbrain).setVisibility(View.VISIBLE);
		} else {
			mainView.findViewById(R.id.panel_outbrain).setVisibility(View.GONE);
		}
	}

	/**
	 * Related news panel data populate
	 */
	private void initRelatedUI() {
		// Lists the article's own related links; the heading text depends on contenttype.
		LinearLayout panel_content = (LinearLayout) mainView.findViewById(R.id.panel_related_content);
		TextView title = (TextView) mainView.findViewById(R.id.related_title);
		title.setText(getText(contenttype == 3 ?
				R.string.txt_moreprogrammes :
				R.string.txt_relatednews));
		// A null or empty list hides the panel and leaves the old rows in place.
		List<RelatedObj> relatedList = artObj.getRelatedList();
		if (relatedList != null && relatedList.size() > 0) {
			panel_content.removeAllViews();
			for (RelatedObj recObj : relatedList) {
				View convertView = LayoutInflater.from(appEx).inflate(R.layout.row_related, null);
				convertView.setOnClickListener(this);
				// Using the layout id as the view id is what routes these clicks to the
				// row_related case in onClickEvent.
				convertView.setId(R.layout.row_related);
				convertView.setTag(R.id.title, recObj.title);
				convertView.setTag(R.id.url, recObj.link);

				TextView text = (TextView) convertView.findViewById(R.id.text);
				text.setText(recObj.title);

				panel_content.addView(convertView);
			}

			mainView.findViewById(R.id.panel_related).setVisibility(View.VISIBLE);
		} else {
			mainView.findViewById(R.id.panel_related).setVisibility(View.GONE);
		}
	}

	@Override
	public String getFragmentClassName() {
		// Returns the fully qualified class name.
		return ArticleDetailFragment.class.getName();
	}
}

/*
 * Shows one news article in a tablet layout. It reads the article and its settings from the
 * fragment arguments and picks a single-image or swipeable image-slider layout by media count. It
 * then fills in the title, the date line, the font-sized HTML body in a freshly built WebView, a
 * most-popular list, related links, external recommendations and an optional poll. initView runs
 * this set-up after onActivityCreated and again after a configuration change. updateUI reruns when
 * the stored font size changes, and the most-popular panel is rebuilt when a news-loaded broadcast
 * names its feed. Content type 3 switches titles, feed URLs and analytics event ids, and skips
 * recommendations.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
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
 * Also acts as the slider's page-change listener, so that captions follow the visible image, and
 * as the listener for asynchronous recommendations.
 */
public class ArticleDetailTabletFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RecommendationsListener {
	/**
	 * Used as the base URL when the article HTML is loaded, and as the only host that gets
	 * credentials in onReceivedHttpAuthRequest.
	 */
	private static final String ARTICLE_BASE_URL = "https://www.newsportal.example/";
	ArticleObj artObj = null;
	ViewPager imgslider = null;
	MyPagerAdapter imgSliderAdp = null;
	CirclePageIndicator mIndicator = null;
	WebView webView = null;
	int totalno=0;
	List<ArticleObj> mostPopularList=null;
	int imagesliderHeight=0;
	RelativeLayout panelWebView=null;
	/**
	 * Font size id last applied by updateUI, and -1 before its first run; onResumeEx compares it
	 * with the stored id to decide whether to rebuild the body.
	 */
	int fontsize=-1;
	List<MediaObj> media=null;
	/**
	 * Value 3 selects the video/programme variant of titles, feed URLs and event ids throughout
	 * this class.
	 */
	int contenttype=0;

	/**
	 * Category sent with most-popular tap events.
	 */
	String enCategory="";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		showStickyBottomAdBanner();

		Bundle b = getArguments();
		totalno = b.getInt(Const.DATA_TOTALNO, 0);
		artObj = (ArticleObj) b.getSerializable(Const.DATA_ARTICLE_OBJ);
		contenttype = b.getInt(Const.DATA_CONTENTTYPE, 0);
		// Bundle.getString with a default returns the article's own category when the key is
		// absent, so the arguments must already hold a non-null article here.
		enCategory = b.getString(Const.DATA_ENCATEGORY, artObj.enCategory);
		
		media = artObj.getMediaList();

		// More than one media item needs the slider layout; zero or one item uses the single-image
		// layout, which initView fills or leaves with only the play button.
		if(media!=null && media.size()>1)
			return inflater.inflate(R.layout.fragment_content_imageslider, null);
		
		
		return inflater.inflate(R.layout.fragment_content_image, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}
	
	@Override
	public void initView() {
		mainView=getView();
		
		panelWebView = (RelativeLayout) mainView.findViewById(R.id.panel_webview);
		
		// With exactly one item the static image view is filled; with two or more the pager is set
		// up; with none only the play button's visibility is set.
		if(media!=null && media.size() > 0) {
			if(media.size()==1) {
				MediaObj mediaObj = media.get(0);
				ImageView my_img = (ImageView) mainView.findViewById(R.id.my_img);
				// A video item makes the image tappable to start the player, and shows a
				// placeholder until the thumbnail arrives.
				if(mediaObj.isVideo) {
					my_img.setOnClickListener(this);
					my_img.setImageResource(R.drawable.news_placeholder);
				}
				// For a video the thumbnail URL is shown, otherwise content holds the image URL
				// itself.
				String imgurl = mediaObj.isVideo?mediaObj.thumbnail:mediaObj.content;
				// A cached bitmap is shown at once; on a cache miss the image cache loads it into
				// my_img.
				Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(imgurl);
				if (tmpBitmap == null) {
					appEx.getImageCache().loadImage(imgurl, my_img);
				}else {
					my_img.setImageBitmap(tmpBitmap);
				}

				// The play button follows the article's video flag, not the media item's.
				mainView.findViewById(R.id.btn_videoplay).setVisibility(artObj.isVideo?View.VISIBLE:View.GONE);
			}else {
				imgslider = (ViewPager) mainView.findViewById(R.id.imageslider);
				// The child fragment manager is used because each page is a fragment nested in
				// this one.
				imgSliderAdp = new MyPagerAdapter(getChildFragmentManager());
				imgslider.setAdapter(imgSliderAdp);
		
				mIndicator = (CirclePageIndicator)mainView.findViewById(R.id.indicator);
		
				if(media!=null && media.size()>1) {
					mIndicator.setVisibility(View.VISIBLE);
					mIndicator.setViewPager(imgslider);
			        // Page changes reach onPageSelected, which refreshes the caption for the image
			        // now in view.
			        mIndicator.setOnPageChangeListener(this);
			        
			        mIndicator.setFillColor(getResources().getColor(R.color.paginationdots_newsdetail_selected));
			        mIndicator.setPageColor(getResources().getColor(R.color.paginationdots_newsdetail_normal));
				}else {
					mIndicator.setVisibility(View.GONE);
				}
			}
		}else {
			mainView.findViewById(R.id.btn_videoplay).setVisibility(artObj.isVideo?View.VISIBLE:View.GONE);
		}
		
		
		mainView.findViewById(R.id.btn_fbcomment).setVisibility(artObj.allowComment?View.VISIBLE:View.GONE);
		mainView.findViewById(R.id.btn_fbcomment).setOnClickListener(this);
		
		// The header and body come first, then the side panels; all of them read the artObj and
		// contenttype set in onCreateView.
		updateUI();
		
		initPanelTop5News();
		initRelatedUI();

		// Recommendations are requested only for non-video content; their panel is filled later by
		// the callbacks below.
		if(contenttype!=3)
			fetchOutbrain();
		
		initPollUI();
	}
	
	/**
	 * Builds a new WebView on each call and stores it in webView; updateUI swaps it into the panel
	 * and destroys the previous one.
	 */
	private void initWebView(){
		WebViewClientExt webViewClientExt = new WebViewClientExt();

		webView = (WebView) (View.inflate(getActivity(), R.layout.webview, null));
		webView.setWebViewClient(webViewClientExt);
		webView.setWebChromeClient(new MyChromeClient());
        webView.setFocusable(false);
		
		webView.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	            // For live-blog content the parent is told not to intercept, so the embedded page
	            // can scroll itself; returning false still lets the WebView handle the event.
	            if (artObj.desc.contains("liveblog") ) { 
	                // Disallow the touch request for parent scroll on touch of child view
	                v.getParent().requestDisallowInterceptTouchEvent(true);
	           }
	           return false;
	        }
		});
		
		WebSettings webViewSettings = webView.getSettings();
		
		// Multiple-window support makes popup requests reach MyChromeClient.onCreateWindow instead
		// of being dropped.
		webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webViewSettings.setSupportMultipleWindows(true);
		webViewSettings.setJavaScriptEnabled(true);
		webViewSettings.setPluginState(WebSettings.PluginState.ON);
	}
	
	/**
	 * The fetch is asynchronous; the result arrives in onOutbrainRecommendationsSuccess or
	 * onOutbrainRecommendationsFailure with this fragment as listener.
	 */
	private void fetchOutbrain(){
        OBRequest request = new OBRequest();
        request.setWidgetId("SDK_3");
        request.setUrl(artObj.link);
        Outbrain.fetchRecommendations(request, this);
	}
	
	/**
	 * Called from initView and from the news-loaded broadcast; it rebuilds the list from whatever
	 * article list the API manager holds for the chosen feed.
	 */
	private synchronized void initPanelTop5News(){
		String mostpopularnewsUrl=null;
		if (contenttype == 3) {
			mostpopularnewsUrl = appEx.getAPIManager().getMostPopularCAFeedURL();
		} else {
			mostpopularnewsUrl = appEx.getAPIManager().getMostPopularNewsFeedURL();
		}

		List<ArticleObj> mostPopularList = appEx.getAPIManager().getArticleList(mostpopularnewsUrl);

		// A null or empty list hides both the panel and its title.
		if(mostPopularList!=null && mostPopularList.size()>0){
			mainView.findViewById(R.id.top5_panel).setVisibility(View.VISIBLE);
			mainView.findViewById(R.id.top5slider_title).setVisibility(View.VISIBLE);
			
			TextView title = (TextView) mainView.findViewById(R.id.top5slider_title);
			title.setText(getText(contenttype==3?R.string.title_mostpopularvideos : R.string.title_top5news));
			
			LinearLayout top5_panel = (LinearLayout) mainView.findViewById(R.id.top5_panel);
			// Clearing first keeps a rebuild after a news-loaded broadcast from adding duplicate
			// rows.
			top5_panel.removeAllViews();

			for(int i=0;i<mostPopularList.size();i++){
				ArticleObj articleObj = mostPopularList.get(i);

				View view = View.inflate(getActivity(), R.layout.fragment_mostpopularnews_tablet, null);
				
				view.findViewById(R.id.panel).setOnClickListener(this); 
				// The article tag lets onClickEvent open the tapped item; its index is stored
				// under a separate key.
				view.findViewById(R.id.panel).setTag(articleObj);
				view.findViewById(R.id.panel).setTag(R.id.selectedPosition, i);
				
				TextView titleView = (TextView) view.findViewById(R.id.title);
				titleView.setText(articleObj.title);

				top5_panel.addView(view);
			}
		}else{
			mainView.findViewById(R.id.top5_panel).setVisibility(View.GONE);
			mainView.findViewById(R.id.top5slider_title).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Runs on each page selection. It takes the slider's current page, or 0 when there is no
	 * slider, and shows the caption only for a non-video item with a non-empty caption.
	 */
	private void updateCaptionUI() {
		TextView caption = (TextView) mainView.findViewById(R.id.caption);

		if(media.size() > 0){
			int mediaIndex=0;
			if(imgslider != null){
				int selitem = imgslider.getCurrentItem();
				// For example, with the third image in view selitem is 2, so media.get(2) supplies
				// the caption.
				if(selitem >= 0)mediaIndex=selitem;
			}
			
			//show caption
			MediaObj tmpObj=media.get(mediaIndex);
			if(tmpObj!=null && !tmpObj.caption.equals("") && !tmpObj.isVideo){
				caption.setVisibility(View.VISIBLE);
				// Html.fromHtml turns markup into text, toString drops the spans, and trim removes
				// surrounding whitespace such as that left by a trailing line break.
				caption.setText(Html.fromHtml(media.get(mediaIndex).caption).toString().trim());
			} else {
				caption.setVisibility(View.GONE);
			}

		} else {
			caption.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The poll is a JSON string on the article; title, category, enCategory and description are
	 * required, so a missing key throws JSONException and hides the panel, while guid and pubDate
	 * default to empty.
	 */
	private void initPollUI() {
		if(artObj.poll!=null && !artObj.poll.equals("")){
			try {
				JSONObject respObj = JSONObjectInstrumentation.init(artObj.poll);
				PollObj pollObj = new PollObj();
				pollObj.title = respObj.getString("title");
				pollObj.category = respObj.getString("category");
				pollObj.enCategory = respObj.getString("enCategory");
				
				pollObj.description = respObj.getString("description");
				pollObj.guid = respObj.optString("guid");
				pollObj.pubDate = respObj.optString("pubDate");

				mainView.findViewById(R.id.panel_poll).setVisibility(View.VISIBLE);
				LinearLayout panel_poll = (LinearLayout)mainView.findViewById(R.id.panel_poll);
				panel_poll.setOnClickListener(this);
				// The parsed poll rides on the panel as its tag, so the click handler can open its
				// description as HTML.
				panel_poll.setTag(pollObj);
				panel_poll.removeAllViews();
				
								
				View convertView = LayoutInflater.from(appEx).inflate(R.layout.row_poll_box, null);
				TextView poll_question=(TextView)convertView.findViewById(R.id.poll_question);
				poll_question.setText(pollObj.title);
				
				panel_poll.addView(convertView);
			} catch (JSONException e) {
				
				mainView.findViewById(R.id.panel_poll).setVisibility(View.GONE);
			}
		} else
			mainView.findViewById(R.id.panel_poll).setVisibility(View.GONE);
	}
	
	/**
	 * Fills the related panel with one tappable row per related item, or hides the panel when the
	 * list is null or empty.
	 */
	private void initRelatedUI() {
		LinearLayout panel_content = (LinearLayout)mainView.findViewById(R.id.panel_related_content);
		
		TextView title=(TextView)mainView.findViewById(R.id.related_title);
		title.setText(getText(contenttype==3?R.string.txt_moreprogrammes : R.string.txt_relatednews));
		
		List<RelatedObj> relatedList = artObj.getRelatedList();
		if(relatedList!=null && relatedList.size()>0){
			panel_content.removeAllViews();
			
			for (RelatedObj recObj : relatedList) {
				View convertView = LayoutInflater.from(appEx).inflate(R.layout.row_related, null);
				convertView.setOnClickListener(this);
				// The row's id is set to the layout id so that onClickEvent's switch can recognise
				// related rows; the link and title travel as keyed tags.
				convertView.setId(R.layout.row_related);
				convertView.setTag(R.id.url, recObj.link);
				convertView.setTag(R.id.title, recObj.title);
				
				TextView text=(TextView)convertView.findViewById(R.id.text);
				text.setText(recObj.title);
				
				panel_content.addView(convertView);
			}
			mainView.findViewById(R.id.panel_related).setVisibility(View.VISIBLE);
		}else{
			mainView.findViewById(R.id.panel_related).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Rebuilds the header, text styles, body WebView and caption; it is rerun on font changes, so
	 * each step must tolerate an already filled view.
	 */
	private void updateUI() {
		try {
			artObj.formatDate();
			TextView caption = (TextView) mainView.findViewById(R.id.caption);
			
			TextView art_title = (TextView) mainView.findViewById(R.id.art_title);
			TextView art_date = (TextView) mainView.findViewById(R.id.art_date);
			
			art_title.setText(artObj.title);
			// The line reads publish label, space and pubDate; for non-video content with a
			// different non-empty update date it adds "｜", the updated label and that date; a
			// byline goes on a new line.
			String date=getText(R.string.txt_publishdate)+" "+artObj.pubDate;
			if(contenttype!=3 && 
					artObj.lastUpdateDate!=null && !artObj.lastUpdateDate.equals("")
					&& !artObj.lastUpdateDate.equals(artObj.pubDate) )
				date+="｜"+getText(R.string.txt_updated)+" " + artObj.lastUpdateDate;

			if(artObj.byline!=null && !artObj.byline.equals(""))
				date+="\n"+getText(R.string.txt_byline)+" " + artObj.byline;
			art_date.setText(date);

			// The old view is kept until the new one is attached, then destroyed.
			WebView oldWebView = webView;
			initWebView();
			
			fontsize = appEx.getAPIManager().getFontSizeId();

			// Id 0 selects the small styles, 2 the large ones, and any other value, including -1,
			// the medium ones.
			switch (fontsize) {
				case 0: {
					caption.setTextAppearance(appEx, R.style.art_caption_small);
					art_title.setTextAppearance(appEx, R.style.art_title_small);
					art_date.setTextAppearance(appEx, R.style.art_date_small);
				}
				break;
				case 2: {
					caption.setTextAppearance(appEx, R.style.art_caption_large);
					art_title.setTextAppearance(appEx, R.style.art_title_large);
					art_date.setTextAppearance(appEx, R.style.art_date_large);
				}
				break;
				default:
					//fontsize medium as default
					caption.setTextAppearance(appEx, R.style.art_caption_medium);
					art_title.setTextAppearance(appEx, R.style.art_title_medium);
					art_date.setTextAppearance(appEx, R.style.art_date_medium);
				break;
			}
			
			// Two children mean the child at index 0 is the WebView added by the previous run; it
			// is removed so the new one takes index 0 and the other child keeps its place.
			if(panelWebView.getChildCount()==2)
				panelWebView.removeViewAt(0);
			
			panelWebView.addView(webView,0);
			if(oldWebView!=null)
				oldWebView.destroy();
			
			// The body HTML is formatted for the chosen font size; the base URL resolves relative
			// links, and a null MIME type makes WebView treat the data as text/html.
			webView.loadDataWithBaseURL(ARTICLE_BASE_URL,Tools.getFormattedHtmlText(artObj.desc, fontsize), null, "utf-8", null);
			
			// Same caption rule as updateCaptionUI, applied here so the caption picks up the
			// restyled text view.
			if(media!=null && media.size() > 0){
				int mediaIndex=0;
				if(imgslider != null){
					int selitem = imgslider.getCurrentItem();
					if(selitem >= 0)mediaIndex=selitem;
				}
				
				//show caption
				MediaObj tmpObj=media.get(mediaIndex);
				if(tmpObj!=null && !tmpObj.caption.equals("") && !tmpObj.isVideo){
					caption.setVisibility(View.VISIBLE);
					caption.setText(Html.fromHtml(media.get(mediaIndex).caption).toString().trim());
				} else {
					caption.setVisibility(View.GONE);
				}

			} else {
				caption.setVisibility(View.GONE);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResumeEx() {
		// Listens for font-size and news-loaded broadcasts while resumed; onPauseEx unregisters
		// the receiver.
		getActivity().registerReceiver(receiver,
				new IntentFilter(Const.EVENT_FONTSIZECHANGED));

		getActivity().registerReceiver(receiver,
				new IntentFilter(Const.EVENT_NEWS_LOADED));
		
		// A font change made while this fragment was paused is applied on return.
		if(fontsize != appEx.getAPIManager().getFontSizeId())
			updateUI();
	}
	
	
	@Override
	public void onDestroyEx() {
		try{
			// The pager and indicator are detached before their references are cleared, even if
			// detaching throws.
			if(mIndicator!=null)
				mIndicator.setViewPager(null);
			if(imgslider!=null)
				imgslider.setAdapter(null);
		}catch (Exception e) {
		}finally{
			imgSliderAdp=null;
			mIndicator=null;
			imgslider=null;
		}
		
		try{
			// Loading is stopped before destroy so no further client callbacks run for this view.
			webView.stopLoading();
			webView.destroy();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPauseEx() {
		getActivity().unregisterReceiver(receiver);
		try{
			// The sticky ad is paused, destroyed and removed from its container; the reference is
			// cleared whether or not that succeeds.
			if(stickyBottomAdView!=null){
				stickyBottomAdView.pause();
				stickyBottomAdView.destroy();
				LinearLayout layout = (LinearLayout) mainView.findViewById(R.id.bottomadvpanel);  
				layout.removeAllViews();
			}
		}catch (Exception e) {
			
		}
		stickyBottomAdView=null;
	}

	@Override
	public void onClickEvent(View v) {
		// Dispatches on view id; related rows use the layout id that initRelatedUI gives them as a
		// view id.
		switch (v.getId()) {
			case R.id.btn_fbcomment:{
				Intent intent = new Intent(getActivity(),FBCommentWebViewActivity.class);
				intent.putExtra(Const.DATA_ARTICLE_OBJ, artObj);
				intent.putExtra(Const.DATA_HEADER_TITLE, getText(R.string.title_fbcomment));
				startActivity(intent);
			}
			break;
			case R.id.btn_videoplay:
			case R.id.my_img:{
				// Video playback always uses the first media item and passes its URL together with
				// its tracking metadata.
				if(media.get(0).isVideo) {
					Intent startActivity = new Intent(getActivity(),VideoPlayerActivity.class);
					startActivity.putExtra(Const.DATA_URL, media.get(0).content);
					
					//pass stats value;
					startActivity.putExtra(Const.DATA_TITLE, "news8_"+artObj.title);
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
			}
			break;
			case R.id.panel :{
				ArticleObj obj = (ArticleObj)v.getTag();
				Intent intent = new Intent(getActivity(),ArticleDetailActivity.class);
				intent.putExtra(Const.DATA_HEADER_TITLE, getText(contenttype==3?R.string.title_mostpopularvideos : R.string.title_top5news));
				intent.putExtra(Const.DATA_CONTENTTYPE, contenttype);
				
				intent.putExtra(Const.DATA_ARTICLE_OBJ, obj);
				startActivity(intent);
				
				int selectedPosition = (Integer)v.getTag(R.id.selectedPosition);
				
				// Event 32 is logged for news and event 30 for video content, with the tapped
				// article's guid, title and date.
				int evtId = contenttype!=3 ? 32 : 30;
				AnalyticsManager.getInstance(appEx).track(evtId, enCategory, obj.guid, obj.title, obj.pubDate);
			}
			break;
			case R.id.panel_poll :{
				PollObj obj = (PollObj)v.getTag();
				Intent intent = new Intent(getActivity(),WebViewActivity.class);
				
				intent.putExtra(Const.DATA_HTMLDATA, obj.description);
				intent.putExtra(Const.DATA_HEADER_TITLE, getText(R.string.title_survey));
				startActivity(intent);

			}
			break;
			// Opens the URL tag of a recommendation row in a web view and logs event 29 with its
			// title.
			case R.layout.row_outbrain:{
				
				String title = (String)v.getTag(R.id.title);
				String url = (String)v.getTag(R.id.url);
				
				Intent intent = new Intent(getActivity(),WebViewActivity.class);
				
				intent.putExtra(Const.DATA_HEADER_TITLE, contenttype==3?getText(R.string.txt_moreprogrammes) : getText(R.string.title_outbrain));
				intent.putExtra(Const.DATA_URL, url);
				
				startActivity(intent);
		        
				//tracking for outbrain
				int evtId = 29;
				AnalyticsManager.getInstance(appEx).track(evtId, "", "", title, "");
			}
			break;
			case R.layout.row_related:{
				String title = (String)v.getTag(R.id.title);
				String url = (String)v.getTag(R.id.url);
				
				Intent intent = new Intent(getActivity(),WebViewActivity.class);
				
				intent.putExtra(Const.DATA_HEADER_TITLE, contenttype==3?getText(R.string.txt_moreprogrammes) : getText(R.string.txt_relatednews));
				intent.putExtra(Const.DATA_URL, url);
				
				startActivity(intent);
            	
				// Related taps log event 31 for news and event 33 for video content.
				int evtId = contenttype!=3 ? 31 : 33;
				AnalyticsManager.getInstance(appEx).track(evtId, "", "", title, "");
			}
			break;
			default:
		}
	}

	@Override
	public void refresh() {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	/**
	 * Keeps the caption in step with the image the user swiped to.
	 */
	@Override
	public void onPageSelected(int position) {
		updateCaptionUI();
	}
	
	/**
	 * Supplies one ArticleImageSliderFragment per media item; as a state adapter it destroys
	 * far-off page fragments and keeps only their saved state.
	 */
	class MyPagerAdapter extends FragmentStatePagerAdapter {
		
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// A null media list yields no pages.
			return media==null?0:media.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}
		
		@Override
		public Fragment getItem(int position) {

			Bundle b = new Bundle();
			Fragment f = new ArticleImageSliderFragment();
			// Each page receives its own media item and the whole article.
			b.putSerializable(Const.DATA_MEDIA_OBJ, media.get(position));
			b.putSerializable(Const.DATA_ARTICLE_OBJ, artObj);
			f.setArguments(b);
			
			return f;
		}
		
	};
	
	/**
	 * Hides the loading indicator once the body has finished loading, then drops the reference to
	 * it.
	 */
	private void stopWebViewProgress(){
		progressBar=(ProgressBar)mainView.findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);
		progressBar=null;
	}
	
	/**
	 * Each navigation inside the article body opens in WebViewActivity instead of in place;
	 * returning true cancels the load in this view.
	 */
	private class WebViewClientExt extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try{
				AppLog.log("shouldOverrideUrlLoading::"+url);
				
				Intent startActivity = new Intent(getActivity(),WebViewActivity.class);
				startActivity.putExtra(Const.DATA_URL, url);
				startActivity(startActivity);
			}catch (Exception e) {
				
			}

			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Popup views created in onCreateWindow share this client, so their finished pages
			// also run this step.
			stopWebViewProgress();
		}
		
		@Override
		public void onReceivedHttpAuthRequest(WebView view,	HttpAuthHandler handler, String host, String realm) {
			// Credentials go only to a host that matches the article base host, ignoring case;
			// every other host gets the default handling.
			String articleHost = Uri.parse(ARTICLE_BASE_URL).getHost();
			if (host != null && articleHost != null && host.equalsIgnoreCase(articleHost)) {
				handler.proceed("HTTP_AUTH_USERNAME", "HTTP_AUTH_PASSWORD");
			} else {
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
			}
		}

	}
	
	/**
	 * Turns popup requests into child WebViews and answers JavaScript alerts without showing a
	 * dialog.
	 */
	class MyChromeClient extends WebChromeClient {
		@Override
		public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
			AppLog.log("onCreateWindow");

		    // The child gets JavaScript, zoom and these same clients; handing it back through the
		    // transport and sending the message completes the window creation.
		    WebView childView = new WebView(ArticleDetailTabletFragment.this.getActivity());
		    childView.getSettings().setJavaScriptEnabled(true);
		    childView.getSettings().setSupportZoom(true);
		    childView.getSettings().setBuiltInZoomControls(true);
		    childView.setWebViewClient(new WebViewClientExt());
		    childView.setWebChromeClient(this);
		    childView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		    childView.requestFocus();

		    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		    transport.setWebView(childView);
		    resultMsg.sendToTarget();
		    
		    return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress){
			AppLog.log("onProgressChanged::"+newProgress);
		}

		@Override
		public void onCloseWindow(WebView window){
			AppLog.log("onCloseWindow");
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result){
			AppLog.log("onJsAlert::JsResult::"+result);
			// Confirming at once releases the page script, and returning true marks the alert as
			// handled.
			result.confirm();
			return true;
		}
	}

	/**
	 * Rebuilds the whole view in place: it clears the root, runs onCreateView again, which rereads
	 * the arguments and picks the layout, adds the result and repeats initView.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		AppLog.log("Fragment:onConfigurationChanged");

        ViewGroup viewGroup = (ViewGroup) getView();
        viewGroup.removeAllViewsInLayout();

        View view = onCreateView(getActivity().getLayoutInflater(), viewGroup, getArguments());
        viewGroup.addView(view);
        
        initView();
	}

	/**
	 * A failed fetch hides the recommendation panel.
	 */
	@Override
	public void onOutbrainRecommendationsFailure(Exception arg0) {
		mainView.findViewById(R.id.panel_outbrain).setVisibility(View.GONE);
		AppLog.log("onOutbrainRecommendationsFailure:"+arg0.getMessage());
	}

	/**
	 * Adds one row per recommendation, each with its own click listener that logs event 29 and
	 * opens the recommended URL; the panel is shown only when the list is non-empty.
	 */
	@Override
	public void onOutbrainRecommendationsSuccess(OBRecommendationsResponse obRecom) {
		AppLog.log("onOutbrainRecommendationsSuccess:");
		

		LinearLayout panel_content = (LinearLayout)mainView.findViewById(R.id.panel_outbrain_content);
		
		ArrayList<OBRecommendation> obList = obRecom.getAll();
		if(obList!=null && !obList.isEmpty()){
			for (final OBRecommendation recObj : obList) {
				{
					{
						View convertView = LayoutInflater.from(appEx).inflate(R.layout.row_outbrain, null);
						convertView.setId(R.layout.row_outbrain);
						convertView.setTag(R.id.title, recObj.getContent());
						convertView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String url = Outbrain.getUrl(recObj);
								String title = recObj.getContent();

								try {
									int evtId = 29;
									AnalyticsManager.getInstance(appEx).track(evtId, "", "", title, "");

									Intent intent1 = new Intent(getActivity(),WebViewActivity.class);
									intent1.putExtra(Const.DATA_HEADER_TITLE, getText(R.string.title_outbrain));
									intent1.putExtra(Const.DATA_URL, url);
									startActivity(intent1);
								} catch (ActivityNotFoundException e) {
								}
							}
						});
						
						TextView text=(TextView)convertView.findViewById(R.id.text);
						text.setText(recObj.getContent());
						
						TextView source=(TextView)convertView.findViewById(R.id.source);
						// The source name is shown in parentheses after the title, for example
						// "(Source)".
						source.setText("("+recObj.getSourceName()+")");
						
						panel_content.addView(convertView);
					}
				}
			}
			mainView.findViewById(R.id.panel_outbrain).setVisibility(View.VISIBLE);
		}else{
			mainView.findViewById(R.id.panel_outbrain).setVisibility(View.GONE);
		}
	}
	
	@Override
	public String getFragmentClassName(){
		return ArticleDetailTabletFragment.class.getName();
	}
	

	/**
	 * Registered in onResumeEx; a font-size event reruns updateUI, and a news-loaded event may
	 * rebuild the most-popular panel.
	 */
	public BroadcastReceiver receiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent) {
			AppLog.log("onReceive:" + intent.getAction());
			if (intent.getAction().equals(Const.EVENT_FONTSIZECHANGED)) {
				updateUI();
			} else if (intent.getAction().equals(Const.EVENT_NEWS_LOADED)) {
				String tmpurl = intent.getStringExtra(Const.DATA_FEEDURL);
				AppLog.log("onReceive:tmpurl:" + tmpurl);
				
				String mostpopularurl;
				if(contenttype==3)
					mostpopularurl = appEx.getAPIManager().getMostPopularCAFeedURL();
				else 
					mostpopularurl = appEx.getAPIManager().getMostPopularNewsFeedURL();

				AppLog.log("onReceive:mostpopularurl:" + mostpopularurl);
				// Only a broadcast for the most-popular feed that matches the current content type
				// rebuilds the panel; other feeds are ignored.
				if (tmpurl.equals(mostpopularurl)) {
					initPanelTop5News();
				}
			}
		}
	};
	
}

/*
 * Shows one recommended article as a card and opens the matching screen when the card is tapped.
 * initView reads the ArticleObj from the fragment arguments into articleObj. It fills in the
 * image, title, brief and video badge, and makes the whole view clickable. onClickEvent reads the
 * same articleObj, picks a target activity from its type and sectionType, and passes the extras
 * that screen needs.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.object.PhotoGalleryObj;
import com.velneria.channel8news.object.SectionIndexObj;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.custom.ResizableImageView;

import java.util.List;

public class RecommendedNewsFragment extends BaseFragment {
	/**
	 * Set in initView from the arguments; onClickEvent reads it, so a click can only be handled
	 * after initView has run.
	 */
	ArticleObj articleObj = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recommendednews, null);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initView calls getView, so it runs here, after onCreateView has returned the inflated
		// layout.
		initView();
	}
	
	@Override
	public void initView(){
		articleObj = (ArticleObj) getArguments().getSerializable(Const.DATA_ARTICLE_OBJ);

		mainView = getView();
		mainView.setOnClickListener(this);
		ResizableImageView ivImage = (ResizableImageView)mainView.findViewById(R.id.img);
		// The app's image cache is checked first; on a hit the bitmap is shown directly and Glide
		// is not used.
		Bitmap myBitmap = appEx.getImageCache().getGenericImage(articleObj.thumbnail);
		if(myBitmap == null)
		{
			// On a miss the placeholder is shown at once, then Glide loads the thumbnail URL and
			// keeps the placeholder on failure; DiskCacheStrategy.DATA caches the downloaded
			// source data rather than transformed results.
			ivImage.setImageResource(R.drawable.news_placeholder);
			
			Glide.with(this).load(articleObj.thumbnail).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.news_placeholder).error(R.drawable.news_placeholder)
				.into(ivImage);
		}
		else
		{
			ivImage.setImageBitmap(myBitmap);
		}
		
		// The play overlay appears only for video articles; GONE also removes it from the layout.
		mainView.findViewById(R.id.btn_videoplay).setVisibility(articleObj.isVideo?View.VISIBLE:View.GONE);
		
		TextView titleView = (TextView) mainView.findViewById(R.id.title);
		titleView.setText(articleObj.title);
		TextView descView = (TextView) mainView.findViewById(R.id.desc);
		descView.setText(articleObj.brief);
		
	}
	
	@Override
	public void onResumeEx() {
			
	}

	@Override
	public void onDestroyEx() {
		
	}

	@Override
	public void onPauseEx() {
		
	}

	@Override
	public void onClickEvent(View v) {
		
		AppLog.log("onClickEvent::type::"+articleObj.type);
		AppLog.log("onClickEvent::sectionType::"+articleObj.sectionType);
		// Branches are tested in order and the first match wins: an item whose type or sectionType
		// is news opens article detail even if the other field says photos or videos, and a type
		// with no branch does nothing. The feed URL extra is added only when sectionURL is
		// non-empty.
		if(articleObj.type.equals("news") || articleObj.sectionType.equals("news")){
			//news article
			Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
			intent.putExtra(Const.DATA_ARTICLE_OBJ, articleObj);
			if(articleObj.sectionURL!=null &&!articleObj.sectionURL.equals("")){
				intent.putExtra(Const.DATA_FEEDURL, articleObj.sectionURL);
			}
			startActivity(intent);
		}
		else if(articleObj.sectionType.equals("episode")){
			//episode list
			Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
			intent.putExtra(Const.DATA_ARTICLE_OBJ, articleObj);
			// Episode sections open the same detail screen with content type 3; only sectionType
			// is checked for this case.
			intent.putExtra(Const.DATA_CONTENTTYPE, 3);
			if(articleObj.sectionURL!=null &&!articleObj.sectionURL.equals("")){
				intent.putExtra(Const.DATA_FEEDURL, articleObj.sectionURL);
			}
			startActivity(intent);
		}
		else if(articleObj.type.equals("photos")||articleObj.sectionType.equals("photos")){
			// Photo items open the gallery, with sectionURL passed as the gallery link.
			PhotoGalleryObj indexObj = new PhotoGalleryObj();
			indexObj.title = articleObj.title;
			indexObj.link = articleObj.sectionURL;
			indexObj.thumbnail = articleObj.thumbnail;
			indexObj.pubDate = articleObj.pubDate;
			Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
			intent.putExtra(Const.DATA_PHOTOGALLERY_OBJ, indexObj);
			startActivity(intent);
			
		}
		else if(articleObj.type.equals("videos")||articleObj.sectionType.equals("videos")){
			// Only the first media item is used; with a null or empty list the tap does nothing.
			List<MediaObj> media = articleObj.getMediaList();
			if(media!=null&&media.size()>0){
				Intent startActivity = new Intent(getActivity(), VideoDetailActivity.class);
				MediaObj mediaObj = media.get(0);
				// Title and pubDate are copied onto the media item itself before it is passed as
				// an extra.
				mediaObj.title = articleObj.title;
				mediaObj.pubDate = articleObj.pubDate;
				startActivity.putExtra(Const.DATA_MEDIA_OBJ, mediaObj);
				startActivity.putExtra(Const.DATA_POSITION, 0);
				if(articleObj.sectionURL!=null &&!articleObj.sectionURL.equals("")){
					startActivity.putExtra(Const.DATA_FEEDURL, articleObj.sectionURL);
				}
				startActivity(startActivity);
				
				// A second activity is started right after the detail screen, so the player opens
				// on top of it with the first item's stream fields.
				Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
				intent.putExtra(Const.DATA_URL, media.get(0).content);
				// The player title is the article title with a news8_ prefix.
				intent.putExtra(Const.DATA_TITLE, "news8_" + articleObj.title);
				intent.putExtra(Const.DATA_GUID, media.get(0).embed_pcode);
				intent.putExtra(Const.DATA_VIDEODURATION, media.get(0).videoDuration);
				intent.putExtra(Const.DATA_VURL, media.get(0).url);
				intent.putExtra(Const.DATA_VCMCTID, media.get(0).cmcontentid);
				intent.putExtra(Const.DATA_CTITLE, media.get(0).cTitle);
				intent.putExtra(Const.DATA_VTITLE, media.get(0).vTitle);
				intent.putExtra(Const.DATA_VMDSNAME, media.get(0).mediaseriesname);
				intent.putExtra(Const.DATA_VOMNIVTYPE, media.get(0).omniVideoType);
				intent.putExtra(Const.DATA_VCONTENTID, media.get(0).contentId);
				intent.putExtra(Const.DATA_VWEBEXC, media.get(0).webExclusive);
				startActivity(intent);
			}
		}
		else if(articleObj.type.equals("currentaffair")){
			//currentaffair
			SectionIndexObj indexObj = new SectionIndexObj();
			// Current-affairs items become a SectionIndexObj for the programme screen, with link
			// taken from the article's link.
			indexObj.title = articleObj.title;
			indexObj.sectionURL = articleObj.sectionURL;
			indexObj.thumbnail= articleObj.thumbnail;
			indexObj.brief = articleObj.brief;
			indexObj.enTitle = articleObj.enCategory;
			indexObj.link = articleObj.link;
			Intent intent = new Intent(getActivity(), CAProgrammeActivity.class);
			intent.putExtra(Const.DATA_SECTIONINDEX_OBJ, indexObj);
			startActivity(intent);
		}
		else if(articleObj.type.equals("specialreport")){
			//specialreport
			SectionIndexObj indexObj = new SectionIndexObj();
			indexObj.title = articleObj.title;
			indexObj.sectionURL = articleObj.sectionURL;
			// Here link is set to sectionURL, unlike the current-affairs branch, which uses the
			// article's link.
			indexObj.link = articleObj.sectionURL;
			indexObj.thumbnail= articleObj.thumbnail;
			indexObj.brief = articleObj.brief;
			indexObj.enTitle = articleObj.enCategory;
			Intent intent = new Intent(getActivity(), SpecialReportActivity.class);
			intent.putExtra(Const.DATA_SECTIONINDEX_OBJ, indexObj);
			startActivity(intent);
		}
		else if(articleObj.type.equals("advertisement")||articleObj.type.equals("html")){
			//webview
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			// Advertisement and html items open the article link in a web view.
			intent.putExtra(Const.DATA_URL, articleObj.link);
			startActivity(intent);
		}
		
		
	}

	@Override
	public void refresh() {
		
	}
	
	@Override
	public String getFragmentClassName(){
		return RecommendedNewsFragment.class.getName();
	}
	
}

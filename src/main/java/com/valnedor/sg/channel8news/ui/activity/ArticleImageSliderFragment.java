/*
 * Shows one slide of an article's media: initView reads a media object and an article from the
 * fragment arguments, picks the image URL to show and, for video, wires taps that open the video
 * player. The URL comes from the app's image cache, or a placeholder is shown while the cache
 * loads the image into the view. onClickEvent builds the player intent from the same media and
 * article objects that initView stored.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.custom.ResizableImageView;

public class ArticleImageSliderFragment extends BaseFragment {
	MediaObj media = null;
	ImageView btn_play;
	ArticleObj article = null;
	public ProgressDialog pd;
	private String videourl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_imageslider, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		// Runs from onActivityCreated, so getView() already returns the inflated layout; the
		// arguments must hold both serialized objects, since media is dereferenced right after.
		Bundle bundle = this.getArguments();

		media = (MediaObj) bundle.getSerializable(Const.DATA_MEDIA_OBJ);
		article = (ArticleObj) bundle
				.getSerializable(Const.DATA_ARTICLE_OBJ);

		mainView = getView();
		ResizableImageView ivImage = (ResizableImageView) mainView
				.findViewById(R.id.my_img);
		btn_play = (ImageView) mainView.findViewById(R.id.btn_videoplay);
		AppLog.log("media.isVideo:" + media.isVideo + "::" + media.thumbnail);
		// For video the thumbnail is what gets displayed, while the content field is kept as the
		// stream address; for non-video media the content field itself is the image URL.
		String url = media.thumbnail;
		ApplicationEx appEx = (ApplicationEx) getActivity().getApplication();

		if (media.isVideo) {
			btn_play.setVisibility(View.VISIBLE);
			// Both the play button and the image open the player, so only video slides react to
			// taps and videourl is set before any click can reach onClickEvent.
			btn_play.setOnClickListener(this);
			ivImage.setOnClickListener(this);
			videourl = media.content;
		}else{
			url = media.content;
		}

		// A cached bitmap is shown at once; on a cache miss the placeholder stays visible until
		// loadImage fills the same view.
		Bitmap myBitmap = appEx.getImageCache().getGenericImage(url);
		if (myBitmap == null) {
			ivImage.setImageResource(R.drawable.news_placeholder);
			appEx.getImageCache().loadImage(url, ivImage);

		} else {
			ivImage.setImageBitmap(myBitmap);
		}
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
		switch (v.getId()) {
		// The two ids fall through to one branch, so tapping the picture or the play icon behaves
		// the same.
		case R.id.my_img:
		case R.id.btn_videoplay:
			AppLog.log("VideoLink :: " + videourl);
			Intent i = new Intent(getActivity(), VideoPlayerActivity.class);
			i.putExtra(Const.DATA_URL, videourl);
			// The title is sent with a "news8_" prefix, for example an article titled "Budget" is
			// passed as "news8_Budget".
			i.putExtra(Const.DATA_TITLE, "news8_" + article.title);
			i.putExtra(Const.DATA_GUID, media.embed_pcode);
			i.putExtra(Const.DATA_VIDEODURATION, media.videoDuration);
			
			i.putExtra(Const.DATA_VURL, media.url);
			i.putExtra(Const.DATA_VCMCTID, media.cmcontentid);
			i.putExtra(Const.DATA_CTITLE, media.cTitle);
			i.putExtra(Const.DATA_VTITLE, media.vTitle);
			i.putExtra(Const.DATA_VMDSNAME, media.mediaseriesname);
			i.putExtra(Const.DATA_VOMNIVTYPE, media.omniVideoType);
			i.putExtra(Const.DATA_VCONTENTID, media.contentId);
			i.putExtra(Const.DATA_VWEBEXC, media.webExclusive);
			
			startActivity(i);
							
			break;
		}
	}

	@Override
	public void refresh() {

	}

	@Override
	public String getFragmentClassName() {
		return ArticleImageSliderFragment.class.getName();
	}

}

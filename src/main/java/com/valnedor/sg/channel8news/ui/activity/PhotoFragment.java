/*
 * Displays a single photo. The fragment inflates the photo layout and shows a placeholder. It then
 * draws the bitmap already in the application's image cache for imageURL, or asks the cache to
 * load that URL into the view. The URL is set only by the one-argument constructor. With the empty
 * constructor it stays null and only the placeholder shows.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.custom.ResizableImageView;

public class PhotoFragment extends BaseFragment {

	String imageURL;

	public PhotoFragment() {
	}

	/**
	 * The URL is kept in a plain field, not in the arguments bundle, so a fragment created through
	 * the empty constructor has no URL.
	 */
	@SuppressLint("ValidFragment")
	public PhotoFragment(String imageURL) {
		super();
		this.imageURL = imageURL;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_photo, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView needs getView(), which returns the inflated layout only after onCreateView, so
		// the image setup runs here.
		initView();
	}

	@Override
	public void initView() {
		mainView = getView();

		ResizableImageView imageView = (ResizableImageView) mainView
				.findViewById(R.id.photo);
		// The placeholder goes in first, so something shows while a cache miss is loading.
		imageView.setImageResource(R.drawable.news_placeholder);
		
		// A null or empty URL keeps the placeholder and skips the cache.
		if(imageURL!=null&&!imageURL.equals("")){
			Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(imageURL);
			if(tmpBitmap==null){
				appEx.getImageCache().loadImage(imageURL, imageView);
			}else{
				imageView.setImageBitmap(tmpBitmap);
			}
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

	}

	@Override
	public void refresh() {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public String getFragmentClassName() {
		return PhotoFragment.class.getName();
	}
}

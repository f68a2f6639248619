/*
 * Shows one article card built from the arguments, using a different layout for the last item in
 * the list. The thumbnail comes from the shared image cache when present, or else a placeholder is
 * shown and loadImage is asked to fill the view. Tapping anywhere on the card opens
 * ArticleDetailActivity with the same article.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.custom.ResizableImageView;

public class MostPopularNewsFragment extends BaseFragment {

	ArticleObj articleObj = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The last-item flag defaults to false, so the standard layout is used unless the caller
		// sets it.
		boolean isLast = getArguments().getBoolean(Const.DATA_ISLASTITEM, false);
		
		return isLast?
				inflater.inflate(R.layout.fragment_mostpopularnews_last, null):
				inflater.inflate(R.layout.fragment_mostpopularnews, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		// The article argument is required. formatDate runs before pubDate is shown at the end of
		// this method.
		articleObj = (ArticleObj)getArguments().getSerializable(Const.DATA_ARTICLE_OBJ);
		articleObj.formatDate();
		
		mainView = getView();
		// The whole card is the click target, so any tap reaches onClickEvent.
		mainView.setOnClickListener(this);
		
		ResizableImageView ivImage = (ResizableImageView)mainView.findViewById(R.id.img);
		Bitmap myBitmap = appEx.getImageCache().getGenericImage(articleObj.thumbnail);
		// On a cache miss the placeholder is set first, and the view is passed to loadImage to
		// receive the image.
		if (myBitmap == null) {
			ivImage.setImageResource(R.drawable.news_placeholder);
			appEx.getImageCache().loadImage(articleObj.thumbnail, ivImage);
		} else {
			ivImage.setImageBitmap(myBitmap);
		}
		// The play overlay shows only for video articles.
		mainView.findViewById(R.id.btn_videoplay).setVisibility(articleObj.isVideo?View.VISIBLE:View.GONE);
        TextView titleView = (TextView)mainView.findViewById(R.id.title);
        titleView.setText(articleObj.title);
        TextView categoryView = (TextView)mainView.findViewById(R.id.category);
        categoryView.setText(articleObj.category);
        TextView datetimeView = (TextView)mainView.findViewById(R.id.datetime);
        datetimeView.setText(articleObj.pubDate);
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
		Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
		// Passes the same serializable article on to the detail screen.
		intent.putExtra(Const.DATA_ARTICLE_OBJ, articleObj);
		startActivity(intent);
	}

	@Override
	public void refresh() {
	}
	
	@Override
	public String getFragmentClassName() {
		return MostPopularNewsFragment.class.getName();
	}
}

/*
 * Shows one video item passed in the Intent as a MediaObj: its title, date, caption and thumbnail.
 * Below it is a "more" panel of up to six other items from the same feed, picked by wrapping
 * around from the entry after the given position. onCreate fills moreList and morePositionList
 * once. updateUI and updatePanelMore then build views from them and run again after a
 * configuration change. All clicks arrive in onClickEvent: the thumbnail opens
 * VideoPlayerActivity, and a "more" tile reopens this screen for that item and also starts the
 * player.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.util.AnalyticsManager;
import com.velneria.channel8news.util.Const;
import com.velneria.channel8news.util.Tools;
import com.valnedor.sg.channel8news.R;

import java.util.LinkedList;
import java.util.List;

public class VideoDetailActivity extends BaseFragmentActivity {
	/**
	 * The item on display; updatePanelMore's phone branch and onClickEvent's tile case each
	 * declare a local of the same name that hides it.
	 */
	MediaObj mediaObj;
	/**
	 * Parallel to morePositionList: entry i of that list is the feed index of entry i here, and it
	 * is passed on as DATA_POSITION when the tile is tapped.
	 */
	List<MediaObj> moreList = new LinkedList<MediaObj>();
	List<Integer> morePositionList = new LinkedList<Integer>();
	
	/**
	 * Replaced in onCreate by the DATA_FEEDURL extra, which may be null; it is forwarded unchanged
	 * when a tile reopens this screen.
	 */
	String video_url = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);

		mediaObj = (MediaObj) getIntent().getSerializableExtra(Const.DATA_MEDIA_OBJ);
		// The feed index of mediaObj, defaulting to 0; the "more" search starts just after it.
		int position = getIntent().getIntExtra(Const.DATA_POSITION, 0);
		updateUI();
		
		//create view more
		int videoNo = 6;
		// With no feed URL, moreList stays empty and updatePanelMore hides the whole panel.
		video_url = getIntent().getStringExtra(Const.DATA_FEEDURL);
		if(video_url != null && !video_url.equals("")){
			List<MediaObj> videoList = appEx.getAPIManager().getMediaList(video_url);
			// Scans forward from the item after position, skipping any entry whose guid matches
			// the shown item. For example, with 10 entries and position 7, this loop takes 8 and 9
			// and the next loop takes 0 to 3, giving six items.
			for(int i = position + 1; i < videoList.size() && moreList.size() < videoNo; i++){
				if(!videoList.get(i).guid.equals(mediaObj.guid)){
					moreList.add(videoList.get(i));
					morePositionList.add(i);
				}
			}
			// Wraps around to the start, up to and including position, until the cap of videoNo is
			// reached; the guid check drops the shown item wherever it sits.
			for(int i = 0; i < position + 1 && moreList.size() < videoNo; i++){
				if(!videoList.get(i).guid.equals(mediaObj.guid)){
					moreList.add(videoList.get(i));
					morePositionList.add(i);
				}
			}
		}
		updatePanelMore();
		
	}

	/**
	 * Registers this activity as click listener for the header, share, search and thumbnail views,
	 * and fills the text fields from mediaObj. The thumbnail comes from the image cache when
	 * present; otherwise a load is started for imgView and the placeholder is shown meanwhile. An
	 * empty thumbnail leaves the image as the layout defines it.
	 */
	private void updateUI() {
		findViewById(R.id.header).setOnClickListener(this);
		findViewById(R.id.btn_share).setOnClickListener(this);
		findViewById(R.id.icon_search).setOnClickListener(this);
		
		TextView title = (TextView)findViewById(R.id.title_text);
		TextView date = (TextView) findViewById(R.id.date_text);
		TextView img_caption = (TextView) findViewById(R.id.img_caption);
		title.setText(mediaObj.title);
		date.setText(mediaObj.pubDate);
		img_caption.setText(mediaObj.caption);
		
		ImageView imgView = (ImageView) findViewById(R.id.image);
		imgView.setOnClickListener(this);
		if (mediaObj.thumbnail != null && !mediaObj.thumbnail.equals("")) {
			Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(
					mediaObj.thumbnail);
			if (tmpBitmap == null) {
				appEx.getImageCache().loadImage(mediaObj.thumbnail, imgView);
				imgView.setImageResource(R.drawable.news_placeholder);
			} else {
				@SuppressWarnings("deprecation")
				Drawable drawable = new BitmapDrawable(tmpBitmap);
				imgView.setImageDrawable(drawable);
			}
		}
	}

	/**
	 * Clears panel_more first so a repeat call after a configuration change does not stack rows.
	 * It then lays out moreList in one of three ways: a tablet in landscape gets one tile per row,
	 * a tablet in portrait gets a grid of three per row, and anything else gets a phone list.
	 */
	private void updatePanelMore() {
		LinearLayout panel_more = (LinearLayout) findViewById(R.id.panel_more);
		panel_more.removeAllViews();
		
		if (moreList != null && moreList.size() > 0) {

			findViewById(R.id.panel_more_main).setVisibility(View.VISIBLE);

			// The tablet layouts are chosen only when Const.DEVICETYPE equals "tablet".
			if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) {
				// The ids of the three slots in row_video_viewmore_tablet, indexed by column.
				final int[] panelIds = { R.id.panel1, R.id.panel2, R.id.panel3 };
				final int[] textIds = { R.id.text1, R.id.text2, R.id.text3 };
				final int[] datetimeIds = { R.id.datetime1, R.id.datetime2,
						R.id.datetime3 };
				final int[] imgIds = { R.id.img1, R.id.img2, R.id.img3 };

				int orientation = getResources().getConfiguration().orientation;
				// In landscape each item gets its own inflated row and fills only the first slot;
				// the other two slots stay as inflated.
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					for (int i = 0; i < moreList.size(); i++) {
						MediaObj catobj = moreList.get(i);

						View convertView = LayoutInflater.from(appEx).inflate(
								R.layout.row_video_viewmore_tablet, null);

						View panel1 = convertView.findViewById(panelIds[0]);
						panel1.setOnClickListener(this);
						panel1.setTag(catobj);
						// The item and its feed index are stored as tags so onClickEvent can
						// reopen this screen at that position.
						panel1.setTag(R.id.listitem_position, morePositionList.get(i));

						TextView textView = (TextView) convertView
								.findViewById(textIds[0]);
						textView.setText(catobj.title);
						// pubDate is overwritten in place, so the dateFormated flag keeps a later
						// pass, such as after rotation, from parsing the already converted string
						// again.
						if (!catobj.dateFormated) {
							catobj.dateFormated = true;
							catobj.pubDate = Tools.formatDateString(
									catobj.pubDate,
									"EEE,dd MMM yyyy HH:mm:ss",
									"dd/MM/yyyy HH:mm");
						}
						TextView datetimeView = (TextView) convertView
								.findViewById(datetimeIds[0]);
						datetimeView.setText(catobj.pubDate);
						ImageView imageView = (ImageView) convertView
								.findViewById(imgIds[0]);
						imageView.setImageResource(R.drawable.news_placeholder);
						if (catobj.thumbnail != null
								&& !catobj.thumbnail.equals("")) {
							Bitmap tmpBitmap = appEx.getImageCache()
									.getGenericImage(catobj.thumbnail);
							if (tmpBitmap == null) {
								// On a cache miss the activity, not this ImageView, is handed to
								// loadImage, and the tile keeps its placeholder here.
								appEx.getImageCache().loadImage(
										catobj.thumbnail, this);
							} else {
								imageView.setImageBitmap(tmpBitmap);
							}
						}

						panel_more.addView(convertView);
					}

					//add footer
					View convertView = LayoutInflater.from(appEx).inflate(
							R.layout.row_footer, null);
					panel_more.addView(convertView);

				} else {

					// Rounds up to whole rows: 5 items give 5/3 = 1 plus 1 for the remainder, so 2
					// rows.
					int row = (moreList.size() / 3)+(moreList.size()%3==0?0:1);
					for (int i = 0; i < row; i++) {
						View convertView = LayoutInflater.from(appEx).inflate(
								R.layout.row_video_viewmore_tablet, null);
						panel_more.addView(convertView);

						for (int j = 0; j < panelIds.length; j++) {
							View panel1 = convertView.findViewById(panelIds[j]);

							// Maps row and column to a list index: row 1, column 2 gives 1*3+2 =
							// 5.
							int pos = i * 3 + j;

							// Slots past the end of the list, such as index 5 when there are 5
							// items, are hidden with GONE.
							if (pos >= moreList.size()) {
								panel1.setVisibility(View.GONE);
								continue;
							}

							MediaObj catobj = moreList.get(pos);

							panel1.setOnClickListener(this);
							panel1.setTag(catobj);
							panel1.setTag(R.id.listitem_position, morePositionList.get(pos));

							TextView textView = (TextView) convertView
									.findViewById(textIds[j]);
							textView.setText(catobj.title);
							if (!catobj.dateFormated) {
								catobj.dateFormated = true;
								catobj.pubDate = Tools.formatDateString(
										catobj.pubDate,
										"EEE,dd MMM yyyy HH:mm:ss",
										"dd/MM/yyyy HH:mm");
							}
							TextView datetimeView = (TextView) convertView
									.findViewById(datetimeIds[j]);
							datetimeView.setText(catobj.pubDate);
							ImageView imageView = (ImageView) convertView
									.findViewById(imgIds[j]);
							imageView
									.setImageResource(R.drawable.news_placeholder);
							if (catobj.thumbnail != null
									&& !catobj.thumbnail.equals("")) {
								Bitmap tmpBitmap = appEx.getImageCache()
										.getGenericImage(catobj.thumbnail);
								if (tmpBitmap == null) {
									appEx.getImageCache().loadImage(
											catobj.thumbnail, this);
								} else {
									imageView.setImageBitmap(tmpBitmap);
								}
							}

						}
					}
					//add footer
					View convertView = LayoutInflater.from(appEx).inflate(
							R.layout.row_footer, null);
					panel_more.addView(convertView);
				}

			} else {

				// Phone layout: one row_video row per item, with the click and tags set on its
				// panel_content view.
				for (int i = 0; i < moreList.size(); i++) {

					MediaObj mediaObj = moreList.get(i);


					View convertView = LayoutInflater.from(appEx).inflate(R.layout.row_video, null);
					convertView.findViewById(R.id.panel_content).setOnClickListener(this);
					convertView.findViewById(R.id.panel_content).setTag(mediaObj);
					convertView.findViewById(R.id.panel_content).setTag(R.id.listitem_position, morePositionList.get(i));

					TextView textView = (TextView) convertView.findViewById(R.id.text);
					textView.setText(mediaObj.title);

					if (!mediaObj.dateFormated) {
						mediaObj.dateFormated = true;
						mediaObj.pubDate = Tools.formatDateString(mediaObj.pubDate,
								"EEE,dd MMM yyyy HH:mm:ss", "dd/MM/yyyy HH:mm");
					}
					TextView datetimeView = (TextView) convertView.findViewById(R.id.datetime);
					datetimeView.setText(mediaObj.pubDate);

					ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
					imageView.setImageResource(R.drawable.news_placeholder);
					if (mediaObj.thumbnail != null && !mediaObj.thumbnail.equals("")) {
						Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(mediaObj.thumbnail);
						if (tmpBitmap == null) {
							appEx.getImageCache().loadImage(mediaObj.thumbnail, this);
						} else {
							imageView.setImageBitmap(tmpBitmap);
						}
					}

					// add to view
					panel_more.addView(convertView);
				}


			}

		} else {
			// Hides the section heading as well when there is nothing to show.
			findViewById(R.id.panel_more_main).setVisibility(View.GONE);
		}
	}
	@Override
	public void onBackPressed() {
		finish();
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
		case R.id.header:
			finish();
			break;
		case R.id.btn_share:
			if (mediaObj != null) {
				// Shares the caption as text together with the content value.
				this.shareTextUrl(mediaObj.caption, mediaObj.content);
			}
			break;
		case R.id.icon_search:
			Intent searchActivity = new Intent(this, SearchActivity.class);
			startActivity(searchActivity);
			overridePendingTransition(0, R.anim.hold);
			break;
		// The video opens with the content URL as DATA_URL and the title prefixed with "news8_".
		case R.id.image :
			Intent startActivity = new Intent(this, VideoPlayerActivity.class);
			startActivity.putExtra(Const.DATA_URL, mediaObj.content);
			startActivity.putExtra(Const.DATA_TITLE, "news8_"+mediaObj.title);
			startActivity.putExtra(Const.DATA_GUID, mediaObj.embed_pcode);
			startActivity.putExtra(Const.DATA_VIDEODURATION, mediaObj.videoDuration);
			startActivity(startActivity);
			break;
			
		case R.id.panel1:
		case R.id.panel2:
		case R.id.panel3:
		case R.id.panel_content:
		case R.id.panel4:
			{

				// Both tags are set by updatePanelMore on every view it wires to these ids.
				MediaObj mediaObj = (MediaObj) v.getTag();
				int position = (Integer)v.getTag(R.id.listitem_position);
				
				// Analytics errors are swallowed so that navigation still happens.
				try{
					AnalyticsManager.getInstance(appEx).track(5,"",mediaObj.guid,mediaObj.caption,mediaObj.pubDate);
				}catch (Exception e){
				}
				
				// Closes this screen and starts a fresh one for the tapped item with its feed
				// index and the same feed URL, so the new screen rebuilds its own "more" list
				// around that item.
				finish();
				Intent intent = new Intent(this, VideoDetailActivity.class);
				intent.putExtra(Const.DATA_MEDIA_OBJ, mediaObj);
				intent.putExtra(Const.DATA_POSITION, position);
				intent.putExtra(Const.DATA_FEEDURL, video_url);
				startActivity(intent);
				
				// Starts the player right after the new detail screen, with more video extras than
				// the thumbnail path sends.
				Intent startActivity1 = new Intent(this, VideoPlayerActivity.class);
				startActivity1.putExtra(Const.DATA_URL, mediaObj.content);
				startActivity1.putExtra(Const.DATA_TITLE, "news8_"+mediaObj.title);
				startActivity1.putExtra(Const.DATA_GUID, mediaObj.embed_pcode);
				startActivity1.putExtra(Const.DATA_VIDEODURATION, mediaObj.videoDuration);
				startActivity1.putExtra(Const.DATA_VURL, mediaObj.url);
				startActivity1.putExtra(Const.DATA_VCMCTID, mediaObj.cmcontentid);
				startActivity1.putExtra(Const.DATA_CTITLE, mediaObj.cTitle);
				startActivity1.putExtra(Const.DATA_VTITLE, mediaObj.vTitle);
				startActivity1.putExtra(Const.DATA_VMDSNAME, mediaObj.mediaseriesname);
				startActivity1.putExtra(Const.DATA_VOMNIVTYPE, mediaObj.omniVideoType);
				startActivity1.putExtra(Const.DATA_VCONTENTID, mediaObj.contentId);
				startActivity1.putExtra(Const.DATA_VWEBEXC, mediaObj.webExclusive);
				startActivity(startActivity1);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void refresh() {
	}

	@Override
	public String getActivityClassName() {
		return VideoDetailActivity.class.getName();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-inflates the layout for the new configuration. The lists are not rebuilt, so the same
		// items are drawn again in the layout that matches the new orientation.
		setContentView(R.layout.activity_video);
		updateUI();
		updatePanelMore();
	}

}

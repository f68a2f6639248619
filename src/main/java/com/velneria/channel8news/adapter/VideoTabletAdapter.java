/*
 * Splits a single video list into list rows of 2 videos in portrait or 4 in landscape, rendered
 * into one tablet row layout with up to four panels. getCount and getItem compute the rows from
 * the list and the stored orientation, and getView binds each row's MediaObj array into the
 * panels. All state is guarded by one lock, and getView's nested getItem call relies on Java
 * monitors being reentrant.
 */
package com.velneria.channel8news.adapter;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.util.Tools;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class VideoTabletAdapter extends BaseAdapter {

	private LayoutInflater mInflater; // Layout Inflater
	private List<MediaObj> objList = null; // video list
	private Byte lock = new Byte((byte) 0); // lock
	private ApplicationEx appEx = null; // application extends class
	private OnClickListener listener = null; // listener

	/**
	 * Any value other than landscape, including this initial one, gives 2 videos per row.
	 */
	private int orientation = Configuration.ORIENTATION_UNDEFINED; // display
																	// orientation

	// panel, text, datetime and img resource ids
	private int[] panelIds = { R.id.panel1, R.id.panel2, R.id.panel3,
			R.id.panel4 };
	private int[] textIds = { R.id.text1, R.id.text2, R.id.text3, R.id.text4 };
	private int[] datetimeIds = { R.id.datetime1, R.id.datetime2,
			R.id.datetime3, R.id.datetime4 };
	private int[] imgIds = { R.id.img1, R.id.img2, R.id.img3, R.id.img4 };

	// constructor
	public VideoTabletAdapter(ApplicationEx appEx, OnClickListener listener,
			List<MediaObj> objList) {
		this.appEx = appEx;
		this.listener = listener;
		this.objList = objList;
		this.mInflater = LayoutInflater.from(appEx);
	}

	/***
	 * set device orientation
	 * 
	 * @param orientation
	 *            -int; display orientation, Configuration.ORIENTATION_PORTRAIT,
	 *            Configuration.ORIENTATION_LANDSCAPE
	 */
	public void setOrientation(int orientation) {
		synchronized (this.lock) {
			// This does not call notifyDataSetChanged, so a changed row width only shows after the
			// next refresh.
			this.orientation = orientation;
		}
	}

	/***
	 * reset data
	 * 
	 * @param objList
	 *            -List<MediaObj>; all videos
	 */
	public void setDataSet(List<MediaObj> objList) {
		synchronized (this.lock) {
			this.objList = objList;
			this.notifyDataSetChanged();
		}
	}

	/***
	 * get item counts
	 */
	@Override
	public int getCount() {

		synchronized (this.lock) {
			int cnt = 0;

			if (this.objList != null) {
				int contentPerRow = 2;

				if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					contentPerRow = 4;
				}
				// Full rows plus one for any remainder, without headers; 6 videos in landscape
				// give 1 + 1 = 2 rows.
				cnt += (this.objList.size() / contentPerRow);
				cnt += this.objList.size() % contentPerRow == 0 ? 0 : 1;
			}
			return cnt;
		}
	}

	/***
	 * get item at index
	 */
	@Override
	public Object getItem(int position) {

		synchronized (this.lock) {
			// Stays null when there is no list, which getView treats as nothing to bind.
			MediaObj[] tmpList = null;

			if (this.objList != null) {
				int contentPerRow = 2;

				if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					contentPerRow = 4;
				}
				int startIndex = position * contentPerRow;

				// A full row if its last slot is inside the list, otherwise the final partial row;
				// with 6 videos in landscape, position 1 starts at 4, 4 + 3 is not below 6, so the
				// array holds 6 % 4 = 2 videos.
				if (startIndex + contentPerRow - 1 < this.objList.size()) {
					tmpList = new MediaObj[contentPerRow];
				} else {
					tmpList = new MediaObj[this.objList.size() % contentPerRow];
				}
				for (int i = 0; i < tmpList.length; i++) {
					tmpList[i] = this.objList.get(i + startIndex);
				}
			}
			return tmpList;
		}
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	/***
	 * get item view type, 0 in portrait display, 1 otherwise
	 */
	@Override
	public int getItemViewType(int position) {

		synchronized (this.lock) {
			// The type depends only on orientation, so rows built for one orientation are not
			// recycled into the other, even though both inflate the same layout; an undefined
			// orientation gets type 1 while still using 2 per row.
			if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
				return 0;
			} else {
				return 1;
			}
		}
	}

	/***
	 * get view type count, 2 in total
	 */
	@Override
	public int getViewTypeCount() {

		return 2;
	}

	/***
	 * get view of item at index
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		synchronized (this.lock) {
			if (convertView == null) {
				convertView = this.mInflater.inflate(R.layout.row_video_tablet,
						null);
			}
			Object obj = this.getItem(position);

			if (obj != null) {
				MediaObj[] catobj = (MediaObj[]) obj;

				// An empty array leaves the view exactly as it was inflated or recycled.
				if (catobj.length == 0) {
					return convertView;
				}
				int contentPerRow = 2;

				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					contentPerRow = 4;
				}
				for (int i = 0; i < contentPerRow; i++) {
					LinearLayout panel1 = (LinearLayout) convertView
							.findViewById(this.panelIds[i]);

					if (i < catobj.length) {
						panel1.setVisibility(View.VISIBLE);
						panel1.setOnClickListener(this.listener);
						panel1.setTag(catobj[i]);
						TextView textView = (TextView) convertView
								.findViewById(this.textIds[i]);
						textView.setText(catobj[i].title);

						// The date string is overwritten in place, and the flag keeps it from
						// being formatted a second time.
						if (!catobj[i].dateFormated) {
							catobj[i].dateFormated = true;
							catobj[i].pubDate = Tools.formatDateString(
									catobj[i].pubDate,
									"EEE,dd MMM yyyy HH:mm:ss",
									"dd/MM/yyyy HH:mm");
						}
						TextView datetimeView = (TextView) convertView
								.findViewById(this.datetimeIds[i]);
						datetimeView.setText(catobj[i].pubDate);
						ImageView imageView = (ImageView) convertView
								.findViewById(this.imgIds[i]);
						// The placeholder is set first so a recycled panel does not show an
						// earlier row's thumbnail.
						imageView
								.setImageResource(R.drawable.news_placeholder);

						if (catobj[i].thumbnail != null
								&& !catobj[i].thumbnail.equals("")) {
							Bitmap tmpBitmap = this.appEx
									.getImageCache().getGenericImage(
											catobj[i].thumbnail);

							if (tmpBitmap == null) {
								this.appEx.getImageCache().loadImage(
										catobj[i].thumbnail, this);
							} else {
								imageView.setImageBitmap(tmpBitmap);
							}
						}
					} else {
						// INVISIBLE keeps the empty slot's space so the other panels keep their
						// widths, and its click listener is removed.
						panel1.setVisibility(View.INVISIBLE);
						panel1.setOnClickListener(null);
					}
				}
			}
			return convertView;
		}
	}
}

/*
 * Turns two video lists, latest and most popular, into list rows for a tablet list, each list
 * getting its own header row followed by rows of 2 videos in portrait or 4 in landscape. getCount,
 * getItem, getItemViewType and isPopular each recompute the same row arithmetic from the two lists
 * and the stored orientation, so they must stay in step. getView uses the view type to choose
 * which layout to inflate and getItem to get the header text or the MediaObj array for a row. All
 * of them share one lock with the setters; the nested calls from getView work because Java
 * monitors are reentrant.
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

public class VideoTabTabletAdapter extends BaseAdapter {

	private LayoutInflater mInflater; // Layout Inflater
	private List<MediaObj> objList = null; // all videos
	private List<MediaObj> mostpopularObjList = null; // most popularvideos
	/**
	 * Monitor object guarding the lists and orientation across all the synchronized blocks.
	 */
	private Byte lock = new Byte((byte) 0); // lock
	private ApplicationEx appEx = null; // application extends class
	private OnClickListener listener = null; // listener

	/**
	 * Any value other than landscape, including this initial one, gives 2 videos per row.
	 */
	private int orientation = Configuration.ORIENTATION_UNDEFINED; // default
																	// display
																	// orientation

	// panel, text, datetime and img resource ids
	private int[] panelIds = { R.id.panel1, R.id.panel2, R.id.panel3,
			R.id.panel4 };
	/**
	 * Each id array holds 4 entries, one per panel, which covers the widest row of 4 in landscape.
	 */
	private int[] textIds = { R.id.text1, R.id.text2, R.id.text3, R.id.text4 };
	private int[] datetimeIds = { R.id.datetime1, R.id.datetime2,
			R.id.datetime3, R.id.datetime4 };
	private int[] imgIds = { R.id.img1, R.id.img2, R.id.img3, R.id.img4 };

	// constructor
	public VideoTabTabletAdapter(ApplicationEx appEx, OnClickListener listener,
			List<MediaObj> objList, List<MediaObj> mostpopularObjList) {
		this.appEx = appEx;
		this.mostpopularObjList = mostpopularObjList;
		this.listener = listener;
		this.objList = objList;
		// The inflater comes from the application context, not from an activity.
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
			// This does not call notifyDataSetChanged, so the new row width only shows after the
			// next refresh.
			this.orientation = orientation;
		}
	}

	/***
	 * reset data set
	 * 
	 * @param objList
	 *            -List<MediaObj>; all videos
	 * @param mostpopularObjList
	 *            -List<MediaObj>; most popular videos
	 */
	public void setDataSet(List<MediaObj> objList,
			List<MediaObj> mostpopularObjList) {
		synchronized (this.lock) {
			this.objList = objList;
			this.mostpopularObjList = mostpopularObjList;
			// Notifying inside the lock means any getCount or getView that runs during the refresh
			// sees both new lists together.
			this.notifyDataSetChanged();
		}
	}

	/***
	 * get item, 1 section and most popular, has extra 1 row
	 */
	@Override
	public int getCount() {

		synchronized (this.lock) {
			int cnt = 0;
			int contentPerRow = 2;

			if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				contentPerRow = 4;
			}
			if (this.objList != null && this.objList.size() > 0) {
				// Each non-empty list adds its full rows, one more for a partial row, and one
				// header; with 5 latest videos in portrait that is 2 + 1 + 1 = 4 rows.
				cnt += (this.objList.size() / contentPerRow);
				cnt += this.objList.size() % contentPerRow == 0 ? 0 : 1;
				cnt += 1;
			}
			if (this.mostpopularObjList != null
					&& this.mostpopularObjList.size() > 0) {
				cnt += (this.mostpopularObjList.size() / contentPerRow);
				cnt += this.mostpopularObjList.size() % contentPerRow == 0 ? 0
						: 1;
				cnt += 1;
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
			// Returned when the position matches no section, for example when both lists are
			// empty.
			Object o = "";
			MediaObj[] arr;
			int contentPerRow = 2;
			int rows = 0;

			if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				contentPerRow = 4;
			}
			if (this.objList != null && this.objList.size() > 0) {
				rows += (this.objList.size() / contentPerRow);
				rows += this.objList.size() % contentPerRow == 0 ? 0 : 1;

				if (position == 0) {
					// Position 0 is the latest-videos header, returned as the string resource's
					// text.
					return this.appEx.getText(R.string.title_latestvideos);
				} else if (position - 1 < rows) {
					int startIndex = (position - 1) * contentPerRow;

					// A row is full when its last slot is still inside the list; otherwise it is
					// the final partial row of size % contentPerRow. With 5 videos in portrait,
					// position 3 starts at index 4, 4 + 1 is not below 5, so the array holds 1
					// video.
					if (startIndex + contentPerRow - 1 < this.objList.size()) {
						arr = new MediaObj[contentPerRow];
						o = arr;
					} else {
						arr = new MediaObj[this.objList.size() % contentPerRow];
						o = arr;
					}
					for (int i = 0; i < arr.length; i++) {
						arr[i] = this.objList.get(i + startIndex);
					}
					return o;
				}
				// Counts the latest header, so rows now equals the position of the most-popular
				// header; with 5 latest videos in portrait that is position 4.
				rows++;
			}
			if (this.mostpopularObjList != null
					&& this.mostpopularObjList.size() > 0) {

				if (position == rows) {
					return this.appEx.getText(R.string.title_mostpopularvideos);
				} else {
					// Subtracts the rows above and the header; with the header at 4, position 5
					// starts at index 0.
					int startIndex = (position - rows - 1) * contentPerRow;

					if (startIndex + contentPerRow - 1 < this.mostpopularObjList
							.size()) {
						arr = new MediaObj[contentPerRow];
					} else {
						arr = new MediaObj[this.mostpopularObjList.size()
								% contentPerRow];
					}
					for (int i = 0; i < arr.length; i++) {
						arr[i] = this.mostpopularObjList.get(i + startIndex);
					}
					o = arr;
				}
			}
			return o;
		}
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	/***
	 * get item view type, 3 types per orientation: header, videos row and
	 * most popular header
	 */
	@Override
	public int getItemViewType(int position) {

		synchronized (this.lock) {
			// Portrait types are 0 to 2 and landscape types 3 to 5: an offset of 0 gives header,
			// video row and most-popular header.
			int type = 0;
			int contentPerRow = 2;

			if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				contentPerRow = 4;
				type = 3;
			}
			int rows = 0;

			if (this.objList != null && this.objList.size() > 0) {
				rows += (this.objList.size() / contentPerRow);
				rows += this.objList.size() % contentPerRow == 0 ? 0 : 1;

				if (position == 0) {
					return type + 0;
				} else if (position < rows + 1) {
					return type + 1;
				}
				rows++;
			}
			if (this.mostpopularObjList != null
					&& this.mostpopularObjList.size() > 0) {

				if (position == rows) {
					return type + 2;
				} else {
					return type + 1;
				}
			}
			// Reached only when the most-popular list is empty and the position is past the latest
			// section.
			return type + 1;
		}
	}

	/***
	 * get view type count, 6 total, 3 in each orientation
	 */
	@Override
	public int getViewTypeCount() {

		// Must cover the six values from getItemViewType so the list keeps a separate recycle pool
		// for each layout and orientation.
		return 6;
	}

	/***
	 * get view of item at index
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		synchronized (this.lock) {
			int type = this.getItemViewType(position);

			// Only a new view is inflated; a recycled one already has this type's layout because
			// of the separate pools.
			if (convertView == null) {
				switch (type) {
				case 3:
				case 0:
					convertView = this.mInflater.inflate(
							R.layout.row_video_header, null);
					break;
				case 1:
				case 4:
					convertView = this.mInflater.inflate(R.layout.row_video_tablet,
							null);
					break;
				case 2:
				case 5:
					convertView = this.mInflater.inflate(
							R.layout.row_video_mostpopular_header, null);
					break;
				}
			}
			Object obj = this.getItem(position);

			if (obj != null) {
				// Header types need no binding and come back as inflated; only video rows get
				// data.
				switch (type) {
				case 1:
				case 4:
					MediaObj[] catobj = (MediaObj[]) obj;

					if (catobj.length == 0) {
						break;
					}
					int contentPerRow = 2;

					if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						contentPerRow = 4;
					}
					for (int i = 0; i < contentPerRow; i++) {
						LinearLayout panel1 = (LinearLayout) convertView
								.findViewById(this.panelIds[i]);

						// Slots past the end of a partial row become INVISIBLE rather than GONE,
						// so the visible panels keep their widths, and their click listener is
						// removed.
						if (i < catobj.length) {
							panel1.setVisibility(View.VISIBLE);
							panel1.setOnClickListener(this.listener);
							panel1.setTag(catobj[i]);
							// Stored under a keyed tag, next to the MediaObj, so the click
							// listener can tell which section was tapped.
							panel1.setTag(R.id.ispopular,
									this.isPopular(position));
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
							// The placeholder is set first, so a recycled panel never keeps an
							// earlier row's thumbnail while this one loads.
							imageView
									.setImageResource(R.drawable.news_placeholder);

							if (catobj[i].thumbnail != null
									&& !catobj[i].thumbnail.equals("")) {
								Bitmap tmpBitmap = this.appEx
										.getImageCache().getGenericImage(
												catobj[i].thumbnail);

								if (tmpBitmap == null) {
									// On a cache miss the thumbnail is requested and this adapter
									// is passed to the image cache along with it.
									this.appEx.getImageCache()
											.loadImage(catobj[i].thumbnail,
													this);
								} else {
									imageView.setImageBitmap(tmpBitmap);
								}
							}
						} else {
							panel1.setVisibility(View.INVISIBLE);
							panel1.setOnClickListener(null);
						}
					}
					break;
				}
			}
			return convertView;
		}
	}

	/**
	 * Returns false only for the latest header and its rows; any later position, including the
	 * most-popular header, or any position at all when the latest list is empty, gives true.
	 */
	private boolean isPopular(int position) {
		synchronized (this.lock) {
			int rows = 0;
			int contentPerRow = 2;

			if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				contentPerRow = 4;
			}
			if (this.objList != null && this.objList.size() > 0) {
				rows += (this.objList.size() / contentPerRow);
				rows += this.objList.size() % contentPerRow == 0 ? 0 : 1;

				if (position == 0) {
					return false;
				} else if (position < rows + 1) {
					return false;
				}
			}
			return true;
		}
	}
}

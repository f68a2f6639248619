/*
 * Turns three photo lists into one phone list of rows. Each non-empty list becomes a section made
 * of a header row followed by its content rows, in the order news photos, photo galleries, most
 * popular. getCount, getItemViewType and getItem each walk this same section layout from position
 * 0 and keep a running row offset, so any change to the layout must be made in all three together.
 * News photos are packed two to a row, while galleries and popular photos get one item per row.
 * getView asks getItem and getItemViewType for a position, inflates a layout for the type when no
 * view is recycled, then binds text, the click listener with the item as tag, and a thumbnail from
 * the application's image cache.
 */
package com.velneria.channel8news.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.PhotoGalleryObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class PhotoTabAdapter extends BaseAdapter {
	private List<PhotoGalleryObj> newsPhotoList = null;
	private List<PhotoGalleryObj> photoGalleryList = null;
	private List<PhotoGalleryObj> mostPopularPhotoList = null;
	/**
	 * Monitor shared by setDataSet and every overridden method that reads the lists. getView
	 * re-enters it through getItem and getItemViewType, which Java's reentrant monitors allow.
	 */
	private Byte lock = new Byte((byte) 0);
	private LayoutInflater mInflater; // stores the layout Inflater
	private ApplicationEx appEx = null;
	private View.OnClickListener listener = null;

	/**
	 * Any of the lists may be null. Every method treats a null or empty list as an absent section,
	 * with no header and no rows.
	 */
	public PhotoTabAdapter(ApplicationEx appEx, View.OnClickListener listener, List<PhotoGalleryObj> newsPhotoList, List<PhotoGalleryObj> photoGalleryList, List<PhotoGalleryObj> mostPopularPhotoList) {
		super();
		this.appEx = appEx;
		this.listener = listener;
		this.newsPhotoList = newsPhotoList;
		this.mostPopularPhotoList = mostPopularPhotoList;
		this.photoGalleryList = photoGalleryList;
		this.mInflater = LayoutInflater.from(appEx);
	}

	/**
	 * All three lists are swapped and the redraw is requested while the lock is held. A concurrent
	 * getCount or getItem therefore sees either the old set or the new set, never a mix of both.
	 */
	public void setDataSet(List<PhotoGalleryObj> newsPhotoList, List<PhotoGalleryObj> photoGalleryList, List<PhotoGalleryObj> mostPopularPhotoList) {
		synchronized (lock) {
			this.newsPhotoList = newsPhotoList;
			this.photoGalleryList = photoGalleryList;
			this.mostPopularPhotoList = mostPopularPhotoList;
			super.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		synchronized (lock) {
			int cnt = 0;
			if (newsPhotoList != null && newsPhotoList.size() > 0) {
				cnt = cnt + newsPhotoList.size() / 2 + newsPhotoList.size() % 2; // newsPhotoList
				cnt = cnt + 1; // newsPhotoList Header
			}
			if (photoGalleryList != null && photoGalleryList.size() > 0) {
				cnt = cnt + photoGalleryList.size(); // photoGalleryList
				cnt = cnt + 1; // photoGalleryList Header
			}
			if (mostPopularPhotoList != null && mostPopularPhotoList.size() > 0) {
				cnt = cnt + mostPopularPhotoList.size(); // mostPopularPhotoList
				cnt = cnt + 1; // mostPopularPhotoList Header
			}
			return cnt;
		}
	}

	@Override
	public int getItemViewType(int position) {
		synchronized (lock) {
			int row1 = 0;
			if (newsPhotoList != null && newsPhotoList.size() > 0) {

				row1 = newsPhotoList.size() / 2 + newsPhotoList.size() % 2;
				if (position == 0) {
					return 0;
				} else {
					// position-1 skips the header. Here row1 counts only the pair rows, so adding
					// 1 turns it into the position of the first row after the news section.
					if (position - 1 < row1) {
						return 1;
					} else {
						row1 = row1 + 1;
					}
				}
			}
			if (photoGalleryList != null && photoGalleryList.size() > 0) {
				if (position == row1) {
					return 2;
				} else {
					row1 = row1 + photoGalleryList.size() + 1;
				}
			}
			// The popular header shares type 2 with the gallery header because getView inflates
			// the same header layout for both.
			if (mostPopularPhotoList != null && mostPopularPhotoList.size() > 0 && (position == row1)) {
				return 2;
			}

			return 3;
		}
	}

	@Override
	public int getViewTypeCount() {
		synchronized (lock) {
			return 4;
		}
	}

	@Override
	public Object getItem(int position) {
		synchronized (lock) {
			Object obj = null;
			int row1 = 0;
			if (newsPhotoList != null && newsPhotoList.size() > 0) {

				row1 = newsPhotoList.size() / 2 + newsPhotoList.size() % 2;
				if (position == 0) {
					return appEx.getText(R.string.title_latestnewsphoto);
				} else {
					if (position - 1 < row1) {
						// Row r after the header starts at photo (r-1)*2. With an odd count the
						// last row has no partner: for 5 photos at position 3, startIndex is 4,
						// the test 4+1 < 5 fails, and a one-element array is returned.
						int startIndex = (position - 1) * 2;
						if ((startIndex + 1) < newsPhotoList.size()) {
							return new PhotoGalleryObj[] { newsPhotoList.get(startIndex), newsPhotoList.get(startIndex + 1) };
						} else {
							return new PhotoGalleryObj[] { newsPhotoList.get(startIndex) };
						}
					} else {
						row1 = row1 + 1;
					}
				}
			}
			if (photoGalleryList != null && photoGalleryList.size() > 0) {
				if (position == row1) {
					return appEx.getText(R.string.title_latestphotogalleries);
				} else {
					// The item index is the position minus the header position minus one. For
					// example, a header at 4 makes position 5 item 0.
					if ((position - 1 - row1) < photoGalleryList.size()) {
						return photoGalleryList.get(position - 1 - row1);
					} else {
						row1 = row1 + photoGalleryList.size() + 1;
					}
				}
			}

			if (mostPopularPhotoList != null && mostPopularPhotoList.size() > 0 && (position == row1)) {
				obj = appEx.getText(R.string.title_mostpopularphoto);
			} else {
				// Positions after the popular header map to item position-1-row1, the same way as
				// gallery rows.
				obj = mostPopularPhotoList.get(position - 1 - row1);
			}

			return obj;
		}
	}

	@Override
	public long getItemId(int id) {
		return id;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		synchronized (lock) {
			// An exception while binding is printed, and the view is returned as far as binding
			// got.
			try {
				Object obj = this.getItem(position);
				Object[] objList = null;
				if (obj != null) {
					int itemViewType = this.getItemViewType(position);

					// A layout is inflated only when nothing is recycled. A recycled view already
					// matches the type, so binding below works for both paths.
					if (convertView == null) {
						switch (itemViewType) {
							case 0:
								convertView = mInflater.inflate(R.layout.row_newsphoto_header, null);
								break;
							case 1:
								convertView = mInflater.inflate(R.layout.row_newsphoto, null);
								break;
							case 2:
								convertView = mInflater.inflate(R.layout.row_photogallery_header, null);
								break;
							case 3:
								convertView = mInflater.inflate(R.layout.row_photogallery, null);
								break;
							default:
								break;
						}
					}
					switch (itemViewType) {
						// Nothing is set on the news header row.
						case 0:
							break;
						case 1:
							objList = (PhotoGalleryObj[]) obj;
							// The panel's tag is its photo. That tag is the only per-item data the
							// shared listener receives with the clicked view.
							convertView.findViewById(R.id.panel1).setOnClickListener(listener);
							convertView.findViewById(R.id.panel1).setTag((PhotoGalleryObj) objList[0]);
							
							TextView textView1 = (TextView) convertView.findViewById(R.id.text1);
							textView1.setText(((PhotoGalleryObj) objList[0]).title);
							
							ImageView imageView1 = (ImageView) convertView.findViewById(R.id.img1);
							// The placeholder is set first so that a recycled view never shows the
							// previous row's picture. On a cache miss the placeholder stays and
							// loadImage is handed this adapter.
							imageView1.setImageResource(R.drawable.news_placeholder);
							
							if ((((PhotoGalleryObj) objList[0]).thumbnail != null) && !((PhotoGalleryObj) objList[0]).thumbnail.equals("")) {
								Bitmap tmpBitmap = this.appEx.getImageCache().getGenericImage((((PhotoGalleryObj) objList[0]).thumbnail));
								if (tmpBitmap == null) {
									this.appEx.getImageCache().loadImage((((PhotoGalleryObj) objList[0]).thumbnail), PhotoTabAdapter.this);
								} else {
									imageView1.setImageBitmap(tmpBitmap);
								}
							}
							 
							TextView photono1 = (TextView) convertView.findViewById(R.id.photono1);
							// Shows the photo count followed by a localized suffix string.
							String strphotono = ((PhotoGalleryObj) objList[0]).photono + this.appEx.getText(R.string.Xphotono).toString();
							photono1.setText(strphotono);
							
							// The second panel's visibility is set on both paths because a
							// recycled row may have had it hidden. INVISIBLE keeps the panel's
							// space in the layout.
							if(objList.length > 1){
								convertView.findViewById(R.id.panel2).setVisibility(View.VISIBLE);
								convertView.findViewById(R.id.panel2).setOnClickListener(listener);
								convertView.findViewById(R.id.panel2).setTag((PhotoGalleryObj) objList[1]);
								
								TextView textView2 = (TextView) convertView.findViewById(R.id.text2);
								textView2.setText(((PhotoGalleryObj) objList[1]).title);
								
								ImageView imageView2 = (ImageView) convertView.findViewById(R.id.img2);
								imageView2.setImageResource(R.drawable.news_placeholder);
								
								if ((((PhotoGalleryObj) objList[1]).thumbnail != null) && !((PhotoGalleryObj) objList[1]).thumbnail.equals("")) {
									Bitmap tmpBitmap = this.appEx.getImageCache().getGenericImage((((PhotoGalleryObj) objList[1]).thumbnail));
									if (tmpBitmap == null) {
										this.appEx.getImageCache().loadImage((((PhotoGalleryObj) objList[1]).thumbnail), PhotoTabAdapter.this);
									} else {
										imageView2.setImageBitmap(tmpBitmap);
									}
								}
								
								TextView photono2 = (TextView) convertView.findViewById(R.id.photono2);
								String strphotono1 = ((PhotoGalleryObj) objList[1]).photono + this.appEx.getText(R.string.Xphotono).toString();
								photono2.setText(strphotono1);
							}else{
								convertView.findViewById(R.id.panel2).setVisibility(View.INVISIBLE);
							}
							break;
						case 2: {
							// The header text is the title string that getItem returned for this
							// position.
							TextView textview = (TextView) convertView.findViewById(R.id.title);
							textview.setText(obj.toString());
						}
							break;
						case 3:
							if(convertView.getId() != R.layout.row_photogallery) {
								convertView = mInflater.inflate(R.layout.row_photogallery, null);
							}
							PhotoGalleryObj catobj = (PhotoGalleryObj) obj;
							{
								// Both the content panel and the image carry the same item as tag
								// and respond to clicks.
								convertView.findViewById(R.id.panel_content).setOnClickListener(listener);
								convertView.findViewById(R.id.panel_content).setTag(catobj);

								TextView textView = (TextView) convertView.findViewById(R.id.text);
								textView.setText(catobj.title);

								TextView photono = (TextView) convertView.findViewById(R.id.photono);
								String strphotono2 = catobj.photono + this.appEx.getText(R.string.Xphotono).toString();
								photono.setText(strphotono2);

								TextView datetimeView = (TextView) convertView.findViewById(R.id.datetime);
								datetimeView.setText(catobj.pubDate);

								ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
								imageView.setOnClickListener(listener);
								imageView.setTag(catobj);
								imageView.setImageResource(R.drawable.news_placeholder);

								if ((catobj.thumbnail != null) && !catobj.thumbnail.equals("")) {
									Bitmap tmpBitmap = this.appEx.getImageCache().getGenericImage(catobj.thumbnail);
									if (tmpBitmap == null) {
										this.appEx.getImageCache().loadImage(catobj.thumbnail, PhotoTabAdapter.this);
									} else {
										imageView.setImageBitmap(tmpBitmap);
									}
								}
							}
							break;
						default:
							break;
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}
	}
}

/*
 * Adapts a list of articles into tablet rows. Each row shows the title, publication date, a play
 * icon for videos, a cached or placeholder thumbnail and one label per category. Its content panel
 * carries the article and its position for the shared click listener. A Byte instance is the
 * monitor that guards both the list swap in setDataSet and the reads of the list. The orientation
 * value only selects between two view types, and both are built from the same row layout, so
 * recycled rows stay apart per orientation.
 */
package com.velneria.channel8news.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.MediaObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class CALatestEpisodeTabletAdapter extends BaseAdapter
{
	private List<ArticleObj> objList = null;
	private Byte lock = new Byte((byte) 0x0);
	private ApplicationEx appEx = null;
	private LayoutInflater mInflater;
	private View.OnClickListener listener = null;
	/**
	 * Compared with 1 in getItemViewType; any other value gives view type 1.
	 */
	private int orientation = 0;

	public CALatestEpisodeTabletAdapter(ApplicationEx app,View.OnClickListener li,List<ArticleObj> programmeObj)
	{
		appEx = app;
		listener = li;
		objList = programmeObj;
		mInflater = LayoutInflater.from(app);
	}

	public List<ArticleObj> getDataSet()
	{
		synchronized(lock)
		{
			return objList;
		}
	}
	
	public void setOrientation(int orient)
	{
		orientation = orient;
	}

	public void setDataSet(List<ArticleObj> programmeObj)
	{
		synchronized(lock)
		{
			objList = programmeObj;
			super.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		synchronized(lock)
		{
			// A null list counts as empty.
			return (objList==null?0:(objList.size()));
		}
	}

	@Override
	public Object getItem(int position)
	{
		synchronized(lock)
		{
			return (objList==null)
					?null:objList.get(position);
		}
	}

	@Override
	public long getItemId(int id)
	{
		// The row position doubles as its id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		synchronized(lock)
		{
			try
			{
				if (convertView == null)
				{
						// A row is inflated only when no recycled view is passed in; reused views
						// are fully rebound below.
						convertView = mInflater.inflate(R.layout.row_latestepisodes_tablet, null);
				}

				Object obj = getItem(position);
				if (obj != null)
				{
					
					ArticleObj catobj = (ArticleObj)obj;
					// Called before pubDate is read below, and again each time the row is bound.
					catobj.formatDate();
		
					//Episode Panel
					convertView.findViewById(R.id.panel_content).setOnClickListener(listener);
					convertView.findViewById(R.id.panel_content).setTag(catobj);
					// The position is stored under the listitem_position key, next to the default
					// tag, so the listener can read both the article and its index.
					convertView.findViewById(R.id.panel_content).setTag(R.id.listitem_position, position);
					
					//Title
					TextView text = (TextView) convertView.findViewById(R.id.ca_title);
					text.setText(catobj.title);
					
					// Date time
					TextView datetime = (TextView) convertView.findViewById(R.id.ca_datetime);
					datetime.setText(catobj.pubDate);
					
					// Play Button
					ImageView img_play = (ImageView) convertView.findViewById(R.id.ca_btn_videoplay);
					img_play.setVisibility(catobj.isVideo ? View.VISIBLE : View.GONE);
					
					// Image 
					ImageView img = (ImageView)convertView.findViewById(R.id.ca_img);
					// The placeholder is set first so a recycled row does not keep the previous
					// article's picture when the cache lookup misses.
					img.setImageResource(R.drawable.currentaffair_placeholder);
					Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(catobj.thumbnail);
					if (tmpBitmap == null)
					{
						// On a miss the adapter itself is passed to the cache's loader, and the
						// placeholder stays for this bind.
						appEx.getImageCache().loadImage(catobj.thumbnail, this);
					}
					else
					{
						img.setImageBitmap(tmpBitmap);
					}
					
					//Category Panel
					LinearLayout panel_category = (LinearLayout) convertView.findViewById(R.id.panel_category);
					List<MediaObj> tmp = null;
					// Cleared on every bind because a recycled row still holds the previous
					// article's labels.
					panel_category.removeAllViews();
					tmp = catobj.getMediaList();
					if(tmp.size()<=0)
					{
						panel_category.setVisibility(View.GONE);
					}
					else
					{
						panel_category.removeAllViews();
						panel_category.setVisibility(View.VISIBLE);	
						String media_category="";
						MediaObj mediaobj=null;
						for(int cnt = 0; cnt< tmp.size(); cnt++ )
						{
							mediaobj = tmp.get(cnt);
							// Only a repeat of the label just added is skipped, so categories
							// News, News, Sport, News show News, Sport, News; null and empty
							// categories are skipped too.
							if(mediaobj.category==null || mediaobj.category.equals("") || mediaobj.category.equals(media_category))
								continue;
							media_category = mediaobj.category;
							TextView catnametext = (TextView) mInflater.inflate(R.layout.category, null);
							catnametext.setText(mediaobj.category);
							panel_category.addView(catnametext);
							LinearLayout spacer = (LinearLayout) mInflater.inflate(R.layout.category_spacer, null);
							// Every label is followed by a spacer view.
							panel_category.addView(spacer);
						}
						// If every category was skipped, the panel is hidden again.
						if(panel_category.getChildCount()<=0)
						{
							panel_category.setVisibility(View.GONE);
						}
					}
				}
			}
			catch (Exception e)
			{
				// Any binding error is printed, and the partly bound view is still returned.
				e.printStackTrace();
			}
			return convertView;
		}
	}
	@Override
	public int getItemViewType(int position)
	{
		synchronized(lock)
		{
			if(orientation == 1)
			{
				return 0;
			}
			else
			{
				return 1;
			}
		}
	}

	@Override
	public int getViewTypeCount()
	{
		// Two types, matching the two values getItemViewType returns.
		return 2;
	}
}

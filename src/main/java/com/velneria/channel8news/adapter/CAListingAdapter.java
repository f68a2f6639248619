/*
 * Builds a phone list of articles with an optional poll row. Once a poll is set and there are at
 * least three articles, the poll becomes the fourth row and the later rows show the remaining
 * articles one index back. getCount, getItem and getItemViewType each apply that placement under
 * the same lock. getView picks the article or poll layout from the view type. Article rows show
 * title, date, play icon, category labels and a cached or placeholder thumbnail, and both kinds of
 * row tag their clickable panel for the shared listener.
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
import com.velneria.channel8news.object.PollObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class CAListingAdapter extends BaseAdapter
{
	private List<ArticleObj> objList = null;
	private Byte lock = new Byte((byte) 0x0);
	private ApplicationEx appEx = null;
	private LayoutInflater mInflater;
	private View.OnClickListener listener = null;
	private PollObj pollObj = null;

	public CAListingAdapter(ApplicationEx app,View.OnClickListener li,List<ArticleObj> programmeObj)
	{
		appEx = app;
		listener = li;
		objList = programmeObj;
		mInflater = LayoutInflater.from(app);
	}
	
	public void setPollObj(PollObj poll)
	{
		synchronized(lock)
		{
			// The poll is placed the next time the list asks for counts, items or views.
			pollObj = poll;
		}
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
			int count = 0;
			if (objList != null)
			{
				count = objList.size();
				// The poll adds a row only when a poll is set and there are more than two
				// articles. For example, 5 articles plus a poll give 6 rows, while 2 articles plus
				// a poll give 2.
				count += (pollObj==null || (pollObj!=null && objList.size()<=2))?0:1;
			}
			return count;
		}
	}

	@Override
	public Object getItem(int position)
	{
		synchronized(lock)
		{
			if (objList == null)
				return null;
			
			int remain=0;
			if(pollObj!=null)
			{
				// With fewer than three articles, the position just past the last article returns
				// the poll. Otherwise positions 0 to 2 map to the same article, position 3 is the
				// poll and later positions map one back. With 5 articles, position 4 gives article
				// 3 and position 5 gives article 4.
				if(objList.size()<3 && position==objList.size())
					return pollObj;	
				else if(position<3)
					remain=0;
				else if(position==3)
					return pollObj;
				else
					remain=1;
			}
			
			// remain is 1 only for positions after the poll.
			return objList.get(position-remain);
		}
	}

	@Override
	public long getItemId(int id)
	{
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		synchronized(lock)
		{
			Object obj = getItem(position);
			if (obj != null)
			{
				// Type 0 is an article row and type 1 a poll row; the same type decides both the
				// layout inflated and the binding below.
				int type = getItemViewType(position);
				if ((convertView == null))
				{
					// ListView only hands back recycled views of the same type, so a non-null
					// convertView already has the matching layout.
					if(type == 0)
					{
						convertView = mInflater.inflate(R.layout.row_programme, null);
					}
					else
					{
						convertView = mInflater.inflate(R.layout.row_poll, null);
					}
				}
				
				if(type == 0)
				{
					ArticleObj catobj = (ArticleObj)obj;
					catobj.formatDate();
		
					//Episode Panel
					convertView.findViewById(R.id.panel_content).setOnClickListener(listener);
					convertView.findViewById(R.id.panel_content).setTag(catobj);
					// This is the list position, not the article index. After the poll row they
					// differ by one: position 4 tags article 3.
					convertView.findViewById(R.id.panel_content).setTag(R.id.listitem_position, position);
					
					//Title
					TextView text = (TextView) convertView.findViewById(com.cyvinex.ssa.R.id.text);
					// This id comes from com.cyvinex.ssa.R, so row_programme must declare that id.
					text.setText(catobj.title);
					
					// Date time
					TextView datetime = (TextView) convertView.findViewById(R.id.datetime);
					datetime.setText(catobj.pubDate);
					
					// Play Button
					ImageView img_play = (ImageView) convertView.findViewById(R.id.img_play);
					img_play.setVisibility(catobj.isVideo ? View.VISIBLE : View.GONE);
					
					//Category Panel
					LinearLayout panel_category = (LinearLayout) convertView.findViewById(R.id.panel_category);
					List<MediaObj> tmp = null;
					panel_category.removeAllViews();
					tmp = catobj.getMediaList();
					// A null or empty media list hides the category panel.
					if(tmp==null || tmp.size()<=0)
					{
						panel_category.setVisibility(View.GONE);
					}
					else
					{
						panel_category.setVisibility(View.VISIBLE);	
						String media_category="";
						MediaObj mediaobj=null;
						for(int cnt = 0; cnt< tmp.size(); cnt++ )
						{
							mediaobj = tmp.get(cnt);
							// Skips null or empty categories and only a repeat of the label just
							// added.
							if(mediaobj.category==null || mediaobj.category.equals("") || mediaobj.category.equals(media_category))
								continue;
							media_category = mediaobj.category;
							TextView catnametext = (TextView) mInflater.inflate(R.layout.category, null);
							catnametext.setText(mediaobj.category);
							panel_category.addView(catnametext);
							LinearLayout spacer = (LinearLayout) mInflater.inflate(R.layout.category_spacer, null);
							panel_category.addView(spacer);
						}
						if(panel_category.getChildCount()<=0)
						{
							panel_category.setVisibility(View.GONE);
						}
					}
					
					// Image 
					ImageView img = (ImageView)convertView.findViewById(R.id.img);
					// The placeholder is shown until the cache returns a bitmap for this
					// thumbnail.
					img.setImageResource(R.drawable.currentaffair_placeholder);
					Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(catobj.thumbnail);
					if (tmpBitmap == null)
					{
						appEx.getImageCache().loadImage(catobj.thumbnail, this);
					}
					else
					{
						img.setImageBitmap(tmpBitmap);
					}
					
				}
				else
				{
					// Poll rows are bound only while a poll is set. The panel is shown and tagged
					// with the poll object so the listener can tell it apart from an article.
					if(pollObj!=null)
					{
						convertView.findViewById(R.id.panel_poll_content).setVisibility(View.VISIBLE);
						TextView question = (TextView) convertView.findViewById(R.id.poll_question);
						question.setText(pollObj.title);
						convertView.findViewById(R.id.panel_poll_content).setOnClickListener(listener);
						convertView.findViewById(R.id.panel_poll_content).setTag(pollObj);
					}
				}
			}
			
			return convertView;
		}
	}

	@Override
	public int getViewTypeCount()
	{
		return 2;

	}

	@Override
	public int getItemViewType(int position)
	{
		synchronized(lock)
		{
			if(pollObj!=null)
			{
				// With a poll, every position is type 0 except position 3 and, for short lists,
				// the position right after the last article. With 3 articles and a poll, position
				// 3 is type 1. Without a poll every position is type 0.
				if(objList != null && position != 3 )
				{
					if(objList.size()>3 || position!=objList.size())
						return 0;
				}
				return 1;
			}
			return 0;
		}
	}
}

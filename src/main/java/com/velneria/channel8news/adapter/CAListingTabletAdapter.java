/*
 * Lays out articles on a tablet in rows of three slots, or four when orientation is 2, with an
 * optional poll taking one slot in the second row. getCount turns the article count, plus one for
 * the poll, into a row count, and getItem returns each row's articles as an array. getItemViewType
 * picks one of four types from the orientation and whether the row holds the poll. getView
 * inflates the plain or poll row layout and fills each slot from parallel id arrays. All list
 * reads and the list swap share one lock.
 */
package com.velneria.channel8news.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.object.PollObj;
import com.velneria.channel8news.util.AppLog;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class CAListingTabletAdapter extends BaseAdapter
{
	private List<ArticleObj> objList = null;
	private Byte lock = new Byte((byte) 0x0);
	private ApplicationEx appEx = null;
	private LayoutInflater mInflater;
	private View.OnClickListener listener = null;
	/**
	 * The id arrays are parallel: index n gives the views of slot n, and getView indexes them up
	 * to the row width, so each needs four entries.
	 */
	private int[] panelIds = {R.id.panel1,R.id.panel2,R.id.panel3,R.id.panel4};
	/**
	 * The first two title ids come from com.cyvinex.ssa.R and the other two from the app's R, so
	 * the tablet row layouts must declare all of them.
	 */
	private int[] textIds = {com.cyvinex.ssa.R.id.text,com.cyvinex.ssa.R.id.text2,R.id.text3,R.id.text4};
	private int[] datetimeIds = {R.id.datetime,R.id.datetime2,R.id.datetime3,R.id.datetime4};
	private int[] img_playIds = {R.id.img_play,R.id.img_play2,R.id.img_play3,R.id.img_play4};
	private int[] imgIds = {R.id.img,R.id.img2,R.id.img3,R.id.img4};
	private int[] panelcategoryIds = {R.id.panel_category,R.id.panel_category2,R.id.panel_category3,R.id.panel_category4};
	/**
	 * A value of 2 selects four slots per row and view types 2 and 3; any other value selects
	 * three slots and types 0 and 1.
	 */
	private int orientation = 0;
	private PollObj pollObj = null;

	public CAListingTabletAdapter(ApplicationEx app,View.OnClickListener li,List<ArticleObj> programmeObj)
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
			pollObj = poll;
		}
	}
	
	public void setOrientation(int orient)
	{
		synchronized(lock)
		{
			orientation = orient;
			// getCount takes the same lock again, which Java monitors allow on the same thread.
			AppLog.log("CAListingTabletAdapter::setOrientation::orientation="+orientation+"::count="+this.getCount());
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
	
	public int getContentCount()
	{
		synchronized(lock)
		{
			// Counts articles only, ignoring both the poll and the row grouping.
			return (objList==null?0:(objList.size()));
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
				int size = objList.size();
				if(size!=0)
				{
					int bound = 3;
					if( orientation == 2 )
						bound=4;
					if(orientation == 2)
					{
						// The poll counts as an item only with more than three articles here, and
						// with more than two in the branch below.
						count = (pollObj==null || (pollObj!=null && objList.size()<=3))?size:(size+1);
					}
					else
					{
						count = (pollObj==null || (pollObj!=null && objList.size()<=2))?size:(size+1);
					}
					// Rows are items divided by the width, rounded up. For example, 7 articles
					// plus a poll at 3 per row give 8 items and 3 rows, and 10 articles plus a
					// poll at 4 per row give 11 items and 3 rows.
					count = (count/bound) + ((count % bound)==0?0:1);
				}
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
			
			ArticleObj[] tmpList=null;
			
			int bound = 3;
			if( orientation == 2 )
				bound=4;
			// Without a poll, row n starts at n times the width.
			int dataStartIdx = position*bound;
			
			if(pollObj!=null)
			{
				// With a poll, row 0 shrinks to the article count when there are fewer than three
				// articles. Row 1 keeps its start but loses one slot to the poll, and later rows
				// start one article earlier. For example, 10 articles at 4 per row give rows 0-3,
				// 4-6 and 7-9.
				if(position==0)
				{
					if(objList.size()<3)
						bound = objList.size();
				}
				else if(position==1)
					bound--;
				else
					dataStartIdx--;				
			}

			// A row running past the end holds the articles left from its start, so 7 articles
			// and a poll at 3 per row leave articles 5 and 6 in the last row.
			if((dataStartIdx+bound-1) < objList.size())
			{
				// A full row when its last slot still falls inside the list.
				tmpList = new ArticleObj[bound];
			}
			else
			{
				// Otherwise the row holds only the articles from its start to the end of the list;
				// a start of 7 in a 10-article list gives 3.
				tmpList = new ArticleObj[objList.size()-dataStartIdx];
			}
			
			for(int cnt=0;cnt<tmpList.length;cnt++)
			{
				int arridx = dataStartIdx+cnt;
				tmpList[cnt]=this.objList.get(arridx);
			}
			return tmpList;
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
		try
		{
			synchronized(lock)
			{
				// Types 0 and 2 use the plain row layout, and 1 and 3 use the layout with a poll
				// panel. ListView recycles views within one type, so a non-null convertView
				// already matches.
				int type = getItemViewType(position);
				switch(type)
				{
				case 0:
				case 2:
					if (convertView == null)
					{
							convertView = mInflater.inflate(R.layout.row_programme_tablet, null);
					}
					break;
				case 1:
				case 3:
					if (convertView == null)
					{
							convertView = mInflater.inflate(R.layout.row_programme_tablet_withpoll, null);
					}

					TextView question = (TextView) convertView.findViewById(R.id.poll_question);
					// The poll question and tag are rebound on every bind of a poll row.
					question.setText(pollObj.title);
					convertView.findViewById(R.id.panel_poll_content).setOnClickListener(listener);
					convertView.findViewById(R.id.panel_poll_content).setTag(pollObj);
					break;
				}
	
				Object obj = getItem(position);
				if (obj != null)
				{
					
					int bound=3;
					// The slot loop runs over the full width, not the shorter array from getItem,
					// so slots beyond the array's length go to the else branch.
					if( orientation == 2 )
						bound=4;
					ArticleObj[] catobj = (ArticleObj[])obj;
					AppLog.log("CAListingTabletAdapter::catobj.length="+catobj.length);
					for(int cnt=0; cnt< bound; cnt++)
					{
						RelativeLayout panel = (RelativeLayout) convertView.findViewById(panelIds[cnt]);
						if(cnt < catobj.length)
						{
							// Called before pubDate is read, each time the slot is bound.
							catobj[cnt].formatDate();
							panel.setVisibility(View.VISIBLE);
							panel.setOnClickListener(listener);
							// The article's index in objList; rows after the poll's row start
							// one article earlier.
							panel.setTag(R.id.listitem_position, position*bound-(pollObj!=null && position>1?1:0)+cnt);
							panel.setTag(catobj[cnt]);
							
							//Title
							TextView text = (TextView) convertView.findViewById(textIds[cnt]);
							text.setText(catobj[cnt].title);
							
							// Date time
							TextView datetime = (TextView) convertView.findViewById(datetimeIds[cnt]);
							datetime.setText(catobj[cnt].pubDate);
							
							// Play Button
							ImageView img_play = (ImageView) convertView.findViewById(img_playIds[cnt]);
							img_play.setVisibility(catobj[cnt].isVideo ? View.VISIBLE : View.GONE);
							
							// Image 
							ImageView img = (ImageView)convertView.findViewById(imgIds[cnt]);
							// The placeholder is set first so a recycled slot does not show the
							// previous article's image when the cache misses.
							img.setImageResource(R.drawable.currentaffair_placeholder);
							Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(catobj[cnt].thumbnail);
							if (tmpBitmap == null)
							{
								appEx.getImageCache().loadImage(catobj[cnt].thumbnail, this);
							}
							else
							{
								img.setImageBitmap(tmpBitmap);
							}
							
							//Category Panel
							LinearLayout panel_category = (LinearLayout) convertView.findViewById(panelcategoryIds[cnt]);
							List<MediaObj> tmp = null;
							// Cleared on every bind because recycled slots still hold the previous
							// labels.
							panel_category.removeAllViews();
							tmp = catobj[cnt].getMediaList();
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
								for(int catcnt = 0; catcnt< tmp.size(); catcnt++ )
								{
									mediaobj = tmp.get(catcnt);
									// Skips null or empty categories and only a repeat of the
									// label just added.
									if(mediaobj.category==null || mediaobj.category.equals("") || mediaobj.category.equals(media_category))
										continue;
									media_category = mediaobj.category;
									TextView catnametext = (TextView) mInflater.inflate(R.layout.category, null);
									catnametext.setText(mediaobj.category);
									panel_category.addView(catnametext);
									LinearLayout spacer = (LinearLayout) mInflater.inflate(R.layout.category_spacer, null);
									panel_category.addView(spacer);
								}
								// If no label was added, the panel is hidden again.
								if(panel_category.getChildCount()<=0)
								{
									panel_category.setVisibility(View.GONE);
								}
							}
						}
						else
						{
							// INVISIBLE keeps the slot's space in the layout, and clearing the
							// listener stops taps on the empty slot.
							panel.setVisibility(View.INVISIBLE);
							panel.setOnClickListener(null);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any error is printed, and the view is returned as far as it was bound.
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position)
	{
		synchronized(lock)
		{
			int base = 0;
			if(orientation == 2)
			{
				// Orientation 2 shifts its types to 2 and 3, after the three-slot types.
				base += 2;
			}
	
			if(pollObj!=null)
			{
				if( orientation == 2 )
				{
					if(objList==null)
					{
						return 1+base;
					}
					else
					{
						// In orientation 2 with a poll, row 1 gets type 3, and so does every row
						// when there are fewer than four articles. With 10 articles, rows 0 and 2
						// are type 2 and row 1 is type 3.
						if(position==1)
							return 1+base;
						else if(objList.size()<4)
							return 1+base;
					}
				}
				else if(objList==null)
				{
					return 1+base;
				}
				else
				{
					
					// Otherwise row 1 gets type 1, and so does every row when there are fewer than
					// three articles.
					if(position==1)
						return 1+base;
					else if(objList.size()<3)
						return 1+base;
				}
			}
	
			return 0+base;
		}
	}

	@Override
	public int getViewTypeCount()
	{
		// Four types: a plain row and a poll row for each of the two widths.
		return 4;
	}
}

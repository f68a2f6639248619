/*
 * Lists articles as rows with title, date, video mark, optional category label and thumbnail, and
 * can insert one poll row at position 3. getCount, getItem and getItemViewType share the same rule
 * for where the poll sits, and getView inflates the article or poll layout from the view type.
 * Clicks on either kind of row go to one shared listener, which reads the article or poll from the
 * panel's tag. The list and poll are read and replaced only under one lock.
 */
package com.velneria.channel8news.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.PollObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class NewsListingAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<ArticleObj> objList=null;
	/**
	 * Monitor guarding objList and pollObj, which together decide the count and what sits at each
	 * position.
	 */
	private Byte lock = new Byte((byte) 0);
	private ApplicationEx appEx=null;
	private OnClickListener listener=null;
	private boolean displayCategory=false;
	private PollObj pollObj=null;

	public NewsListingAdapter(ApplicationEx appEx, OnClickListener listener, List<ArticleObj> objList, boolean displayCategory)
	{
		this.appEx=appEx;
		this.listener=listener;
		this.objList=objList;
		this.displayCategory=displayCategory;
		this.mInflater = LayoutInflater.from(appEx);
	}
	
	/**
	 * Unlike setDataSet, this does not call notifyDataSetChanged, so the poll row shows or goes
	 * only when the list next reads the count.
	 */
	public void setPollObj(PollObj pollObj)
	{
		synchronized (lock) {
			this.pollObj=pollObj;
		}
	}

	
	public void setDataSet(List<ArticleObj> objList)
	{
		synchronized (lock) {
			this.objList=objList;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		synchronized (lock) {
			if(objList==null) return 0;
			// The poll adds a row only with more than 2 articles, so position 3 exists: 3 articles
			// and a poll give 4 rows.
			return objList.size()+((pollObj==null || objList.size()<=2)?0:1);
		}
	}

	@Override
	public Object getItem(int position)
	{
		synchronized (lock) {
			if (this.objList==null) return null;
			// the poll, if any, sits at position 3 and shifts later articles by one
			int shift=0;
			if(pollObj!=null){
				if(position<3) shift=0;
				else{
					// With a poll, position 4 maps to article index 3, and so on for later rows.
					if(position==3) return pollObj;
					shift=1;
				}
			}
			return objList.get(position-shift);
		}
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		synchronized (lock) {
			Object obj=getItem(position);
			// Null only when no list is set; convertView then goes back unchanged.
			if(obj==null) return convertView;
			
			int itemViewType=getItemViewType(position);

			if (convertView == null) {
				if(itemViewType==0)
					convertView = mInflater.inflate(R.layout.row_article, null);
				else
					convertView = mInflater.inflate(R.layout.row_poll, null);
			}
			
			if(itemViewType==0){
				ArticleObj catobj=(ArticleObj)obj;
				// Called on each bind, before pubDate is read for the date line.
				catobj.formatDate();

				convertView.findViewById(R.id.panel_content).setOnClickListener(listener);
				convertView.findViewById(R.id.panel_content).setTag(catobj);
				// Stores the adapter position under a separate key; with a poll, later articles
				// sit one past their list index.
				convertView.findViewById(R.id.panel_content).setTag(R.id.listitem_position, position);

				TextView textView=(TextView)convertView.findViewById(R.id.text);
				textView.setMaxLines((displayCategory?2:3));//one line fewer when the category is shown
				textView.setText(catobj.title);

				TextView datetimeView=(TextView)convertView.findViewById(R.id.datetime);
				datetimeView.setText(catobj.pubDate);
				ImageView img_play=(ImageView)convertView.findViewById(R.id.img_play);
				img_play.setVisibility((catobj.isVideo?View.VISIBLE:View.GONE));

				TextView categoryView=(TextView)convertView.findViewById(R.id.category);
				categoryView.setText(catobj.category);
				categoryView.setVisibility((displayCategory?View.VISIBLE:View.GONE));

				ImageView imageView=(ImageView)convertView.findViewById(R.id.img);
				// Reset to the placeholder first, since a recycled view may still show another
				// article's image.
				imageView.setImageResource(R.drawable.news_placeholder);
				Bitmap tmpBitmap=appEx.getImageCache().getGenericImage(catobj.thumbnail);
				if(tmpBitmap==null){
					// On a cache miss the row keeps the placeholder for now; only a later getView
					// that finds the bitmap cached shows it.
					appEx.getImageCache().loadImage(catobj.thumbnail, this);
				}else imageView.setImageBitmap(tmpBitmap);
			}else if(pollObj!=null){
				convertView.findViewById(R.id.panel_poll_content).setVisibility(View.VISIBLE);

				TextView poll_question=(TextView)convertView.findViewById(R.id.poll_question);
				poll_question.setText(pollObj.title);
				
				convertView.findViewById(R.id.panel_poll_content).setOnClickListener(listener);
				convertView.findViewById(R.id.panel_poll_content).setTag(pollObj);
			}

			return convertView;
		}
	}

	@Override
	public int getItemViewType(int position) {
		synchronized (lock) {
			// Type 1 only at position 3 while a poll is set, matching the position getItem returns
			// the poll for.
			return ((pollObj!=null && position==3)?1:0);
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}


}

/*
 * Turns a flat article list into list rows of up to three articles in portrait or up to four in
 * landscape. getCount, getItem and getView work out the per-row count from the orientation field,
 * so setOrientation should run before the list lays out rows. setDataSet swaps in a new backing
 * list and notifies observers. getView fills a row's fixed panel slots from the array that getItem
 * returns, and gets thumbnails through the application's image cache. Reads and writes of the list
 * and orientation go through one shared lock object.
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
import android.widget.TextView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.ArticleObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class NewsListingBoxLayoutTabletAdapter extends BaseAdapter{

	private List<ArticleObj> objList=null;
	private LayoutInflater mInflater;
	/**
	 * Monitor for every synchronized block here. getView calls getItem while holding it, which
	 * works because Java monitors are reentrant.
	 */
	private Byte lock=new Byte((byte)0);
	private ApplicationEx appEx=null;
	private OnClickListener listener=null;
	/**
	 * Parallel view-id tables indexed by slot: slot i of a row uses the i-th entry of each array,
	 * so the four entries cap a row at four articles.
	 */
	private int[] panelIds={R.id.panel1,R.id.panel2,R.id.panel3,R.id.panel4};
	private int[] textIds={R.id.text1,R.id.text2,R.id.text3,R.id.text4};
	private int[] datetimeIds={R.id.datetime1,R.id.datetime2,R.id.datetime3,R.id.datetime4};
	private int[] img_playIds={R.id.img_play1,R.id.img_play2,R.id.img_play3,R.id.img_play4};
	private int[] imgIds={R.id.img1,R.id.img2,R.id.img3,R.id.img4};
	private int[] categoryIds={R.id.category1,R.id.category2,R.id.category3,R.id.category4};
	/**
	 * Until setOrientation runs this stays undefined, and the row math then uses three articles
	 * per row, as for any non-landscape value.
	 */
	private int orientation = Configuration.ORIENTATION_UNDEFINED;
	public NewsListingBoxLayoutTabletAdapter(ApplicationEx appEx,OnClickListener listener,List<ArticleObj> objList) {
		this.appEx=appEx;
		this.listener=listener;
		this.objList=objList;
		mInflater = LayoutInflater.from(appEx);
	}
	public void setOrientation(int orientation){
		synchronized (lock) {
			this.orientation=orientation;
		}
	}
	/**
	 * Stores the caller's list reference and notifies observers so the list asks again for count
	 * and rows.
	 */
	public void setDataSet(List<ArticleObj> objList){
		synchronized (lock) {
			this.objList=objList;
			super.notifyDataSetChanged();
		}
	}
	/**
	 * Number of articles, whereas getCount counts rows.
	 */
	public int getContentCount(){
		synchronized (lock) {
			return objList==null?0:objList.size();
		}
	}
	public int getCount() {
		synchronized (lock) {
			int count=0;
			if(objList!=null){
				int contentno=3;
				if(orientation==Configuration.ORIENTATION_LANDSCAPE)
					contentno=4;
				// Ceiling division: 10 articles give 10/3=3 plus 1 for the remainder, so 4 rows in
				// portrait; in landscape 10/4=2 plus 1 gives 3 rows.
				count=objList.size()/contentno+(objList.size()%contentno==0?0:1);
			}
			return count;
		}
	}
	/**
	 * Returns an ArticleObj array for the row rather than one article, or null when no list is
	 * set.
	 */
	public Object getItem(int position) {
		synchronized (lock) {
			ArticleObj[] tmpList=null;
			if(objList!=null){
				int contentno=3;
				if(orientation==Configuration.ORIENTATION_LANDSCAPE)
					contentno=4;
				int startIndex=position*contentno;
				// The row is full when its last slot index is within the list; otherwise it is the
				// last row and holds the remainder. In landscape with 10 articles, row 2 starts at
				// 8, and 8+3=11 is past the end, so the array gets 10%4=2 entries, articles 8 and
				// 9.
				if(startIndex+contentno-1<objList.size()){
					tmpList=new ArticleObj[contentno];
				}
				else{
					tmpList=new ArticleObj[objList.size()%contentno];
				}
				for(int i=0;i<tmpList.length;i++){
					tmpList[i]=objList.get(startIndex+i);
				}
			}
			return tmpList;
		}
	}
	public long getItemId(int id) {
		return id;
	}
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	/**
	 * Portrait rows are type 0 and all others type 1, so the list keeps recycled rows of each
	 * orientation in separate pools.
	 */
	@Override
	public int getItemViewType(int position) {
		synchronized (lock) {
			return (orientation==Configuration.ORIENTATION_PORTRAIT)?0:1;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		synchronized (lock) {
			try{
				if(convertView==null){
					convertView = mInflater.inflate(R.layout.row_article_boxlayout_tablet, null);
				}
				Object obj=getItem(position);
				if(obj!=null){
					ArticleObj catobj[]=(ArticleObj[])obj;
					int contentno=3;
					if(orientation==Configuration.ORIENTATION_LANDSCAPE)
						contentno=4;
					// Walks every slot of the row, not just the filled ones, so slots left over
					// from a fuller recycled row get hidden.
					for(int i=0;i<contentno;i++){
						View panel=convertView.findViewById(panelIds[i]);
						if(i<catobj.length){
							catobj[i].formatDate();
							panel.setVisibility(View.VISIBLE);
							panel.setOnClickListener(listener);
							// Index into the full article list: landscape row 2, slot 1 gives
							// 2*4+1=9.
							panel.setTag(R.id.listitem_position,position*contentno+i);
							panel.setTag(catobj[i]);
							TextView textView=(TextView)convertView.findViewById(textIds[i]);
							textView.setText(catobj[i].title);
							TextView categoryView=(TextView)convertView.findViewById(categoryIds[i]);
							categoryView.setText(catobj[i].category);
							TextView datetimeView=(TextView)convertView.findViewById(datetimeIds[i]);
							datetimeView.setText(catobj[i].pubDate);
							ImageView img_play=(ImageView)convertView.findViewById(img_playIds[i]);
							img_play.setVisibility(catobj[i].isVideo?View.VISIBLE:View.GONE);
							ImageView imageView=(ImageView)convertView.findViewById(imgIds[i]);
							// Placeholder goes in first so a recycled cell does not show the
							// previous article's image when the cache lookup misses.
							imageView.setImageResource(R.drawable.currentaffair_placeholder);
							Bitmap tmpBitmap=appEx.getImageCache().getGenericImage(catobj[i].thumbnail);
							if(tmpBitmap==null)
								appEx.getImageCache().loadImage(catobj[i].thumbnail,this);
							else
								imageView.setImageBitmap(tmpBitmap);
						}
						else{
							// INVISIBLE keeps the empty slot's space in the layout, and removing
							// the listener stops taps on a hidden panel.
							panel.setVisibility(View.INVISIBLE);
							panel.setOnClickListener(null);
						}
					}
				}
			}
			catch(Exception e){
				// Any failure while filling is printed, and the partly filled view is still
				// returned.
				e.printStackTrace();
			}
			return convertView;
		}
	}
}

/*
 * Turns a flat article list into tablet list rows of five articles in portrait or seven in
 * landscape, with an optional poll taking one slot of the first row. getCount, getItem,
 * getItemViewType and getView all branch on the orientation and poll fields, which setOrientation
 * and setPollObj set under the shared lock. getItem slices out the articles for a row and moves
 * later rows back by one when a poll is present. getView binds that slice into fixed panel slots
 * and asks the application's image cache for thumbnails.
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
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.PollObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class NewsListingTabletAdapter extends BaseAdapter{

	private List<ArticleObj> objList=null;
	private LayoutInflater mInflater;
	private Byte lock=new Byte((byte)0);
	private ApplicationEx appEx=null;
	private OnClickListener listener=null;
	/**
	 * Slot-indexed view-id tables; the seven entries match the largest, landscape row.
	 */
	private int[] panelIds={R.id.panel1,R.id.panel2,R.id.panel3,R.id.panel4,R.id.panel5,R.id.panel6,R.id.panel7};
	private int[] textIds={R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.text5,R.id.text6,R.id.text7};
	private int[] datetimeIds={R.id.datetime1,R.id.datetime2,R.id.datetime3,R.id.datetime4,R.id.datetime5,R.id.datetime6,R.id.datetime7};
	private int[] img_playIds={R.id.img_play1,R.id.img_play2,R.id.img_play3,R.id.img_play4,R.id.img_play5,R.id.img_play6,R.id.img_play7};
	private int[] imgIds={R.id.img1,R.id.img2,R.id.img3,R.id.img4,R.id.img5,R.id.img6,R.id.img7};
	private int[] categoryIds={R.id.category1,R.id.category2,R.id.category3,R.id.category4,R.id.category5,R.id.category6,R.id.category7};
	private int orientation = Configuration.ORIENTATION_UNDEFINED;
	/**
	 * When non-null, the poll takes one slot of row 0 and every later row's start moves back by
	 * one article.
	 */
	private PollObj pollObj=null;
	/**
	 * Controls whether each panel's category label is shown.
	 */
	private boolean displayCategory=false;
	
	public NewsListingTabletAdapter(ApplicationEx appEx,OnClickListener listener,List<ArticleObj> objList,boolean displayCategory) {
		this.appEx=appEx;
		this.listener=listener;
		this.objList=objList;
		this.displayCategory=displayCategory;
		mInflater = LayoutInflater.from(appEx);
	}
	
	public void setPollObj(PollObj pollObj){
		synchronized (lock) {
			this.pollObj=pollObj;
		}
	}	
	public void setOrientation(int orientation){
		synchronized (lock) {
			this.orientation=orientation;
		}
	}
	/**
	 * Stores the caller's list reference and notifies observers so rows are asked for again.
	 */
	public void setDataSet(List<ArticleObj> objList){
		synchronized (lock) {
			this.objList=objList;
			super.notifyDataSetChanged();
		}
	}
	/**
	 * Article count, not row count; this one reads the list without taking the lock.
	 */
	public int getContentCount(){
		return objList==null?0:objList.size();
	}
	public int getCount() {
		synchronized (lock) {
			int count=0;
			if(objList!=null){
				int objsize=objList.size();
				// The poll counts as an extra slot only when there are more than 2 articles in
				// portrait or more than 3 in landscape.
				if(pollObj!=null){
					if(orientation==Configuration.ORIENTATION_PORTRAIT && objList.size()>2)
						objsize+=1;
					if(orientation==Configuration.ORIENTATION_LANDSCAPE && objList.size()>3)
						objsize+=1;
				}
				// Ceiling division: portrait with a poll and 10 articles gives 11 slots, and
				// 11/5=2 plus 1 makes 3 rows. Any non-portrait orientation divides by 7.
				if(orientation==Configuration.ORIENTATION_PORTRAIT){
					count=objsize/5+(objsize%5==0?0:1);
				}
				else{
					count=objsize/7+(objsize%7==0?0:1);
				}
			}
			return count;
		}
	}
	public Object getItem(int position) {
		synchronized (lock) {
			ArticleObj[] tmpList=null;
			if(objList!=null){
				int contentno=5;
				if(orientation==Configuration.ORIENTATION_LANDSCAPE)
					contentno=7;
				int startIndex=position*contentno;
				// Portrait, poll, 10 articles: row 0 takes 4 articles (0 to 3), row 1 starts at
				// 5-1=4, and row 2 starts at 10-1=9.
				if(pollObj!=null){
					if(position==0)//the poll takes one slot of the first row
						contentno-=1;
					else
						startIndex-=1;//first row held one article less
				}
				if(startIndex+contentno-1<objList.size()){
					tmpList=new ArticleObj[contentno];
				}
				else{
					// The tail is measured from startIndex rather than by modulo, because the poll
					// offset moves row boundaries off multiples of contentno. In the example
					// above, row 2 gets 10-9=1 article.
					tmpList=new ArticleObj[objList.size()-startIndex];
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
		return 4;
	}
	/**
	 * Types 0 and 1 are plain portrait and landscape rows; types 2 and 3 are the poll row in
	 * portrait and in landscape, which gives the four types declared above.
	 */
	@Override
	public int getItemViewType(int position) {
		synchronized (lock) {
			int viewtype=1;
			if(pollObj!=null){
				if(position==0){//first row shows the poll
					if(orientation==Configuration.ORIENTATION_PORTRAIT)
						viewtype=2;
					else
						viewtype=3;
				}else{
					viewtype=(orientation==Configuration.ORIENTATION_PORTRAIT)?0:1;
				}
			}
			else{
				viewtype=(orientation==Configuration.ORIENTATION_PORTRAIT)?0:1;
			}
			return viewtype;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		synchronized (lock) {
			// The view type picks the layout. Because types keep separate recycle pools, a
			// convertView received here was inflated from the matching layout.
			int itemtype=getItemViewType(position);
			switch(itemtype){
			case 0:
			case 1:
				if(convertView==null){
					convertView = mInflater.inflate(R.layout.row_article_tablet, null);
				}
				break;
			case 2:
			case 3:
				if(convertView==null){
					convertView = mInflater.inflate(R.layout.row_article_tablet_withpoll, null);
				}
				TextView poll_question=(TextView)convertView.findViewById(R.id.poll_question);
				poll_question.setText(pollObj.title);
				// The poll panel carries the PollObj as its tag while article panels carry an
				// ArticleObj, so the shared listener receives different tag types.
				convertView.findViewById(R.id.panel_poll_content).setOnClickListener(listener);
				convertView.findViewById(R.id.panel_poll_content).setTag(pollObj);
				break;
			}
			Object obj=getItem(position);
			if(obj!=null){
				ArticleObj catobj[]=(ArticleObj[])obj;
				int contentno=5;
				if(orientation==Configuration.ORIENTATION_LANDSCAPE)
					contentno=7;
				LinearLayout row2=(LinearLayout)convertView.findViewById(R.id.row2);
				// The poll row has only contentno-1 article slots, and its row2 container is shown
				// whatever the article count.
				if(pollObj!=null && position==0){
					contentno-=1;//minus 1
					row2.setVisibility(View.VISIBLE);
				}
				else{
					// Other rows show row2 only when they hold more than 2 articles in portrait or
					// more than 3 otherwise, so a last portrait row of 2 articles hides it.
					if(orientation==Configuration.ORIENTATION_PORTRAIT){
						row2.setVisibility(catobj.length>2?View.VISIBLE:View.GONE);
					}
					else{
						row2.setVisibility(catobj.length>3?View.VISIBLE:View.GONE);	
					}
				}
				// Loops over every slot for the orientation so that, on recycled views, slots
				// beyond this row's articles are hidden.
				for(int i=0;i<contentno;i++){
					LinearLayout panel=(LinearLayout)convertView.findViewById(panelIds[i]);
					if(i<catobj.length){
						panel.setVisibility(View.VISIBLE);
						panel.setOnClickListener(listener);
						// Absolute article index. On a later poll row the one-article shift is
						// subtracted, so portrait row 1 slot 0 gives 5-1+0=4, matching getItem; on
						// row 0 the product is 0.
						panel.setTag(R.id.listitem_position,position*contentno-(pollObj!=null && position>0?1:0)+i);
						panel.setTag(catobj[i]);
						catobj[i].formatDate();
						TextView categoryView=(TextView)convertView.findViewById(categoryIds[i]);
						categoryView.setText(catobj[i].category);	
						categoryView.setVisibility(displayCategory?View.VISIBLE:View.GONE);
						TextView textView=(TextView)convertView.findViewById(textIds[i]);
						textView.setText(catobj[i].title);
						TextView datetimeView=(TextView)convertView.findViewById(datetimeIds[i]);
						datetimeView.setText(catobj[i].pubDate);
						ImageView img_play=(ImageView)convertView.findViewById(img_playIds[i]);
						img_play.setVisibility(catobj[i].isVideo?View.VISIBLE:View.GONE);
						ImageView imageView=(ImageView)convertView.findViewById(imgIds[i]);
						// Placeholder goes in before the cache lookup so a recycled panel does not
						// keep a former thumbnail. On a miss, the cache gets the thumbnail key
						// along with this adapter.
						imageView.setImageResource(R.drawable.news_placeholder);
						Bitmap tmpBitmap=appEx.getImageCache().getGenericImage(catobj[i].thumbnail);
						if(tmpBitmap==null)
							appEx.getImageCache().loadImage(catobj[i].thumbnail,this);
						else
							imageView.setImageBitmap(tmpBitmap);
					}
					else{
						// INVISIBLE rather than GONE keeps the slot's space, and the listener is
						// removed so the hidden panel takes no taps.
						panel.setVisibility(View.INVISIBLE);
						panel.setOnClickListener(null);
					}
				}
			}
			return convertView;
		}
	}
}

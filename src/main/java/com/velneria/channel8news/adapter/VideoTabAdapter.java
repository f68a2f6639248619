/*
 * Presents two MediaObj lists, latest videos and most popular videos, as one sectioned list in
 * which each non-empty list is preceded by a header row. getCount, getItem and getItemViewType map
 * positions the same way: header text from string resources is type 0, and a MediaObj is type 1.
 * getView inflates a header or video row by type and binds it. For videos it reformats the date
 * once and loads the thumbnail through the application's image cache. setDataSet swaps both lists
 * together under the lock that every reader also holds.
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
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.util.Tools;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class VideoTabAdapter extends BaseAdapter {
	private List<MediaObj> objList = null;
	private List<MediaObj> mostpopularObjList = null;
	private Byte lock = Byte.parseByte("0");
	private ApplicationEx appEx = null;
	private View.OnClickListener listener = null;
    private LayoutInflater mInflater;
    
    public VideoTabAdapter(ApplicationEx appEx, View.OnClickListener listener,List<MediaObj> videolist,List<MediaObj> mostpopularObjList) {
		this.appEx = appEx;
		this.listener = listener;
		this.objList = videolist;
		this.mostpopularObjList = mostpopularObjList;
		mInflater = LayoutInflater.from(this.appEx);
	}
    
    public void setDataSet(List<MediaObj> objList,List<MediaObj> mostpopularObjList) {
        synchronized (lock) {
            this.objList = objList;
            this.mostpopularObjList = mostpopularObjList;
            super.notifyDataSetChanged();
        }
    }

	@Override
	public int getCount() {
        synchronized (lock) {
        	// each non-empty list adds one header row
        	int cnt = 0;
        	if (objList != null && objList.size() > 0){
        		cnt += objList.size();
        		cnt++;
        	}
        	if (mostpopularObjList != null && mostpopularObjList.size() > 0){
        		cnt += mostpopularObjList.size();
        		cnt++;
        	}
            // With 3 latest and 2 popular videos the count is 3+1+2+1 = 7; with both lists empty
            // or null it is 0.
            return cnt;
        }
	}

	@Override
	public Object getItem(int position) {
        synchronized (lock) {
        	try{
	        	// row1 ends as the position of the popular header: the latest list's size plus one
	        	// when that list has items, else 0.
	        	int row1 = 0;
	        	if (objList != null && objList.size() > 0){
	        		row1 = objList.size();
	        		// With 3 latest videos, position 0 is this header and positions 1 to 3 map to
	        		// indexes 0 to 2.
	        		if (position == 0) return appEx.getText(R.string.title_latestvideos);
	        		if (position-1<row1) return objList.get(position-1);
	        		row1++;
	        	}
	        	if (mostpopularObjList != null && mostpopularObjList.size() > 0){
	        		if (position == row1) return appEx.getText(R.string.title_mostpopularvideos);
	        		// Continuing that example, row1 is 4, so position 5 maps to popular index 0
	        		// and position 6 to index 1.
	        		return mostpopularObjList.get(position-row1-1);
	        	}
	            return null;
        	}catch(Exception e){
        		return null;
        	}
        }
	}

	@Override
	public int getItemViewType(int position) {
        synchronized(lock){
	    	int row1 = 0;
	    	if (objList != null && objList.size() > 0){
	    		row1 = objList.size();
	    		if (position == 0) return 0;
	    		if (position-1<row1) return 1;
	    		row1++;
	    	}
	    	if (mostpopularObjList != null && mostpopularObjList.size() > 0){
	    		if (position == row1) return 0;
	    		return 1;
	    	}
	    	// Reached when the popular list is empty and the position lies past the latest
	    	// section, or when both lists are empty; getItem returns null for those positions.
	    	return 1;
        }
	}
	
	@Override
	public int getViewTypeCount() {
		// Matches the two values getItemViewType returns: 0 for header rows, 1 for video rows.
		return 2;
	}
	
	/**
	 * True for every position after the latest section, and for all positions when the latest list
	 * is empty. getView calls it only for video rows, so headers never receive this tag.
	 */
	private boolean isPopular(int position){
		synchronized (lock) {
        	if (objList != null && objList.size() > 0){
        		if (position == 0) return false;
        		if (position-1<objList.size()) return false;
        	}
        	return true;
		}
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try{
        synchronized (lock) {
            Object obj = this.getItem(position);
            if (obj != null) {
            	int itemViewType = this.getItemViewType(position);
                if (convertView == null){
                	// The type picks the layout only when inflating; a recycled convertView
                	// already fits, because the list recycles views per getItemViewType.
                	switch(itemViewType){
                    case 0:
                		convertView = mInflater.inflate(R.layout.row_section_header, null);
                		break;
                    case 1:
                		convertView = mInflater.inflate(R.layout.row_video, null);
                		break;
                    }
                }
                switch(itemViewType){
                case 0:
                    TextView textview = (TextView) convertView.findViewById(R.id.title);
                    // Header items are CharSequence values from getText, so toString yields the
                    // section title.
                    textview.setText(obj.toString());
                	break;
                case 1:
	                MediaObj catobj = (MediaObj)obj;
	                convertView.findViewById(R.id.panel_content).setOnClickListener(listener);
	                convertView.findViewById(R.id.panel_content).setTag(catobj);
	                // The keyed tag tells the listener which section the tapped video belongs to.
	                convertView.findViewById(R.id.panel_content).setTag(R.id.ispopular, isPopular(position));
	
	                TextView textView = (TextView) convertView.findViewById(R.id.text);
	                textView.setText(catobj.title);
	                
	                // The flag is set before rewriting, so an item bound again keeps its already
	                // converted date.
	                if (!catobj.dateFormated){
						catobj.dateFormated = true;
						catobj.pubDate = Tools.formatDateString(catobj.pubDate, "EEE,dd MMM yyyy HH:mm:ss", "dd/MM/yyyy HH:mm");
					}
	                TextView datetimeView = (TextView) convertView.findViewById(R.id.datetime);
	                datetimeView.setText(catobj.pubDate);
	                
	                ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
	                // Placeholder first so a recycled video row drops the previous thumbnail.
	                imageView.setImageResource(R.drawable.news_placeholder);
	                if (catobj.thumbnail != null && !catobj.thumbnail.equals("")){
		                Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(catobj.thumbnail);
		                if (tmpBitmap == null) {
		                	appEx.getImageCache().loadImage(catobj.thumbnail, this);
		                }else{
		                	imageView.setImageBitmap(tmpBitmap);
		                }
	                }
	                break;
                }
            }
        }
		}catch(Exception e){
			e.printStackTrace();
		}
        return convertView;
	}
}

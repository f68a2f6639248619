/*
 * Binds SectionIndexObj items to tablet rows showing title, brief text and thumbnail, with each
 * row's panel tagged by its item and wired to a shared click listener. setDataSet swaps the list
 * under the lock and notifies observers, and getCount, getItem and getView read it under the same
 * lock. Two view types are declared, and every row's type follows only the orientation passed in
 * through setOrientation. Any exception while binding is printed, and the row is returned as far
 * as it was bound.
 */
package com.velneria.channel8news.adapter;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.SectionIndexObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class SpecialReportTabletAdapter extends BaseAdapter {
	private List<SectionIndexObj> spList = null;
	private Byte lock = new Byte((byte) 0);
	private ApplicationEx appEx = null;
	private View.OnClickListener listener = null;
    private LayoutInflater mInflater;
    /**
     * Compared against Configuration.ORIENTATION_LANDSCAPE; the initial 0 is not that value, so
     * rows report type 1 until an orientation is set.
     */
    private int orientation = 0;

    public SpecialReportTabletAdapter(ApplicationEx appEx, View.OnClickListener listener,List<SectionIndexObj> spList) {
		this.appEx = appEx;
		this.listener = listener;
		mInflater = LayoutInflater.from(this.appEx);
		this.spList = spList;
	}
    
    public SectionIndexObj getFirstSectionIndexObj() {
        synchronized (lock) {
            // Null only when no list is set; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            return spList == null ? null : spList.get(0);
        }
    }
    
    public void setOrientation(int ori){
    	// Only stores the value and does not notify observers, so rows already shown keep their
    	// type until the list redraws them.
    	this.orientation = ori;
    }
    
    public void setDataSet(List<SectionIndexObj> spList) {
        synchronized (lock) {
            this.spList = spList;
            super.notifyDataSetChanged();
        }
    }

	@Override
	public int getCount() {
        synchronized (lock) {
            return spList == null ? 0 : spList.size();
        }
	}

	@Override
	public Object getItem(int position) {
        synchronized (lock) {
            return spList == null ? null : spList.get(position);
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
            	this.getItemViewType(position);
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.row_specialreport_tablet, null);
                }
                SectionIndexObj siObj = (SectionIndexObj)obj;
                convertView.findViewById(R.id.panel_sp).setOnClickListener(listener);
                // The item tag lets the shared listener tell which report was tapped.
                convertView.findViewById(R.id.panel_sp).setTag(siObj);
                TextView textView = (TextView) convertView.findViewById(R.id.text);
                textView.setText(siObj.title);
                TextView descView = (TextView) convertView.findViewById(R.id.desc);
                descView.setText(siObj.brief);
                
                ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
                // Placeholder first, because a recycled row may still show another item's image.
                imageView.setImageResource(R.drawable.news_placeholder);
	                
                // A null or empty thumbnail leaves the placeholder in place and skips the image
                // cache entirely.
                if (siObj.thumbnail != null && !siObj.thumbnail.equals("")){
	                Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(siObj.thumbnail);
	                if (tmpBitmap == null) {
	                	// On a miss the adapter goes to the cache loader with the URL, and the
	                	// placeholder stays until a later bind finds the bitmap cached.
	                	appEx.getImageCache().loadImage(siObj.thumbnail, this);
	                }else{
	                	imageView.setImageBitmap(tmpBitmap);
	                }
                }
            }
        }
		}catch(Exception e){
			e.printStackTrace();
		}
        return convertView;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
        synchronized (lock) {
        	// All positions share one type, 0 in landscape and 1 otherwise, so rows inflated under
        	// one orientation are recycled only for that type.
        	if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        		return 0;
        	}else{
        		return 1;
        	}
        }
	}
}

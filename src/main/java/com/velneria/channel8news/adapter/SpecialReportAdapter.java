/*
 * Binds a list of SectionIndexObj items to list rows, each row showing a title and a thumbnail and
 * wired to a shared click listener. setDataSet swaps the list reference, and getCount, getItem and
 * getView read it, all under one lock object. getView reuses a recycled row when it is given one.
 * It shows a placeholder image until the application's image cache holds the thumbnail.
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
import com.velneria.channel8news.object.SectionIndexObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class SpecialReportAdapter extends BaseAdapter {
	private List<SectionIndexObj> objList = null;
	/**
	 * Monitor held by every read and swap of objList.
	 */
	private Byte lock = Byte.parseByte("0");
	private ApplicationEx appEx = null;
	private View.OnClickListener listener = null;
    private LayoutInflater mInflater;

	public SpecialReportAdapter(ApplicationEx appEx, View.OnClickListener listener,List<SectionIndexObj> objList) {
		this.appEx = appEx;
		this.listener = listener;
		mInflater = LayoutInflater.from(this.appEx);
		this.objList = objList;
	}
    
    public void setDataSet(List<SectionIndexObj> objList) {
        synchronized (lock) {
            this.objList = objList;
            // Called after the swap so observers re-query getCount and getView against the new
            // list.
            super.notifyDataSetChanged();
        }
    }
    
    public SectionIndexObj getFirstSectionIndexObj() {
        synchronized (lock) {
            // Null only when no list is set; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            return objList == null ? null : objList.get(0);
        }
    }

	@Override
	public int getCount() {
        synchronized (lock) {
            return objList == null ? 0 : objList.size();
        }
	}

	@Override
	public Object getItem(int position) {
        synchronized (lock) {
            return objList == null ? null : objList.get(position);
        }
	}

	@Override
	public long getItemId(int id) {
		// The position doubles as the row id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        synchronized (lock) {
            Object obj = this.getItem(position);
            if (obj != null) {
            	SectionIndexObj catobj = (SectionIndexObj) obj;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.row_specialreport, null);
                }
                // Tagging the panel with its item lets the single shared listener find which entry
                // was tapped.
                convertView.findViewById(R.id.panel_content).setOnClickListener(listener);
                convertView.findViewById(R.id.panel_content).setTag(catobj);

                TextView textView = (TextView) convertView.findViewById(R.id.text);
                textView.setText(catobj.title);
                
                ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
                // Reset to the placeholder first, because a recycled row still holds the previous
                // item's image.
                imageView.setImageResource(R.drawable.currentaffair_placeholder);
                Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(catobj.thumbnail);
                if (tmpBitmap == null) {
                	// On a cache miss the URL and this adapter go to the cache's loader. The row
                	// keeps the placeholder until it is bound again and getGenericImage returns a
                	// bitmap.
                	appEx.getImageCache().loadImage(catobj.thumbnail, this);
                }else{
                	imageView.setImageBitmap(tmpBitmap);
                }
            }
            return convertView;
        }
	}
}

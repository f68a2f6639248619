/*
 * Binds a list of MediaObj videos to rows showing title, publication time and thumbnail, with each
 * row's panel wired to a shared click listener. setDataSet swaps the list under one lock and
 * notifies observers, and getCount, getItem and getView read it under that lock. getView reuses
 * recycled rows and rewrites each item's pubDate into display form the first time the item is
 * bound. It fetches thumbnails through the application's image cache. Exceptions during binding
 * are printed, and the partly bound row is returned.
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

public class VideoAdapter extends BaseAdapter {
	private List<MediaObj> objList = null;
	private Byte lock = Byte.parseByte("0");
	private ApplicationEx appEx = null;
	private View.OnClickListener listener = null;
    private LayoutInflater mInflater;
    
    public VideoAdapter(ApplicationEx appEx, View.OnClickListener listener,List<MediaObj> videolist) {
		this.appEx = appEx;
		this.listener = listener;
		this.objList = videolist;
		mInflater = LayoutInflater.from(this.appEx);
	}
    
    public void setDataSet(List<MediaObj> objList) {
        synchronized (lock) {
            this.objList = objList;
            super.notifyDataSetChanged();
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
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try{
        synchronized (lock) {
            Object obj = this.getItem(position);
            if (obj != null) {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.row_video, null);
                }
                
                MediaObj catobj = (MediaObj)obj;
                convertView.findViewById(R.id.panel_content).setOnClickListener(listener);
                convertView.findViewById(R.id.panel_content).setTag(catobj);
                // A second, keyed tag carries the row position, so the click listener gets both
                // the item and where it sits in the list.
                convertView.findViewById(R.id.panel_content).setTag(R.id.listitem_position, position);

                TextView textView = (TextView) convertView.findViewById(R.id.text);
                textView.setText(catobj.title);
                
                // The date is rewritten in place on the item. The flag stops a later bind from
                // parsing the already converted string with the input pattern.
                if (!catobj.dateFormated){
					catobj.dateFormated = true;
					// Converts from day name, day, month name, year and time with seconds to
					// day/month/year hours:minutes.
					catobj.pubDate = Tools.formatDateString(catobj.pubDate, "EEE,dd MMM yyyy HH:mm:ss", "dd/MM/yyyy HH:mm");
				}
                TextView datetimeView = (TextView) convertView.findViewById(R.id.datetime);
                datetimeView.setText(catobj.pubDate);
                
                ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
                // Reset first so a recycled row never shows the previous video's picture.
                imageView.setImageResource(R.drawable.news_placeholder);
                if (catobj.thumbnail != null && !catobj.thumbnail.equals("")){
	                Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(catobj.thumbnail);
	                if (tmpBitmap == null) {
	                	// On a miss the adapter is handed to the cache loader along with the URL.
	                	// The placeholder stays until the row is bound again with a cached bitmap.
	                	appEx.getImageCache().loadImage(catobj.thumbnail, this);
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
}

/*
 * Turns a list of photo galleries into list rows, one gallery per row, built from a single row
 * layout. setDataSet swaps in a new backing list and notifies observers, and getCount and getItem
 * read that list under a shared lock. getView binds title, date, photo count and thumbnail,
 * getting images through the application's image cache.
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
import com.velneria.channel8news.object.PhotoGalleryObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class PhotoGalleryAdapter extends BaseAdapter{

	private List<PhotoGalleryObj> photoGalleryList=null;
	private LayoutInflater mInflater;
	private Byte lock=new Byte((byte)0);
	private ApplicationEx appEx=null;
	private OnClickListener listener=null;
	public PhotoGalleryAdapter(ApplicationEx appEx,OnClickListener listener,List<PhotoGalleryObj> photoGalleryList) {
		this.appEx=appEx;
		this.listener=listener;
		this.photoGalleryList=photoGalleryList;
		mInflater = LayoutInflater.from(appEx);
	}
	public void setDataSet(List<PhotoGalleryObj> photoGalleryList){
		synchronized (lock) {
			this.photoGalleryList=photoGalleryList;
			super.notifyDataSetChanged();
		}
	}
	/**
	 * A null list gives zero rows.
	 */
	public int getCount() {
		synchronized (lock) {
			return photoGalleryList==null?0:photoGalleryList.size();
		}
	}
	public Object getItem(int position) {
		synchronized (lock) {
			return photoGalleryList.get(position);
		}
	}
	public long getItemId(int id) {
		return id;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		synchronized (lock) {
			Object obj=getItem(position);
			// When getItem gives null, the view passed in is returned unchanged.
			if(obj!=null){
				if(convertView==null){
					convertView = mInflater.inflate(R.layout.row_photogallery, null);
				}
				PhotoGalleryObj catobj=(PhotoGalleryObj)obj;
				// The content panel and the thumbnail both carry the gallery as tag and share one
				// listener, so a tap on either delivers the same object.
				convertView.findViewById(R.id.panel_content).setOnClickListener(listener);
				convertView.findViewById(R.id.panel_content).setTag(catobj);
				TextView textView=(TextView)convertView.findViewById(R.id.text);
				textView.setText(catobj.title);
				TextView photono=(TextView)convertView.findViewById(R.id.photono);
				// Zero or negative counts hide the label; otherwise the number is put in front of
				// the localized suffix text, for example 12 followed by that string.
				if(catobj.photono<=0){
					photono.setVisibility(View.GONE);
				}
				else{
					photono.setVisibility(View.VISIBLE);
					String strphotono=catobj.photono+appEx.getText(R.string.Xphotono).toString();
					photono.setText(strphotono);
				}
				TextView datetimeView=(TextView)convertView.findViewById(R.id.datetime);
				datetimeView.setText(catobj.pubDate);
				ImageView imageView=(ImageView)convertView.findViewById(R.id.img);
				imageView.setOnClickListener(listener);
				imageView.setTag(catobj);
				// The placeholder stays when the thumbnail is null or empty; otherwise it shows
				// until a cached bitmap replaces it.
				imageView.setImageResource(R.drawable.news_placeholder);
				if(catobj.thumbnail!=null && !catobj.thumbnail.equals("")){
					Bitmap tmpBitmap=appEx.getImageCache().getGenericImage(catobj.thumbnail);
					// On a cache miss, loading starts with this adapter passed along, and the
					// placeholder remains for now.
					if(tmpBitmap==null)
						appEx.getImageCache().loadImage(catobj.thumbnail,this);
					else
						imageView.setImageBitmap(tmpBitmap);
				}
			}
			return convertView;
		}
	}
}

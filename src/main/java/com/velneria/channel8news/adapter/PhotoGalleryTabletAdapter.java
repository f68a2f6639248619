/*
 * Turns a flat list of photo galleries into tablet list rows of two galleries in portrait or four
 * in landscape. The orientation field, set through setOrientation, decides the per-row count used
 * by getCount, getItem and getView, and all three read it and the list under one shared lock.
 * getItem slices out the row's galleries as an array, and getView fills fixed panel slots from it,
 * hiding unused slots and loading thumbnails through the application's image cache.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.PhotoGalleryObj;
import com.velneria.channel8news.util.AppLog;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class PhotoGalleryTabletAdapter extends BaseAdapter{

	private List<PhotoGalleryObj> objList=null;
	private LayoutInflater mInflater;
	private Byte lock=new Byte((byte)0);
	private ApplicationEx appEx=null;
	private OnClickListener listener=null;
	/**
	 * Until it is set, this counts as non-landscape, which means two galleries per row.
	 */
	private int orientation = Configuration.ORIENTATION_UNDEFINED;
	private int[] panelIds={R.id.panel1,R.id.panel2,R.id.panel3,R.id.panel4};
	private int[] textIds={R.id.text1,R.id.text2,R.id.text3,R.id.text4};
	private int[] datetimeIds={R.id.datetime1,R.id.datetime2,R.id.datetime3,R.id.datetime4};
	private int[] imgIds={R.id.img1,R.id.img2,R.id.img3,R.id.img4};
	private int[] photonoIds={R.id.photono1,R.id.photono2,R.id.photono3,R.id.photono4};
	
	public PhotoGalleryTabletAdapter(ApplicationEx appEx,OnClickListener listener,List<PhotoGalleryObj> objList) {
		this.appEx=appEx;
		this.listener=listener;
		this.objList=objList;
		mInflater = LayoutInflater.from(appEx);
	}
	/**
	 * Logs the new orientation along with the row count it gives; no observer is notified here.
	 */
	public void setOrientation(int orientation){
		synchronized (lock) {
			this.orientation=orientation;
			AppLog.log("setOrientation::orientation="+orientation+"::count="+getCount());
		}
	}
	public void setDataSet(List<PhotoGalleryObj> objList){
		synchronized (lock) {
			this.objList=objList;
			super.notifyDataSetChanged();
		}
	}
	public int getCount() {
		synchronized (lock) {
			int count=0;
			if(objList!=null){
				int contentno=2;
				if(orientation==Configuration.ORIENTATION_LANDSCAPE)
					contentno=4;
				// Ceiling division: 7 galleries give 7/2=3 plus 1, so 4 rows in portrait, and
				// 7/4=1 plus 1, so 2 rows in landscape.
				count=objList.size()/contentno+(objList.size()%contentno==0?0:1);
			}
			return count;
		}
	}
	public Object getItem(int position) {
		synchronized (lock) {
			PhotoGalleryObj[] tmpList=null;
			if(objList!=null){
				int contentno=2;
				if(orientation==Configuration.ORIENTATION_LANDSCAPE)
					contentno=4;
				int startIndex=position*contentno;
				// The row is full when its last slot index exists; otherwise it is the tail, sized
				// by the remainder. In landscape with 7 galleries, row 1 starts at 4, and 4+3=7 is
				// not below 7, so the array gets 7%4=3 entries, galleries 4 to 6.
				if(startIndex+contentno-1<objList.size()){
					tmpList=new PhotoGalleryObj[contentno];
				}
				else{
					tmpList=new PhotoGalleryObj[objList.size()%contentno];
				}
				for(int i=0;i<tmpList.length;i++){
					tmpList[i]=objList.get(i+startIndex);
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
	 * Portrait rows are type 0 and others type 1, so recycled rows are pooled per orientation even
	 * though both use the same layout.
	 */
	@Override
	public int getItemViewType(int position) {
		synchronized (lock) {
			return (orientation==Configuration.ORIENTATION_PORTRAIT)?0:1;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		synchronized (lock) {try{
				if(convertView==null){
					convertView = mInflater.inflate(R.layout.row_photogallery_tablet, null);
				}
				Object obj=getItem(position);
				if(obj!=null){
					PhotoGalleryObj catobj[]=(PhotoGalleryObj[])obj;
					int contentno=2;
					if(orientation==Configuration.ORIENTATION_LANDSCAPE)
						contentno=4;
					AppLog.log("getView::"+position+"::contentPerRow="+contentno+"::catobj.length="+catobj.length);
					// Every slot for the orientation is visited, so slots left from a fuller
					// recycled row get hidden and lose their listener.
					for(int i=0;i<contentno;i++){
						RelativeLayout panel=(RelativeLayout)convertView.findViewById(panelIds[i]);
						if(i>=catobj.length){
							panel.setOnClickListener(null);
							panel.setVisibility(View.INVISIBLE);
						}
						else{
							panel.setVisibility(View.VISIBLE);
							panel.setOnClickListener(listener);
							// Only the gallery object is tagged, so the listener receives no list
							// position.
							panel.setTag(catobj[i]);
							TextView textView=(TextView)convertView.findViewById(textIds[i]);
							textView.setText(catobj[i].title);
							TextView datetimeView=(TextView)convertView.findViewById(datetimeIds[i]);
							datetimeView.setText(catobj[i].pubDate);
							TextView photono=(TextView)convertView.findViewById(photonoIds[i]);
							// Zero or negative counts hide the label; other counts are shown as
							// the number followed by the localized suffix text.
							if(catobj[i].photono<=0){
								photono.setVisibility(View.GONE);
							}
							else{
								photono.setVisibility(View.VISIBLE);
								String strphotono=catobj[i].photono+appEx.getText(R.string.Xphotono).toString();
								photono.setText(strphotono);
							}
							ImageView imageView=(ImageView)convertView.findViewById(imgIds[i]);
							// The placeholder is set before any lookup so a recycled slot does not
							// show an older image, and a null or empty thumbnail leaves it in
							// place.
							imageView.setImageResource(R.drawable.news_placeholder);
							if(catobj[i].thumbnail!=null && !catobj[i].thumbnail.equals("")){
								Bitmap tmpBitmap=appEx.getImageCache().getGenericImage(catobj[i].thumbnail);
								if(tmpBitmap==null){
									// On a cache miss, loading starts with this adapter passed
									// along, and the placeholder stays for now.
									appEx.getImageCache().loadImage(catobj[i].thumbnail,this);
								}
								else{
									imageView.setImageBitmap(tmpBitmap);
								}
							}
						}
					}
				}
			}
			catch(Exception e){
				// Failures are printed, and the view is returned as far as it was filled.
				e.printStackTrace();
			}
			return convertView;
		}
	}
}

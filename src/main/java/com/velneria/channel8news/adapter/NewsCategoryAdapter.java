/*
 * Lays out a flat list of categories as list rows of one or two tiles, each with a title and
 * thumbnail, and turns clicks into calls on a shared listener. An even count gives rows of pairs;
 * an odd count puts a single tile in the first row and pairs after it, and getCount, getItem and
 * getItemViewType all follow that split. getView asks getItem for the row's array and picks the
 * layout from its length. Every read or swap of the list happens under one lock, so setDataSet can
 * replace it between the list's calls.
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
import com.velneria.channel8news.object.CategoryObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class NewsCategoryAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<CategoryObj> objList=null;
	/**
	 * Monitor shared by every method that touches objList, so a row is never built from a
	 * half-replaced list.
	 */
	private Byte lock = new Byte((byte) 0);
	private ApplicationEx appEx=null;
	private OnClickListener listener=null;

	public NewsCategoryAdapter(ApplicationEx appEx, OnClickListener listener, List<CategoryObj> objList)
	{
		this.appEx=appEx;
		this.listener=listener;
		this.objList=objList;
		this.mInflater = LayoutInflater.from(appEx);
	}
	
	public void setDataSet(List<CategoryObj> objList){
		synchronized (lock) {
			// Swaps the list and notifies while still holding the lock, so the list reads the new
			// count only after the swap is done.
			this.objList=objList;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		synchronized (lock) {
			if(objList==null) return 0;
			// Rows needed for the split: 5 categories give 2 + 1 = 3 rows, and 4 give 2 + 0 = 2
			// rows.
			return (objList.size()/2) + (objList.size()%2);
		}
	}

	@Override
	public Object getItem(int position)
	{
		synchronized (lock) {
			if (this.objList==null) return null;
			CategoryObj[] tmpList=null;
			
			// with an odd count the first row holds a single item, the rest hold pairs
			if(objList.size()%2==0){
				tmpList= new CategoryObj[2];
				tmpList[0]=objList.get(position*2);
				tmpList[1]=objList.get((position*2)+1);
			}else{
				if(position==0)tmpList=new CategoryObj[]{objList.get(0)};
				else{
					// Skips the single-item first row: with 5 categories, position 2 gives num =
					// 3, so the row holds items 3 and 4.
					int num=(((position-1)*2)+1);
					tmpList= new CategoryObj[]{objList.get(num),objList.get(num+1)};
				}
			}
			
			
			return tmpList;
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
		try{
			synchronized (lock) {
				Object obj=getItem(position);
				// Null only when no list is set; convertView then goes back unchanged.
				if(obj==null) return convertView;
				CategoryObj[] objList=(CategoryObj[])obj;

				if (objList.length==1){
					if (convertView == null) {
						convertView = mInflater.inflate(R.layout.row_newscategory1, null);
					}

					// The category rides on the panel's tag, so the shared click listener can tell
					// which tile was tapped.
					convertView.findViewById(R.id.panel0).setOnClickListener(listener);
					convertView.findViewById(R.id.panel0).setTag(objList[0]);

					TextView textView=(TextView)convertView.findViewById(R.id.text0);
					textView.setText(objList[0].title);

					ImageView imageView=(ImageView)convertView.findViewById(R.id.img0);
					// Reset to the placeholder first, since a recycled view may still show another
					// category's image.
					imageView.setImageResource(R.drawable.news_placeholder);
					if(objList[0].thumbnail!=null && !objList[0].thumbnail.equals("")){
						Bitmap tmpBitmap=appEx.getImageCache().getGenericImage(objList[0].thumbnail);
						if(tmpBitmap==null){
							// On a cache miss the tile keeps the placeholder for now; only a later
							// getView that finds the bitmap cached shows it.
							appEx.getImageCache().loadImage(objList[0].thumbnail, this);
						}else imageView.setImageBitmap(tmpBitmap);
					}	
			
				}else{
					if (convertView == null) {
						convertView = mInflater.inflate(R.layout.row_newscategory2, null);
					}

					convertView.findViewById(R.id.panel1).setOnClickListener(listener);
					convertView.findViewById(R.id.panel1).setTag(objList[0]);
					TextView textView=(TextView)convertView.findViewById(R.id.text1);
					textView.setText(objList[0].title);
					ImageView imageView=(ImageView)convertView.findViewById(R.id.img1);
					imageView.setImageResource(R.drawable.news_placeholder);
					if(objList[0].thumbnail!=null && !objList[0].thumbnail.equals("")){
						Bitmap tmpBitmap=appEx.getImageCache().getGenericImage(objList[0].thumbnail);
						if(tmpBitmap==null){
							appEx.getImageCache().loadImage(objList[0].thumbnail, this);
						}else imageView.setImageBitmap(tmpBitmap);
					}	
			
					convertView.findViewById(R.id.panel2).setOnClickListener(listener);
					convertView.findViewById(R.id.panel2).setTag(objList[1]);
					textView=(TextView)convertView.findViewById(R.id.text2);
					textView.setText(objList[1].title);
					imageView=(ImageView)convertView.findViewById(R.id.img2);
					imageView.setImageResource(R.drawable.news_placeholder);
					if(objList[1].thumbnail!=null && !objList[1].thumbnail.equals("")){
						Bitmap tmpBitmap=appEx.getImageCache().getGenericImage(objList[1].thumbnail);
						if(tmpBitmap==null){
							appEx.getImageCache().loadImage(objList[1].thumbnail, this);
						}else imageView.setImageBitmap(tmpBitmap);
					}
				}
			}
		}catch(Exception ex){
			// Any binding error is only printed, and convertView is still returned, possibly half
			// bound.
			ex.printStackTrace();
		}

		return convertView;
	}

	
	@Override
	public int getItemViewType(int position) {
		synchronized (lock) {
			// Type 0 marks the single-item first row of an odd list and 1 marks pair rows, so a
			// recycled view always has the layout getView expects.
			if(objList!=null && objList.size()%2==0) return 1;
			else{
				if(position==0) return 0;
				else return 1;
			}
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

}

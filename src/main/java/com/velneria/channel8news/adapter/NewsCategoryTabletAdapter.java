/*
 * Lays out a flat list of categories as list rows whose width depends on a caller-set orientation.
 * When orientation is 1, rows hold pairs, with a single first row for an odd count. For any other
 * value they hold three, and a short last row has null slots. getCount, getItem and
 * getItemViewType all switch on the same orientation field, and getView picks a one-, two- or
 * three-tile layout from the length of the array getItem returns. Every tile binds a title and a
 * placeholder, then a cached thumbnail if there is one, and carries its category in its tag for
 * the shared click listener. All reads and swaps of the list and the orientation happen under one
 * lock.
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

public class NewsCategoryTabletAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<CategoryObj> objList=null;
	/**
	 * Monitor guarding both objList and orientation, since every count and row lookup depends on
	 * the two together.
	 */
	private Byte lock = new Byte((byte) 0);
	private ApplicationEx appEx=null;
	private OnClickListener listener=null;
	private int orientation=0;

	public NewsCategoryTabletAdapter(ApplicationEx appEx, OnClickListener listener, List<CategoryObj> objList)
	{
		this.appEx=appEx;
		this.listener=listener;
		this.objList=objList;
		this.mInflater = LayoutInflater.from(appEx);
	}
	
	/**
	 * Unlike setDataSet, this does not call notifyDataSetChanged, so the new row width shows only
	 * when the list next asks for counts and views.
	 */
	public void setOrientation(int orientation){
		synchronized (lock) {
			this.orientation=orientation;
		}
	}
	
	public void setDataSet(List<CategoryObj> objList){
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
			
			// Orientation 1 uses the same pairing as the phone layout; any other value gives rows
			// of three.
			if(orientation==1){
				return (objList.size()/2) + (objList.size()%2);
			}else{
				int holder=1;
				// Adds a row for leftover items: 7 categories give 7/3 = 2 full rows plus 1, so 3
				// rows; 6 give exactly 2.
				if(objList.size()%3!=0) holder=1;
				else holder=0;
				return (objList.size()/3)+holder;
			}
		}
	}

	@Override
	public Object getItem(int position)
	{
		synchronized (lock) {
			if (this.objList==null) return null;
			CategoryObj[] tmpList=null;
			
			if(orientation==1){
				if(objList.size()%2==0){
					tmpList= new CategoryObj[2];
					tmpList[0]=objList.get(position*2);
					tmpList[1]=objList.get((position*2)+1);
				}else{
					if(position==0)tmpList=new CategoryObj[]{objList.get(0)};
					else{
						// Skips the single first row: with 5 categories, position 2 gives num = 3,
						// so the row holds items 3 and 4.
						int num=(((position-1)*2)+1);
						tmpList= new CategoryObj[]{objList.get(num),objList.get(num+1)};
					}
				}
			}else{
				// rows of three; missing trailing slots are left null
				tmpList= new CategoryObj[3];
				// Position 2 of 7 categories reads index 6; indexes 7 and 8 fail the size checks
				// below, so slots 1 and 2 stay null.
				tmpList[0]=objList.get((position*3));
				if(((position*3)+1)<objList.size()) tmpList[1]=objList.get((position*3)+1);
				else tmpList[1]=null;
				if(((position*3)+2)<objList.size()) tmpList[2]=objList.get((position*3)+2);
				else tmpList[2]=null;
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

				// Length 1 or 2 arises only when orientation is 1; the three-column path always
				// returns an array of length 3.
				if (objList.length==1){
					if (convertView == null) {
						convertView = mInflater.inflate(R.layout.row_newscategory1, null);
					}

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
			
				}else if(objList.length==2){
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
				}else{
					// Three-column row; slot 0 is always filled because getCount never yields an
					// empty row.
					if (convertView == null) {
						convertView = mInflater.inflate(R.layout.row_newscategory3, null);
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
			
					if(objList[1]!=null){
						// Visibility is set back to VISIBLE here because a recycled view may have
						// had this tile hidden for a short last row.
						convertView.findViewById(R.id.img2).setVisibility(View.VISIBLE);
						convertView.findViewById(R.id.panel_text2).setVisibility(View.VISIBLE);
						convertView.findViewById(R.id.panel2).setVisibility(View.VISIBLE);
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
					}else{
						// Hides the second tile's image, text panel and click panel when the last
						// row has only one category.
						convertView.findViewById(R.id.img2).setVisibility(View.GONE);
						convertView.findViewById(R.id.panel_text2).setVisibility(View.GONE);
						convertView.findViewById(R.id.panel2).setVisibility(View.GONE);
					}
			
					// Third slot follows the same show-or-hide rule as the second, so a last row
					// of 2 shows two tiles.
					if(objList[2]!=null){
						convertView.findViewById(R.id.img3).setVisibility(View.VISIBLE);
						convertView.findViewById(R.id.panel_text3).setVisibility(View.VISIBLE);
						convertView.findViewById(R.id.panel3).setVisibility(View.VISIBLE);
						convertView.findViewById(R.id.panel3).setOnClickListener(listener);
						convertView.findViewById(R.id.panel3).setTag(objList[2]);
						textView=(TextView)convertView.findViewById(R.id.text3);
						textView.setText(objList[2].title);
						imageView=(ImageView)convertView.findViewById(R.id.img3);
						imageView.setImageResource(R.drawable.news_placeholder);
						if(objList[2].thumbnail!=null && !objList[2].thumbnail.equals("")){
							Bitmap tmpBitmap=appEx.getImageCache().getGenericImage(objList[2].thumbnail);
							if(tmpBitmap==null){
								appEx.getImageCache().loadImage(objList[2].thumbnail, this);
							}else imageView.setImageBitmap(tmpBitmap);
						}
					}else{
						convertView.findViewById(R.id.img3).setVisibility(View.GONE);
						convertView.findViewById(R.id.panel_text3).setVisibility(View.GONE);
						convertView.findViewById(R.id.panel3).setVisibility(View.GONE);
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
			// Types mirror getView's layouts: 0 is the single-item row, 1 a pair row and 2 a
			// three-column row.
			if(orientation==1){
				if(objList!=null && objList.size()%2==0) return 1;
				else{
					if(position==0) return 0;
					else return 1;
				}
			}else return 2;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Three types cover the one-, two- and three-tile layouts, so a recycled view always
		// matches its row.
		return 3;
	}

}

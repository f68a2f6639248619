/*
 * Binds a list of SectionIndexObj entries to list rows, one entry per row. setDataSet swaps the
 * whole list and notifies observers, and getCount, getItem and getView read the list under the
 * same lock. Each row shows the entry's title and a thumbnail from the application's image cache,
 * or a placeholder until the cache has the image.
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
import com.velneria.channel8news.object.SectionIndexObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class CurrentAffairCategoryAdapter extends BaseAdapter {

    private List<SectionIndexObj> objList = null;
    /**
     * Monitor guarding objList. getView calls getItem while holding it, which works because Java
     * monitors are reentrant.
     */
    private Byte lock = new Byte((byte) 0);
    private LayoutInflater mInflater;
    private ApplicationEx appEx = null;
    private OnClickListener listener = null;

    public CurrentAffairCategoryAdapter(ApplicationEx context, OnClickListener listener, List<SectionIndexObj> list) {
        appEx = context;
        this.listener = listener;
        objList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setDataSet(List<SectionIndexObj> list) {
        synchronized (lock) {
            objList = list;
            super.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        synchronized (lock) {
            // A null list counts as empty, so setDataSet(null) clears the list.
            return (objList == null) ? 0 : objList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        synchronized (lock) {
            return (objList == null) ? null : objList.get(position);

        }
    }

    @Override
    public long getItemId(int id) {
        // The id is the row position, so an entry's id shifts whenever the list it sits in
        // changes.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        synchronized (lock) {
            Object obj = getItem(position);
            if (obj != null) {
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.row_currentaffair1, null);
                }

                SectionIndexObj catobj = (SectionIndexObj) obj;

                // The tag carries the entry so the shared click listener can tell which row was
                // tapped. Both are reset on every bind because convertView may be a recycled row
                // from another position.
                convertView.findViewById(R.id.panel_content1).setOnClickListener(listener);
                convertView.findViewById(R.id.panel_content1).setTag(catobj);


                TextView textView = (TextView) convertView.findViewById(R.id.text1);
                textView.setText(catobj.title);

                ImageView imageView = (ImageView) convertView.findViewById(R.id.img1);
                imageView.setImageResource(R.drawable.currentaffair_placeholder);

                Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(catobj.thumbnail);
                // On a cache miss the title is brought above the placeholder image and the cache
                // is asked to load the thumbnail, given this adapter. On a hit the image is raised
                // over the text and shown.
                if (tmpBitmap == null) {
                    textView.bringToFront();
                    appEx.getImageCache().loadImage(catobj.thumbnail, this);
                } else {
                    imageView.bringToFront();
                    imageView.setImageBitmap(tmpBitmap);
                }
            }

            return convertView;
        }
    }
}

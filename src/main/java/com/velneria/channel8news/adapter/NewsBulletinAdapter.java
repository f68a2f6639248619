/*
 * Binds SectionIndexObj entries one per row, showing each entry's brief text and an image loaded
 * with Glide. The list is replaced through setDataSet and read under a shared lock by getCount,
 * getItem and getView. Which image URL is loaded depends on whether the entry has a section URL.
 */
package com.velneria.channel8news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.SectionIndexObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class NewsBulletinAdapter extends BaseAdapter {

    private List<SectionIndexObj> objList = null;
    /**
     * Monitor guarding objList. getView re-enters it through getItem.
     */
    private Byte lock = new Byte((byte)0);
    private LayoutInflater mInflater;
    private ApplicationEx appEx = null;
    private OnClickListener listener = null;

    public NewsBulletinAdapter(ApplicationEx context, OnClickListener listener, List<SectionIndexObj> list) {
        this.appEx = context;
        this.listener = listener;
        this.objList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setDataSet(List<SectionIndexObj> list) {
        synchronized (lock) {
            this.objList = list;
            super.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        synchronized (lock) {
            // A null list counts as empty, so setDataSet(null) clears the list.
            return (this.objList == null) ? 0 : this.objList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        synchronized (lock) {
            return (this.objList == null) ? null : this.objList.get(position);
        }
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        synchronized (lock) {
            Object obj = getItem(position);
            if (obj != null) {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.row_newsbulletin, null);
                }

                SectionIndexObj catobj = (SectionIndexObj)obj;

                // The tag carries the entry so the shared listener knows which row was tapped. It
                // is set on every bind since rows are recycled.
                convertView.findViewById(R.id.panel_content).setOnClickListener(listener);
                convertView.findViewById(R.id.panel_content).setTag(catobj);

                ImageView imageView = (ImageView)convertView.findViewById(R.id.ca_img);
                imageView.setImageResource(R.drawable.currentaffair_placeholder);

                this.appEx.getImageCache().getGenericImage(catobj.thumbnail);

                // Entries whose section URL is null or only whitespace load thumbnail2, and others
                // load thumbnail. Glide caches the fetched source data on disk and shows
                // news_placeholder while loading and when loading fails.
                if (catobj.sectionURL == null || catobj.sectionURL.trim().equals("")) {

                    Glide.with(appEx).load(catobj.thumbnail2).diskCacheStrategy( DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.news_placeholder)
                            .error(R.drawable.news_placeholder).into(imageView);
                } else {
                    Glide.with(appEx).load(catobj.thumbnail).diskCacheStrategy( DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.news_placeholder)
                            .error(R.drawable.news_placeholder).into(imageView);
                }
                TextView textView = (TextView)convertView.findViewById(R.id.ca_desc);
                textView.setText(catobj.brief);
            }

            // When getItem gives null, convertView is returned unbound.
            return convertView;
        }
    }
}

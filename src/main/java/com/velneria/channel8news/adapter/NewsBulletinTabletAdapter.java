/*
 * Binds SectionIndexObj entries one per row for a tablet list, showing a brief text and an image
 * loaded with Glide. The orientation field, set through setOrientation, only decides whether the
 * brief text is shown; it changes neither the row count nor the grouping. setOrientation does not
 * notify observers, so the text visibility changes only when rows are next bound. The list is
 * swapped through setDataSet and read under one shared lock.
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

public class NewsBulletinTabletAdapter extends BaseAdapter {

    private List<SectionIndexObj> objList = null;
    private Byte lock = new Byte((byte) 0);
    private LayoutInflater mInflater;
    private ApplicationEx appEx = null;
    private OnClickListener listener = null;
    /**
     * A value of 2 hides the brief text, and any other value shows it.
     */
    private int orientation = 0;

    public NewsBulletinTabletAdapter(ApplicationEx context, OnClickListener listener, List<SectionIndexObj> list) {
        this.appEx = context;
        this.listener = listener;
        this.objList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOrientation(int orientation) {
        synchronized (lock) {
            this.orientation = orientation;
        }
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
            // One row per entry. A null list gives zero rows.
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
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any exception is printed, and whatever convertView holds at that point is returned.
        try {
            synchronized (lock) {
                Object obj = getItem(position);
                if (obj != null) {
                    // This local shadows the objList field for the rest of the method.
                    SectionIndexObj objList = (SectionIndexObj) obj;

                    if (convertView == null) {
                        convertView = mInflater.inflate(R.layout.row_newsbulletin_tablet, null);
                    }

                    convertView.findViewById(R.id.panel_ca).setOnClickListener(listener);
                    // The tag carries the entry for the shared click listener. It is reset on each
                    // bind because rows are recycled.
                    convertView.findViewById(R.id.panel_ca).setTag(objList);

                    TextView textView = (TextView) convertView.findViewById(R.id.ca_desc);
                    textView.setText(objList.brief);
                    // GONE removes the text from the layout instead of only hiding it.
                    textView.setVisibility((orientation == 2) ? View.GONE : View.VISIBLE);

                    ImageView imageView = (ImageView) convertView.findViewById(R.id.ca_img);
                    imageView.setImageResource(R.drawable.currentaffair_placeholder);

                    // No image request is made unless thumbnail is non-empty, even when thumbnail2
                    // is the URL that gets loaded. Without a request the row keeps the placeholder
                    // set just above.
                    if (objList.thumbnail != null && !objList.thumbnail.equals("")) {

                        // A blank section URL selects thumbnail2, otherwise thumbnail is loaded.
                        // Glide caches the source data on disk and uses news_placeholder while
                        // loading and on error.
                        if (objList.sectionURL == null || objList.sectionURL.trim().equals("")) {
                            Glide.with(appEx).load(objList.thumbnail2).diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .placeholder(R.drawable.news_placeholder)
                                    .error(R.drawable.news_placeholder).into(imageView);

                        } else {
                            Glide.with(appEx).load(objList.thumbnail).diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .placeholder(R.drawable.news_placeholder)
                                    .error(R.drawable.news_placeholder).into(imageView);
                        }

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }
}

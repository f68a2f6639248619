/*
 * Lays out SectionIndexObj entries for a tablet list in which each list row holds a group of
 * entries, the group size depending on the orientation field. With orientation 1 a row holds two
 * entries, and when the total is odd the first row holds one entry alone; with any other value a
 * row holds three, and the last row is padded with nulls. getCount, getItem and getItemViewType
 * all derive the grouping from the same list and orientation under one lock. getView binds each
 * group to a row layout and fills its panels from the application's image cache. setOrientation
 * does not notify observers, so a new grouping shows only after the next refresh, such as a
 * setDataSet call.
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

public class CurrentAffairCategoryTabletAdapter extends BaseAdapter {

    private List<SectionIndexObj> objList = null;
    /**
     * Monitor shared by every method that reads objList or orientation. getView re-enters it
     * through getItem.
     */
    private Byte lock = new Byte((byte) 0);
    private LayoutInflater mInflater;
    private ApplicationEx appEx = null;
    private OnClickListener listener = null;
    /**
     * Layout selector: 1 gives two-per-row grouping and 2 gives the three-panel layout. The
     * starting value 0 groups by three in getCount and getItem.
     */
    private int orientation = 0;

    public CurrentAffairCategoryTabletAdapter(ApplicationEx context, OnClickListener listener, List<SectionIndexObj> list) {
        appEx = context;
        this.listener = listener;
        objList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setOrientation(int orientation) {
        synchronized (lock) {
            this.orientation = orientation;
        }
    }

    public void setDataSet(List<SectionIndexObj> list) {
        synchronized (lock) {
            objList = list;
            super.notifyDataSetChanged();
        }
    }

    @Override
    public int getViewTypeCount() {
        // Three row kinds: 0 for the lone first row of an odd two-per-row list, 1 for a pair row
        // and 2 for a three-panel row. The list widget hands getView only recycled rows of the
        // same kind.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        synchronized (lock) {
            // Orientation 2 uses a single row kind, since every row is the three-panel layout.
            if (orientation == 2) {
                return 2;
            } else {

                // With an even count every row is a pair. With an odd count only row 0 is the
                // single-entry row, matching getItem; for example, 5 entries give types 0, 1, 1.
                if ((objList != null) && (objList.size() % 2 == 0)) {
                    return 1;
                } else {
                    if (position == 0) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            }

        }
    }

    @Override
    public int getCount() {
        synchronized (lock) {
            int count = 0;
            if (objList != null) {
                if (orientation == 1) {
                    // Ceiling of size over two: 5 entries give 5/2 + 5%2 = 2 + 1 = 3 rows.
                    count = objList.size() / 2 + objList.size() % 2;
                } else {
                    // Ceiling of size over three: 7 entries give 7/3 = 2, and the remainder of 1
                    // adds a row, so 3 rows. An empty list gives 0.
                    count = objList.size() / 3;

                    if (objList.size() % 3 != 0) {
                        count++;
                    }
                }
            }

            return count;
        }
    }

    // Groups items into rows: two per row when orientation is 1 (an odd count leaves a
    // single item in the first row), otherwise three per row with trailing nulls.
    @Override
    public Object getItem(int position) {
        // A fresh array is built on each call. Null is returned when there is no list, and getView
        // then binds nothing.
        SectionIndexObj[] tmpList = null;
        synchronized (lock) {
            if (objList != null) {

                if (orientation == 1) {
                    if (objList.size() % 2 == 0) {
                        tmpList = new SectionIndexObj[2];
                        tmpList[0] = objList.get(position * 2);
                        tmpList[1] = objList.get((position * 2) + 1);
                    } else if (position == 0) {
                        tmpList = new SectionIndexObj[1];
                        tmpList[0] = objList.get(0);
                    } else {
                        // With an odd count, row 0 has used entry 0, so row p starts at 2(p-1)+1.
                        // With 5 entries, row 1 takes entries 1 and 2 and row 2 takes entries 3
                        // and 4.
                        int index = ((position - 1) * 2) + 1;
                        tmpList = new SectionIndexObj[2];
                        tmpList[0] = objList.get(index);
                        tmpList[1] = objList.get(index + 1);
                    }
                } else {
                    tmpList = new SectionIndexObj[3];

                    // With 7 entries, row 2 starts at 6. Indexes 7 and 8 are past the end, so
                    // slots 1 and 2 stay null.
                    int startIndex = position * 3;
                    tmpList[0] = objList.get(startIndex);
                    if (startIndex + 1 < objList.size()) {
                        tmpList[1] = objList.get(startIndex + 1);
                    } else {
                        tmpList[1] = null;
                    }

                    if (startIndex + 2 < objList.size()) {
                        tmpList[2] = objList.get(startIndex + 2);
                    } else {
                        tmpList[2] = null;
                    }
                }
            }

            return tmpList;
        }
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Any exception while binding is printed, and whatever convertView holds at that point is
        // returned.
        try {
            synchronized (lock) {
                Object obj = getItem(position);
                if (obj != null) {
                    // This local array shadows the objList field for the rest of the method.
                    SectionIndexObj[] objList = (SectionIndexObj[]) obj;

                    if (orientation == 2) {

                        if (convertView == null) {
                            convertView = mInflater.inflate(R.layout.row_currentaffair3, null);
                        }


                        convertView.findViewById(R.id.panel_content1).setOnClickListener(listener);
                        // Each panel's tag carries its own entry, so the shared click listener can
                        // tell the three panels apart. Listener and tag are reset on every bind
                        // because the row may be recycled.
                        convertView.findViewById(R.id.panel_content1).setTag(objList[0]);


                        TextView textView = (TextView) convertView.findViewById(R.id.text1);
                        textView.setText(objList[0].title);

                        ImageView imageView = (ImageView) convertView.findViewById(R.id.img1);
                        imageView.setImageResource(R.drawable.currentaffair_placeholder);

                        // A null or empty thumbnail skips the cache and leaves the placeholder. On
                        // a cache miss the title is raised above the image and the cache is asked
                        // to load the key with this adapter; on a hit the image is raised and
                        // shown.
                        if (objList[0].thumbnail != null && !objList[0].thumbnail.equals("")) {
                            Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(objList[0].thumbnail);
                            if (tmpBitmap == null) {
                                textView.bringToFront();
                                appEx.getImageCache().loadImage(objList[0].thumbnail, this);
                            } else {
                                imageView.bringToFront();
                                imageView.setImageBitmap(tmpBitmap);
                            }
                        }


                        // The second and third panels are filled only when the group has an entry
                        // in that slot. Null trailing slots in the last row make those panels
                        // INVISIBLE, which keeps their space in the layout.
                        if (objList.length > 1 && objList[1] != null) {
                            convertView.findViewById(R.id.panel_content2).setVisibility(View.VISIBLE);
                            convertView.findViewById(R.id.panel_content2).setOnClickListener(listener);
                            convertView.findViewById(R.id.panel_content2).setTag(objList[1]);

                            TextView textView2 = (TextView) convertView.findViewById(R.id.text2);
                            textView2.setText(objList[1].title);

                            ImageView imageView2 = (ImageView) convertView.findViewById(R.id.img2);
                            imageView2.setImageResource(R.drawable.news_placeholder);

                            if (objList[1].thumbnail != null && !objList[1].thumbnail.equals("")) {
                                Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(objList[1].thumbnail);
                                if (tmpBitmap == null) {
                                    textView2.bringToFront();
                                    appEx.getImageCache().loadImage(objList[1].thumbnail, this);
                                } else {
                                    imageView2.bringToFront();
                                    imageView2.setImageBitmap(tmpBitmap);
                                }
                            }
                        } else {
                            convertView.findViewById(R.id.panel_content2).setVisibility(View.INVISIBLE);
                            convertView.findViewById(R.id.panel_content2).setOnClickListener(listener);
                        }

                        if (objList.length > 2 && objList[2] != null) {
                            convertView.findViewById(R.id.panel_content3).setVisibility(View.VISIBLE);
                            convertView.findViewById(R.id.panel_content3).setOnClickListener(listener);
                            convertView.findViewById(R.id.panel_content3).setTag(objList[2]);

                            TextView textView3 = (TextView) convertView.findViewById(R.id.text3);
                            textView3.setText(objList[2].title);

                            ImageView imageView3 = (ImageView) convertView.findViewById(R.id.img3);
                            imageView3.setImageResource(R.drawable.news_placeholder);

                            if (objList[2].thumbnail != null && !objList[2].thumbnail.equals("")) {
                                Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(objList[2].thumbnail);
                                if (tmpBitmap == null) {
                                    textView3.bringToFront();
                                    appEx.getImageCache().loadImage(objList[2].thumbnail, this);
                                } else {
                                    imageView3.bringToFront();
                                    imageView3.setImageBitmap(tmpBitmap);
                                }
                            }
                        } else {
                            convertView.findViewById(R.id.panel_content3).setVisibility(View.INVISIBLE);
                            convertView.findViewById(R.id.panel_content3).setOnClickListener(null);
                        }

                    } else {
                        // A one-entry group uses the single-panel layout; in orientation 1 that is
                        // only the first row of an odd list. Any larger group uses the two-panel
                        // layout. getItemViewType gives these rows different types, so a recycled
                        // convertView already has the matching layout.
                        if (objList.length == 1) {
                            if (convertView == null) {
                                convertView = mInflater.inflate(R.layout.row_currentaffair1, null);
                            }
                        } else {
                            if (convertView == null) {
                                convertView = mInflater.inflate(R.layout.row_currentaffair2, null);
                            }
                        }

                        convertView.findViewById(R.id.panel_content1).setOnClickListener(listener);
                        convertView.findViewById(R.id.panel_content1).setTag(objList[0]);


                        TextView textView = (TextView) convertView.findViewById(R.id.text1);
                        textView.setText(objList[0].title);

                        ImageView imageView = (ImageView) convertView.findViewById(R.id.img1);
                        imageView.setImageResource(R.drawable.currentaffair_placeholder);

                        if (objList[0].thumbnail != null && !objList[0].thumbnail.equals("")) {
                            Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(objList[0].thumbnail);
                            if (tmpBitmap == null) {
                                textView.bringToFront();
                                appEx.getImageCache().loadImage(objList[0].thumbnail, this);
                            } else {
                                imageView.bringToFront();
                                imageView.setImageBitmap(tmpBitmap);
                            }
                        }

                        // In orientation 1 every row holds one or two non-null items; other values
                        // may leave a null second slot, so it is checked before the panel is filled.
                        if (objList.length > 1 && objList[1] != null) {
                            convertView.findViewById(R.id.panel_content2).setVisibility(View.VISIBLE);
                            convertView.findViewById(R.id.panel_content2).setOnClickListener(listener);
                            convertView.findViewById(R.id.panel_content2).setTag(objList[1]);

                            TextView textView2 = (TextView) convertView.findViewById(R.id.text2);
                            textView2.setText(objList[1].title);

                            ImageView imageView2 = (ImageView) convertView.findViewById(R.id.img2);
                            imageView2.setImageResource(R.drawable.news_placeholder);

                            if (objList[1].thumbnail != null && !objList[1].thumbnail.equals("")) {
                                Bitmap tmpBitmap = appEx.getImageCache().getGenericImage(objList[1].thumbnail);
                                if (tmpBitmap == null) {
                                    textView2.bringToFront();
                                    appEx.getImageCache().loadImage(objList[1].thumbnail, this);
                                } else {
                                    imageView2.bringToFront();
                                    imageView2.setImageBitmap(tmpBitmap);
                                }
                            }
                        }

                    }
                }

                // Returns the bound row, or the unchanged convertView when getItem gave null.
                return convertView;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }
}

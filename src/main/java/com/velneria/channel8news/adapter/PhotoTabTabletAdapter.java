/*
 * Tablet version of the photo tab list, with the same three sections in the same order, each under
 * its own header. Every section, galleries and popular photos included, packs its items into rows
 * of 2 in portrait or 4 in landscape. The orientation field, set through setOrientation, drives
 * the row width in getCount, getItemViewType, getItem and getView. In landscape it also shifts the
 * view types by 4, so rows built for one width are not recycled for the other. getItem returns
 * header text or an array holding one row's items, and getView fills one panel per array slot
 * using the parallel id arrays, hiding the panels left over. Methods that read the lists or the
 * orientation hold a shared lock object.
 */
package com.velneria.channel8news.adapter;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.PhotoGalleryObj;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class PhotoTabTabletAdapter extends BaseAdapter {
    private List<PhotoGalleryObj> newsPhotoList = null;
    private List<PhotoGalleryObj> photoGalleryList = null;
    private List<PhotoGalleryObj> mostPopularPhotoList = null;
    /**
     * Monitor shared by setOrientation, setDataSet and the list-reading methods. getView re-enters
     * it through getItem and getItemViewType, which is allowed because Java monitors are
     * reentrant.
     */
    private Byte lock = new Byte((byte) 0);
    private LayoutInflater mInflater; // stores the layout Inflater
    private ApplicationEx appEx = null;
    private View.OnClickListener listener = null;
    /**
     * These are parallel arrays: index i names the views of the i-th panel in a row. A row can
     * therefore show at most four items, which matches the landscape width.
     */
    private int[] panelIds = {R.id.panel1, R.id.panel2, R.id.panel3, R.id.panel4};
    private int[] imgIds = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
    private int[] textIds = {R.id.text1, R.id.text2, R.id.text3, R.id.text4};
    private int[] photonoIds = {R.id.photono1, R.id.photono2, R.id.photono3, R.id.photono4};
    private int[] datetimeIds = {R.id.datetime1, R.id.datetime2, R.id.datetime3, R.id.datetime4};
    /**
     * Starts undefined, which every method treats as portrait with two items per row, because only
     * ORIENTATION_LANDSCAPE switches the width to four.
     */
    private int orientation = Configuration.ORIENTATION_UNDEFINED;

    /**
     * Any of the lists may be null. A null or empty list forms no section.
     */
    public PhotoTabTabletAdapter(ApplicationEx appEx, View.OnClickListener listener, List<PhotoGalleryObj> newsPhotoList, List<PhotoGalleryObj> photoGalleryList, List<PhotoGalleryObj> mostPopularPhotoList) {
        super();
        this.appEx = appEx;
        this.listener = listener;
        this.newsPhotoList = newsPhotoList;
        this.photoGalleryList = photoGalleryList;
        this.mostPopularPhotoList = mostPopularPhotoList;
        this.mInflater = LayoutInflater.from(appEx);
    }

    /**
     * Only records the orientation. getCount, getItemViewType and getItem read it on their next
     * call, so counts, types and row contents all follow the new width together.
     */
    public void setOrientation(int orientation) {
        synchronized (lock) {
            this.orientation = orientation;
        }
    }

    /**
     * All three lists are swapped and the redraw is requested under the lock, so readers never see
     * a mix of old and new lists.
     */
    public void setDataSet(List<PhotoGalleryObj> newsPhotoList, List<PhotoGalleryObj> photoGalleryList, List<PhotoGalleryObj> mostPopularPhotoList) {
        synchronized (lock) {
            this.newsPhotoList = newsPhotoList;
            this.photoGalleryList = photoGalleryList;
            this.mostPopularPhotoList = mostPopularPhotoList;
            super.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        synchronized (lock) {
            int cnt = 0;
            int contentPerRow = 2;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentPerRow = 4;
            }

            if (newsPhotoList != null && newsPhotoList.size() > 0) {
                cnt = cnt + newsPhotoList.size() / contentPerRow + (newsPhotoList.size() % contentPerRow == 0 ? 0 : 1); // newsPhotoList
                cnt = cnt + 1; // newsPhotoList Header
            }

            contentPerRow = 2;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentPerRow = 4;
            }

            if (photoGalleryList != null && photoGalleryList.size() > 0) {
                cnt = cnt + photoGalleryList.size() / contentPerRow + (photoGalleryList.size() % contentPerRow == 0 ? 0 : 1); // photoGalleryList
                cnt = cnt + 1; // photoGalleryList Header
            }
            if (mostPopularPhotoList != null && mostPopularPhotoList.size() > 0) {
                cnt = cnt + mostPopularPhotoList.size() / contentPerRow + (mostPopularPhotoList.size() % contentPerRow == 0 ? 0 : 1); // mostPopularPhotoList
                cnt = cnt + 1; // mostPopularPhotoList Header
            }
            return cnt;
        }
    }

    @Override
    public int getItemViewType(int position) {
        synchronized (lock) {
            int type = 0;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                type = 4;
            }

            int row1 = 0;
            if (newsPhotoList != null && newsPhotoList.size() > 0) {
                int contentPerRow = 2;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    contentPerRow = 4;
                }
                row1 = newsPhotoList.size() / contentPerRow + (newsPhotoList.size() % contentPerRow == 0 ? 0 : 1);
                if (position == 0) {
                    return type + 0;
                } else {
                    if (position - 1 < row1) {
                        return type + 1;
                    } else {
                        row1 = row1 + 1;
                    }
                }
            }

            int contentPerRow = 2;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentPerRow = 4;
            }

            if (photoGalleryList != null && photoGalleryList.size() > 0) {
                if (position == row1) {
                    return type + 2;
                } else {
                    // row1 moves past the gallery header and its packed rows to where the popular
                    // header would sit. In the example that is 3+3+1 = 7.
                    row1 = row1 + photoGalleryList.size() / contentPerRow + (photoGalleryList.size() % contentPerRow == 0 ? 0 : 1) + 1;
                }
            }
            // The popular header reuses the gallery header's type because both inflate the same
            // header layout.
            if (mostPopularPhotoList != null && mostPopularPhotoList.size() > 0 && (position == row1)) {
                return type + 2;
            }

            return type + 3;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    public Object getItem(int position) {
        synchronized (lock) {
            Object obj = null;
            int row1 = 0;
            int contentPerRow = 2;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentPerRow = 4;
            }

            if (newsPhotoList != null && newsPhotoList.size() > 0) {
                row1 = newsPhotoList.size() / contentPerRow + (newsPhotoList.size() % contentPerRow == 0 ? 0 : 1);
                if (position == 0) {
                    return appEx.getText(R.string.title_latestnewsphoto);
                } else {
                    if (position - 1 < row1) {
                        int startIndex = (position - 1) * contentPerRow;
                        // A row is full when its last slot's index exists. For example, with 6
                        // news photos in landscape at position 2, startIndex is 4 and 4+3 = 7 is
                        // not below 6. The array then gets 6 % 4 = 2 items, indexes 4 and 5.
                        if ((startIndex + contentPerRow - 1) < newsPhotoList.size()) {
                            PhotoGalleryObj[] objs = new PhotoGalleryObj[contentPerRow];
                            for (int index = 0; index < objs.length; index++) {
                                objs[index] = newsPhotoList.get(startIndex + index);
                            }
                            return objs;
                        } else {
                            // Only the last row reaches this branch, and its remainder is never 0
                            // there: when the remainder is 0, every row passes the full-row test.
                            PhotoGalleryObj[] objs = new PhotoGalleryObj[newsPhotoList.size() % contentPerRow];
                            for (int index = 0; index < objs.length; index++) {
                                objs[index] = newsPhotoList.get(startIndex + index);
                            }
                            return objs;
                        }
                    } else {
                        row1 = row1 + 1;
                    }
                }
            }

            if (photoGalleryList != null && photoGalleryList.size() > 0) {
                if (position == row1) {
                    return appEx.getText(R.string.title_latestphotogalleries);
                } else {
                    // startIndex counts rows from just after the gallery header. endIndex is the
                    // position of the first row after the gallery section. With the header at 3
                    // and 9 galleries in landscape, endIndex is 3+1+3 = 7. Position 6 then gives
                    // startIndex 8 and a one-item array holding item 8.
                    int startIndex = (position - row1 - 1) * contentPerRow;
                    int endIndex = row1 + 1 + photoGalleryList.size() / contentPerRow + (photoGalleryList.size() % contentPerRow == 0 ? 0 : 1);
                    PhotoGalleryObj[] objs;

                    // The header position also passes this range check, but it has already
                    // returned above, so only content rows get here.
                    if ((position >= row1) && (position < endIndex)) {
                        if ((startIndex + contentPerRow - 1) < photoGalleryList.size()) {
                            objs = new PhotoGalleryObj[contentPerRow];
                        } else {
                            objs = new PhotoGalleryObj[photoGalleryList.size() % contentPerRow];
                        }

                        for (int index = 0; index < objs.length; index++) {
                            objs[index] = photoGalleryList.get(index + startIndex);
                        }
                        return objs;
                    } else {
                        row1 = endIndex;
                    }
                }
            }

            // Popular rows are packed the same way as galleries, counting from just after the
            // popular header.
            if (mostPopularPhotoList != null && mostPopularPhotoList.size() > 0) {
                if (position == row1) {
                    obj = appEx.getText(R.string.title_mostpopularphoto);
                } else {
                    int startIndex = (position - row1 - 1) * contentPerRow;
                    if ((startIndex + contentPerRow - 1) < mostPopularPhotoList.size()) {
                        PhotoGalleryObj[] objs = new PhotoGalleryObj[contentPerRow];
                        for (int index = 0; index < objs.length; index++) {
                            objs[index] = mostPopularPhotoList.get(index + startIndex);
                        }
                        obj = objs;
                    } else {
                        PhotoGalleryObj[] objs = new PhotoGalleryObj[mostPopularPhotoList.size() % contentPerRow];
                        for (int index = 0; index < objs.length; index++) {
                            objs[index] = mostPopularPhotoList.get(index + startIndex);
                        }
                        obj = objs;
                    }
                }
            } else {
                obj = "";
            }

            return obj;
        }
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        synchronized (lock) {
            Object obj = this.getItem(position);
            Object[] objList = null;
            if (obj != null) {
                int itemViewType = this.getItemViewType(position);

                // Each portrait type and its landscape twin inflate the same layout. The separate
                // type numbers only keep their recycled views apart.
                if (convertView == null) {
                    switch (itemViewType) {
                    case 0:
                    case 4:
                        convertView = mInflater.inflate(R.layout.row_newsphoto_header, null);
                        break;
                    case 1:
                    case 5:
                        convertView = mInflater.inflate(R.layout.row_newsphoto_tablet, null);
                        break;
                    case 2:
                    case 6:
                        convertView = mInflater.inflate(R.layout.row_photogallery_header, null);
                        break;
                    case 3:
                    case 7:
                        convertView = mInflater.inflate(R.layout.row_photogallery_tablet, null);
                        break;
                    default:
                        break;
                    }
                }

                switch (itemViewType) {
                // Header types 0 and 4 get no binding here. Type 4 reaches the default branch.
                case 0:
                    break;
                case 1:
                case 5:
                    // Only the first contentPerRow panels are touched. In portrait, the views
                    // named by the third and fourth ids are never set here.
                    int contentPerRow = 2;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        contentPerRow = 4;
                    }
                    objList = (PhotoGalleryObj[]) obj;
                    PhotoGalleryObj[] otherList = (PhotoGalleryObj[]) obj;

                    for (int i = 0; i < contentPerRow; i++) {
                        // Slots past the array length are hidden and lose their listener, so a
                        // recycled full row shown as a short last row keeps no clickable stale
                        // item. For example, the last of 6 landscape news photos has 2 items, so
                        // panels 3 and 4 are hidden.
                        if (otherList.length <= i) {
                            convertView.findViewById(this.panelIds[i]).setVisibility(View.INVISIBLE);
                            convertView.findViewById(this.panelIds[i]).setOnClickListener(null);
                        } else {
                            // Visibility and the listener are restored because the recycled view
                            // may have had this panel hidden.
                            convertView.findViewById(this.panelIds[i]).setVisibility(View.VISIBLE);
                            convertView.findViewById(this.panelIds[i]).setOnClickListener(listener);
                            convertView.findViewById(this.panelIds[i]).setTag((PhotoGalleryObj) objList[i]);

                            TextView textView1 = (TextView) convertView.findViewById(this.textIds[i]);
                            textView1.setText(((PhotoGalleryObj) objList[i]).title);

                            ImageView imageView1 = (ImageView) convertView.findViewById(this.imgIds[i]);
                            // The placeholder goes in first so a recycled panel never shows the
                            // previous item's picture. On a cache miss, loadImage is handed this
                            // adapter.
                            imageView1.setImageResource(R.drawable.news_placeholder);

                            if ((((PhotoGalleryObj) objList[i]).thumbnail != null) && !((PhotoGalleryObj) objList[i]).thumbnail.equals("")) {
                                Bitmap tmpBitmap = this.appEx.getImageCache().getGenericImage((((PhotoGalleryObj) objList[i]).thumbnail));
                                if (tmpBitmap == null) {
                                    this.appEx.getImageCache().loadImage((((PhotoGalleryObj) objList[i]).thumbnail), PhotoTabTabletAdapter.this);
                                } else {
                                    imageView1.setImageBitmap(tmpBitmap);
                                }
                            }

                            TextView photono1 = (TextView) convertView.findViewById(this.photonoIds[i]);
                            // Shows the photo count followed by a localized suffix string.
                            String strphotono1 = ((PhotoGalleryObj) objList[i]).photono + this.appEx.getText(R.string.Xphotono).toString();
                            photono1.setText(strphotono1);
                        }
                    }
                    break;
                case 2:
                case 6:
                {
                    TextView textview = (TextView) convertView.findViewById(R.id.title);
                    // The header text is the title string that getItem returned for this position.
                    textview.setText(obj.toString());
                }
                    break;
                case 3:
                case 7:
                    // Gallery and popular rows are bound like news rows. Each panel also shows its
                    // item's pubDate.
                    contentPerRow = 2;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        contentPerRow = 4;
                    }
                    objList = (PhotoGalleryObj[]) obj;
                    otherList = (PhotoGalleryObj[]) obj;

                    for (int i = 0; i < contentPerRow; i++) {
                        if (otherList.length <= i) {
                            convertView.findViewById(this.panelIds[i]).setVisibility(View.INVISIBLE);
                            convertView.findViewById(this.panelIds[i]).setOnClickListener(null);
                        } else {
                            convertView.findViewById(this.panelIds[i]).setVisibility(View.VISIBLE);
                            convertView.findViewById(this.panelIds[i]).setOnClickListener(listener);
                            convertView.findViewById(this.panelIds[i]).setTag((PhotoGalleryObj) objList[i]);

                            TextView textView1 = (TextView) convertView.findViewById(this.textIds[i]);
                            textView1.setText(((PhotoGalleryObj) objList[i]).title);

                            TextView datetimeView = (TextView) convertView.findViewById(this.datetimeIds[i]);
                            datetimeView.setText(((PhotoGalleryObj) objList[i]).pubDate);

                            ImageView imageView1 = (ImageView) convertView.findViewById(this.imgIds[i]);
                            imageView1.setImageResource(R.drawable.news_placeholder);

                            if ((((PhotoGalleryObj) objList[i]).thumbnail != null) && !((PhotoGalleryObj) objList[i]).thumbnail.equals("")) {
                                Bitmap tmpBitmap = this.appEx.getImageCache().getGenericImage((((PhotoGalleryObj) objList[i]).thumbnail));
                                if (tmpBitmap == null) {
                                    this.appEx.getImageCache().loadImage((((PhotoGalleryObj) objList[i]).thumbnail), PhotoTabTabletAdapter.this);
                                } else {
                                    imageView1.setImageBitmap(tmpBitmap);
                                }
                            }

                            TextView photono1 = (TextView) convertView.findViewById(this.photonoIds[i]);
                            String strphotono1 = ((PhotoGalleryObj) objList[i]).photono + this.appEx.getText(R.string.Xphotono).toString();
                            photono1.setText(strphotono1);
                        }
                    }
                    break;
                default:
                    break;
                }
            }

            return convertView;
        }
    }
}

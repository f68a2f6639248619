/*
 * Binds an article list item whose root is a CardView. bind looks up each required child by ID
 * under the given view, stops at the first one that is missing, and otherwise passes the found
 * views to the constructor, which keeps them in public fields. getRoot returns the card so callers
 * can attach or reuse the whole item. The lookups run in a fixed order, and that order decides
 * which missing ID the error names.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnedor.sg.channel8news.R;

public final class ArticleItemBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, typed as CardView rather than plain View.
     */
    private final CardView rootView;
    public final View dividerVertical;
    public final ImageView ivDot;
    public final ShapeableImageView ivThumbnail;
    public final ConstraintLayout parentView;
    public final TextView tvCategory;
    public final TextView tvCreatedDate;
    public final TextView tvDuration;
    public final TextView tvTitle;
    public final TextView tvTopic;

    /**
     * Stores each view exactly as given, with no null checks; bind is the path that ensures every
     * argument was actually found.
     */
    public ArticleItemBinding(CardView rootView, View dividerVertical, ImageView ivDot, ShapeableImageView ivThumbnail, ConstraintLayout parentView, TextView tvCategory, TextView tvCreatedDate, TextView tvDuration, TextView tvTitle, TextView tvTopic) {
        this.rootView = rootView;
        this.dividerVertical = dividerVertical;
        this.ivDot = ivDot;
        this.ivThumbnail = ivThumbnail;
        this.parentView = parentView;
        this.tvCategory = tvCategory;
        this.tvCreatedDate = tvCreatedDate;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
        this.tvTopic = tvTopic;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Each lookup assigns its ID to i before searching, so when a lookup returns null, i still
     * holds that ID and control falls out of the nested ifs straight to the error call.
     */
    public static ArticleItemBinding bind(View view) {
        int i = R.id.dividerVertical;
        View view2 = ViewLookup.findChildViewById(i, view);
        if (view2 != null) {
            i = R.id.group_category_topic;
            // Required to exist like the other children, though no field keeps it, so a layout
            // without group_category_topic still fails to bind.
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(i, view);
            if (linearLayout != null) {
                i = R.id.iv_dot;
                ImageView imageView = (ImageView) ViewLookup.findChildViewById(i, view);
                if (imageView != null) {
                    i = R.id.ivThumbnail;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewLookup.findChildViewById(i, view);
                    if (shapeableImageView != null) {
                        i = R.id.parent_view;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(i, view);
                        if (constraintLayout != null) {
                            i = R.id.tv_category;
                            TextView textView = (TextView) ViewLookup.findChildViewById(i, view);
                            if (textView != null) {
                                i = R.id.tv_created_date;
                                TextView textView1 = (TextView) ViewLookup.findChildViewById(i, view);
                                if (textView1 != null) {
                                    i = R.id.tvDuration;
                                    TextView textView2 = (TextView) ViewLookup.findChildViewById(i, view);
                                    if (textView2 != null) {
                                        i = R.id.tvTitle;
                                        TextView textView3 = (TextView) ViewLookup.findChildViewById(i, view);
                                        if (textView3 != null) {
                                            i = R.id.tv_topic;
                                            TextView textView4 = (TextView) ViewLookup.findChildViewById(i, view);
                                            if (textView4 != null) {
                                                // The root view must be a CardView.
                                                CardView cardView = (CardView) view;
                                                // The cast just above runs only after all ten
                                                // lookups succeed, so a root that is not a CardView
                                                // throws ClassCastException instead of reaching the
                                                // missing-view error.
                                                return new ArticleItemBinding(cardView, view2, imageView, shapeableImageView, constraintLayout, textView, textView1, textView2, textView3, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_created_date is absent, i equals R.id.tv_created_date, and the message
        // ends with that ID's full resource name as returned by getResourceName.
        ViewBindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}

/*
 * Holds references to one item layout's card view, shapeable image view and title text view, each
 * fixed at construction.
 */
package unnamed;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewHolderBinding implements xjb {

    public final CardView cardView;

    public final ShapeableImageView imageView;

    public final TextView titleView;

    public ItemViewHolderBinding(CardView cardView, ShapeableImageView imageView, TextView titleView) {
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}

/*
 * Holds one ShapeableImageView and three TextViews as a PushHandlerContract. The constructor
 * assigns them in argument order, they stay final afterwards, and the class adds no behaviour of
 * its own.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTextViews implements PushHandlerContract {
    public final ShapeableImageView image;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public ImageTextViews(ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3) {
        this.image = shapeableImageView;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.tertiaryText = textView3;
    }
}

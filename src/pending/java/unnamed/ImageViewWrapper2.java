/*
 * Holds a ShapeableImageView for PushHandlerContract and adds no behaviour of its own.
 */
package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageViewWrapper2 implements PushHandlerContract {

    public final ShapeableImageView imageView;


    public ImageViewWrapper2(ShapeableImageView imageView) {
        this.imageView = imageView;
    }
}

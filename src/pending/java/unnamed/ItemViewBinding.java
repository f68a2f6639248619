package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the image, container and title views of one item layout.
 */
public final class ItemViewBinding implements xjb {
    public final ShapeableImageView image;
    public final ConstraintLayout container;
    public final TextView title;

    public ItemViewBinding(ShapeableImageView image,
                           ConstraintLayout container,
                           TextView title,
                           RecyclerView recyclerView) {
        // Only these three views are kept on the binding.
        this.image = image;
        this.container = container;
        this.title = title;
    }
}

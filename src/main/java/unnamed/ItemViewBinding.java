/*
 * Groups the four views of one item layout in final fields so callers can reach them directly; the
 * constructor stores each argument unchanged.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the image, container, title and list views of one item layout.
 */
public final class ItemViewBinding {
    public final ShapeableImageView image;
    public final ConstraintLayout container;
    public final TextView title;
    public final RecyclerView rvHorizontalContent;

    public ItemViewBinding(ShapeableImageView image,
                           ConstraintLayout container,
                           TextView title,
                           RecyclerView recyclerView) {
        this.image = image;
        this.container = container;
        this.title = title;
        // rvHorizontalContent receives the constructor's recyclerView argument as is, despite the
        // different name.
        this.rvHorizontalContent = recyclerView;
    }
}

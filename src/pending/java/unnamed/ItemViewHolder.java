/*
 * Keeps an icon ImageView, a thumbnail ImageView and a title TextView in final fields set once at
 * construction, and adds no methods to the PushHandlerContract it implements.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder implements PushHandlerContract {
    public final ImageView icon;
    public final ImageView thumbnail;
    public final TextView title;

    public ItemViewHolder(ImageView icon, ImageView thumbnail, TextView title) {
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.title = title;
    }
}

/*
 * Holds six views of a live blog row, set once in the constructor so a view holder can reach them
 * without repeated lookups. Nothing here finds views or checks them for null; the views are stored
 * exactly as passed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView;

/**
 * The views of item_livestream_live_blog that LiveBlogVH binds, in the order it passes them.
 */
public final class LiveBlogBinding {
    public final ImageView background;
    public final LinearLayout countdownLayout;
    public final ImageView playButton;
    public final TextView countdownText;
    public final HtmlTextView tvLivestreamTitle;
    public final View viewDividerDescription;

    /**
     * background and playButton are both ImageView, so swapping them at the call site compiles but
     * binds the wrong views.
     */
    public LiveBlogBinding(ImageView background, LinearLayout countdownLayout, ImageView playButton,
                           TextView countdownText, HtmlTextView tvLivestreamTitle, View viewDividerDescription) {
        this.background = background;
        this.countdownLayout = countdownLayout;
        this.playButton = playButton;
        this.countdownText = countdownText;
        this.tvLivestreamTitle = tvLivestreamTitle;
        this.viewDividerDescription = viewDividerDescription;
    }
}

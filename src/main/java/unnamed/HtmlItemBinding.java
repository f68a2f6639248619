package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView;

/** Holds the views of an HTML text item. */
public final class HtmlItemBinding implements LayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HtmlTextView description;

  /**
   * Only stores the given views. No lookup or null check happens here, since NonNull is not
   * enforced at runtime.
   */
  public HtmlItemBinding(
      // The root is non-null since it is the root of the layout
      @SuppressWarnings("NullAway") @NonNull View rootView,
      @NonNull LinearLayout container,
      @NonNull HtmlTextView description) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
  }
}

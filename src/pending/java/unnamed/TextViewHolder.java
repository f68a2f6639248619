package unnamed;

import android.widget.TextView;

/**
 * Holds one TextView, fixed at construction.
 */
public final class TextViewHolder implements PushHandlerContract {
   public final TextView textView;

   public TextViewHolder(TextView textView) {
      this.textView = textView;
   }
}

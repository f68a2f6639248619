/*
 * View binding whose root is a single TextView, which is stored as given and returned unchanged by
 * getRoot.
 */
package unnamed;

import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TextViewHolder implements ViewBinding {
   public final TextView textView;

   public TextViewHolder(TextView textView) {
      this.textView = textView;
   }

   @Override
   public TextView getRoot() {
      return textView;
   }
}

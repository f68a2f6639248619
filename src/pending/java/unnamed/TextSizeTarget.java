package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Applies text sizes to the wrapped AppCompatTextView through its public setter.
 */
public final class TextSizeTarget extends ViewTarget {
   public final AppCompatTextView view;

   public TextSizeTarget(AppCompatTextView view) {
      super(view);
      this.view = view;
   }

   @Override
   public final void setTextSize(int unit, float size) {
      // Goes through AppCompatTextView's public setter
      this.view.setTextSize(unit, size);
   }
}

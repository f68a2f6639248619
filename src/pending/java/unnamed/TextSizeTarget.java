package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Applies text sizes to the wrapped AppCompatTextView through its generated accessor.
 */
public final class TextSizeTarget extends ViewTarget {
   public final AppCompatTextView view;

   public TextSizeTarget(AppCompatTextView view) {
      super(view);
      this.view = view;
   }

   @Override
   public final void setTextSize(int unit, float size) {
      // Goes through AppCompatTextView's generated accessor
      AppCompatTextView.access$1201(this.view, unit, size);
   }
}

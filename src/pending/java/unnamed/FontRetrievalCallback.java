/*
 * Callback for an asynchronous font load that applies the retrieved typeface to a TextView held
 * through a weak reference. On API 28 and later, with a weight other than -1, it first rebuilds
 * the typeface with that weight. Italic is taken from bit 2 of fontStyle. Failures are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FontRetrievalCallback extends FontResources.FontCallback {
   public final TextViewState textState;
   public final int fontWeight;
   public final int fontStyle;
   public final WeakReference viewRef;

   public FontRetrievalCallback(TextViewState textState, int fontWeight, int fontStyle, WeakReference viewRef) {
      super();
      this.textState = textState;
      this.fontWeight = fontWeight;
      this.fontStyle = fontStyle;
      this.viewRef = viewRef;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
   }

   @Override
   public final void onFontRetrieved(Typeface typeface) {
      // A weight of -1 leaves the typeface unchanged; a fontStyle of 2 or 3 requests italic.
      if (Build.VERSION.SDK_INT >= 28 && this.fontWeight != -1) {
         typeface = FontHelper.create(typeface, this.fontWeight, (this.fontStyle & 2) != 0);
      }

      TextViewState state = this.textState;
      // When no async font is pending, neither the state nor the view is touched.
      if (state.asyncFontPending) {
         state.typeface = typeface;
         // If the view has been collected, only state.typeface is updated.
         TextView view = (TextView)this.viewRef.get();
         if (view != null) {
            // An attached view gets the typeface through a runnable posted to its queue; a
            // detached view is set directly.
            if (view.isAttachedToWindow()) {
               DeferredCallbackRunnable runnable = new DeferredCallbackRunnable(view, typeface, state.style);
               view.post(runnable);
            } else {
               view.setTypeface(typeface, state.style);
            }
         }
      }

   }
}

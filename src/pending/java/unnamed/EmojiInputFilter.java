/*
 * Input filter for a TextView. When the u13 singleton's c() reads 1, it hands the inserted text to
 * u13's g method. In states 0 and 3 it leaves text unchanged and registers a g23 callback.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
   public g23 initCallback;
   public final TextView textView;

   public EmojiInputFilter(TextView textView) {
      this.textView = textView;
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      TextView view = this.textView;
      // Layout editor previews skip all processing.
      if (view.isInEditMode()) {
         return source;
      } else {
         int loadState = u13.a().c();
         if (loadState != 0) {
            if (loadState == 1) {
               // Skips null sources, and the case where the view's own current text is set into an
               // empty field at position 0.
               if ((dend != 0 || dstart != 0 || dest.length() != 0 || source != view.getText()) && source != null) {
                  CharSequence text = source;
                  // Only the inserted range start..end is passed on; for example, source "abcd"
                  // with start 1 and end 3 becomes "bc".
                  if (start != 0 || end != source.length()) {
                     text = source.subSequence(start, end);
                  }

                  return u13.a().g(text, 0, text.length(), 0);
               } else {
                  return source;
               }
            }
            if (loadState != 3) {
               return source;
            }
         }

         // The g23 callback is created once and reused on later calls. Any state other than 0, 1
         // or 3 has already returned without registering.
         u13.a().h(this.initCallback == null ? (this.initCallback = new g23(view, this)) : this.initCallback);
         return source;
      }
   }
}

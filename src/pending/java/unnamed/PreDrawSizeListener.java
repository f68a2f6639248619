/*
 * Pre-draw listener that waits until a view has a usable size, then reports that width and height
 * to pending size callbacks. Kind 0 serves an i22 holder and kind 1 an enb holder. Each holder
 * keeps a view in a, a callback list in b and a listener in c, and both kinds take the same steps,
 * differing only in log tag. The holder is held weakly, so this listener does not keep it alive;
 * once it is collected, each pass does nothing.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
   public final int kind;
   /**
    * Weak reference to the i22 or enb holder, matching kind.
    */
   public final WeakReference target;

   public PreDrawSizeListener(i22 determiner) {
      this.kind = 0;
      this.target = new WeakReference(determiner);
   }

   public PreDrawSizeListener(enb determiner) {
      this.kind = 1;
      this.target = new WeakReference(determiner);
   }

   @Override
   public final boolean onPreDraw() {
      int mode = this.kind;
      Reference ref = this.target;
      if (mode != 0) {
         // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled
         // for the tag.
         if (Log.isLoggable("ViewTarget", 2)) {
            LogInstrumentation.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
         }

         enb determiner = (enb)ref.get();
         if (determiner != null) {
            ArrayList callbacks = determiner.b;
            View view = determiner.a;
            // With no pending callbacks, the pass measures nothing.
            if (!callbacks.isEmpty()) {
               int paddingLeft = view.getPaddingLeft();
               int horizontalPadding = view.getPaddingRight() + paddingLeft;
               ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
               // A view without layout params is measured with 0 as its requested width.
               int widthParam = layoutParams != null ? layoutParams.width : 0;
               // determiner.a combines the current width, the requested width and the total
               // horizontal padding; for example, paddings of 8 and 12 pass 20.
               int width = determiner.a(view.getWidth(), widthParam, horizontalPadding);
               int paddingTop = view.getPaddingTop();
               int verticalPadding = view.getPaddingBottom() + paddingTop;
               ViewGroup.LayoutParams heightLayoutParams = view.getLayoutParams();
               int heightParam = heightLayoutParams != null ? heightLayoutParams.height : 0;
               int height = determiner.a(view.getHeight(), heightParam, verticalPadding);
               // Callbacks fire only when both sizes are positive or exactly Integer.MIN_VALUE. A
               // size of 0 or any other negative value leaves them pending for a later pre-draw
               // pass.
               if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                  // Iterates over a copy, so callbacks that change the list while being notified
                  // do not break the loop.
                  for (Iterator iterator = new ArrayList(callbacks).iterator(); iterator.hasNext();) {
                     eu9 callback = (eu9)iterator.next();
                     ((com.bumptech.glide.request.a)callback).k(width, height);
                  }
                  ViewTreeObserver observer = view.getViewTreeObserver();
                  // Removing a listener from a dead observer throws IllegalStateException, hence
                  // the check.
                  if (observer.isAlive()) {
                     observer.removeOnPreDrawListener(determiner.c);
                  }
                  // With c cleared and the list emptied, later passes do nothing until callbacks
                  // are added again.
                  determiner.c = null;
                  callbacks.clear();
               }
            }
         }

         // Always returns true, so the current draw goes ahead.
         return true;
      } else {
         // Same steps as the kind 1 branch, for the i22 holder under the CustomViewTarget tag.
         if (Log.isLoggable("CustomViewTarget", 2)) {
            LogInstrumentation.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
         }

         i22 determiner = (i22)ref.get();
         if (determiner != null) {
            ArrayList callbacks = determiner.b;
            View view = determiner.a;
            if (!callbacks.isEmpty()) {
               int paddingLeft = view.getPaddingLeft();
               int horizontalPadding = view.getPaddingRight() + paddingLeft;
               ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
               int widthParam = layoutParams != null ? layoutParams.width : 0;
               int width = determiner.a(view.getWidth(), widthParam, horizontalPadding);
               int paddingTop = view.getPaddingTop();
               int verticalPadding = view.getPaddingBottom() + paddingTop;
               ViewGroup.LayoutParams heightLayoutParams = view.getLayoutParams();
               int heightParam = heightLayoutParams != null ? heightLayoutParams.height : 0;
               int height = determiner.a(view.getHeight(), heightParam, verticalPadding);
               if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                  for (Iterator iterator = new ArrayList(callbacks).iterator(); iterator.hasNext();) {
                     eu9 callback = (eu9)iterator.next();
                     ((com.bumptech.glide.request.a)callback).k(width, height);
                  }
                  ViewTreeObserver observer = view.getViewTreeObserver();
                  if (observer.isAlive()) {
                     observer.removeOnPreDrawListener(determiner.c);
                  }
                  determiner.c = null;
                  callbacks.clear();
               }
            }
         }

         return true;
      }
   }
}

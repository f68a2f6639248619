/*
 * Animator listener that shows or hides widget.c depending on mode: mode 0 makes the view visible
 * but fully transparent when the animation starts, and any other mode sets it GONE when the
 * animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class AnimationVisibilityListener implements Animator.AnimatorListener {
   /**
    * 0 selects show-on-start; any other value selects hide-on-end.
    */
   public final int mode;
   public final com.urbanairship.messagecenter.ui.widget.b widget;

   public AnimationVisibilityListener(com.urbanairship.messagecenter.ui.widget.b widget, int mode) {
      this.mode = mode;
      this.widget = widget;
   }

   private final void onShowCancel(Animator animator) {
   }

   private final void onHideCancel(Animator animator) {
   }

   private final void onShowRepeat(Animator animator) {
   }

   private final void onHideRepeat(Animator animator) {
   }

   private final void onShowEnd(Animator animator) {
   }

   private final void onHideStart(Animator animator) {
   }

   /**
    * Cancel and repeat callbacks take no action in either mode.
    */
   @Override
   public final void onAnimationCancel(Animator animator) {
      int mode = this.mode;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (this.mode) {
         case 0:
            break;
         default:
            this.widget.c.setVisibility(8);
            break;
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      int mode = this.mode;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch (this.mode) {
         case 0:
            View view = this.widget.c;
            // Alpha is set to 0 before the view becomes VISIBLE, so it shows no content until
            // something raises its alpha.
            view.setAlpha(0.0F);
            view.setVisibility(0);
            return;
         default:
            return;
      }
   }
}

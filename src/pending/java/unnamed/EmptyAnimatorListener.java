/*
 * All three callbacks do nothing; the class is not final, so subclasses may override any of them.
 */
package unnamed;

public class EmptyAnimatorListener implements AnimatorCallback {
   @Override
   public void onAnimationStart() {
   }

   @Override
   public void onAnimationCancel() {
   }

   @Override
   public void onAnimationEnd() {
   }
}

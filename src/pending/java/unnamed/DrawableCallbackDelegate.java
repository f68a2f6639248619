/*
 * Forwards invalidate, schedule and unschedule requests from a wrapped drawable to the owner's own
 * invalidateSelf, scheduleSelf and unscheduleSelf, ignoring which drawable made the request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
   public final WrappedDrawable owner;

   public DrawableCallbackDelegate(WrappedDrawable owner) {
      this.owner = owner;
   }

   @Override
   public final void invalidateDrawable(Drawable who) {
      this.owner.invalidateSelf();
   }

   @Override
   public final void scheduleDrawable(Drawable who, Runnable what, long when) {
      this.owner.scheduleSelf(what, when);
   }

   @Override
   public final void unscheduleDrawable(Drawable who, Runnable what) {
      this.owner.unscheduleSelf(what);
   }
}

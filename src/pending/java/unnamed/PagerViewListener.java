/*
 * Applies ViewStateListener callbacks to one PagerView: background changes, enabled state and
 * visibility.
 */
package unnamed;

import com.urbanairship.android.layout.view.PagerView;

public final class PagerViewListener implements ViewStateListener {
   public final PagerView pagerView;

   public PagerViewListener(PagerView pagerView) {
      this.pagerView = pagerView;
   }

   @Override
   public final void onPagerSelected(BackgroundSpec previous, BackgroundSpec current) {
      // Passes null as the second argument together with the previous and current backgrounds.
      com.urbanairship.android.layout.util.a.m(this.pagerView, null, previous, current);
   }

   @Override
   public final void setEnabled(boolean enabled) {
      this.pagerView.setEnabled(enabled);
   }

   @Override
   public final void setVisible(boolean visible) {
      PagerView view = this.pagerView;
      int visibility;
      // 0 is View.VISIBLE and 8 is View.GONE, so a hidden pager takes no layout space.
      if (visible) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      view.setVisibility(visibility);
   }
}

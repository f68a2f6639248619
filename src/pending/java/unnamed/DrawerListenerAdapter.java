package unnamed;

import android.view.View;

/**
 * A drawer listener which does nothing. Extend this class if you do not intend to implement every method of {@link
 * ww2}.
 */
public abstract class DrawerListenerAdapter implements ww2 {
  /**
   * Both defaults are empty; subclasses still supply any remaining ww2 methods.
   */
  public void onDrawerSlide(View drawerView, float slideOffset) {
  }

  public void onDrawerStateChanged(int newState) {
  }
}

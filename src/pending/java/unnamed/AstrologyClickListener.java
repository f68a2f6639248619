/*
 * Routes a view click to one of two static handlers on AstrologyDetailsFragment, passing the
 * stored fragment and the clicked view. The integer mode fixed at construction picks which handler
 * runs.
 */
package unnamed;

import android.view.View;

import com.valnedor.sg.channel8news.ui.astrology.AstrologyDetailsFragment;

public final class AstrologyClickListener
    implements View.OnClickListener {
  // Selects which fragment handler receives the click
  public final int mode;
  public final AstrologyDetailsFragment fragment;

    public AstrologyClickListener(AstrologyDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

  @Override
  public void onClick(View view) {

      final AstrologyDetailsFragment fragment = this.fragment;
      switch (this.mode) {
          case 0: AstrologyDetailsFragment.onBackButtonClick(fragment, view);
              break;

          // Every mode other than 0, not only 1, reaches the font-size handler.
          default: AstrologyDetailsFragment.onFontSizeButtonClick(fragment, view);
              break;
      }

  }
}

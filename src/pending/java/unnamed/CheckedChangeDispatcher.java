/*
 * Routes one CompoundButton check change to a target chosen by kind: 0 a BookmarkStoryVH, 1 a
 * ToggleModel, 2 a Chip, anything else a ThemeModeFragment. The target passed in must be of the
 * type its kind expects, since each branch casts it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.valnedor.sg.channel8news.ui.bookmark.adapter.BookmarkStoryVH;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeFragment;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object target;

   public CheckedChangeDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch(this.kind) {
         case 0:
            BookmarkStoryVH.onRadioCheckedChanged((BookmarkStoryVH)target, buttonView, isChecked);
            break;
         case 1:
            ((ToggleModel)(CheckedHandler) target).onToggled(isChecked);
            break;
         case 2:
            Chip.a((Chip)target, buttonView, isChecked);
            break;
         // Every kind outside 0 to 2 lands here, including negative ones.
         default:
            ThemeModeFragment.onDarkThemeToggled((ThemeModeFragment)target, buttonView, isChecked);
      }
   }
}

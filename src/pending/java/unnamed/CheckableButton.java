/*
 * Button that keeps a checked flag, built with a background from fill and stroke colors and a
 * ripple foreground. A click toggles the flag through setChecked. That refreshes the drawable
 * state, swaps the text style between checkedStyle and uncheckedStyle when a label and both styles
 * exist, and notifies the listener. Clip-path corner radii go to the static ViewClipping helpers.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;

import com.valnedor.sg.channel8news.R;

import java.util.ArrayList;

public class CheckableButton extends AppCompatButton implements Checkable, CheckableView {
   /**
    * The one extra state merged into the drawable state while checked.
    */
   public static final int[] CHECKED_STATE_SET = new int[]{16842912};
   public boolean checked;
   public ToggleListener checkedChangeListener;
   public final ContentNode checkedStyle;
   public final ContentNode uncheckedStyle;
   public final String labelText;
   public final ViewClipping clipper;

   public CheckableButton(Context context, ArrayList fillColors, ArrayList strokeColors, com.urbanairship.android.layout.property.f fillSpec, com.urbanairship.android.layout.property.f strokeSpec, String labelText, ContentNode checkedStyle, ContentNode uncheckedStyle) {
      super(context);
      this.checked = false;
      this.checkedChangeListener = null;
      this.checkedStyle = checkedStyle;
      this.uncheckedStyle = uncheckedStyle;
      this.labelText = labelText;
      this.clipper = new ViewClipping();
      this.setBackground(DrawableFactory.createBackground(context, fillColors, strokeColors, fillSpec, strokeSpec));
      this.setForeground(context.getDrawable(R.drawable.ua_layout_imagebutton_ripple));
      this.setText(labelText);
      // checked is still false here, so the unchecked style is applied; without a label or either
      // style the text keeps its default look.
      if (this.labelText != null && this.checkedStyle != null && this.uncheckedStyle != null) {
         com.urbanairship.android.layout.util.a.f((View)this, !this.checked ? this.uncheckedStyle : this.checkedStyle);
      }

      this.setPadding(0, 0, 0, 0);
      this.setGravity(17);
   }

   @Override
   public final boolean isChecked() {
      return this.checked;
   }

   @Override
   public final int[] onCreateDrawableState(int extraSpace) {
      // Asks for one extra slot so mergeDrawableStates has room for the single checked state.
      int[] state = super.onCreateDrawableState(extraSpace + 1);
      if (this.checked) {
         View.mergeDrawableStates(state, CHECKED_STATE_SET);
      }

      return state;
   }

   @Override
   public final boolean performClick() {
      // Toggling first means any click listener run by super.performClick already sees the new
      // state. The click sound plays here only when super reports the click unhandled.
      this.toggle();
      boolean handled = super.performClick();
      if (!handled) {
         this.playSoundEffect(0);
      }

      return handled;
   }

   @Override
   public void setChecked(boolean checked) {
      // Setting the current value again does nothing, so the listener fires only on real changes.
      if (checked != this.checked) {
         this.checked = checked;
         this.refreshDrawableState();
         if (this.labelText != null && this.checkedStyle != null && this.uncheckedStyle != null) {
            com.urbanairship.android.layout.util.a.f((View)this, !this.checked ? this.uncheckedStyle : this.checkedStyle);
         }

         if (this.checkedChangeListener != null) {
            // The listener must be a ToggleListenerAdapter whose target is a ToggleModel, which
            // receives the new state.
            ToggleListener listener = this.checkedChangeListener;
            ((ToggleModel)(CheckedHandler)((ToggleListenerAdapter)listener).target).onToggled(checked);
         }
      }

   }

   @Override
   public void setClipPathBorderRadius(float radii) {
      ViewClipping clippers = this.clipper;
      ViewClipping.setCornerRadius((CheckableButton)this, radii);
   }

   @Override
   public void setClipPathBorderRadius(float[] radii) {
      ViewClipping clippers = this.clipper;
      ViewClipping.setRoundedCorners((CheckableButton)this, radii);
   }

   public void setOnCheckedChangeListener(ToggleListener listener) {
      this.checkedChangeListener = listener;
   }

   @Override
   public void toggle() {
      // Goes through setChecked so drawable state, text style and listener all follow the flip.
      this.setChecked(this.checked ^ true);
   }
}

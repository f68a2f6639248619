/*
 * Click listener that sends a view click to one of three date picker actions, chosen by a mode
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {

    public final MaterialDatePicker picker;
    public final int mode;

    public DatePickerClickListener(MaterialDatePicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls the picker's static g handler and mode 1 the positive button; every other
        // value, including negatives, goes to the negative button.
        switch (mode) {
            case 0:
                MaterialDatePicker.g(picker, view);
                break;
            case 1:
                picker.onPositiveButtonClick(view);
                break;
            default:
                picker.onNegativeButtonClick(view);
                break;
        }
    }
}

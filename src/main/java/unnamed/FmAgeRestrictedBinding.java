package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of fm_age_restricted that the age gate sets: the warning text and the exit button.
 */
public final class FmAgeRestrictedBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView ageWarningText;
    public final Button confirmExitButton;

    public FmAgeRestrictedBinding(LinearLayout rootView, TextView ageWarningText, Button confirmExitButton) {
        this.rootView = rootView;
        this.ageWarningText = ageWarningText;
        this.confirmExitButton = confirmExitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

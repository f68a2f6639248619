/*
 * Handles a dialog button press by starting the store intent from StoreIntents.createStoreIntent,
 * built from two values read off UAirship.h(). It then cancels the dialog and finishes the
 * activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.actions.RateAppActivity;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final RateAppActivity rateActivity;
    public final RateAppActivity activity;

    public RateAppClickListener(RateAppActivity rateActivity, RateAppActivity activity) {
        this.rateActivity = rateActivity;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RateAppActivity rateActivity = this.rateActivity;
        try {
            RateAppActivity activity = this.activity;
            UAirship airship = UAirship.h();
            String storeValue = airship.p.c();
            boolean storeFlag = airship.d;
            // If no app can handle the intent, the error is logged and the method carries on.
            rateActivity.startActivity(StoreIntents.createStoreIntent(activity, storeValue, storeFlag));
        } catch (ActivityNotFoundException e) {
            UALog.e(e, "No web browser available to handle request to open the store link.", new Object[0]);
        }
        // Cancel and finish run whether or not the store intent started.
        dialog.cancel();
        rateActivity.finish();
    }
}

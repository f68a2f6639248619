/*
 * Contract for saving state as a Parcelable and restoring it from one.
 */
package unnamed;

import android.os.Parcelable;

public interface Stateful {
    void restoreState(Parcelable parcelable);

    Parcelable saveState();
}

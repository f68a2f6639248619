/*
 * Navigation directions carrying a screen mode and tid. They resolve to one fixed action id and
 * pack both values into a Bundle as arguments, with value equality over the two fields.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

public final class NavigateDramaLandingDirections
implements NavDirections2 {
    public final String screenMode;
    public final int tid;

    public NavigateDramaLandingDirections(String screenMode, int tid) {
        this.screenMode = screenMode;
        this.tid = tid;
    }

    @Override
    public int getActionId() {
        // Every instance points at the same destination, whatever its arguments.
        return R.id.navigateDramaLandingFragment;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof NavigateDramaLandingDirections) {
                NavigateDramaLandingDirections other = (NavigateDramaLandingDirections)object;
                // A null screenMode throws NullPointerException here and in hashCode.
                if (this.screenMode.equals(other.screenMode) && this.tid == other.tid) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: screenMode hash h and tid 7 give 31*h + 7.
        return this.screenMode.hashCode() * 31 + Integer.hashCode(this.tid);
    }

    public String toString() {
        // The printed name is the destination name, not the class name.
        return "NavigateDramaLandingFragment(" + "screenMode=" + this.screenMode + ", tid=" + this.tid + ')';
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call. The string keys are what readers of the Bundle look
        // up, and renaming a field leaves them unchanged.
        Bundle bundle = new Bundle();
        bundle.putInt("tid", this.tid);
        bundle.putString("screenMode", this.screenMode);
        return bundle;
    }
}

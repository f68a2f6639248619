/*
 * Navigation directions to the hot topic landing page, carrying screenMode and landingPageId, with
 * equality based on both values.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

public final class NavigateHotTopicLandingPageDirections implements NavDirections2 {
    public final String screenMode;
    public final int landingPageId;

    public NavigateHotTopicLandingPageDirections(String screenMode, int landingPageId) {
        this.screenMode = screenMode;
        this.landingPageId = landingPageId;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateHotTopicLandingPageFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateHotTopicLandingPageDirections)) {
            return false;
        }
        NavigateHotTopicLandingPageDirections navigateHotTopicLandingPageDirections = (NavigateHotTopicLandingPageDirections) obj;
        // screenMode is dereferenced directly here and in hashCode, so it must not be null.
        if (this.screenMode.equals(navigateHotTopicLandingPageDirections.screenMode) && this.landingPageId == navigateHotTopicLandingPageDirections.landingPageId) {
            z = true;
        }
        return z;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle, so changes a caller makes to it do not reach this object.
        Bundle bundle = new Bundle();
        bundle.putInt("landingPageId", this.landingPageId);
        bundle.putString("screenMode", this.screenMode);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The hash is screenMode's hash times 31 plus the id; a hash of 5 and an id of 7 give 162.
        // Equal objects always give equal results.
        return Integer.hashCode(this.landingPageId) + (this.screenMode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NavigateHotTopicLandingPageFragment(screenMode=" + this.screenMode + ", landingPageId=" + this.landingPageId + ')';
    }
}

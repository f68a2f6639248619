package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

/**
 * Navigation action carrying a screen mode string and an integer tid. It exposes them as bundle
 * arguments for one fixed action id and compares by value.
 */
public final class NavigateDramaLandingAction implements NavDirections2 {
    public final String screenMode;
    public final int tid;

    public NavigateDramaLandingAction(String screenMode, int tid) {
        this.screenMode = screenMode;
        this.tid = tid;
    }

    @Override
    public int getActionId() {
        return R.id.navigateDramaLandingFragment;
    }

    @Override
    public Bundle getArguments() {
        // Builds a fresh Bundle on each call, under the keys "tid" and "screenMode".
        Bundle bundle = new Bundle();
        bundle.putInt("tid", this.tid);
        bundle.putString("screenMode", this.screenMode);
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NavigateDramaLandingAction that = (NavigateDramaLandingAction) object;
        // screenMode must be non-null, since both equals and hashCode call methods on it directly.
        if (this.screenMode.equals(that.screenMode)) {
            if (this.tid == that.tid) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: with screenMode "a" (hash 97) and tid 5, the result is 97 * 31 + 5 = 3012.
        int result = this.screenMode.hashCode() * 31;
        return Integer.hashCode(this.tid) + result;
    }

    @Override
    public String toString() {
        return StringFormats.joinWithInt(tid, "NavigateDramaLandingFragment(screenMode=", screenMode, ", tid=", ")");
    }
}

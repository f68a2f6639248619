package unnamed;

import androidx.fragment.app.Fragment;

import com.valnedor.sg.channel8news.ActivityComponentImpl;

/**
 * What a fragment component is built from: the fragment and the component of the activity that
 * hosts it.
 */
public final class FragmentModule {
    public final ActivityComponentImpl activityComponent;

    public final Fragment fragment;

    public FragmentModule(ActivityComponentImpl activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }
}

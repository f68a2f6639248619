/*
 * Sends each value given to onChanged to one of six handlers, picked by the kind fixed at
 * construction, with target as the object that handler works on. The kind decides how target is
 * cast and what type value must have. Each constructor call must therefore pair a target with the
 * matching kind, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.valnedor.sg.channel8news.content.model.HomeMenu;
import com.valnedor.sg.channel8news.content.model.wrapper.Resource;
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog;
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment;
import com.valnedor.sg.channel8news.ui.splash.SplashFragment;
import com.urbanairship.actions.WalletLoadingActivity;

import kotlin.Pair;

public final class ChangeObserver implements Observer2 {

    /**
     * Selects the branch in onChanged: 0 to 4 each pick one handler, and any other number falls to
     * the default branch, which expects a WalletLoadingActivity and a LoadResult.
     */
    public final int kind;
    public final Object target;

    public ChangeObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object value) {
        final int kindCheck = this.kind;
        final Object targetRef = target;

        switch (kindCheck) {
            case 0: {
                final ListenerTarget listenerTarget = (ListenerTarget) targetRef;
                ((ListenerCallback) listenerTarget).deliver(value);
                return;
            }
            case 1:
                GalleryDialog.onPlayerVisibilityChanged((GalleryDialog) targetRef, (Pair) value);
                return;
            case 2:
                LandingFragment.onMenuUpdated((LandingFragment) targetRef, (HomeMenu) value);
                return;
            case 3:
                // Kind 3 copies the observed value into another mutable holder.
                final MutableValue mutableState = (MutableValue) targetRef;
                mutableState.setValue(value);
                return;
            case 4:
                SplashFragment.onAppInfoChanged((SplashFragment) targetRef, (Resource) value);
                return;
            default: {
                final WalletLoadingActivity walletActivity = (WalletLoadingActivity) targetRef;
                final LoadResult result = (LoadResult) value;
                final int activityRequestCode = WalletLoadingActivity.f; // Unused variable

                final Exception error = result.error;
                final Uri uri = result.uri;

                // The view intent starts only when the load gave a URI and no error. An error or a
                // null URI finishes the activity instead.
                if (error == null && uri != null) {
                    walletActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else {
                    walletActivity.finish();
                }
            }
        }
    }
}

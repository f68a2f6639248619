/*
 * Supplier that reads one of two arguments from a LiveStreamDetailsFragment through the fragment's
 * static accessors. Kind 0 returns the nid argument, and any other kind returns the title
 * argument.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsFragment;

public final class LiveStreamDetailsAction implements Supplier2 {
    public final LiveStreamDetailsFragment fragment;
    public final int kind;

    public LiveStreamDetailsAction(LiveStreamDetailsFragment liveStreamDetailsFragment, int i) {
        this.kind = i;
        this.fragment = liveStreamDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LiveStreamDetailsFragment.getNidArgument(this.fragment);
            default:
                return LiveStreamDetailsFragment.getTitleArgument(this.fragment);
        }
    }
}

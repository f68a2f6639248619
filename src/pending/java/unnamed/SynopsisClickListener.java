/*
 * Click listener bound to a synopsis listing fragment. Kind 0 routes the click to the back-button
 * handler and any other kind to the share handler, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.valnedor.sg.channel8news.ui.synopsis.SynopsisListingFragment;

public final class SynopsisClickListener implements View.OnClickListener {

    public final int kind;
    public final SynopsisListingFragment fragment;

    public SynopsisClickListener(SynopsisListingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SynopsisListingFragment.access$onBackButtonClicked(this.fragment, view);
                break;
            default:
                SynopsisListingFragment.access$onShareClicked(this.fragment, view);
        }
    }
}

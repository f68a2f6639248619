/*
 * Click listener that passes a view click to one of two static handlers on an astrology landing
 * fragment, chosen by a kind fixed at construction.
 */
package unnamed;

import android.view.View;

import com.valnedor.sg.channel8news.ui.astrology.AstrologyLandingFragment;

public final class AstrologyClickListener2 implements View.OnClickListener {
    public final int kind;
    public final AstrologyLandingFragment fragment;

    public AstrologyClickListener2(AstrologyLandingFragment astrologyLandingFragment, int i) {
        this.kind = i;
        this.fragment = astrologyLandingFragment;
    }

    public void onClick(View view) {
        AstrologyLandingFragment astrologyLandingFragment = this.fragment;
        // Kind 0 goes to the primary action handler; any other value falls through to the
        // secondary one.
        switch (this.kind) {
            case 0:
                AstrologyLandingFragment.onPrimaryActionClick(astrologyLandingFragment, view);
                return;
            default:
                AstrologyLandingFragment.onSecondaryActionClick(astrologyLandingFragment, view);
                return;
        }
    }
}

/*
 * Click handler for DramaLandingFragment that picks one of two static handlers using the action
 * code fixed at construction. Action 0 calls onChanged$lambda1$lambda0, and any other value calls
 * onChanged$lambda1$lambda2; each receives the fragment and the clicked view.
 */
package com.valnedor.sg.channel8news.ui.synopsis;

import android.view.View;

public final class DramaLandingClickListener implements View.OnClickListener {
    public final int action;
    public final DramaLandingFragment fragment;

    public DramaLandingClickListener(DramaLandingFragment dramaLandingFragment, int i) {
        this.action = i;
        this.fragment = dramaLandingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DramaLandingFragment$registerObserver$3$1.onChanged$lambda1$lambda0(this.fragment, view);
                return;
            default:
                DramaLandingFragment$registerObserver$3$1.onChanged$lambda1$lambda2(this.fragment, view);
                return;
        }
    }
}

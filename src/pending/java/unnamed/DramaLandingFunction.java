/*
 * Supplies one of three results from a fragment, selected by the kind fixed at construction. 0
 * returns getTidFromArguments, 1 returns getScreenModeFromArguments, and any other value returns
 * performDramaSubscriptionUpdate, each called statically with the fragment. Nothing is cached, so
 * every invoke repeats the call.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.synopsis.DramaLandingFragment;

public final class DramaLandingFunction implements Supplier2 {
    public final DramaLandingFragment fragment;
    public final int kind;

    public DramaLandingFunction(DramaLandingFragment dramaLandingFragment, int i) {

        this.kind = i;

        this.fragment = dramaLandingFragment;

    }

    @Override
    public Object invoke() {

        switch (this.kind) {
            case 0: {


                DramaLandingFragment dramaLandingFragment = this.fragment;


                return DramaLandingFragment.getTidFromArguments(dramaLandingFragment);


            }
            case 1: {


                DramaLandingFragment dramaLandingFragment2 = this.fragment;


                return DramaLandingFragment.getScreenModeFromArguments(dramaLandingFragment2);


            }
            default: {


                DramaLandingFragment dramaLandingFragment3 = this.fragment;


                return DramaLandingFragment.performDramaSubscriptionUpdate(dramaLandingFragment3);


            }
        }

    }

}

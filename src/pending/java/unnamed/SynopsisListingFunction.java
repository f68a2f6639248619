/*
 * One Function1 class that forwards a callback argument to one of four static
 * SynopsisListingFragment handlers, picked by the selector fixed at construction and always given
 * the stored fragment.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.ScrollAttribute;
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode;
import com.valnedor.sg.channel8news.content.model.SynopsisObjectWithDetails;
import com.valnedor.sg.channel8news.ui.synopsis.SynopsisListingFragment;

import kotlin.jvm.functions.Function1;

public final class SynopsisListingFunction implements Function1 {
    public final int selector;
    public final SynopsisListingFragment fragment;

    public SynopsisListingFunction(SynopsisListingFragment synopsisListingFragment, int i) {
        this.selector = i;
        this.fragment = synopsisListingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        SynopsisListingFragment synopsisListingFragment = this.fragment;
        // Each case casts obj to the type its handler takes, so a mismatched argument throws
        // ClassCastException; any selector other than 0, 1 or 2 goes to onEpisodeClicked with a
        // SynopsisEpisode cast.
        switch (i) {
            case 0:
                return SynopsisListingFragment.onBackPressed(synopsisListingFragment, (BackPressedEvent) obj);
            case 1:
                return SynopsisListingFragment.onScrollAttributeChanged(synopsisListingFragment, (ScrollAttribute) obj);
            case 2:
                return SynopsisListingFragment.onDetailsClicked(synopsisListingFragment, (SynopsisObjectWithDetails) obj);
            default:
                return SynopsisListingFragment.onEpisodeClicked(synopsisListingFragment, (SynopsisEpisode) obj);
        }
    }
}

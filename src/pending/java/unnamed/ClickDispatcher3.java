/*
 * Routes a view click to one of three handlers chosen by kind, passing the four captured objects
 * along. Kind 0 forwards to the CA detail tab click handler. Kind 1 applies a track selection
 * through a q98 and notifies a ca8. Any other kind forwards to the podcast item play handler. The
 * same four fields are cast to different types in each branch, so the constructor arguments must
 * match the kind.
 */
package unnamed;

import android.view.View;

import com.google.common.collect.ImmutableList;
import com.valnedor.sg.channel8news.content.model.PlaylistItem;
import com.valnedor.sg.channel8news.content.network.response.ComponentMicrositeTabResponse;
import com.valnedor.sg.channel8news.ui.ca.cadetails.adapter.CaDetailTabsAdapter;
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH;
import com.valnedor.sg.channel8news.ui.main.podcast.adapter.PodcastTabItemAdapter;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Chooses the onClick branch; the casts there throw ClassCastException if the stored objects
     * do not fit that branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ClickDispatcher3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                // first is the tab item, second the adapter, third the view holder and fourth the
                // landing click listener.
                CaDetailTabsAdapter.CaTabDetailVH.onTabClick((ComponentMicrositeTabResponse.TabItem) obj4, (CaDetailTabsAdapter) obj3, (CaDetailTabsAdapter.CaTabDetailVH) obj2, (LandingVH.OnLandingItemClickListener) obj, view);
                return;
            case 1:
                ca8 ca8Var = (ca8) obj4;
                q98 q98Var = (q98) obj3;
                pxa pxaVar = (pxa) obj2;
                ba8 ba8Var = (ba8) obj;
                // If command 29 is unavailable on q98, the click does nothing at all.
                if (q98Var.isCommandAvailable(29)) {
                    // Takes the current track selection parameters, applies a bya built from pxa
                    // and a one-element list holding ba8.b, then applies l with ba8.a.b.c, builds
                    // the result and sets it back.
                    q98Var.setTrackSelectionParameters(q98Var.getTrackSelectionParameters().a().h(new bya(pxaVar, ImmutableList.of(Integer.valueOf(ba8Var.b)))).l(ba8Var.a.b.c).b());
                    // The listener is notified and ca8.c.k dismissed only after the new parameters
                    // are set.
                    ca8Var.onTrackSelection(ba8Var.c);
                    ca8Var.c.k.dismiss();
                    return;
                }
                return;
            default:
                // Every kind other than 0 and 1 lands here, with first as the jb5 and fourth as
                // the click listener.
                PodcastTabItemAdapter.ItemViewHolder.handlePlayClick((jb5) obj4, (PodcastTabItemAdapter.ItemViewHolder) obj3, (PlaylistItem) obj2, (PodcastTabItemAdapter.ItemClickListener) obj, view);
                return;
        }
    }
}

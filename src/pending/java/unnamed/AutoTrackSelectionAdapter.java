/*
 * Supplies the "auto" row of a track list bound to a PlayerControlView. The row is labelled auto
 * and shows its check mark only while none of the listed track groups has an override in the
 * player's current track selection parameters. Choosing a track writes its id into index 1 of an
 * array held by the view.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.valnedor.sg.channel8news.R;

public final class AutoTrackSelectionAdapter extends TrackListAdapter {

    public final PlayerControlView playerView;


    public AutoTrackSelectionAdapter(PlayerControlView playerView) {
        super(playerView);
        this.playerView = playerView;
    }


    @Override
    public final void bindFirstItem(TrackItemHolder holder) {
        holder.label.setText(R.string.exo_track_selection_auto);

        TrackPlayer player = this.playerView.j0;
        // Throws NullPointerException here if the view has no player attached.
        player.getClass();
        TrackSelectionConfig trackSelectionParameters = player.getTrackSelectionParameters();
        boolean hasOverride = this.hasOverride(trackSelectionParameters);


        // INVISIBLE hides the mark but keeps its space in the row layout.
        holder.checkMark.setVisibility(hasOverride ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(new IndexedClickListener(this, 15));
    }


    @Override
    public final void onTrackSelection(String id) {
        this.playerView.f.c[1] = id;
    }


    /**
     * Linear scan that returns true at the first listed track group found among the override keys,
     * and false for an empty track list.
     */
    public final boolean hasOverride(TrackSelectionConfig parameters) {
        for (int i = 0; i < this.tracks.size(); i++) {
            TrackInfo rendererInfo = (TrackInfo) this.tracks.get(i);
            TrackGroupKey trackGroups = rendererInfo.groupInfo.trackGroup;
            if (parameters.overrides.containsKey(trackGroups)) {
                return true;
            }
        }
        return false;
    }
}

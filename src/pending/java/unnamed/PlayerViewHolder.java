/*
 * Holds one row view for a RecyclerView. It finds its title, subtitle and icon views by id and
 * keeps the PlayerControlView it was given. It also attaches a click dispatcher to the whole row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnedor.sg.channel8news.R;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {

    public final PlayerControlView playerView;
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;

    public PlayerViewHolder(PlayerControlView playerView, View itemView) {
      super(itemView);
      this.playerView = playerView;
      // Below API 26, as read from AudioSessionUtil.SDK_INT, the row is made focusable explicitly;
      // from 26 on, focusability is left as inflated.
      if (AudioSessionUtil.SDK_INT < 26) {
        itemView.setFocusable(true);
      }
      // findViewById returns null for any of these ids the row layout lacks, and the fields then
      // hold null.
      titleText = itemView.findViewById(R.id.exo_main_text);
      subtitleText = itemView.findViewById(R.id.exo_sub_text);
      iconView = itemView.findViewById(R.id.exo_icon);
      itemView.setOnClickListener(new ViewClickDispatcher(this, 16));
    }

  }

package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnedor.sg.channel8news.R;

public final class ItemViewHolder2 {
   public final TextView primaryText;
   public final TextView secondaryText;
   public final ImageView icon;
   public final ImageView secondaryIcon;
   public final ImageView queryEdit;

   /**
    * Looks up each child view once by id; an id absent from itemView leaves that field null.
    */
   public ItemViewHolder2(View itemView) {
      this.primaryText = (TextView)itemView.findViewById(android.R.id.text1);
      this.secondaryText = (TextView)itemView.findViewById(android.R.id.text2);
      this.icon = (ImageView)itemView.findViewById(android.R.id.icon1);
      this.secondaryIcon = (ImageView)itemView.findViewById(android.R.id.icon2);
      // This id comes from the app's own resources, unlike the platform ids above.
      this.queryEdit = (ImageView)itemView.findViewById(R.id.edit_query);
   }
}

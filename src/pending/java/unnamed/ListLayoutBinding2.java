/*
 * View binding that keeps a LinearLayout root, a RecyclerView and an EmojiMetadataRepo owner
 * exactly as passed to its constructor.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding2 implements ViewBinding {
   public final LinearLayout rootView;
   public final RecyclerView recyclerView;
   public final EmojiMetadataRepo owner;

   public ListLayoutBinding2(LinearLayout rootView, RecyclerView recyclerView, EmojiMetadataRepo owner) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.owner = owner;
   }
}

/*
 * Holds a LinearLayout container, its RecyclerView and an EmojiMetadataRepo binding, all set once
 * at construction.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderBinding implements ViewBindingContract {
   public final LinearLayout container;
   public final RecyclerView recyclerView;
   public final EmojiMetadataRepo binding;

   public ViewHolderBinding(LinearLayout container, RecyclerView recyclerView, EmojiMetadataRepo binding) {
      this.container = container;
      this.recyclerView = recyclerView;
      this.binding = binding;
   }
}

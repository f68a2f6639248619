/*
 * Holds a layout config, a layout state and an EmojiMetadataRepo owner in final fields.
 */
package unnamed;

public final class ViewConfig {
   public final LayoutConfig config;
   public final LayoutState state;
   public final EmojiMetadataRepo owner;

   public ViewConfig(LayoutConfig config, LayoutState state, EmojiMetadataRepo owner) {
      this.config = config;
      this.state = state;
      this.owner = owner;
   }
}

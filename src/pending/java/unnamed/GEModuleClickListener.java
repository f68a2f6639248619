/*
 * Click listener that runs one of two actions on a view holder for a module. The constructor used
 * picks the action.
 */
package unnamed;

import android.view.View;

import com.valnedor.sg.channel8news.ui.main.home.adapter.GEModuleVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.GeModule;

public final class GEModuleClickListener implements View.OnClickListener {
   public final int mode;
   public final GeModule module;
   public final GEModuleVH holder;

   /**
    * Holder first, then module: mode 1, so a click opens the story.
    */
   public GEModuleClickListener(GEModuleVH holder, GeModule module) {
      this.mode = 1;
      this.holder = holder;
      this.module = module;
   }

   /**
    * Module first, then holder: mode 0, so a click plays the hero video.
    */
   public GEModuleClickListener(GeModule module, GEModuleVH holder) {
      this.mode = 0;
      this.module = module;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      GeModule module = this.module;
      GEModuleVH holder = this.holder;
      // Only mode 0 plays the video; any other mode value opens the story.
      switch(mode) {
         case 0:
            GEModuleVH.playHeroVideo(holder, module, view);
            return;
         default:
            GEModuleVH.openStory(holder, module, view);
      }
   }
}

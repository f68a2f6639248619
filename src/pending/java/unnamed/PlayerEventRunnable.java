/*
 * Runnable that delivers one event, fixed at construction, to the player held by the dispatcher.
 * Most codes loop over player.getListeners() and call the matching listener method with
 * player.getInstance(); code 4 instead calls the init listener with the player API.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PlayerEventRunnable implements Runnable {
   /**
    * Codes 0 to 5 map to resume, pause, API change, ads loaded, init and ads manager loaded; any
    * other value sends onReady.
    */
   public final int event;
   public final PlayerEventDispatcher dispatcher;

   public PlayerEventRunnable(PlayerEventDispatcher dispatcher, int event) {
      this.event = event;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void run() {
      int event = this.event;
      PlayerEventDispatcher dispatcher = this.dispatcher;
      switch (event) {
         case 0: {
            EmbeddedPlayer player = dispatcher.player;

            // Listeners are read when run executes, so only those registered at that moment are
            // notified.
            for(PlayerEventListener listener : player.getListeners()) {
               listener.onContentResumeRequested(player.getInstance());
            }
            return;
         }
         case 1: {
            EmbeddedPlayer player = dispatcher.player;

            for(PlayerEventListener listener : player.getListeners()) {
               listener.onContentPauseRequested(player.getInstance());
            }
            return;
         }
         case 2: {
            EmbeddedPlayer player = dispatcher.player;

            for(PlayerEventListener listener : player.getListeners()) {
               listener.onApiChange(player.getInstance());
            }
            return;
         }
         case 3: {
            EmbeddedPlayer player = dispatcher.player;

            for(PlayerEventListener listener : player.getListeners()) {
               listener.onAdsLoaded(player.getInstance());
            }
            return;
         }
         case 4: {
            EmbeddedPlayer player = dispatcher.player;
            Function1 initListener = player.initListener;
            // An unset init listener makes the run fail with an exception rather than skip the
            // call.
            if (initListener == null) {
               Checks.throwUninitialized("youTubePlayerInitListener");
               throw null;
            }
            // Receives player.playerApi, not the instance given to the other listeners.
            initListener.invoke(player.playerApi);
            return;
         }
         case 5: {
            EmbeddedPlayer player = dispatcher.player;

            for(PlayerEventListener listener : player.getListeners()) {
               listener.onAdsManagerLoaded(player.getInstance());
            }
            return;
         }
         default: {
            EmbeddedPlayer player = dispatcher.player;

            for(PlayerEventListener listener : player.getListeners()) {
               listener.onReady(player.getInstance());
            }
            return;
         }
      }
   }
}

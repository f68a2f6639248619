/*
 * Sends a result for one sequence number to the controller using the session host's token. Kinds 0
 * and 2 attach the host's extras, while kind 1 and every other kind send null extras.
 */
package unnamed;

import android.os.RemoteException;

public final class MediaSessionWriteListener implements PlayerEventCall {
   public final int kind;
   public final SurfaceViewCallbacks callbacks;

   public MediaSessionWriteListener(SurfaceViewCallbacks callbacks, int kind) {
      this.kind = kind;
      this.callbacks = callbacks;
   }

   @Override
   public final void run(ControllerBinder controller, int sequence) throws RemoteException {
      SessionHost host;
      // The host is read from callbacks.view at call time, not at construction.
      switch(this.kind) {
      case 0:
         host = this.callbacks.view;
         controller.sendResult(host.token, sequence, host.extras);
         break;
      case 1:
         controller.sendResult(this.callbacks.view.token, sequence, null);
         break;
      case 2:
         host = this.callbacks.view;
         controller.sendResult(host.token, sequence, host.extras);
         break;
      default:
         controller.sendResult(this.callbacks.view.token, sequence, null);
      }

   }
}

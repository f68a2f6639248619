/*
 * Forwards two callbacks into the wrapped sdk object. a(message) posts a DeferredCall of kind 21,
 * carrying the sdk and the message, to the sdk's main handler, so it runs later on that handler
 * rather than inline. onEvent passes the event and payload to the sdk's n_2 listener and drops
 * them when none is set.
 */
package unnamed;

import org.json.JSONObject;

import tv.melsadex.sdk.internal.C;
import tv.melsadex.sdk.internal.F0;
import tv.melsadex.sdk.internal.I0;
import tv.melsadex.sdk.internal.h;
import tv.melsadex.sdk.internal.z0;

public final class MelsadexEventForwarder implements z0, I0 {
   public final C sdk;

   public MelsadexEventForwarder(C sdk) {
      this.sdk = sdk;
   }

   @Override
   public void a(String message) {
      C.b companion = C.t;
      h widget = this.sdk;
      widget.getMainHandler().post(new DeferredCall(21, widget, message));
   }

   @Override
   public void onEvent(F0 event, JSONObject payload) {
      C.b companion = C.t;
      I0 listener = this.sdk.n_2;
      if (listener != null) {
         listener.onEvent(event, payload);
      }

   }
}

/*
 * Turns telephony display-info updates into a single number for a NetworkTypeListener: override
 * network types 3, 4 and 5 report 10, and any other type reports 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
   public final NetworkTypeListener listener;

   public DisplayInfoCallback(NetworkTypeListener listener) {
      this.listener = listener;
   }

   public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
      int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
      int networkClass;
      // The 0/1 flag set here is then mapped to the reported value, so type 4 gives flag 1 and
      // then 10.
      if (overrideNetworkType != 3 && overrideNetworkType != 4 && overrideNetworkType != 5) {
         networkClass = 0;
      } else {
         networkClass = 1;
      }

      if (networkClass != 0) {
         networkClass = 10;
      } else {
         networkClass = 5;
      }

      this.listener.onNetworkTypeChanged(networkClass);
   }
}

/*
 * Static helpers that begin and end a named platform trace section, doing nothing on SDK levels
 * below 18.
 */
package unnamed;

import android.os.Trace;

public final class TraceCompat {
   private TraceCompat() {
   }

   public static void beginTrace(String sectionName) {
      if(DeviceInfo.SDK_INT >= 18) {
         Trace.beginSection(sectionName);
      }

   }

   public static void endTrace() {
      // Ends the most recently begun section, so each call must pair with a beginTrace on the same
      // thread.
      if(DeviceInfo.SDK_INT >= 18) {
         Trace.endSection();
      }

   }
}

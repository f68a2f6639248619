/*
 * Reports a screenshot failure by logging it. When the owner has an active session, it also shows
 * the message at LOW visibility and sends a blob event carrying the error.
 */
package unnamed;

import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants$UILogColorVisibility;

public final class ScreenshotErrorReporter {
   public final i30 owner;

   public ScreenshotErrorReporter(i30 owner) {
      this.owner = owner;
   }

   public void reportError(String message) {
      // The event carries the raw message, taken before the prefix is added, together with an
      // empty blobId.
      InboundEvent event = new InboundEvent("blob", b20.t("blobId", "", "error", message));
      message = "Error while taking screenshot - Description: ".concat(message);
      AdobeLogger.logError("Assurance", "AssurancePluginScreenshot", message);
      i30 plugin = this.owner;
      j30 session = plugin.activeSession;
      if (session != null) {
         session.c(AssuranceConstants$UILogColorVisibility.LOW, message);
         plugin.activeSession.d(event);
      }
   }
}

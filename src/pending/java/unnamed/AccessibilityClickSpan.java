/*
 * Clickable text span that, when clicked, asks a wrapped accessibility node to perform a stored
 * action and passes the span's id in an argument bundle. The clicked view is not consulted:
 * everything the click needs comes from the three fields fixed at construction.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickSpan extends ClickableSpan {
   public final int spanId;
   public final AccessibilityNodeInfoWrapper node;
   public final int action;

   public AccessibilityClickSpan(int spanId, AccessibilityNodeInfoWrapper node, int action) {
      this.spanId = spanId;
      this.node = node;
      this.action = action;
   }

   @Override
   public final void onClick(View widget) {
      Bundle arguments = new Bundle();
      // The span id is the only argument sent along with the action.
      arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
      int action = this.action;
      this.node.nodeInfo.performAction(action, arguments);
   }
}

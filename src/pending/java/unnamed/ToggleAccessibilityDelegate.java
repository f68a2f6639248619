/*
 * Accessibility delegate that reports its host as a ToggleButton. The host is checkable only while
 * enabled, and its checked state is read from the toggle view's model.
 */
package unnamed;

import android.view.View;

import com.urbanairship.android.layout.view.o;

public final class ToggleAccessibilityDelegate extends ViewAccessibilityDelegate {
   public final o toggleView;

   public ToggleAccessibilityDelegate(o toggleView) {
      super();
      this.toggleView = toggleView;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setClassName("android.widget.ToggleButton");
      info.setCheckable(host.isEnabled());
      if (host.isEnabled()) {
         // The model value is unboxed to boolean, so it must be non-null whenever the host is
         // enabled.
         info.setChecked((Boolean)this.toggleView.getModel().p.a.getValue());
      }

   }
}

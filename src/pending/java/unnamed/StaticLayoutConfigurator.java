/*
 * A base hook for StaticLayout setup: applyBuilderOptions does nothing here, and horizontal
 * scrolling is read reflectively with Boolean.FALSE passed as the default argument.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public class StaticLayoutConfigurator {
    public void applyBuilderOptions(StaticLayout.Builder builderIn, TextView textView) {
    }

    public boolean isHorizontallyScrolling(TextView textView) {
        return (Boolean) TextViewReflection.invokeMethod(textView, "getHorizontallyScrolling", Boolean.FALSE);
    }
}

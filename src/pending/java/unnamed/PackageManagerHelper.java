package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helper class for interacting with the {@link PackageManager}
 */
public class PackageManagerHelper {
    public static final String TAG = jc6.j("PackageManagerHelper");

    private PackageManagerHelper() {}

    /**
     * Enables or disables a component if it is not already that state.
     * @param  context  - {@link Context}
     * @param  componentClass - {@link Class} to enable or disable.
     * @param  enabled   - boolean to set if the component should be enabled or not.
     */
    public static void setComponentEnabled(
            Context context,
            Class componentClass,
            boolean enabled
    ) {
        try {
            int oldState = context.getPackageManager().getComponentEnabledSetting(
                    new ComponentName(context, componentClass.getName()));
            // Only an explicit ENABLED state counts as enabled. DEFAULT reads as disabled, so
            // enabling a component still at DEFAULT always writes a setting.
            boolean previouslyEnabled = oldState != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    && oldState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
            // When the state already matches, the package manager write is skipped.
            if (enabled == previouslyEnabled) {
                jc6.h().d(TAG, "Skipping component enablement for " + componentClass.getName());
                return;
            }
            int newState = enabled
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            // DONT_KILL_APP keeps the running app alive while the component state changes.
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, componentClass.getName()),
                    newState,
                    PackageManager.DONT_KILL_APP);
            jc6.h().d(TAG,componentClass.getName()
                    + " "
                    + (enabled ? "enabled" : "disabled"));
        } catch (Exception ex) {
            // Any exception is logged with the class name and the intended state, and is never
            // rethrown to the caller.
            StringBuilder message = new StringBuilder();
            ArgsStringHelper.x(componentClass, message, "could not be ");
            jc6.h().e(TAG, message.append(enabled ? "enabled" : "disabled").toString(), ex);
        }
    }
}

/*
 * Holds configuration for a later build step: both constructors set the same default options,
 * scope and error policy, leaving listener and loader null and enabled false.
 */
package unnamed;

import android.content.Context;

public final class ConfigBuilder {
    public final Context context;
    public final OptionSet options;
    public final MediaHelper scope;
    public ConfigListener listener;
    public boolean enabled;
    public final ErrorPolicy errorHandler;
    public TabItemViewHolder loader;

    @Deprecated
    public ConfigBuilder() {
        // The no-argument form leaves context null, so any use of it must allow for that.
        this.context = null;
        this.options = OptionSet.DEFAULT;
        this.scope = MediaHelperDefaults.DEFAULT;
        this.errorHandler = DefaultErrorPolicy.INSTANCE;
    }

    public ConfigBuilder(Context context) {
        this.context = context;
        this.options = OptionSet.DEFAULT;
        this.scope = MediaHelperDefaults.DEFAULT;
        this.errorHandler = DefaultErrorPolicy.INSTANCE;
    }
}

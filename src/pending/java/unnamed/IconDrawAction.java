/*
 * Two-argument function that draws the stored Icon through DrawDefaults.IconHome with the composer
 * state it receives.
 */
package unnamed;

import android.graphics.drawable.Icon;

public final class IconDrawAction implements BinaryFunction {
    public final int kind;
    public final DrawDefaults $Search;
    public final Icon $icon;

    public IconDrawAction(final DrawDefaults defaults, final Icon $icon, final int flags, final int kind) {
        this.kind = kind;
        this.$Search = defaults;
        this.$icon = $icon;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Icon $icon = this.$icon;
        final DrawDefaults $Search = this.$Search;
        // The first argument must be the composer state, and the second is cast to Integer and
        // null-checked, so another type or a null throws.
        final ComposerState composerState = (ComposerState)o;
        ((Integer)o2).getClass();
        final DrawDefaults instance = DrawDefaults.INSTANCE;
        switch (kind) {
            case 0: {
                // Both kind values make this same call with changed flags derived from 49, so kind
                // does not change the result.
                $Search.IconHome($icon, composerState, BundleFactory.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            default: {
                $Search.IconHome($icon, composerState, BundleFactory.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
    }
}

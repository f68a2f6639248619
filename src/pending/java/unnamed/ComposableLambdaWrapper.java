/*
 * Kind 0 reads a packed long from the first argument and draws the ImageHolder's image with it;
 * any other kind draws the content as a Drawable with a fixed flag value of 48. Both paths take
 * change bits from the third argument, ask the session whether to execute, skip to the group end
 * otherwise, and return the unit instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Composable lambdas that draw an image, chosen by kind.
 */
public final class ComposableLambdaWrapper implements TriFunction {

    public final int kind;
    public final Object content;

    public ComposableLambdaWrapper(final Object content, final int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object value, final Object composer, final Object changed) {
        switch (this.kind) {
            case 0: {
                long packed = ((PackedValue) value).value;
                ComposerState state = (ComposerState) composer;
                int dirty = ((Number) changed).intValue();
                // When neither bit in mask 6 is set, the change state of packed is not yet known,
                // so it is computed here: 4 if it changed, 2 if not.
                if ((dirty & 6) == 0) {
                    dirty |= state.changed(packed) ? 4 : 2;
                }
                // Only when the masked bits equal exactly 18 is the call treated as unchanged;
                // e.g. dirty 2 masks to 2, so parametersChanged is true.
                boolean parametersChanged = (dirty & 0x13) != 18;
                int flags = dirty & 1;
                ComposerSession session = (ComposerSession) state;
                if (session.shouldExecute(flags, parametersChanged)) {
                    CompositionLocalKey rememberedValue = CompositionLocals.KEY;
                    // Shifting left by 3 and masking with 0x70 moves the packed value's change
                    // bits into the callee's slot; e.g. dirty 4 becomes 32.
                    Images.drawDrawable(((ImageHolder) this.content).image, packed, session, dirty << 3 & 0x70);
                } else {
                    session.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                long packed = ((PackedValue) value).value;
                ComposerState state = (ComposerState) composer;
                int dirty = ((Number) changed).intValue();
                // No change bits are computed for packed on this path because it is not passed on;
                // only the 0x11 mask against 16 decides.
                boolean parametersChanged = (dirty & 0x11) != 16;
                int flags = dirty & 1;
                ComposerSession session = (ComposerSession) state;
                if (session.shouldExecute(flags, parametersChanged)) {
                    CompositionLocalKey rememberedValue = CompositionLocals.KEY;
                    DrawDefaults.INSTANCE.drawDrawable((Drawable) this.content, session, 48);
                } else {
                    session.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

/*
 * Two-argument callback that runs Composables.content again for a stored index and key, using the
 * composer passed as the first argument. Both mode branches do identical work, and the callback
 * always returns UnitValue.INSTANCE.
 */
package unnamed;

public final class RecomposeAction implements TwoArgFunction {

    public final int mode;
    public final int index;
    public final long key;
    public final int changedFlags;

    public RecomposeAction(long key, int index, int changedFlags, int mode) {
        this.mode = mode;
        this.index = index;
        this.key = key;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        ComposerState op = (ComposerState) v1;
        int v = ((Integer) v2).intValue();
        // The incoming Integer is overwritten. The flags come from changedFlags with the lowest
        // bit forced on, passed through ChangedFlagsUtil.updateChangedFlags.
        switch (this.mode) {
            case 0:
                v = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
                Composables.content(this.index, this.key, op, v);
                break;
            default:
                v = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
                Composables.content(this.index, this.key, op, v);
                break;
        }
        return UnitValue.INSTANCE;
    }
}

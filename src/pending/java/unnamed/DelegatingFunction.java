/*
 * Two-argument function that dispatches on kind to one of four calls, passing the stored target
 * and flag along. Kinds 0 and 2, and the default case, treat the first argument as a composer and
 * the second as an Integer that is unboxed but not passed on. They compute changed flags from 1,
 * call a helper and return Unit. Kind 1 instead forwards both arguments as Integers to the
 * fragment's span-count method and returns its result.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryLandingFragment;

public final class DelegatingFunction implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * marker is not stored, and the given kind picks the branch, so any value other than 0, 1 or 2
     * reaches the default case.
     */
    public DelegatingFunction(boolean flag, FunctionBase target, int marker, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Fixes kind to 1 for a fragment target.
     */
    public DelegatingFunction(CategoryLandingFragment fragment, boolean flag) {
        this.kind = 1;
        this.target = fragment;
        this.flag = flag;
    }

    /**
     * Fixes kind to 2 for a selection-state target; marker is not stored.
     */
    public DelegatingFunction(androidx.compose.foundation.text.selection.g selectionState, boolean flag, int marker) {
        this.kind = 2;
        this.target = selectionState;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object target = this.target;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                {
                    Supplier2 supplier = (Supplier2) target;
                    ComposerState composer = (ComposerState) composerArg;
                    ((Integer) changedArg).intValue();
                    ComposeStateHelper.updateState(flag, supplier, composer, ChangedFlagsUtil.computeChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                // Here both arguments are Integers rather than a composer, and the fragment
                // method's result is returned instead of Unit.
                return CategoryLandingFragment.getSpanCount((CategoryLandingFragment) target, flag, (Integer) composerArg, (Integer) changedArg);
            case 2:
                {
                    androidx.compose.foundation.text.selection.g selectionState = (androidx.compose.foundation.text.selection.g) target;
                    ComposerState composer = (ComposerState) composerArg;
                    ((Integer) changedArg).intValue();
                    androidx.compose.foundation.text.g.c(selectionState, flag, composer, ChangedFlagsUtil.computeChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any unmatched kind treats target as a function and hands it, with flag, to
                    // the composable invoker.
                    Function2 function = (Function2) target;
                    ComposerState composer = (ComposerState) composerArg;
                    ((Integer) changedArg).intValue();
                    ComposeUtils.invokeComposable(flag, function, composer, ChangedFlagsUtil.computeChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

}

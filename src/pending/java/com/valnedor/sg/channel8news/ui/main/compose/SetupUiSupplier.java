/*
 * Forwards a no-argument call to clearLoading or markLoading on FastFragment$setupUi$1, passing
 * the StateCell given at construction.
 */
package com.valnedor.sg.channel8news.ui.main.compose;

import unnamed.StateCell;
import unnamed.Supplier2;

public final class SetupUiSupplier implements Supplier2 {
    /**
     * 0 selects clearLoading; any other value selects markLoading.
     */
    public final int $kind;
    /**
     * Passed unchanged to the selected target on every call.
     */
    public final StateCell $isLoading$delegate;

    public SetupUiSupplier(StateCell stateCell, int i) {
        this.$kind = i;
        $isLoading$delegate = stateCell;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        StateCell stateCell = $isLoading$delegate;
        switch (i) {
            case 0:
                return FastFragment$setupUi$1.clearLoading$lambda$43(stateCell);
            default:
                return FastFragment$setupUi$1.markLoading$lambda$44(stateCell);
        }
    }
}

/*
 * Adapts one FastFragment to a no-argument Supplier2, forwarding invoke() to one of four static
 * methods on FastFragment$setupUi$1 chosen by a kind fixed at construction.
 */
package com.valnedor.sg.channel8news.ui.main.compose;

import unnamed.Supplier2;

public final class SetupUiFragmentSupplier implements Supplier2 {
    /**
     * 0 selects onBackNav, 1 selects refreshFastData and 2 selects onProgressBackClick; every
     * other value selects onLastCardReached.
     */
    public final int $kind;
    public final FastFragment fragment;

    public SetupUiFragmentSupplier(FastFragment fastFragment, int i) {
        this.$kind = i;
        fragment = fastFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        // The fragment is the only argument passed, so every target works from the fragment as it
        // is at call time.
        FastFragment fastFragment = fragment;
        switch (i) {
            case 0:
                return FastFragment$setupUi$1.onBackNav$lambda$22(fastFragment);
            case 1:
                return FastFragment$setupUi$1.refreshFastData$lambda$4(fastFragment);
            case 2:
                return FastFragment$setupUi$1.onProgressBackClick$lambda$38(fastFragment);
            default:
                return FastFragment$setupUi$1.onLastCardReached$lambda$30(fastFragment);
        }
    }
}

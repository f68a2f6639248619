/*
 * Adapts one FastFragment to a single-argument Function1 whose target is chosen by a kind code
 * fixed at construction. The call passes the fragment and the argument to a static method on
 * FastFragment$setupUi$1, and the argument is cast to SettledPagerItem, ShortForm or String
 * depending on the kind.
 */
package com.valnedor.sg.channel8news.ui.main.compose;

import com.valnedor.sg.channel8news.fast.models.ShortForm;

import kotlin.jvm.functions.Function1;

import unnamed.SettledPagerItem;

public final class SetupUiCallback implements Function1 {
    /**
     * Values 0 to 5 pick the named branches; any other value, for example 6 or -1, goes to
     * onTrackCategoryClick.
     */
    public final int $kind;
    public final FastFragment fragment;

    public SetupUiCallback(FastFragment fastFragment, int i) {
        this.$kind = i;
        fragment = fastFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.$kind;
        FastFragment fastFragment = fragment;
        switch (i) {
            case 0:
                // A value of another type throws ClassCastException here; a null passes the cast
                // unchanged.
                return FastFragment$setupUi$1.setSettledPagerItem$lambda$0(fastFragment, (SettledPagerItem) p1);
            case 1:
                return FastFragment$setupUi$1.onShortFormRead$lambda$21(fastFragment, (ShortForm) p1);
            case 2:
                return FastFragment$setupUi$1.onLaunchCard$lambda$29(fastFragment, (ShortForm) p1);
            case 3:
                // Kinds 3 and 5 and the default branch expect a String rather than a ShortForm.
                return FastFragment$setupUi$1.onTrackingPageShown$lambda$37(fastFragment, (String) p1);
            case 4:
                return FastFragment$setupUi$1.onNavClick$lambda$23(fastFragment, (ShortForm) p1);
            case 5:
                return FastFragment$setupUi$1.onProgressCategoryClick$lambda$39(fastFragment, (String) p1);
            default:
                return FastFragment$setupUi$1.onTrackCategoryClick$lambda$40(fastFragment, (String) p1);
        }
    }
}

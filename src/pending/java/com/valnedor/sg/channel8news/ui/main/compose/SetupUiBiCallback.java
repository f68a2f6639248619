/*
 * Adapts one FastFragment to a two-argument callback whose target is picked by a kind code fixed
 * at construction. Each call is forwarded to a static method on FastFragment$setupUi$1, with the
 * fragment first. Kinds 0 to 2 take a ShortForm and then a Boolean, and every other kind takes
 * them the other way round.
 */
package com.valnedor.sg.channel8news.ui.main.compose;

import com.valnedor.sg.channel8news.fast.models.ShortForm;

import unnamed.g54;

public final class SetupUiBiCallback implements g54 {
    /**
     * Never changes after construction, so one instance always reaches the same target; any value
     * outside 0 to 2, such as 3 or -1, takes the default branch.
     */
    public final int $kind;
    /**
     * Passed as the first argument to every target.
     */
    public final FastFragment fragment;

    public SetupUiBiCallback(FastFragment fastFragment, int i) {
        this.$kind = i;
        fragment = fastFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.$kind;
        FastFragment fastFragment = fragment;
        switch (i) {
            case 0:
                // A null p2 throws NullPointerException on unboxing, and a p1 of another type
                // fails the ShortForm cast.
                return FastFragment$setupUi$1.onSwipeUpAction$lambda$8(fastFragment, (ShortForm) p1, ((Boolean) p2).booleanValue());
            case 1:
                return FastFragment$setupUi$1.onSwipeDownAction$lambda$26(fastFragment, (ShortForm) p1, ((Boolean) p2).booleanValue());
            case 2:
                return FastFragment$setupUi$1.onExpandClick$lambda$28(fastFragment, (ShortForm) p1, ((Boolean) p2).booleanValue());
            default:
                // Arguments arrive in reverse order here: the flag first, then the form.
                return FastFragment$setupUi$1.onFastCardShown$lambda$31(fastFragment, ((Boolean) p1).booleanValue(), (ShortForm) p2);
        }
    }
}

/*
 * Two-argument function that captures a controller, graph, modifier, alignment and four transition
 * functions at construction and replays them on each invoke. invoke receives a ComposerState and a
 * boxed Integer and, whatever the variant, calls androidx.navigation.compose.c.a with the captured
 * values, that composer and a flags value derived from changedFlags, then returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NavHostLambda implements Function2 {
    /**
     * The switch below runs the same call for every value, so variant does not change the result.
     */
    public final int variant;
    public final NavControllerHandle controller;
    public final NavGraphHandle graph;
    public final ModifierChain modifier;
    public final AlignmentSpec alignment;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    /**
     * Only ever passed on with its low bit set, through ChangedFlagsUtil.update.
     */
    public final int changedFlags;

    public NavHostLambda(
            NavControllerHandle controller,
            NavGraphHandle graph,
            ModifierChain modifier,
            AlignmentSpec alignment,
            Function1 enterTransition,
            Function1 exitTransition,
            Function1 popEnterTransition,
            Function1 popExitTransition,
            int changedFlags,
            int variant) {
        this.variant = variant;
        this.controller = controller;
        this.graph = graph;
        this.modifier = modifier;
        this.alignment = alignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A non-Integer p1 fails here with ClassCastException; a null p1 fails on intValue below.
        java.lang.Integer p1Integer = (java.lang.Integer) p1;
        switch (this.variant) {
            case 0:
                ComposerState composerParcelable = (ComposerState) p0;
                // The value is unboxed but not used.
                p1Integer.intValue();
                // Sets bit 0 before update: changedFlags 6 becomes 7, and 7 stays 7.
                androidx.navigation.compose.c.a(
                    this.controller, this.graph, this.modifier, this.alignment,
                    this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, composerParcelable,
                    ChangedFlagsUtil.update(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Variant 1 and any other value repeat case 0 exactly.
            case 1:
                ComposerState composerParcelable2 = (ComposerState) p0;
                p1Integer.intValue();
                androidx.navigation.compose.c.a(
                    this.controller, this.graph, this.modifier, this.alignment,
                    this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, composerParcelable2,
                    ChangedFlagsUtil.update(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ComposerState composerParcelable3 = (ComposerState) p0;
                p1Integer.intValue();
                androidx.navigation.compose.c.a(
                    this.controller, this.graph, this.modifier, this.alignment,
                    this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, composerParcelable3,
                    ChangedFlagsUtil.update(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }


}

/*
 * Singleton four-argument lambda. The generic invoke casts its arguments, unboxes changed through
 * Number and calls the typed invoke, which only reads CompositionLocals.ROOT, then returns oab.a.
 */
package unnamed;

public final class ContentLambda2 implements QuadFunction {
    public static final ContentLambda2 INSTANCE = new ContentLambda2();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedScope) obj, (BackStackEntry) obj2, (ComposeContext) obj3, ((Number) obj4).intValue());
        return oab.a;
    }

    public final void invoke(AnimatedScope scope, BackStackEntry entry, ComposeContext composer, int changed) {
        CompositionLocalKey rootKey = CompositionLocals.ROOT;
    }
}

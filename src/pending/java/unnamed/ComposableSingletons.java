/*
 * Holds a shared composable lambda that wraps ContentLambda2.INSTANCE under the fixed key
 * 127448943.
 */
package unnamed;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final androidx.compose.runtime.internal.a contentLambda = new androidx.compose.runtime.internal.a(127448943, ContentLambda2.INSTANCE, false);
}

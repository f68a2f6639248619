/*
 * Provides one shared instance and two composable lambda holders, all created once when the class
 * loads. Each holder wraps a body object under a fixed integer key with false as its last
 * argument.
 */
package unnamed;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();
    public static final androidx.compose.runtime.internal.a firstComposable = new androidx.compose.runtime.internal.a(-1571120048, new ComposableBody(), false);
    public static final androidx.compose.runtime.internal.a secondComposable = new androidx.compose.runtime.internal.a(-1455401925, new SwitchingComposableBody(0), false);
}

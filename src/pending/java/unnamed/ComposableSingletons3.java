/*
 * Creates two composable lambda wrappers once, when the class loads, so every caller reuses the
 * same instances. Each wraps a ComposableContentLambda built with a different selector (0 for
 * content, 1 for footer), has its own fixed key and passes false.
 */
package unnamed;

public final class ComposableSingletons3
{
  public static final ComposableSingletons3 INSTANCE = new ComposableSingletons3();
  public static final androidx.compose.runtime.internal.a contentLambda;
  public static final androidx.compose.runtime.internal.a footerLambda;

  static
  {
    ComposableContentLambda contentLambdaFunction = new ComposableContentLambda(0);
    contentLambda = new androidx.compose.runtime.internal.a(636288403, contentLambdaFunction, false);
    ComposableContentLambda footerLambdaFunction = new ComposableContentLambda(1);
    footerLambda = new androidx.compose.runtime.internal.a(-1357803046, footerLambdaFunction, false);
  }
}

/*
 * Composable lambda that reads the text style of the current typography. It provides that style,
 * with the stored duration, around an inner composable built from the scope and action. When the
 * composer reports there is no work to do, it skips its group instead.
 */
package unnamed;

public final class ContentLambda implements Function2 {
   public final long duration;
   public final ScopeState scope;
   public final TriFunction action;

   public ContentLambda(long duration, ScopeState scope, TriFunction action) {
      this.duration = duration;
      this.scope = scope;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The low two bits of changed set to 2 is the only case where mustRun is false; for example,
      // changed = 2 gives mustRun false and changedBit 0.
      boolean mustRun = (changed & 3) != 2;
      int changedBit = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if (composerImpl.shouldExecute(changedBit, mustRun)) {
         CompositionLocalKey key = CompositionLocals.defaultKey;
         ThemeProvider.INSTANCE.getClass();
         TextStyle textStyle = ((Typography)composerImpl.consume(TypographyLocals.LocalTypography)).textStyle;
         androidx.compose.runtime.internal.a content = ComposableLambdas.rememberLambda(417635459, composerImpl, new ContentLambdaInner(0, this.scope, this.action));
         RelationUtil.provideContentStyle(this.duration, textStyle, content, composerImpl, 384);
      } else {
         // Skipping keeps the previously composed content in place.
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

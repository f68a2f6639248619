/*
 * Provides a border through composition locals. localBorderStyle is a static local whose default
 * comes from a factory lambda. rememberBorder reads that local and turns a non-null BorderSpec
 * into a border object remembered per spec instance. withBorderModifier appends a
 * ClearingNodeElement to a modifier chain.
 */
package unnamed;

public abstract class ThemedBorderHelper {
   public static final StaticLocal localBorderStyle;

   static {
      DefaultFactoryLambda factory = new DefaultFactoryLambda(11);
      localBorderStyle = new StaticLocal(factory);
   }

   public static final Pipeline withBorderModifier(Pipeline modifier) {
      PipelineCompanion companion = Pipeline.Companion;
      return modifier.then(new ClearingNodeElement());
   }

   public static final androidx.compose.foundation.c rememberBorder(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // Every return path below closes this replace group with end(false).
      composerImpl.startReplaceGroup(282942128);
      CompositionLocalKey key = CompositionLocals.defaultKey;
      BorderSpec spec = (BorderSpec)composerImpl.consume(localBorderStyle);
      // With no spec in scope, null is returned and nothing is remembered.
      if (spec == null) {
         composerImpl.end(false);
         return null;
      } else {
         // changedInstance compares by identity, so a new but equal spec still rebuilds the
         // border.
         boolean changed = composerImpl.changedInstance(spec);
         Object remembered = composerImpl.rememberedValue();
         // Reuse the remembered effect unless the spec instance changed
         if (!changed) {
            Composer.Companion.getClass();
            if (remembered != ComposerCompanion.EMPTY) {
               androidx.compose.foundation.c border = (androidx.compose.foundation.c)remembered;
               composerImpl.end(false);
               return border;
            }
         }

         // The border takes the spec's four components in order.
         remembered = new androidx.compose.foundation.c(spec.first, spec.second, spec.third, spec.fourth);
         composerImpl.updateRememberedValue(remembered);
         composerImpl.end(false);
         return (androidx.compose.foundation.c)remembered;
      }
   }
}

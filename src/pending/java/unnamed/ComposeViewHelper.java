/*
 * Gives composables one ViewCompositionState per Android View. getOrCreateForView keeps these
 * states in the shared ViewCompositionState.viewStates map. rememberViewState reads the current
 * View from the LocalView composition local and fetches its state. It then attaches a disposable
 * effect built from that state and view, remembered across recompositions. emptyInsets returns an
 * insets holder with all four sides zero under the given name.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class ComposeViewHelper {
   public ComposeViewHelper(int marker) {
      this();
   }

   /**
    * The type argument is unused; helper.getClass() only makes a null helper throw.
    */
   public static final InsetsHolder emptyInsets(ComposeViewHelper helper, int type, String name) {
      helper.getClass();
      return new InsetsHolder(new Insets(0, 0, 0, 0), name);
   }

   public static ViewCompositionState rememberViewState(Composer composer) {
      CompositionLocalKey key = CompositionLocals.defaultKey;
      ProvidableLocal localView = AndroidCompositionLocals_androidKt.LocalView;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      View view = (View)composerImpl.consume(localView);
      ViewCompositionState state = getOrCreateForView(view);
      // The non-short-circuit | makes both changed() calls run even when the first already reports
      // a change.
      boolean changed = composerImpl.changed(state) | composerImpl.changed(view);
      Object effect = composerImpl.rememberedValue();
      // Reuse the remembered effect unless the state or the view changed
      if (!changed) {
         Composer.Companion.getClass();
         // EMPTY means no value has been remembered yet, so a first composition falls through and
         // builds the effect.
         if (effect != ComposerCompanion.EMPTY) {
            EffectHelper.disposableEffect(state, (Function1)effect, composerImpl);
            return state;
         }
      }

      // A new effect is stored, replacing any earlier one, so it always refers to the current
      // state and view.
      effect = new DisposableEffectLambda(12, state, view);
      composerImpl.updateRememberedValue(effect);
      EffectHelper.disposableEffect(state, (Function1)effect, composerImpl);
      return state;
   }

   public static ViewCompositionState getOrCreateForView(View view) {
      WeakHashMap viewStates = ViewCompositionState.viewStates;
      ViewCompositionState state;
      // The lookup and insert run under the map's lock, so two callers for the same View cannot
      // each create a separate state.
      synchronized(viewStates) {
         Object existing = viewStates.get(view);
         if (existing == null) {
            existing = new ViewCompositionState(view);
            viewStates.put(view, existing);
         }

         state = (ViewCompositionState)existing;
      }

      return state;
   }

   private ComposeViewHelper() {
   }
}

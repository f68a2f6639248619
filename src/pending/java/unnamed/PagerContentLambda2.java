/*
 * Captures every argument of a vertical pager call and, when invoked with a composer and change
 * flags, calls androidx.compose.foundation.pager.b.a again with the same arguments. It returns
 * UnitResult to satisfy the BinaryFunction contract. Both captured flag words pass through
 * ChangedFlags.mark before that call.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class PagerContentLambda2 implements BinaryFunction {
   public final Pipeline pipeline;
   public final androidx.compose.foundation.pager.d pagerState;
   public final ScopeState scopeState;
   public final androidx.compose.foundation.gestures.snapping.a snapping;
   public final boolean reverseLayout;
   public final androidx.compose.foundation.c effect;
   public final int extraPages;
   public final SharedInstance3 scrollState;
   public final PagePadding padding;
   public final FlingConfig flingBehavior;
   public final VerticalBias alignment;
   public final Start arrangement;
   public final androidx.compose.runtime.internal.a content;
   /**
    * Flag words from the original call; invoke passes them through ChangedFlags.mark rather than
    * reusing them as they are.
    */
   public final int changed;
   public final int defaultsChanged;

   public PagerContentLambda2(Pipeline pipeline, androidx.compose.foundation.pager.d pagerState, ScopeState scopeState,
         androidx.compose.foundation.gestures.snapping.a snapping, boolean reverseLayout, androidx.compose.foundation.c effect, int extraPages,
         SharedInstance3 scrollState, PagePadding padding, FlingConfig flingBehavior, VerticalBias alignment, Start arrangement,
         androidx.compose.runtime.internal.a content, int changed, int defaultsChanged) {
      Orientation orientation = Orientation.Vertical;
      this.pipeline = pipeline;
      this.pagerState = pagerState;
      this.scopeState = scopeState;
      this.snapping = snapping;
      this.reverseLayout = reverseLayout;
      this.effect = effect;
      this.extraPages = extraPages;
      this.scrollState = scrollState;
      this.padding = padding;
      this.flingBehavior = flingBehavior;
      this.alignment = alignment;
      this.arrangement = arrangement;
      this.content = content;
      this.changed = changed;
      this.defaultsChanged = defaultsChanged;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Orientation orientation = Orientation.Vertical;
      ComposerState composer = (ComposerState)composerArg;
      ((Integer)changedArg).getClass();
      // The second invoke argument is only cast and null-checked; bit 0 is set on the captured
      // flags before marking, so a captured 6 is passed in as 7.
      int changedFlags = ChangedFlags.mark(this.changed | 1);
      int defaultFlags = ChangedFlags.mark(this.defaultsChanged);
      // Arguments go in the order the constructor captured them, followed by the composer and the
      // two marked flag words.
      androidx.compose.foundation.pager.b.a(this.pipeline, this.pagerState, this.scopeState, this.snapping, this.reverseLayout, this.effect, this.extraPages, this.scrollState, this.padding, this.flingBehavior, this.alignment, this.arrangement, this.content, composer, changedFlags, defaultFlags);
      return UnitResult.INSTANCE;
   }
}

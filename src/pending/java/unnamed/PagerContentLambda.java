/*
 * Captures every argument of a pager composable call so the call can be replayed later. When
 * invoked with a composer and a flags value, it passes the captured arguments to
 * CursorUtil.render. The passed flags are only null-checked.
 */
package unnamed;

public final class PagerContentLambda implements Callback2 {
   public final androidx.compose.foundation.pager.d pager;
   public final Pipeline pipeline;
   public final ScopeState scopeState;
   public final SharedInstance3 sharedInstance;
   public final int count;
   public final PagerParam param;
   public final androidx.compose.foundation.gestures.snapping.a snapping;
   public final boolean enabled;
   public final PagerConfig config;
   public final Start start;
   public final androidx.compose.foundation.c effect;
   public final androidx.compose.runtime.internal.a content;
   /**
    * Changed-flags bits captured from the original call; invoke sets the lowest bit before passing
    * them through ChangedFlags.update.
    */
   public final int changedFlags;
   /**
    * Default-argument bits, passed on unchanged.
    */
   public final int defaultFlags;

   public PagerContentLambda(androidx.compose.foundation.pager.d pager, Pipeline pipeline, ScopeState scopeState, SharedInstance3 sharedInstance, int count, PagerParam param, androidx.compose.foundation.gestures.snapping.a snapping, boolean enabled, PagerConfig config, Start start, androidx.compose.foundation.c effect, androidx.compose.runtime.internal.a content, int changedFlags, int defaultFlags) {
      this.pager = pager;
      this.pipeline = pipeline;
      this.scopeState = scopeState;
      this.sharedInstance = sharedInstance;
      this.count = count;
      this.param = param;
      this.snapping = snapping;
      this.enabled = enabled;
      this.config = config;
      this.start = start;
      this.effect = effect;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      ComposerState state = (ComposerState)composer;
      ((Integer)flags).getClass();
      // OR-ing with 1 sets the lowest bit before conversion; for example, captured flags of 6
      // become 7.
      int updatedFlags = ChangedFlags.update(this.changedFlags | 1);
      CursorUtil.render(this.pager, this.pipeline, this.scopeState, this.sharedInstance, this.count, this.param, this.snapping, this.enabled, this.config, this.start, this.effect, this.content, state, updatedFlags, this.defaultFlags);
      return UnitResult.INSTANCE;
   }
}

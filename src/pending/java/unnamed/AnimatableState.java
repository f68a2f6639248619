/*
 * Animation state holding a spec, start and end values and a converter; the current value lives in
 * an observable state object read by getValue, and a TargetAnimation is built from the same
 * endpoints.
 */
package unnamed;

public final class AnimatableState implements PagerCallbacks {
   public boolean isFinished;
   public boolean isRunning;
   public long lastFrameTime;
   public final androidx.compose.animation.core.c animationSpec;
   public Number initialValue;
   public Number targetValue;
   public final ContextMenuProvider typeConverter;
   public final MutableValueState valueState;
   public TargetAnimation animation;

   public AnimatableState(androidx.compose.animation.core.c animationSpec, Number initialValue, Number targetValue, ContextMenuProvider typeConverter, AnimationSpecSource specSource) {
      this.animationSpec = animationSpec;
      this.initialValue = initialValue;
      this.targetValue = targetValue;
      this.typeConverter = typeConverter;
      // Seeded with the start value, so getValue returns initialValue until something writes this
      // state.
      this.valueState = androidx.compose.runtime.d.i(initialValue);
      this.animation = new TargetAnimation(specSource, typeConverter, this.initialValue, this.targetValue, null);
   }

   @Override
   public final Object getValue() {
      return ((SnapshotValueState)this.valueState).getValue();
   }
}

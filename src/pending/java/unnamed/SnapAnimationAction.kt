/*
 * Per-frame callback that passes each frame time, with its fixed velocity, specs and update
 * callback, to an animation routine running on the scope held in animationRef.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class SnapAnimationAction(
    val animationRef: Ref.ObjectRef<AnimScope?>,
    val velocity: Float,
    val animationSpec: AnimSpec,
    val decaySpec: AnimState,
    val onUpdate: Function1<Float, Unit>
) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        // Throws if the ref is still empty when the first frame arrives.
        val animationScope = animationRef.element!!
        androidx.compose.animation.core.f.f(animationScope, time, velocity, animationSpec, decaySpec, onUpdate)
    }
}

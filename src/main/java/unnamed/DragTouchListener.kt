/*
 * Lets the user drag a container up and down by touch, keeping it inside the bounds from
 * TTSBeyondWordsPlayerView.getDragBounds. A gesture whose net vertical travel stays under
 * touchSlop counts as a click instead. The two FloatRef holders carry positions from one event to
 * the next, so ACTION_DOWN must come first.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.texttospeech.view.TTSBeyondWordsPlayerView

import kotlin.jvm.internal.Ref

internal class DragTouchListener constructor(
    private val downRawY: Ref.FloatRef,
    private val lastRawY: Ref.FloatRef,
    private val container: ConstraintLayout,
    dragView: TTSBeyondWordsPlayerView,
    private val touchSlop: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Any other action, such as ACTION_CANCEL, returns false and is left to the view.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawY.element = event.rawY
                lastRawY.element = event.rawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // The delta is taken from the previous event, so each move adds only new travel;
                // for example, last 300 and now 312 gives +12.
                val deltaY: Float = event.rawY - lastRawY.element
                val newY: Float = container.y + deltaY
                // If bounds are 0..800 and the container sits at 795, then 795 + 12 = 807 is
                // clamped to 800.
                val bounds = TTSBeyondWordsPlayerView.getDragBounds(container)

                //constrain drag window inside its bounds
                container.animate().y(
                    newY.coerceIn(
                        minimumValue = bounds.min,
                        maximumValue = bounds.max,
                    )
                ).setDuration(0L).start()

                lastRawY.element = event.rawY
                return true
            }

            MotionEvent.ACTION_UP -> {
                // This uses only the net distance from the down point, so with touchSlop 8, down
                // 300 and up 305 give 5, which is a click.
                val clickDelta: Float = Math.abs(event.rawY - downRawY.element)

                if (clickDelta < touchSlop) {
                    //drag is false, it's a click
                    container.performClick()
                }
                return true
            }

            else -> return false
        }
    }
}

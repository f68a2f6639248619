/*
 * Forwards touches to one of two PodcastTabFragment swipe handlers and passes each of them the
 * shared flag.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTabFragment
import kotlin.jvm.internal.Ref

class PodcastTouchListener(
    val fragment: PodcastTabFragment,
    val flag: Ref.BooleanRef,
    val kind: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val fragment = this.fragment
        val flag2 = this.flag
        // kind 0 picks the first handler and any other value picks the second; the handler's
        // result tells the view whether the event was consumed.
        return when (this.kind) {
            0 -> PodcastTabFragment.onFirstSwipeTouch(fragment, flag2, view, event)
            else -> PodcastTabFragment.onSecondSwipeTouch(fragment, flag2, view, event)
        }
    }
}

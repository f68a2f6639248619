package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of shorts_tutorial_dialog that ShortsTutorialDialog uses: its root and dismiss button. */
class ShortsTutorialDialogBinding(
    private val rootView: ConstraintLayout,
    val dismiss: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

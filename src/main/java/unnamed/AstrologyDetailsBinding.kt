package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** The views of fm_astrology_details: the signs' pager under its toolbar. */
class AstrologyDetailsBinding(val pager: ViewPager2, val toolbar: Toolbar) : ViewBinding {
    /** fm_astrology_details' root, the pager's parent. */
    override fun getRoot(): View = pager.parent as View

    /** The details toolbar: back group, then the font size and share buttons. */
    class Toolbar(
        private val rootView: LinearLayout,
        val anchor: View,
        val btFontSize: ImageButton,
        val btShare: ImageButton,
        val groupBtBack: BackButtonBinding
    ) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
    }
}

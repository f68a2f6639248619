/*
 * Holds the text-size popup's root and three of its children as typed fields, built through bind
 * from the popup's root view.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of popup_text_scale that its holder binds. */
class TextSizePopupBinding(
    private val rootView: LinearLayout,
    val viewUpArrow: View,
    val btnClose: ImageView,
    val rgTextScaleOptions: RadioGroup
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * bind casts the root to LinearLayout first, so any other root type throws
         * ClassCastException before a child is looked up.
         */
        @JvmStatic
        fun bind(view: View) = TextSizePopupBinding(
            view as LinearLayout,
            view.requireView(R.id.view_up_arrow),
            view.requireView(R.id.btn_close),
            view.requireView(R.id.rg_text_scale_options)
        )
    }
}

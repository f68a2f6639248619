package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of fm_ugc that UgcFragment binds: toolbar, description, the email and WhatsApp rows, terms. */
class FragmentUgcBinding(
    val toolbar: ToolbarBinding,
    val tvDescription: TextView,
    val tvEmail: TextView,
    val tvTerms: TextView,
    val tvWhatsapp: TextView,
    val viewEmail: View,
    val viewWhatsapp: View
) : ViewBinding {
    /** The page's root, the description's parent. */
    override fun getRoot(): View = tvDescription.parent as View
}

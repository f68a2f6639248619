package databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** The views of the error layout: its root alone, which ErrorFragment looks up nothing in. */
class ErrorBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: LinearLayout): ErrorBinding = ErrorBinding(rootView)
    }
}

package databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of view_date_edit_text, looked up by DateEditText: day, month and year fields. */
class ViewDateEditTextBinding(
    private val rootView: View,
    val etDay: EditText,
    val etMonth: EditText,
    val etYear: EditText,
    val layoutEditText: LinearLayout,
    val tvErrorMessage: TextView,
    val tvHelper: TextView,
    val tvLabel: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

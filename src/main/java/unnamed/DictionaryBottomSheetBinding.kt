/*
 * Holds the views of the dictionary definition sheet as typed fields, so callers do not repeat
 * lookups. bind takes the sheet's root view, finds each child by id with requireView and passes
 * them to the constructor in the order its parameters are declared. The close button is found
 * first because its circle is looked up inside it rather than from the root. CloseButtonBinding
 * keeps that button as its own root.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of include_layout_dictionary_definition, the article's dictionary sheet. */
class DictionaryBottomSheetBinding(
    private val rootView: View,
    val container: View,
    val closeButton: CloseButtonBinding,
    val text: TextView,
    val pinyin: TextView,
    val tts: ImageView,
    val progressDictionary: ProgressBar,
    val clDefinition: View,
    val label: TextView,
    val lvDefinition: ListView,
    val labelEnglish: TextView,
    val tvEnglishDefinition: TextView,
    val tvError: TextView,
) : ViewBinding {
    /**
     * The root is the view passed to bind. It is kept private, so callers reach it only through
     * this ViewBinding getter.
     */
    override fun getRoot(): View = rootView

    /** The sheet's close button: its root and the circle behind it. */
    class CloseButtonBinding(private val rootView: View, val circle: View) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun bind(view: View): DictionaryBottomSheetBinding {
            val close: View = view.requireView(R.id.close_button)
            // Arguments are positional, so they must follow the constructor's parameter order.
            // Swapping two TextView ids would still compile but would bind the wrong views.
            return DictionaryBottomSheetBinding(
                view,
                view.requireView(R.id.container),
                CloseButtonBinding(close, close.requireView(R.id.circle)),
                view.requireView(R.id.text),
                view.requireView(R.id.pinyin),
                view.requireView(R.id.tts),
                view.requireView(R.id.progress_dictionary),
                view.requireView(R.id.cl_definition),
                view.requireView(R.id.label),
                view.requireView(R.id.lv_definition),
                view.requireView(R.id.label_english),
                view.requireView(R.id.tv_english_definition),
                view.requireView(R.id.tv_error),
            )
        }
    }
}

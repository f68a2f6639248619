/*
 * Wraps layout_item_back. bind casts the given view to LinearLayout, which throws
 * ClassCastException for any other type, and then looks up the back image and text by id.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of layout_item_back: the settings toolbar's back arrow and label. */
class ItemBackBinding(
    val root: LinearLayout,
    val imgBack: AppCompatImageView,
    val txtBack: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemBackBinding(view as LinearLayout, view.requireView(R.id.img_back), view.requireView(R.id.txt_back))
    }
}

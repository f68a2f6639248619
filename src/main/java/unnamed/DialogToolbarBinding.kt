package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of dialog_toolbar, the gallery dialog's toolbar, under the names GalleryDialog reads. */
class DialogToolbarBinding(
    private val rootView: LinearLayout,
    /** The toolbar bar itself (its background follows the screen mode). */
    val options: LinearLayout,
    val interceptors: BackBinding,
    /** Audio (text to speech). */
    val parameters: ImageView,
    /** Text size. */
    val parser: ImageView,
    /** Bookmark. */
    val client: ImageView,
    /** Share. */
    val config: ImageView,
    /** Open in browser. */
    val errorMapper: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The back group: its layout, arrow and label. */
    class BackBinding(val layout: LinearLayout, val icon: ImageView, val title: TextView)

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogToolbarBinding(
            view as LinearLayout,
            view,
            BackBinding(view.requireView(R.id.dialog_back), view.requireView(R.id.dialog_back_icon), view.requireView(R.id.dialog_back_title)),
            view.requireView(R.id.btn_audio),
            view.requireView(R.id.btn_text_size),
            view.requireView(R.id.btn_bookmark),
            view.requireView(R.id.btn_share),
            view.requireView(R.id.btn_top_action)
        )
    }
}

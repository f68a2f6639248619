package unnamed

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of fm_gallery_dialog (built by GalleryDialog.createViewBinding). */
class GalleryDialogBinding(
    private val rootView: ConstraintLayout,
    val btnClose: ImageView,
    val ivNext: AppCompatImageView,
    val ivPrev: AppCompatImageView,
    val rvGallery: RecyclerView,
    val toolbar: DialogToolbarBinding,
    val vImagePosition: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

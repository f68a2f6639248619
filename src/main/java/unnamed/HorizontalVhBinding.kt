/*
 * Builds the holder's view references for item_horizontal_vh. inflate inflates the layout and
 * passes the view to bind. bind looks up the duration, date, thumbnail and title, and wraps the
 * nested category-topic view through GroupCategoryTopicBinding.bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_horizontal_vh that its holder looks up. */
class HorizontalVhBinding(
    val root: View,
    val duration: TextView,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val publishDate: TextView,
    val thumbnail: ShapeableImageView,
    val title: TextView
) {
    /**
     * Aliases: each returns the same object as the property it names, so both names work.
     */
    val groupCategory get() = groupCategoryTopic
    val rootView get() = root

    companion object {
        @JvmStatic
        fun bind(view: View): HorizontalVhBinding = HorizontalVhBinding(
            view,
            ViewLookup.require(R.id.duration, view),
            GroupCategoryTopicBinding.bind(ViewLookup.require(R.id.group_category_topic, view)),
            ViewLookup.require(R.id.publish_date, view),
            ViewLookup.require(R.id.thumbnail, view),
            ViewLookup.require(R.id.title, view)
        )

        /**
         * JvmOverloads also gives Java inflate(inflater) and inflate(inflater, parent). With a
         * null parent the row is not attached and its root layout params are not applied.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): HorizontalVhBinding =
            bind(inflater.inflate(R.layout.item_horizontal_vh, parent, attachToParent))
    }
}

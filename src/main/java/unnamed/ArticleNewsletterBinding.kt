/*
 * Binds the newsletter sign-up block: icon, title and subtitle, a background, the form with its
 * email field, error text, two checkboxes and subscribe button. Those ten are required through
 * requireView, while the four envelope images are looked up loosely so one binding serves layout
 * variants with or without them.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of item_article_newsletter that ArticleNewsletterVH binds. */
class ArticleNewsletterBinding(
    private val rootView: View,
    val iconImage: ImageView,
    val titleText: TextView,
    val subtitleText: TextView,
    val contentBackground: View,
    val formContainer: View,
    val emailInput: EditText,
    val errorText: TextView,
    val firstCheckbox: CheckBox,
    val secondCheckbox: CheckBox,
    val subscribeButton: Button,
    /** The envelope halves, in the layouts that have them; null elsewhere. */
    val leftLetterImage: ImageView? = null,
    val rightLetterImage: ImageView? = null,
    /** The landscape pair of envelope halves; null where the layout has none. */
    val leftLandscapeLetterImage: ImageView? = null,
    val rightLandscapeLetterImage: ImageView? = null,
) : ViewBinding {
    /**
     * The root is kept as a plain View, so bind accepts any root type without a cast.
     */
    override fun getRoot(): View = rootView

    /**
     * The last four lookups use findViewById, which returns null when the id is absent; for
     * example, a layout with only the portrait pair gives null landscape fields.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = ArticleNewsletterBinding(
            view,
            view.requireView(R.id.icon_image),
            view.requireView(R.id.title_text),
            view.requireView(R.id.subtitle_text),
            view.requireView(R.id.content_background),
            view.requireView(R.id.form_container),
            view.requireView(R.id.email_input),
            view.requireView(R.id.error_text),
            view.requireView(R.id.first_checkbox),
            view.requireView(R.id.second_checkbox),
            view.requireView(R.id.subscribe_button),
            view.findViewById(R.id.left_letter_image),
            view.findViewById(R.id.right_letter_image),
            view.findViewById(R.id.left_landscape_letter_image),
            view.findViewById(R.id.right_landscape_letter_image)
        )
    }
}

/*
 * Restyles the article's newsletter footer to match the fragment's screen mode, the device type
 * and the orientation. It first picks an icon, a colour attribute for tinting, a background colour
 * and a content background drawable for the mode. It then tints the letter artwork with that
 * attribute and applies everything to the views. Finally it sets the form's width share and shows
 * only the letter images for the current orientation.
 */
package com.valnedor.sg.channel8news.ui.article

import android.graphics.drawable.Drawable
import android.view.View
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getAttrDrawable
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.getTintedAttrDrawable
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isTablet
import androidx.constraintlayout.widget.ConstraintLayout

class ArticleFragmentNewsletterPreDrawRunnable(
    private val view: View,

    private val articleFragment: ArticleFragment
) : Runnable {

    override fun run() {
        // A null binding means there are no views to style, so the whole run is skipped.
        val binding = articleFragment.binding ?: return

        val newsletterBinding = binding.newsletterFooter

        val container = newsletterBinding.formContainer

        // The four letter images are updated through safe calls below, so any view that is null is
        // simply skipped.
        val mNewsletterInRightLand = newsletterBinding.rightLandscapeLetterImage
        val mNewsletterInLeftLand = newsletterBinding.leftLandscapeLetterImage

        val mNewsletterInRightPor = newsletterBinding.rightLetterImage
        val mNewsletterInLeftPor = newsletterBinding.leftLetterImage

        val context = articleFragment.requireContext()
        // Tablet selects the larger icon variant. Landscape selects the letter artwork, the form
        // width share and which letter pair is visible.
        val tablet = context.isTablet()
        val landscape = context.isLandscape()

        val screen = articleFragment.screenMode

        val bgColor: Int
        val bgDrawable: Drawable?
        // icon drawable and the colour attribute used to tint the letter images
        val icon: Pair<Drawable?, Int>

        // Any screenMode value other than "dark" or "green" falls to the else branch.
        when {
            screen == "dark" -> {
                // Dark mode loads fixed drawable and colour resources instead of theme attributes,
                // and tints the letters with the white attribute.
                icon = Pair(
                    context.getDrawableCompat(
                        if (tablet) R.drawable.ic_vibes_letter_center
                        else R.drawable.ic_vibes_article_newsletter,
                    ),
                    R.attr.commonColorWhite
                )
                bgColor = context.getColorCompat(
                    R.color.black_olive
                )

                bgDrawable =
                    context.getDrawableCompat(R.drawable.bg_red_round_x6)
            }

            screen == "green" -> {
                // Green mode resolves the icon and background colour from theme attributes, and
                // tints the rounded background with the green attribute.
                icon = Pair(
                    context.getAttrDrawable(
                        if (tablet) R.attr.iconSoYoungArticleNewsletterTablet
                        else R.attr.iconSoYoungArticleNewsletter
                    ),
                    R.attr.colorSoYoungNewsLetter
                )
                bgColor = context.getAttrColor(
                    R.attr.colorGrey7BlackOlive
                )

                bgDrawable = context.getTintedAttrDrawable(
                    R.drawable.bg_bright_red_round_x6,
                    R.attr.colorSoYoungGreen
                )
            }

            else -> {
                // The default mode uses theme attributes for the icon and background colour, but
                // sets the rounded background drawable untinted.
                icon = Pair(
                    context.getAttrDrawable(
                        if (tablet) R.attr.iconNewsArticleNewsletterTablet
                        else R.attr.iconNewsArticleNewsletter
                    ),
                    R.attr.colorNewsLetter
                )
                bgColor = context.getAttrColor(
                    R.attr.colorGrey7BlackOlive
                )

                bgDrawable = context.getDrawableCompat(R.drawable.bg_bright_red_round_x6)
            }
        }

        // Both letters are tinted with the colour attribute chosen above, and landscape uses the
        // _land artwork. For example, green mode in portrait tints ic_news_letter_left and
        // ic_news_letter_right with colorSoYoungNewsLetter.
        val letters: Pair<Drawable?, Drawable?> = if (landscape) {
            Pair(
                context.getTintedAttrDrawable(
                    R.drawable.ic_news_letter_left_land,
                    icon.second
                ),
                context.getTintedAttrDrawable(
                    R.drawable.ic_news_letter_right_land,
                    icon.second
                )
            )
        } else {
            Pair(
                context.getTintedAttrDrawable(
                    R.drawable.ic_news_letter_left,
                    icon.second
                ),
                context.getTintedAttrDrawable(
                    R.drawable.ic_news_letter_right,
                    icon.second
                )
            )
        }

        val letterLeft = letters.first

        val letterRight = letters.second

        binding.newsletterFooter.root.setBackgroundColor(bgColor)

        // Both pairs receive the same drawables even though only one pair is shown; the visibility
        // block at the end decides which appears.
        mNewsletterInLeftPor?.setImageDrawable(letterLeft)
        mNewsletterInRightPor?.setImageDrawable(letterRight)

        mNewsletterInLeftLand?.setImageDrawable(letterLeft)
        mNewsletterInRightLand?.setImageDrawable(letterRight)

        newsletterBinding.iconImage.setImageDrawable(icon.first)
        newsletterBinding.contentBackground.background = bgDrawable

        // Assigning layoutParams back, instead of only mutating them, lets the view pick up the
        // change. The cast throws if the params are not ConstraintLayout.LayoutParams.
        container.layoutParams =
            (container.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The form takes 40% of the constrained width in landscape and 62% in portrait.
                this.matchConstraintPercentWidth = if (landscape) 0.4f else 0.62f
            }

        // Exactly one pair is visible: the portrait letters when not in landscape, the landscape
        // letters otherwise. GONE also removes the hidden pair from layout.
        mNewsletterInLeftPor?.visibility = if (landscape) View.GONE else View.VISIBLE
        mNewsletterInRightPor?.visibility = if (landscape) View.GONE else View.VISIBLE

        mNewsletterInLeftLand?.visibility = if (landscape) View.VISIBLE else View.GONE
        mNewsletterInRightLand?.visibility = if (landscape) View.VISIBLE else View.GONE
    }
}

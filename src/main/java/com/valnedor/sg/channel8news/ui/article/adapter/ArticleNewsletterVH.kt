/*
 * Renders the in-article newsletter sign-up card and handles its form. displayArticleNewsletter
 * picks an icon, a colour attribute, a card background colour and a submit-area drawable from the
 * item's screen mode ("dark", "green", or anything else) and from whether the device is a tablet,
 * applies them to the bound views, then branches on item.status. Only the "open" status wires up
 * the checkboxes, the email watcher, the editor action and the submit click, which validates the
 * form and hands a NewsletterSubscriptionData to the click listener. The two finished statuses
 * hide the form and show thank-you text, and resetNewsLetterLayout is shared by all the listeners
 * to clear the error state.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.ui.article.ArticleNewsletter
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getAttrDrawable
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.getTintedAttrDrawable
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.hideKeyboard
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.verifyEmail

import unnamed.ArticleNewsletterBinding

/**
 * Holds the listener that receives the subscription data when the form passes validation.
 */
class ArticleNewsletterVH(
    view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener
) : ArticleVH(view) {

    companion object {
        /**
         * Layout inflated by create; ArticleNewsletterBinding.bind expects a view built from it.
         */
        val LAYOUT_ID = R.layout.item_article_newsletter

        /**
         * Inflates the layout for parent without attaching it, then wraps it in a new holder.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return ArticleNewsletterVH(view, itemClickListener)
        }
    }

    /**
     * Kept across binds so that the watcher added by an earlier "open" bind can be removed before
     * a new one is added. Otherwise a reused holder would stack watchers, each capturing an older
     * item.
     */
    private var emailTextWatcher: TextWatcher? = null
    private val binding = ArticleNewsletterBinding.bind(view)

    override fun displayArticleNewsletter(item: ArticleNewsletter) {
        val context = binding.root.context
        val isTablet = context.isTablet()
        val isLandsScape = context.isLandscape()

        // Each branch yields a pair of icon drawable and colour attribute id, then the card's
        // background colour and the submit area's drawable. The second value of the pair is an
        // attribute id, not a colour, and is later passed to getTintedAttrDrawable.
        val (drawablePair, backgroundColor, formContainerBackground) = when {
            // Dark mode
            item.articleItemAttribute.screenMode == "dark" -> {
                Triple(
                    Pair(
                        context.getDrawableCompat(
                            when {
                                // Phones get the standard icon and tablets the centred one; the
                                // other two modes make the same split through their own theme
                                // attributes.
                                !isTablet -> R.drawable.ic_vibes_article_newsletter
                                else -> R.drawable.ic_vibes_letter_center
                            }
                        ),
                        R.attr.commonColorWhite
                    ),
                    context.getColorCompat(R.color.black_olive),
                    context.getDrawableCompat(R.drawable.bg_red_round_x6)
                )
            }
            // So young mode
            item.articleItemAttribute.screenMode == "green" -> {
                Triple(
                    Pair(
                        context.getAttrDrawable(
                            when {
                                !isTablet -> R.attr.iconSoYoungArticleNewsletter
                                else -> R.attr.iconSoYoungArticleNewsletterTablet
                            }
                        ),
                        R.attr.colorSoYoungNewsLetter
                    ),
                    context.getAttrColor(R.attr.colorGrey7BlackOlive),
                    context.getDrawableCompat(
                        R.drawable.bg_bright_red_round_x6
                    )?.mutate()?.apply {
                        // Only "green" recolours its own copy of the bright-red shape, so that mode's
                        // submit area shows the So Young green.
                        setTint(context.getAttrColor(R.attr.colorSoYoungGreen))
                    }
                )
            }
            // Default mode
            else -> {
                Triple(
                    Pair(
                        context.getAttrDrawable(
                            when {
                                !isTablet -> R.attr.iconNewsArticleNewsletter
                                else -> R.attr.iconNewsArticleNewsletterTablet
                            }
                        ),
                        R.attr.colorNewsLetter
                    ),
                    context.getAttrColor(R.attr.colorGrey7BlackOlive),
                    context.getDrawableCompat(
                        R.drawable.bg_bright_red_round_x6
                    )
                )
            }
        }

        val icon = drawablePair.first
        val color = drawablePair.second

        // Landscape uses the _land letter drawables. Both images are tinted with the mode's colour
        // attribute, so "dark" tints them with commonColorWhite.
        val (leftLetter, rightLetter) = when {
            isLandsScape -> Pair(
                context.getTintedAttrDrawable(
                    R.drawable.ic_news_letter_left_land, color
                ),
                context.getTintedAttrDrawable(
                    R.drawable.ic_news_letter_right_land, color
                )
            )
            else -> Pair(
                context.getTintedAttrDrawable(
                    R.drawable.ic_news_letter_left, color
                ),
                context.getTintedAttrDrawable(
                    R.drawable.ic_news_letter_right, color
                )
            )

        }

        // The form field's background is tinted per mode: email_text_bg for "green", and
        // pink_shadow for both "dark" and the default mode.
        binding.formContainer.background = context.getDrawableCompat(
            R.drawable.bg_pink_1_round_x6
        )?.apply {
            setTint(context.getColorCompat(
                when {
                    item.articleItemAttribute.screenMode == "green" -> R.color.email_text_bg
                    else ->  R.color.pink_shadow
                }
            ))
        }

        with(binding) {
            root.setBackgroundColor(backgroundColor)
            contentBackground.background = formContainerBackground
            root.run {
                iconImage.setImageDrawable(icon)
                // These image views are nullable in the binding; when one is null, its letter
                // drawable is simply not shown.
                leftLetterImage?.setImageDrawable(leftLetter)
                rightLetterImage?.setImageDrawable(rightLetter)
                // Title, subtitle and both checkboxes (text and box tint) share textColor. A
                // failed submit later repaints the checkboxes red_1 until resetNewsLetterLayout
                // restores them.
                titleText.setTextColor(textColor)
                subtitleText.setTextColor(textColor)
                firstCheckbox.setTextColor(textColor)
                firstCheckbox.buttonTintList = ColorStateList.valueOf(textColor)
                secondCheckbox.setTextColor(textColor)
                secondCheckbox.buttonTintList = ColorStateList.valueOf(textColor)
                emailInput.background
            }

            // In "green" mode the checkboxes are hidden and the subscription list is fixed, so
            // several branches below test this flag.
            val isSoYoung = item.articleItemAttribute.screenMode == "green"

            when (item.status) {
                "open" -> {
                    // Outside "green" both checkboxes are shown; in "green" both are hidden.
                    firstCheckbox.visibility = if (isSoYoung) View.GONE else View.VISIBLE
                    secondCheckbox.visibility = if (!isSoYoung) View.VISIBLE else View.GONE
                    formContainer.visibility = View.VISIBLE

                    // The old watcher is removed before the field is cleared, so setText("") does
                    // not run it and the new watcher does not pile on top of it. The new watcher
                    // is added only after the clear, so it does not fire for this reset either.
                    emailTextWatcher?.let { emailInput.removeTextChangedListener(it) }
                    emailInput.setText("")

                    titleText.setText(
                        if (isSoYoung) R.string.title_so_young_newsletter_subscription
                        else R.string.title_newsletter_subscription
                    )

                    subtitleText.setText(
                        if (isSoYoung) R.string.sub_title_so_young_newsletter_subscription
                        else R.string.sub_title_newsletter_subscription
                    )

                    // Checking a box clears any earlier error; unchecking leaves the display as it
                    // is.
                    firstCheckbox.setOnClickListener {
                        if ((it as CompoundButton).isChecked)
                            resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                    }
                    secondCheckbox.setOnClickListener {
                        if ((it as CompoundButton).isChecked)
                            resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                    }

                    // Only afterTextChanged acts. Any non-empty text hides the error and resets
                    // the checkbox colours, while clearing the field to empty does not.
                    emailTextWatcher = object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            if (s.toString().isNotEmpty())
                                resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }
                    }
                    emailInput.addTextChangedListener(emailTextWatcher)
                    // && binds tighter than ||, so the key case needs both Enter and ACTION_DOWN.
                    // Returning true consumes the action; false lets default handling run.
                    emailInput.setOnEditorActionListener { _, actionId, event ->
                        when {
                            actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN -> {
                                context.hideKeyboard(emailInput)
                                emailInput.clearFocus()
                                true
                            }
                            else -> {
                                false
                            }
                        }
                    }
                    // Submit handler. It resets first so that an error from an earlier attempt
                    // never lingers into a new check, then validates the current text.
                    contentBackground.setOnClickListener {
                        resetNewsLetterLayout(item.articleItemAttribute.screenMode)

                        val email = emailInput.text.toString()

                        // 0: valid, 1: no email entered, 2: invalid email
                        when (email.verifyEmail()) {
                            // Results 1 and 2 only show a message; any result other than 0, 1 or 2
                            // does nothing.
                            1 -> {
                                errorText.visibility = View.VISIBLE
                                errorText.text =
                                    errorText.resources.getString(R.string.hint_newsletter_subscription_email)
                            }
                            2 -> {
                                errorText.visibility = View.VISIBLE
                                errorText.text =
                                    errorText.resources.getString(R.string.newsletter_error_invalid_email)
                            }
                            0 -> {
                                // The checkbox rule applies only outside "green", whose boxes are
                                // hidden. When neither box is ticked, both are painted red_1
                                // alongside the message, and nothing is sent.
                                if (!firstCheckbox.isChecked && !secondCheckbox.isChecked && !isSoYoung) {
                                    errorText.visibility = View.VISIBLE
                                    errorText.text =
                                        errorText.resources.getString(R.string.newsletter_error_checkbox)

                                    firstCheckbox.setTextColor(context.getColor(R.color.red_1))
                                    firstCheckbox.setButtonTintList(
                                        ColorStateList.valueOf(
                                            context.getColor(
                                                R.color.red_1
                                            )
                                        )
                                    )

                                    secondCheckbox.setTextColor(context.getColor(R.color.red_1))
                                    secondCheckbox.setButtonTintList(
                                        ColorStateList.valueOf(
                                            context.getColor(
                                                R.color.red_1
                                            )
                                        )
                                    )

                                } else {
                                    // The selected names are joined with commas. For example,
                                    // ticking both boxes gives "8WorldNews,8WorldLifestyle", and
                                    // "green" with no box ticked gives "8worldSoYoung".
                                    onItemClickListener.onItemClick(
                                        NewsletterSubscriptionData(
                                            email,
                                            buildList {
                                                if (firstCheckbox.isChecked) add("8WorldNews")
                                                if (secondCheckbox.isChecked) add(
                                                    "8WorldLifestyle"
                                                )
                                                if (isSoYoung) add("8worldSoYoung")
                                            }.joinToString(",")
                                        )
                                    )

                                    // The form is cleared after the hand-off. setText("") runs the
                                    // watcher, but because the text is empty it resets nothing.
                                    firstCheckbox.isChecked = false
                                    secondCheckbox.isChecked = false
                                    emailInput.setText("")
                                }
                            }
                        }
                    }
                    // Checkbox and email scaling happen only for "open"; title and subtitle are
                    // scaled after the status branch.
                    firstCheckbox.setCommonTextScale(item.articleItemAttribute.textSize)
                    secondCheckbox.setCommonTextScale(item.articleItemAttribute.textSize)
                    emailInput.setCommonTextScaleX2(item.articleItemAttribute.textSize)
                }
                "successful_subscription" -> {
                    // A successful or existing subscription hides the form but keeps its space
                    // (INVISIBLE, not GONE); only the subtitle differs between these two statuses.
                    firstCheckbox.visibility = View.INVISIBLE
                    secondCheckbox.visibility = View.INVISIBLE
                    formContainer.visibility = View.INVISIBLE
                    titleText.text = context.getString(R.string.thank_you_news_letter_sub)
                    subtitleText.text = context.getString(R.string.successful_newsletter_subcription)
                }
                "already_subscribed" -> {
                    firstCheckbox.visibility = View.INVISIBLE
                    secondCheckbox.visibility = View.INVISIBLE
                    formContainer.visibility = View.INVISIBLE
                    titleText.text = context.getString(R.string.thank_you_news_letter_sub)
                    subtitleText.text = context.getString(R.string.already_a_subscriber)
                }
            }
            // Any status other than the three above changes no visibility or text, so the holder
            // keeps what its previous bind showed; this scaling still applies.
            titleText.setCommonTextScaleX4(item.articleItemAttribute.textSize)
            subtitleText.setCommonTextScaleX2(item.articleItemAttribute.textSize)
        }
    }

    /**
     * Undoes the error state. It hides and empties errorText, and sets each checkbox's text and
     * tint from getWidgetColor for the given mode, replacing the red_1 set by a failed submit.
     */
    private fun resetNewsLetterLayout(screenMode: String) {
        with(binding) {
            errorText.visibility = View.GONE
            errorText.text = errorText.context.getString(R.string.empty_string)
            firstCheckbox.setTextColor(firstCheckbox.context.getWidgetColor(screenMode))
            firstCheckbox.buttonTintList =
                ColorStateList.valueOf(firstCheckbox.context.getWidgetColor(screenMode))

            secondCheckbox.setTextColor(secondCheckbox.context.getWidgetColor(screenMode))
            secondCheckbox.buttonTintList =
                ColorStateList.valueOf(secondCheckbox.context.getWidgetColor(screenMode))
        }
    }
}

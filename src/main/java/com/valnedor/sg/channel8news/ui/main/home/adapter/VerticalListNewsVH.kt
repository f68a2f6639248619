/*
 * Binds a VerticalListNews item to its row views. The constructor resolves every child view once
 * into a binding, and displayVerticalListNews then fills the label, shows or hides the next arrow
 * and colours the row by screen mode. A tap on the arrow parses viewMoreUrl into a Uri and passes
 * it to the listener supplied through create.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ItemStoryVerticalListNewsBinding
import unnamed.ViewLookup as ViewFinder

class VerticalListNewsVH(view: View, private val onItemClickListener: LandingVH.OnLandingItemClickListener)
    : LandingVH(view) {

    /**
     * Resolved in the constructor, so a layout that lacks any required view fails when the holder
     * is created rather than on first display.
     */
    private val binding: ItemStoryVerticalListNewsBinding = bindViews(view)

    override fun displayVerticalListNews(item: VerticalListNews) {
        val labelLl: LinearLayout = binding.labelLl
        val divider: View = binding.dividerTv

        labelLl.setVisibility(item.labelDisplay)

        val labelTV: TextView = binding.labelTv
        labelTV.text = item.label
        labelTV.setCommonTextScaleX3(item.textSize)

        val ivNext: ShapeableImageView = binding.ivNext
        // The arrow is shown only for a non-null, non-empty URL, so an empty string hides it.
        ivNext.setVisibility(!item.viewMoreUrl.isNullOrEmpty())

        // The listener is attached for any non-null URL, so an empty URL still gets one while the
        // arrow stays hidden.
        if (item.viewMoreUrl != null) {
            ivNext.setOnClickListener {
                val uri: Uri = Uri.parse(item.viewMoreUrl)
                onItemClickListener.onItemClick(uri)
            }
        }


        // This is an exact match on "dark", in which case only the divider is recoloured. Any
        // other value sets theme-attribute colours on the root, the label containers, the text,
        // the arrow tint and the divider.
        if (item.landingItemAttribute.screenMode == "dark") {
            divider.setBackgroundResource(R.color.pink)
        } else {
            val colorWhiteBlack = itemView.context.getAttrColor(R.attr.colorWhite2Black)
            binding.root.setBackgroundColor(colorWhiteBlack)
            labelLl.setBackgroundColor(colorWhiteBlack)
            binding.labelRl.setBackgroundColor(colorWhiteBlack)

            val textColorBlackWhite = itemView.context.getAttrColor(R.attr.textColorBlack2White)
            labelTV.setTextColor(textColorBlackWhite)

            ivNext.setTint(itemView.context.getAttrColor(R.attr.colorGreyWhite2))

            val dividerColorBlue = itemView.context.getAttrColor(R.attr.colorBlue)
            divider.setBackgroundColor(dividerColorBlue)
        }

    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_vertical_list_news

        /**
         * LAYOUT_ID is the same resource as VerticalListNews.type, and it is the layout whose
         * children bindViews looks up.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener) : LandingVH {
            return VerticalListNewsVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }

        // Looks up every child view of the layout, failing with the id of the first one that is missing
        private fun bindViews(view: View): ItemStoryVerticalListNewsBinding {
            // missingId is advanced before each lookup, so on failure it names the view that was
            // not found. For example, if divider_tv and iv_next resolve but label_ll does not, the
            // message names label_ll and the later lookups never run.
            var missingId = R.id.divider_tv
            val dividerTv = ViewFinder.findChildViewById(R.id.divider_tv, view) as TextView?
            if (dividerTv != null) {
                missingId = R.id.iv_next
                val ivNext = ViewFinder.findChildViewById(R.id.iv_next, view) as ShapeableImageView?
                if (ivNext != null) {
                    missingId = R.id.label_ll
                    val labelLl = ViewFinder.findChildViewById(R.id.label_ll, view) as LinearLayout?
                    if (labelLl != null) {
                        missingId = R.id.label_rl
                        val labelRl = ViewFinder.findChildViewById(R.id.label_rl, view) as ConstraintLayout?
                        if (labelRl != null) {
                            missingId = R.id.label_tv
                            val labelTv = ViewFinder.findChildViewById(R.id.label_tv, view) as TextView?
                            if (labelTv != null) {
                                // The root must itself be a ConstraintLayout; otherwise this cast
                                // throws ClassCastException instead of the exception below.
                                return ItemStoryVerticalListNewsBinding(
                                    view as ConstraintLayout, dividerTv, ivNext, labelLl, labelRl, labelTv
                                )
                            }
                        }
                    }
                }
            }
            // getResourceName yields a full name such as
            // "com.valnedor.sg.channel8news:id/label_tv".
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }


}

/*
 * Shows a titled list of Melsadex recommendations inside a ConstraintLayout. init inflates
 * melsadex_view, checks that every required child exists and builds MelsadexViewBinding from them.
 * It then wires a MelsadexAdapter, a LinearLayoutManager and a spacing decoration to the
 * RecyclerView. Callers push items through melsadexContent and receive clicks through
 * onMelsadexItemClickListener, while setScreenMode and setTextScaleTitle restyle the header.
 * release detaches the adapter and clears the list and listener, and a later write to
 * melsadexContent reattaches the adapter, so the view can be filled again.
 */
package com.valnedor.sg.channel8news.ui.custom.melsadex

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4

import unnamed.MelsadexViewBinding
import unnamed.ViewBindingErrors as ThrowHelper
import unnamed.ViewLookup as ViewBindingUtils

class MelsadexSuggestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val adapter: MelsadexAdapter
    private var binding: MelsadexViewBinding
    var onMelsadexItemClickListener: ((MelsadexContent) -> Unit)? = null

    var melsadexContent: List<MelsadexContent>
        get() = adapter.melsadexContent
        set(value) {
            // release() sets the RecyclerView's adapter to null. Reattaching it before submitting
            // lets content set after release still appear.
            if (binding.recyclerView.adapter != adapter) {
                binding.recyclerView.adapter = adapter
            }
            adapter.melsadexContent = value
        }

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes a child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.melsadex_view, this, false)
        addView(view)

        // Bind the inflated layout; missingId tracks the first child view that could not be found
        var missingId = R.id.lay_melsadex_title
        var viewBinding: MelsadexViewBinding? = null
        // lay_melsadex_title and ob_tv only have to exist. Neither of them is kept in the binding.
        if (ViewBindingUtils.findChildViewById(R.id.lay_melsadex_title, view) as LinearLayout? != null) {
            missingId = R.id.ob_tv
            if (ViewBindingUtils.findChildViewById(R.id.ob_tv, view) as TextView? != null) {
                missingId = R.id.melsadexContentRecyclerView
                val recyclerView = ViewBindingUtils.findChildViewById(R.id.melsadexContentRecyclerView, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.melsadex_divider
                    val divider = ViewBindingUtils.findChildViewById(R.id.melsadex_divider, view)
                    if (divider != null) {
                        missingId = R.id.melsadex_divider_horizontal
                        val dividerHorizontal = ViewBindingUtils.findChildViewById(R.id.melsadex_divider_horizontal, view)
                        if (dividerHorizontal != null) {
                            missingId = R.id.melsadexLogoImageView
                            val logo = ViewBindingUtils.findChildViewById(R.id.melsadexLogoImageView, view) as ImageView?
                            if (logo != null) {
                                missingId = R.id.melsadex_title
                                val title = ViewBindingUtils.findChildViewById(R.id.melsadex_title, view) as TextView?
                                if (title != null) {
                                    // The cast throws ClassCastException if the layout's root is
                                    // not a ConstraintLayout, and its result is not kept.
                                    view as ConstraintLayout
                                    viewBinding = MelsadexViewBinding(recyclerView, divider, dividerHorizontal, logo, title)
                                }
                            }
                        }
                    }
                }
            }
        }
        // If any lookup failed, viewBinding is still null, and ThrowHelper.fail gets a message
        // with the full resource name of missingId.
        binding = viewBinding
            ?: ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // Clicks are routed through a method reference, so onMelsadexItemClickListener can be
        // replaced or nulled at any time without rebuilding the adapter. While it is null, clicks
        // are ignored.
        adapter = MelsadexAdapter(::onAdapterItemClick)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state:
            RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // With itemCount 3, rows 0 and 1 get a bottom gap of common_padding_0_5x pixels
                // and row 2 gets none, so gaps appear only between rows. The dimension is read
                // again on every call.
                val separatorHeight = resources.getDimensionPixelSize(R.dimen.common_padding_0_5x)
                if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
                    outRect.set(0, 0, 0, separatorHeight)
                }
            }
        })
        binding.recyclerView.adapter = adapter
    }

    private fun onAdapterItemClick(content: MelsadexContent) {
        onMelsadexItemClickListener?.invoke(content)
    }

    fun release() {
        // These steps run in order inside runCatching. If one throws, the exception is printed and
        // the later steps are skipped.
        runCatching {
            binding.recyclerView.adapter = null
            onMelsadexItemClickListener = null
            binding.logo.setOnClickListener(null)
            adapter.melsadexContent = emptyList()
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun setScreenMode(@ScreenMode screenMode: String) {
        binding.title.setTextColor(context.getWidgetColor(screenMode))
        // Only one divider stays visible after each call. "light" shows divider in colorBlue and
        // hides dividerHorizontal. "green" and every other value show dividerHorizontal, in green
        // or pink, and hide divider.
        when (screenMode) {
            "light" -> {
                binding.divider.setBackgroundColor(context.getAttrColor(R.attr.colorBlue))
                binding.divider.visibility = View.VISIBLE
                binding.dividerHorizontal.visibility = View.GONE
            }
            "green" -> {
                binding.dividerHorizontal.setBackgroundColor(context.getAttrColor(R.attr.colorSoYoungGreen))
                binding.divider.visibility = View.GONE
                binding.dividerHorizontal.visibility = View.VISIBLE
            }
            else -> {
                binding.dividerHorizontal.setBackgroundColor(context.getAttrColor(R.attr.commonColorPink))
                binding.divider.visibility = View.GONE
                binding.dividerHorizontal.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the header title is scaled here. Row text follows each item's own textSize in the
     * adapter.
     */
    fun setTextScaleTitle(textSize: TextSize) {
        binding.title.setCommonTextScaleX4(textSize)
    }
}

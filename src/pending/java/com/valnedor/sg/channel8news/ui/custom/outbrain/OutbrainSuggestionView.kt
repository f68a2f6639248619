/*
 * Inflates its own layout, checks that the required child views exist and wraps five of them in a
 * binding. It then sets up a vertical list backed by an adapter that passes item taps to a
 * listener. Tapping the info icon opens a web page, with ad-tracking query parameters, in
 * whichever app handles VIEW intents. setScreenMode and setTextScaleTitle restyle the title and
 * background through the binding, which init always assigns, so both are usable right after
 * construction.
 */
package com.valnedor.sg.channel8news.ui.custom.outbrain

import W8.E2_2

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.outbrain.OutbrainContent
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4

import p9.b_2

class OutbrainSuggestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Has no storage of its own: reads and writes go straight to the adapter, so the getter
     * returns whatever list the adapter currently holds.
     */
    var outbrainContent: List<OutbrainContent>
        get() {
            return adapter.outbrainContent
        }
        set(value) {
            adapter.outbrainContent = value
        }

    /**
     * Receives the tapped item; while it is null, taps do nothing.
     */
    var onOutbrainItemClickListener: ((OutbrainContent) -> Unit)? = null

    private lateinit var binding: E2_2

    /**
     * The lambda reads the listener at tap time, so a listener assigned after construction still
     * gets clicks. Property initializers run before init, so the adapter exists when init attaches
     * it.
     */
    private val adapter = OutbrainAdapter {
        onOutbrainItemClickListener?.invoke(it)
    }

    init {
        // Inflated with attachToRoot false and then added explicitly, making the layout root this
        // view's single child.
        val root = LayoutInflater.from(context).inflate(2131558836, this, false)
        addView(root)
        // Required views of the layout; a missing one fails with its resource name
        ViewBindings.findChildViewById<LinearLayout>(root, 2131362557)
            ?: throw missingView(root, 2131362557)
        ViewBindings.findChildViewById<TextView>(root, 2131362773)
            ?: throw missingView(root, 2131362773)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131362802)
            ?: throw missingView(root, 2131362802)
        val backgroundLight = ViewBindings.findChildViewById<View>(root, 2131362805)
            ?: throw missingView(root, 2131362805)
        val backgroundDark = ViewBindings.findChildViewById<View>(root, 2131362806)
            ?: throw missingView(root, 2131362806)
        val infoIcon = ViewBindings.findChildViewById<ImageView>(root, 2131362804)
            ?: throw missingView(root, 2131362804)
        val title = ViewBindings.findChildViewById<TextView>(root, 2131362808)
            ?: throw missingView(root, 2131362808)
        binding = E2_2(recyclerView, backgroundLight, backgroundDark, infoIcon, title)

        binding.rvOutbrain.layoutManager = LinearLayoutManager(context)
        binding.rvOutbrain.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The spacing is looked up again on every offset pass rather than cached.
                val spacing = resources.getDimensionPixelSize(2131165371)

                // With 3 items, positions 0 and 1 get bottom spacing and position 2 gets none, so
                // no gap trails the list.
                if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
                    //Not set bottom margin for the last item
                    outRect.set(0, 0, 0, spacing)
                }
            }
        })

        binding.rvOutbrain.adapter = adapter
        //WHAT IS
        binding.outbrainInfoIcon.setOnClickListener {
            b_2.a()
            val builder = Uri.Builder()
            builder.scheme("https")
            builder.authority("www.fentario.com")
            builder.appendPath("what-is")
            // Appending an empty segment after "what-is" ends the path with a trailing slash.
            builder.appendPath("")
            val adInfo = y9.b_2.a
            // There are three outcomes. With no ad info, doo is "true" and advertiser_id is "na".
            // With tracking limited, doo is "true" and advertiser_id is the literal text "null".
            // Otherwise doo is "false" and the real id is sent.
            if (adInfo != null) {
                if (!adInfo.isLimitAdTrackingEnabled) {
                    builder.appendQueryParameter("doo", "false")
                    builder.appendQueryParameter("advertiser_id", adInfo.id)
                } else {
                    builder.appendQueryParameter("doo", "true")
                    builder.appendQueryParameter("advertiser_id", "null")
                }
            } else {
                builder.appendQueryParameter("doo", "true")
                builder.appendQueryParameter("advertiser_id", "na")
            }
            // Turns the built Uri into a string and parses it back, giving an equivalent Uri for
            // the intent.
            val uri = Uri.parse(builder.build().toString())
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw itself and the
     * elvis chain reads as a check.
     */
    private fun missingView(root: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * The title colour is set for every mode first, and then exactly one background layer is made
     * visible. "light" shows the light layer. "green" and any other value show the dark layer,
     * each with its own attribute colour.
     */
    fun setScreenMode(@ScreenMode screenMode: String) {
        binding.outbrainTitle.setTextColor(context.getWidgetColor(screenMode))
        when (screenMode) {
            "light" -> {
                binding.backgroundLight.setBackgroundColor(context.getAttrColor(2130968943))
                binding.backgroundLight.visibility = View.VISIBLE
                binding.backgroundDark.visibility = View.GONE
            }

            "green" -> {
                binding.backgroundDark.setBackgroundColor(context.getAttrColor(2130969011))
                binding.backgroundLight.visibility = View.GONE
                binding.backgroundDark.visibility = View.VISIBLE
            }

            else -> {
                binding.backgroundDark.setBackgroundColor(context.getAttrColor(2130969066))
                binding.backgroundLight.visibility = View.GONE
                binding.backgroundDark.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Title scaling is handed to the shared text-scale extension; the list items are not rescaled
     * here.
     */
    fun setTextScaleTitle(textSize: TextSize) {
        binding.outbrainTitle.setCommonTextScaleX4(textSize)
    }
}

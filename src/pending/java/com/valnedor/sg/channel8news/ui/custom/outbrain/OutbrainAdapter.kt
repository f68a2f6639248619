/*
 * A RecyclerView adapter that shows one card per content, styled by each item's screen mode and
 * text size, and passes a tap on a card to the lambda given at construction. Assigning
 * outbrainContent refreshes every row. onCreateViewHolder inflates the card layout, and
 * onBindViewHolder hands the content at that index to ViewHolder.bind. Each bind also builds a key
 * from the recommendation's request id and position, stores it in d_2.f.a and sets it on the
 * card's OBFrameLayout. It calls that frame's a() only when the key is not yet in d_2.f.b.
 */
package com.valnedor.sg.channel8news.ui.custom.outbrain

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.outbrain.OutbrainContent
import com.valnedor.sg.channel8news.utils.getCardBackgroundColor
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTextScale
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.fentario.OBSDK.FetchRecommendations.OBRecommendationImpl
import com.fentario.OBSDK.Viewability.OBFrameLayout

import java.util.Timer

import z9.a_2
import z9.b_2
import z9.d_2
import z9.f_2

class OutbrainAdapter(
    private val onItemClickListener: (OutbrainContent) -> Unit
) : RecyclerView.Adapter<OutbrainAdapter.ViewHolder>() {

    var outbrainContent: List<OutbrainContent> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each child view is looked up once, when the holder is created. bind then only sets data on
     * it.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val outBrainRecContainer: OBFrameLayout = itemView.findViewById<OBFrameLayout>(R.id.ob_rec_container)
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvOutbrainTitle)
        private val parentView = itemView.findViewById<ConstraintLayout>(R.id.outbrainItem)
        private val tvSource = itemView.findViewById<TextView>(R.id.tvSource)
        private val tvPublisher = itemView.findViewById<TextView>(R.id.tvPublisher)
        private val ivThumbnail = itemView.findViewById<ImageView>(R.id.ivThumbnail)
        private val tvCreatedDate =
            itemView.findViewById<TextView>(R.id.tvCreatedDate)

        fun bind(item: OutbrainContent, onItemClickListener: (OutbrainContent) -> Unit) {
            // The placeholder shown while the thumbnail loads depends on the screen mode.
            ivThumbnail.loadScaleTypeImage(item.thumbnailUrl, getPlaceholderImage(item.screenMode))

            tvTitle.text = item.title.trim()
            tvTitle.setTextColor(itemView.context.getWidgetColor(item.screenMode))

            tvCreatedDate.text = item.publishDate.parseUtcDateTime()
            tvCreatedDate.setTextColor(itemView.context.getWidgetColor(item.screenMode))

            // The source name shows only for paid items. Other items get empty text.
            tvSource.text = if(item.isPaid) item.sourceName else ""
            tvTitle.setCommonTextScale(item.textSize)
            tvCreatedDate.setTextScale(item.textSize, R.dimen.text_xxsmall)

            // Only the exact string "light" selects the light styles. Any other value gets the
            // dark ones.
            when (item.screenMode) {
                "light" -> {
                    tvSource.setTextAppearance(R.style.custom_text_color_article_light)
                    tvPublisher.setTextAppearance(R.style.custom_text_color_article_light)
                }
                else -> {
                    tvSource.setTextAppearance(R.style.custom_text_color_article_dark)
                    tvPublisher.setTextAppearance(R.style.custom_text_color_article_dark)
                }
            }

            parentView.setBackgroundColor(itemView.context.getCardBackgroundColor(item.screenMode))

            // The listener is set on each bind, so a recycled holder reports the item it now shows
            // rather than its earlier one.
            itemView.setOnClickListener { onItemClickListener(item) }

            // Register the card with Outbrain's viewability tracking
            val obRecommendation = item.getOBRecommendation()
            // When d_2.f is null, this throws out of bind, because it sits outside the try below.
            val sfViewabilityService = d_2.f
                ?: throw RuntimeException("SFViewabilityService Not initialized, call SFViewabilityService.init() before calling getInstance")
            // The Timer is created on the first bind only. Later binds find d already set and
            // schedule nothing, so a single task repeats every 2000 ms after a first delay of 2000
            // ms.
            if (sfViewabilityService.d == null) {
                sfViewabilityService.d = Timer()
                val reportTask = b_2(sfViewabilityService, sfViewabilityService.c)
                sfViewabilityService.d.schedule(reportTask, 2000L, 2000L)
            }
            try {
                // A recommendation of another class makes this cast throw. The catch below handles
                // that, as it does a null f_2.d.
                val requestId = (obRecommendation as OBRecommendationImpl).l
                val position = obRecommendation.k
                val viewabilityService = f_2.d
                    ?: throw RuntimeException("ViewabilityService Not initialized, call ViewabilityService.init() before calling getInstance")
                val viewabilityData = viewabilityService.c.get("VIEWABLITY_KEY_REQUEST_ID_$requestId") as f_2.a_2?
                val requestTime = viewabilityData?.b ?: 0L
                // Example: requestId "r1" and position 3 give
                // VIEWABLITY_KEY_REQUEST_ID_r1_POSITION_3.
                val key = "VIEWABLITY_KEY_REQUEST_ID_${requestId}_POSITION_$position"
                // The put runs on every bind and replaces any earlier entry under the same key.
                d_2.f.a.put(key, a_2(requestId, position, requestTime))
                outBrainRecContainer.setKey(key)
                outBrainRecContainer.setReqId(requestId)
                // Tracking starts only when both values are present and the key is not yet in
                // d_2.f.b. Otherwise control falls through to the skip log.
                if (requestId != null && position != null) {
                    if (!d_2.f.b.containsKey(outBrainRecContainer.getKey())) {
                        LogInstrumentation.i(
                            "OBSDK",
                            "OBFrameLayout " + outBrainRecContainer.hashCode() +
                                "- registerOBCardView --> trackViewability: " + outBrainRecContainer.getKey()
                        )
                        outBrainRecContainer.a()
                        // Returning here keeps the skip message below from also being logged.
                        return
                    }
                }
                LogInstrumentation.i(
                    "OBSDK",
                    "OBFrameLayout " + outBrainRecContainer.hashCode() +
                        "- registerOBCardView --> SKIP trackViewability: " + outBrainRecContainer.getKey()
                )
            } catch (e: Exception) {
                // Any exception thrown inside the try is handed to r9.a_2.a().d with this message,
                // and bind then finishes without rethrowing.
                r9.a_2.a().d(e, "SFViewabilityService - registerOBFrameLayout() - ")
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // The layout is inflated without attaching it, because RecyclerView adds the view
                // itself.
                val view = inflater.inflate(R.layout.item_article_outbrain, parent, false)
                return ViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return outbrainContent.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes outbrainContent directly, so it must stay below getItemCount.
        holder.bind(outbrainContent[position], onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }
}

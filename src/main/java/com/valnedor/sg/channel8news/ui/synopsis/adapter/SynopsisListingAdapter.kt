/*
 * Shows a paged list of synopsis cards, each with a name, English name, description, release date,
 * image and a horizontal strip of episodes. The paging adapter hands each loaded item to
 * SynopsisViewHolder.bind together with the two click callbacks and the current textSize. bind in
 * turn builds a fresh SynopsisListingEpisodeAdapter for the episode strip, whose holders pass taps
 * to the child callback. Both adapters look up their item views by ID when a holder is created,
 * and they fail with a message naming the first view in lookup order that is missing. Changing
 * textSize rebinds every item, so the new scale reaches the cards and, through the rebuilt episode
 * adapters, the episode titles.
 */
package com.valnedor.sg.channel8news.ui.synopsis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.content.model.SynopsisObjectWithDetails
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.formatDateFormatTSynopsis
import com.valnedor.sg.channel8news.utils.getPlaceholderImageSquare
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX5
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLinkAndUnderlineRemoved
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.Failures
import unnamed.ItemSynopsisListingBinding
import unnamed.ItemSynopsisListingEpisodeBinding
import unnamed.ViewLookup
import java.util.Objects

/**
 * Card taps pass the whole SynopsisObjectWithDetails, while episode taps pass the single
 * SynopsisEpisode. The companion object serves as the DiffUtil callback.
 */
class SynopsisListingAdapter(
    private val itemClickListener: (SynopsisObjectWithDetails?) -> Unit,
    private val childItemClickListener: (SynopsisEpisode) -> Unit
) :
    PagingDataAdapter<SynopsisObjectWithDetails, SynopsisListingAdapter.SynopsisViewHolder>(Companion) {

    /**
     * Text scale that bind applies to each card and to its episode titles; it defaults to MEDIUM.
     */
    var textSize: TextSize = TextSize.MEDIUM
        set(value) {
            field = value
            // Holders only read textSize in bind, so rebinding all loaded positions is what
            // applies a new size to cards already on screen.
            notifyItemRangeChanged(0, itemCount)
        }

    /**
     * Used to identify ViewHolders
     */
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView only hands a recycled holder back
        // to the same position.
        return position
    }

    override fun onBindViewHolder(holder: SynopsisViewHolder, position: Int) {
        // getItem may return null for a placeholder that is not loaded yet; bind then returns
        // without touching the views.
        holder.bind(getItem(position), itemClickListener, childItemClickListener, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SynopsisViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sysnopsis_listing, parent, false)
        // Look up the item's required views, remembering the one looked up last
        var missingId = R.id.cl_container
        // Each nested check sets missingId before its lookup, so when a lookup fails the message
        // names exactly that view. cl_top_container, iv_synopsis_next, ll_description and
        // tv_start_block are only checked for presence and are not kept in the binding.
        val clContainer = ViewLookup.findChildViewById(R.id.cl_container, view) as ConstraintLayout?
        if (clContainer != null) {
            missingId = R.id.cl_top_container
            if ((ViewLookup.findChildViewById(R.id.cl_top_container, view) as ConstraintLayout?) != null) {
                missingId = R.id.iv_synopsis_image
                val ivSynopsisImage = ViewLookup.findChildViewById(R.id.iv_synopsis_image, view) as ImageView?
                if (ivSynopsisImage != null) {
                    missingId = R.id.iv_synopsis_next
                    if ((ViewLookup.findChildViewById(R.id.iv_synopsis_next, view) as ImageView?) != null) {
                        missingId = R.id.ll_description
                        if ((ViewLookup.findChildViewById(R.id.ll_description, view) as LinearLayout?) != null) {
                            missingId = R.id.rcv_listing_episodes
                            val rcvListingEpisodes =
                                ViewLookup.findChildViewById(R.id.rcv_listing_episodes, view) as RecyclerView?
                            if (rcvListingEpisodes != null) {
                                missingId = R.id.tv_start_block
                                if ((ViewLookup.findChildViewById(R.id.tv_start_block, view) as TextView?) != null) {
                                    missingId = R.id.tv_synopsis_date
                                    val tvSynopsisDate =
                                        ViewLookup.findChildViewById(R.id.tv_synopsis_date, view) as TextView?
                                    if (tvSynopsisDate != null) {
                                        missingId = R.id.tv_synopsis_detail
                                        val tvSynopsisDetail =
                                            ViewLookup.findChildViewById(R.id.tv_synopsis_detail, view) as TextView?
                                        if (tvSynopsisDetail != null) {
                                            missingId = R.id.tv_synopsis_name
                                            val tvSynopsisName =
                                                ViewLookup.findChildViewById(R.id.tv_synopsis_name, view) as TextView?
                                            if (tvSynopsisName != null) {
                                                missingId = R.id.tv_synopsis_name_english
                                                val tvSynopsisNameEnglish = ViewLookup.findChildViewById(
                                                    R.id.tv_synopsis_name_english, view
                                                ) as TextView?
                                                if (tvSynopsisNameEnglish != null) {
                                                    // The root is cast to CardView, so the cast throws
                                                    // ClassCastException if the layout's root is any
                                                    // other type.
                                                    return SynopsisViewHolder(
                                                        ItemSynopsisListingBinding(
                                                            view as CardView,
                                                            clContainer,
                                                            ivSynopsisImage,
                                                            rcvListingEpisodes,
                                                            tvSynopsisDate,
                                                            tvSynopsisDetail,
                                                            tvSynopsisName,
                                                            tvSynopsisNameEnglish
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and the NullPointerException ends
        // creation if Failures.fail returns.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        throw NullPointerException()
    }

    /**
     * Holds the looked-up views; bind sets every shown field from the given item and replaces the
     * click listeners on each call.
     */
    class SynopsisViewHolder(val binding: ItemSynopsisListingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            synopsisObjectWithDetails: SynopsisObjectWithDetails?,
            itemClickListener: (SynopsisObjectWithDetails?) -> Unit,
            childItemClickListener: (SynopsisEpisode) -> Unit,
            textSize: TextSize,
        ) {
            // A null item or a null synopsisObject leaves the views showing whatever they were
            // last bound with.
            val synopsisObject = synopsisObjectWithDetails?.synopsisObject ?: return

            // The name and the English name are parsed as HTML and trimmed, and a null value
            // clears the text.
            binding.tvSynopsisName.setHtmlTextTrimmed(synopsisObject.name)

            // Image
            binding.ivSynopsisImage.loadScaleTypeImageWithPlaceHolder(

                synopsisObject.synopsisItemImage?.mediaImage,
                getPlaceholderImageSquare("dark")
            )

            binding.tvSynopsisNameEnglish.setHtmlTextTrimmed(synopsisObject.englishName)
            binding.tvSynopsisDetail.setHtmlTextWithLinkAndUnderlineRemoved(synopsisObject.description)

            // Date
            binding.tvSynopsisDate.setVisibility(!synopsisObject.fieldReleaseDateExport
                .isNullOrEmpty())
            // The text is the published label followed by the formatted date, so a label L and a
            // formatted date D give "L D". When the formatter yields null the date part becomes
            // "--". The date is formatted twice: once to test for null and once to build the
            // string.
            binding.tvSynopsisDate.text =
                synopsisObject.fieldReleaseDateExport?.formatDateFormatTSynopsis()
                    ?.let {
                        val listing =
                            binding.root.context.resources.getString(R.string.synopsis_listing_published)
                        "$listing ${synopsisObject.fieldReleaseDateExport?.formatDateFormatTSynopsis()}"
                    }
                        ?: binding.root.context.resources.getString(R.string.synopsis_listing_published) + " --"

            // set text scale
            binding.tvSynopsisName.setCommonTextScaleX5(textSize)
            // The detail and the date share the common scale helper, while the name above uses the
            // X5 variant.
            binding.tvSynopsisDetail.setCommonTextScale(textSize)
            binding.tvSynopsisDate.setCommonTextScale(textSize)


            // The listener is replaced on every full bind, so a tap reports the item most recently
            // bound here, details and all.
            binding.clContainer.setOnClickListener {
                itemClickListener.invoke(synopsisObjectWithDetails)
            }

            //episodelist
            binding.rcvListingEpisodes.setVisibility(
                !synopsisObject.episodeList.isNullOrEmpty()
            )
            // A null list hides the strip and leaves its adapter as it was. An empty list also
            // hides the strip but still installs an adapter with no items.
            synopsisObject.episodeList?.let { episodeList ->
                binding.rcvListingEpisodes.apply {
                    // With nested scrolling off, the horizontal strip does not join the enclosing
                    // list's nested scroll.
                    isNestedScrollingEnabled = false
                    layoutManager =
                        LinearLayoutManager(
                            binding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    // A new adapter is built on each bind and carries the current textSize; this
                    // is how a textSize change reaches the episode titles.
                    setAdapter(SynopsisListingEpisodeAdapter(childItemClickListener, episodeList, textSize))
                }
            }
        }
    }

    /**
     * The episode list is fixed at construction, and the adapter offers no way to change it.
     */
    class SynopsisListingEpisodeAdapter(
        private val clickListener: (SynopsisEpisode) -> Unit,
        private val itemList: List<SynopsisEpisode>,
        private val textSize: TextSize
    ) : RecyclerView.Adapter<SynopsisListingEpisodeAdapter.SynopsisListingEpisodeViewHolder>() {
        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun getItemViewType(position: Int): Int {
            // As in the outer adapter, there is one view type per position, so each holder only
            // ever serves one position.
            return position
        }

        override fun onBindViewHolder(
            holder: SynopsisListingEpisodeViewHolder,
            position: Int
        ) {
            // The position and the full list are passed so the holder can tell whether it is the
            // last episode.
            holder.bind(itemList[position], clickListener, position, itemList, textSize)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SynopsisListingEpisodeViewHolder {
            // requireNonNull throws NullPointerException if inflate yields null, before the holder
            // looks up its views.
            return SynopsisListingEpisodeViewHolder(
                Objects.requireNonNull(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_synopsis_listing_episode,
                            parent,
                            false
                        )
                )
            )
        }

        class SynopsisListingEpisodeViewHolder(val view: View) :
            RecyclerView.ViewHolder(view) {
            /**
             * Built once in init from the two required views.
             */
            private val binding: ItemSynopsisListingEpisodeBinding

            init {
                // Look up the item's required views, remembering the one looked up last
                var missingId = R.id.iv_episode_banner_image
                // missingId is set before each lookup so the message names the view that was not
                // found. The title lookup is skipped when the image is missing.
                val ivEpisodeBannerImage =
                    ViewLookup.findChildViewById(R.id.iv_episode_banner_image, view) as ImageView?
                var tvEpisodeTitle: TextView? = null
                if (ivEpisodeBannerImage != null) {
                    missingId = R.id.tv_episode_title
                    tvEpisodeTitle = ViewLookup.findChildViewById(R.id.tv_episode_title, view) as TextView?
                }
                if (ivEpisodeBannerImage == null || tvEpisodeTitle == null) {
                    Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    throw NullPointerException()
                }
                // The item's root view must be a ConstraintLayout
                view as ConstraintLayout
                // The cast above throws ClassCastException when the root is not a
                // ConstraintLayout, before the binding is built.
                binding = ItemSynopsisListingEpisodeBinding(ivEpisodeBannerImage, tvEpisodeTitle)
            }

            fun bind(
                item: SynopsisEpisode,
                itemClickListener: (SynopsisEpisode) -> Unit,
                position: Int,
                currentList: List<SynopsisEpisode>,
                textSize: TextSize
            ) {
                // Only the last episode loses its end margin; with 4 episodes, position 3 gets
                // marginEnd 0. The margin is not restored anywhere, and the per-position view type
                // keeps this holder on that position.
                if (position == currentList.size - 1) {
                    val params = (itemView.layoutParams as RecyclerView.LayoutParams)
                    params.marginEnd = 0
                    itemView.layoutParams = params
                }
                binding.tvEpisodeTitle.text = item.title
                binding.tvEpisodeTitle.setCommonTextScale(textSize)
                binding.ivEpisodeBannerImage.loadScaleTypeImageWithPlaceHolder(
                    item.fieldHeroMediaExport?.mediaImage,
                    getPlaceholderImageSquare("dark")
                )
                // Each bind replaces the tap listener, so a tap reports the episode currently
                // bound.
                itemView.setOnClickListener {
                    itemClickListener.invoke(item)
                }

            }

        }
    }

    companion object : DiffUtil.ItemCallback<SynopsisObjectWithDetails>() {
        /**
         * This compares whole objects with equals, so an item whose fields changed counts as a
         * different item.
         */
        override fun areItemsTheSame(
            oldItem: SynopsisObjectWithDetails,
            newItem: SynopsisObjectWithDetails
        ): Boolean =
            oldItem == newItem

        /**
         * This always answers false, so every pair judged the same item is still rebound.
         */
        override fun areContentsTheSame(
            oldItem: SynopsisObjectWithDetails,
            newItem: SynopsisObjectWithDetails
        ): Boolean =
            false
    }
}

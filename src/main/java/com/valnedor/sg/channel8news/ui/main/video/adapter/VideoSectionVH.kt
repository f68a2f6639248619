package com.valnedor.sg.channel8news.ui.main.video.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.ShortsVideo
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.content.model.Video
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.restoreScrollPosition
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.trackScrollPosition
import unnamed.ErrorUtils
import unnamed.VideoSectionBinding
import unnamed.ViewFinder

class VideoSectionVH(
    view: View,
    private val onSectionClickListener: VideoSectionVH.OnSectionClickListener
) : BaseVH(view) {

    private var vidSection: VidSection? = null
    private val binding: VideoSectionBinding
    private val adapter: VideoAdapter
    private val shortAdapter: ShortsVideoAdapter
    private var listLayoutManager: LinearLayoutManager
    private var shortLayoutManager: LinearLayoutManager

    init {
        val root = this.itemView

        // The explicit throw makes the return type Nothing, so `?:` always yields a non-null view.
        fun missingView(id: Int): Nothing {
            ErrorUtils.throwError("Missing required view with ID: " + root.resources.getResourceName(id))
            throw NullPointerException()
        }

        // Look up every view of the layout, failing on the first one that is missing
        (ViewFinder.findChildViewById(R.id.iv_next, root) as ShapeableImageView?)
            ?: missingView(R.id.iv_next)
        val layoutSection = (ViewFinder.findChildViewById(R.id.layout_section, root) as LinearLayout?)
            ?: missingView(R.id.layout_section)
        val rvList = (ViewFinder.findChildViewById(R.id.rv_list, root) as RecyclerView?)
            ?: missingView(R.id.rv_list)
        val rvShortsList = (ViewFinder.findChildViewById(R.id.rv_shorts_list, root) as RecyclerView?)
            ?: missingView(R.id.rv_shorts_list)
        val tvTitle = (ViewFinder.findChildViewById(R.id.tv_title, root) as TextView?)
            ?: missingView(R.id.tv_title)
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        root as LinearLayout
        binding = VideoSectionBinding(layoutSection, rvList, rvShortsList, tvTitle)

        // Listeners read vidSection when clicked, not when created, so they report whichever
        // section is bound now. Clicks before the first bind are dropped.
        adapter = VideoAdapter(object : VideoVH.OnItemClickListener {
            override fun onItemClick(data: Video) {
                vidSection?.let {
                    onSectionClickListener.onVideoClick(it, data)
                }
            }
        })

        shortAdapter = ShortsVideoAdapter(object : ShortsVideoVH.OnItemClickListener{
            override fun onItemClick(data: ShortsVideo) {
                vidSection?.let {
                    onSectionClickListener.onShortsVideoClick(it, data)
                }
            }
        })

        layoutSection.setOnClickListener {
            vidSection?.let {
                onSectionClickListener.onSeeMoreClick(it)
            }
        }

        // Each RecyclerView needs its own layout manager. The same instances are kept so scroll
        // state can be read and restored through them.
        listLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.layoutManager = listLayoutManager
        binding.rvList.adapter = adapter

        shortLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShortsList.layoutManager = shortLayoutManager
        binding.rvShortsList.adapter = shortAdapter

        // Positions are saved under the categoryType of the section bound at scroll time. This is
        // null before the first bind.
        binding.rvList.trackScrollPosition(listLayoutManager, true) { scrollInfo ->
            onSectionClickListener.saveScrollPosition(vidSection?.categoryType, scrollInfo)
        }
        binding.rvShortsList.trackScrollPosition(shortLayoutManager, true) { scrollInfo ->
            onSectionClickListener.saveScrollPosition(vidSection?.categoryType, scrollInfo)
        }
    }

    fun bind(item: VidSection) {
        // Must be set before submitList, because the commit callbacks and click listeners read
        // this field.
        vidSection = item
        binding.apply {
            tvTitle.setHtmlTextTrimmed(item.getName(context))
            tvTitle.setCommonTextScaleX3(item.textSize)

            rvList.setVisibility(item.videoList.isNotEmpty(), true)
            rvShortsList.setVisibility(item.shortsList.isNotEmpty())

            // Restore the saved scroll position once the new list has been applied
            adapter.submitList(item.videoList) {
                // Runs only after the diff is applied, so the restored position refers to the new
                // items. The key is read at commit time, so a later rebind would supply the newer
                // section's key.
                rvList.restoreScrollPosition(listLayoutManager, onSectionClickListener.getScrollPosition(vidSection?.categoryType))
            }

            shortAdapter.submitList(item.shortsList) {
                rvShortsList.restoreScrollPosition(shortLayoutManager, onSectionClickListener.getScrollPosition(vidSection?.categoryType))
            }
        }
    }

    interface OnSectionClickListener {
        fun onSeeMoreClick(vidSection: VidSection)
        fun onVideoClick(vidSection: VidSection, video: Video)
        fun onShortsVideoClick(vidSection: VidSection, video: ShortsVideo)
        fun saveScrollPosition(listType: String?, attribute: ScrollAttribute)
        /**
         * Must return a value even for a key that was never saved, because the return type is
         * non-null.
         */
        fun getScrollPosition(listType: String?) : ScrollAttribute
    }
}

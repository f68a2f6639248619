/*
 * Shows a paged list of episodes as story rows with a thumbnail on the left, and passes a tapped
 * episode to the supplied callback. The companion object doubles as the DiffUtil callback handed
 * to the PagedListAdapter constructor. getItemViewType returns a layout id that onCreateViewHolder
 * inflates directly. onBindViewHolder gives each loaded episode and the callback to the holder,
 * which fills in the image, title and release date.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.CAEpisode
import com.valnedor.sg.channel8news.utils.formatDateFormatTSynopsis
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.showDurationVideo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.ThumbnailStoryBinding

class CAEpisodeListAdapter(
	private val itemClickListener: (episode: CAEpisode) -> Unit
) :
	PagedListAdapter<CAEpisode, CAEpisodeListAdapter.EpisodeViewHolder>(CAEpisodeListAdapter) {
		override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
			// getItem returns null for a position whose data has not loaded yet, so such a row is
			// left unbound for now.
			getItem(position)?.let {
				holder.bind(it, itemClickListener)
			}
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
			val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
			return EpisodeViewHolder(itemView)
		}

		/**
		 * The view type is the layout resource itself, so onCreateViewHolder can inflate it with
		 * no lookup.
		 */
		override fun getItemViewType(position: Int): Int {
			return R.layout.item_story_thumbnail_left
		}

		companion object : DiffUtil.ItemCallback<CAEpisode>() {
			override fun areItemsTheSame(
					oldItem: CAEpisode,
					newItem: CAEpisode
			): Boolean =
				oldItem == newItem

			/**
			 * Contents are never reported equal, so the differ rebinds every matched item on each
			 * new list.
			 */
			override fun areContentsTheSame(
					oldItem: CAEpisode,
					newItem: CAEpisode
			): Boolean =
				false
		}

		class EpisodeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
			private val binding: ThumbnailStoryBinding = ThumbnailStoryBinding.bind(view)
			fun bind(
				data: CAEpisode,
				itemClickListener: (episode: CAEpisode) -> Unit
			) {
				binding.thumbnail.loadScaleTypeImageWithPlaceHolder(data.fieldHeroMediaExport?.mediaImage, R.drawable.placeholder_image_wide, CenterCrop())
				binding.title.text = data.title
				binding.releaseDate.text =
					if (data.fieldReleaseDateExport != null)
						data.fieldReleaseDateExport.formatDateFormatTSynopsis() else ""
				binding.durationTag.showDurationVideo(0L)
				itemView.setOnClickListener {
					itemClickListener.invoke(data)
				}
		}
	}
}

package com.valnedor.sg.channel8news.ui.ca.cadetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.CAEpisode
import com.valnedor.sg.channel8news.utils.DateUtility
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.showDurationVideo
import databinding.ItemStoryThumbnailBinding
import l4.f_2
import m1.i_2

class CAEpisodeListAdapter(
	private val itemClickListener: (episode: CAEpisode) -> Unit
) :
	i_2<CAEpisode, CAEpisodeListAdapter.EpisodeViewHolder>(CAEpisodeListAdapter) {
		override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
			// A null item skips binding, so a recycled holder keeps its earlier content.
			getItem(position)?.let {
				holder.bind(it, itemClickListener)
			}
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
			val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
			return EpisodeViewHolder(itemView)
		}

		/**
		 * Every row uses one layout. Its id is also the view type, which onCreateViewHolder
		 * inflates directly.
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
			 * Always false, so an item matched by areItemsTheSame is still rebound on every diff.
			 */
			override fun areContentsTheSame(
					oldItem: CAEpisode,
					newItem: CAEpisode
			): Boolean =
				false
		}

		class EpisodeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
			private val binding: ItemStoryThumbnailBinding = ItemStoryThumbnailBinding.bind(view)
			fun bind(
				data: CAEpisode,
				itemClickListener: (episode: CAEpisode) -> Unit
			) {
				binding.ivThumbnail.loadScaleTypeImageWithPlaceHolder(data.field_hero_media_export?.media_image, R.drawable.placeholder_image_wide, f_2())
				binding.tvTitle.text = data.title
				binding.tvDate.text =
					if (data.field_release_date_export != null)
						// A missing release date writes an empty string, clearing text left by a
						// recycled row.
						DateUtility.formatDateFormatTSynopsis(data.field_release_date_export) else ""
				binding.tvDuration.showDurationVideo(0L)
				// Reset on each bind so the click reports this row's episode, not one from an
				// earlier bind.
				itemView.setOnClickListener {
					itemClickListener.invoke(data)
				}
		}
	}
}

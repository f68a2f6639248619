/*
 * Renders microsite tab items as TextViews and highlights the one whose id equals the shared
 * CADetailFragment.tabLandingPageTid. setSelectedIdAndList swaps in a new list and text size,
 * diffing against the previous snapshot so that only changed rows rebind. The selection is not
 * held in the adapter: a click writes the new id into CADetailFragment.tabLandingPageTid and then
 * notifies both the old and the new rows, and their rebind runs changeTabSelection, which repaints
 * each row from that shared value before the click listener is told.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.network.response.ComponentMicrositeTabResponse
import com.valnedor.sg.channel8news.ui.ca.cadetails.CADetailFragment
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2

import unnamed.TextViewHolder

class CaDetailTabsAdapter(private val clickListener: LandingVH.OnLandingItemClickListener) :
  RecyclerView.Adapter<CaDetailTabsAdapter.CaTabDetailVH>() {

  /**
   * This can only be replaced through setSelectedIdAndList, which stores a copy, so a caller
   * cannot change the rows behind the adapter's back.
   */
  var list = listOf<ComponentMicrositeTabResponse.TabItem>()
    private set

  /**
   * Each bind reads this value; while it is null, rows keep whatever text scale the view already
   * had.
   */
  var caTextSize: TextSize? = null

  override fun getItemCount(): Int {
    return if (list.isNullOrEmpty()) 0 else list.size
  }

  override fun getItemViewType(position: Int): Int {
    // Every row uses the same layout, and that layout id doubles as the view type, so
    // onCreateViewHolder inflates it directly.
    return R.layout.item_ca_detail_single_tab
  }

  override fun onBindViewHolder(holder: CaTabDetailVH, position: Int) {
    if (!list.isNullOrEmpty()) {
      holder.bind(list[position], clickListener)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaTabDetailVH {
    return CaTabDetailVH(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
  }

  fun setSelectedIdAndList(list: List<ComponentMicrositeTabResponse.TabItem>, textSize: TextSize) {
    val oldList = this.list
    val oldTextSize = this.caTextSize
    // Copying the input means later changes to the caller's list cannot drift away from the
    // snapshot the diff compares against.
    val newList = list.toList()
    val diffCallback = object : DiffUtil.Callback() {
      override fun getOldListSize(): Int {
        return oldList.size
      }

      override fun getNewListSize(): Int {
        return newList.size
      }

      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows are matched by id, so two items whose ids are both null count as the same row.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
      }

      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The text size is compared by identity: passing a different TextSize instance marks every
        // matched row as changed and rebinds it, even when the items are equal.
        return oldList[oldItemPosition] == newList[newItemPosition] &&
            oldTextSize === textSize
      }
    }
    // The diff runs synchronously on the calling thread and compares against oldList before the
    // fields are replaced.
    val diffResult = DiffUtil.calculateDiff(diffCallback)
    // The fields must be updated before dispatch, because the dispatched notifications trigger
    // binds that read list and caTextSize.
    this.list = newList
    this.caTextSize = textSize
    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
  }

  inner class CaTabDetailVH(view: View) : BaseVH(view) {
    /**
     * This casts the inflated root, so the row layout's root must be a TextView or it throws
     * ClassCastException.
     */
    val binding = TextViewHolder(view as TextView)

    fun bind(
      micrositeTabs: ComponentMicrositeTabResponse.TabItem, clickListener: LandingVH.OnLandingItemClickListener
    ) {
      binding.textView.text = micrositeTabs.title
      caTextSize?.let { binding.textView.setCommonTextScaleX2(it) }
      // A tab with a null id is never repainted, so it keeps the colours the recycled view had
      // last.
      micrositeTabs.id?.let {
        changeTabSelection(it)
      }
      binding.textView.setOnClickListener {
        val id = micrositeTabs.id
        // Clicks on a tab with no id, or on the tab that is already selected, do nothing and never
        // reach the listener.
        if (id == null || id == CADetailFragment.tabLandingPageTid) return@setOnClickListener
        // The previously selected row is looked up before the shared id changes; the result is -1
        // when that tab is not in this list.
        val currentPos = list.indexOfFirst { it.id == CADetailFragment.tabLandingPageTid }
        val clickedPos = bindingAdapterPosition
        CADetailFragment.tabLandingPageTid = id
        if (currentPos >= 0) {
          notifyItemChanged(currentPos)
        }
        // The clicked row is skipped when it has no adapter position, and it is not notified twice
        // when it sits at the same position as the old selection.
        if (clickedPos != RecyclerView.NO_POSITION && clickedPos != currentPos) {
          notifyItemChanged(clickedPos)
        }
        // The listener runs after both rebinds have been queued, by which time the shared id
        // already holds the new tab.
        clickListener.onItemClick(micrositeTabs)
      }
    }

    private fun changeTabSelection(tabsId: Int) {
      MLog.d("CaDetailTabsAdapter", "changeTabSelection${CADetailFragment.tabLandingPageTid}")
      // A selected tab is drawn white with blue text; every other tab gets the theme's tab
      // background with white text.
      if (tabsId == CADetailFragment.tabLandingPageTid) {
        binding.textView.setBackgroundColor(binding.textView.context.getColor(R.color.white))
        binding.textView.setTextColor(binding.textView.context.getAttrColor(R.attr.colorBlue))
      } else {
        binding.textView.setBackgroundColor(
          binding.textView.context.getAttrColor(R.attr.topicTabBgColor)
        )
        binding.textView.setTextColor(binding.textView.context.getColor(R.color.white))
      }
    }
  }
}

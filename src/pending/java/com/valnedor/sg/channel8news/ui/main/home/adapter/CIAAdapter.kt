/*
 * Feeds CIA data items to a RecyclerView, diffing lists by id for identity and by equality for
 * content. Callers hand over the list together with a landing attribute through the two-argument
 * submitList, which stores the attribute and passes it to every bind. All rows use one holder
 * type, chosen from viewMode.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.content.model.CIADataItem
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

class CIAAdapter(
    private val viewMode: String,
    @ScreenMode
    private val screenMode: String,
    private val onItemClick: LandingVH.OnLandingItemClickListener
) : ListAdapter<CIADataItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Stays null until the two-argument submitList runs; the inherited one-argument version leaves
     * it unchanged.
     */
    private var landingItemAttribute: LandingItemAttribute? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that don't implement CIAItemVH are left unbound.
        if (holder is CIAItemVH) {
            holder.bind(getItem(position), screenMode, landingItemAttribute)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The match is case-sensitive: only exactly "grid" picks the horizontal holder, and "Grid"
        // or any other value gives the vertical one.
        val isHorizontalView = viewMode.equals("grid", ignoreCase = false)
        return if (isHorizontalView) HorizontalVH.create(inflater, parent, onItemClick)
        else VerticalVH.create(inflater, parent, onItemClick)
    }

    fun submitList(itemList: List<CIADataItem>, landingItemAttribute: LandingItemAttribute){
        // Set before submitting so that binds caused by the diff see the new attribute; rows the
        // diff finds unchanged are not rebound and keep the attribute from their earlier bind.
        this.landingItemAttribute = landingItemAttribute
        submitList(itemList)
    }

    companion object{
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CIADataItem>(){
            override fun areItemsTheSame(oldItem: CIADataItem, newItem: CIADataItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CIADataItem, newItem: CIADataItem): Boolean {
                return oldItem == newItem
            }

        }
    }
}

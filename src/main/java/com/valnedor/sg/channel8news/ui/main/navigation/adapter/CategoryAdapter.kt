/*
 * Displays NavigationMenu entries as category tiles in a RecyclerView, picking one of two layouts
 * from each item's type. ListAdapter diffs submitted lists using uuid for identity and equals for
 * contents. Two flags, isReorderingEnabled and isFeedReorderingEnabled, switch tiles into edit
 * modes. Changing either flag rebinds every row, which starts or stops a shake animation, shows
 * remove or add icons, and blocks normal taps. Taps and several pass-through methods forward to
 * OnSubCategoryClickListener, along with the adapter's tab id where the listener method takes one.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse.MeConnectSubscription
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTheme
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleMini2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setTint

/** The utils extension in the two-argument form this file calls it. */
private fun getAttrColor(context: Context, attr: Int): Int = context.getAttrColor(attr)

class CategoryAdapter(
    private val navigationTabId: NavigationTabId,
    private val navigationTheme: NavigationTheme?,
    private val subCategoryClickListener: OnSubCategoryClickListener
) : ListAdapter<NavigationMenu, CategoryAdapter.CategoryVH>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NavigationMenu>() {
            override fun areItemsTheSame(
                oldItem: NavigationMenu,
                newItem: NavigationMenu
            ): Boolean {
                // Identity is the uuid alone, so an entry whose fields change but keeps its uuid
                // is treated as the same row and gets a change animation rather than a remove and
                // insert.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(
                oldItem: NavigationMenu,
                newItem: NavigationMenu
            ): Boolean {
                // Content comparison relies on NavigationMenu's equals, so any field it covers
                // triggers a rebind.
                return oldItem == newItem
            }
        }
    }

    // Type 3 is the "add" entry shown at the end of the list
    override fun getItemViewType(position: Int): Int {
         // The view type is the layout resource id itself, so onCreateViewHolder can inflate it
         // directly without a separate mapping.
         return if (getItem(position).type == 3) {
             R.layout.item_category_add
         } else {
             R.layout.item_category
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryVH {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Both layouts share one holder class; findViewById returns null for ids a layout lacks,
        // which is why the holder's view fields are nullable.
        return CategoryVH(view, subCategoryClickListener)
    }

    override fun onBindViewHolder(holder: CategoryVH, position: Int) {
        holder.bind(getItem(position))
    }

    // Only onClick and updateHomeMenus must be implemented; the other methods default to doing
    // nothing.
    interface OnSubCategoryClickListener {
        fun onClick(item: NavigationMenu, position: Int, tabId: NavigationTabId)
        fun updateHomeMenus(list: List<NavigationMenu>, tabId: String)
        fun onItemRemove(
            item: NavigationMenu,
            position: Int,
            tabId: NavigationTabId
        ) { }
        fun onItemAdd(item: NavigationMenu, position: Int, tabId: NavigationTabId) { }
        fun onReorder(isReorderingEnabled: Boolean) { }
        fun onSave(isReorderingEnabled: Boolean) { }
        suspend fun updateSubscriptionData(toMeConnectSubscription: MeConnectSubscription) { }
    }

    // Notifying the whole range makes every bound holder run bind again, so the new mode reaches
    // shake, icons and colours at once; with zero items the range is empty and nothing rebinds.
    var isReorderingEnabled: Boolean = false
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    var isFeedReorderingEnabled: Boolean = false
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    // Removal happens before insertion, so toPosition indexes the shortened list: moving 0 to 2 in
    // [A,B,C,D] gives [B,C,A,D]. Positions outside the list throw IndexOutOfBoundsException.
    // Because uuids are unchanged, the diff reports a move.
    fun moveItem(fromPosition: Int, toPosition: Int) {
        val newList = currentList.toMutableList()
        val movedItem = newList.removeAt(fromPosition)
        newList.add(toPosition, movedItem)
        submitList(newList)
    }

    // These methods only forward to the listener passed to the constructor and keep no state of
    // their own.
    fun onReorder(isReorderingEnabled: Boolean) {
        subCategoryClickListener.onReorder(isReorderingEnabled)
    }

    fun onSave(isReorderingEnabled: Boolean) {
        subCategoryClickListener.onSave(isReorderingEnabled)
    }

    fun updateHomeMenus(list: List<NavigationMenu>, tabId: String) {
        subCategoryClickListener.updateHomeMenus(list, tabId)
    }

    // Suspends in the caller's coroutine for as long as the listener's implementation does.
    suspend fun updateSubscriptionData(toMeConnectSubscription: MeConnectSubscription)
    {
        subCategoryClickListener.updateSubscriptionData(toMeConnectSubscription)
    }

    // Declared inner so bind can read the adapter's flags, theme and navigationTabId directly.
    inner class CategoryVH(
        view: View,
        private val clickListener: OnSubCategoryClickListener,
    ) : RecyclerView.ViewHolder(view) {
        private var layoutSubCategory: View? = null
        private var ivIcon: ImageView? = null
        private var tvChineseName: TextView? = null
        private var tvEnglishLabel: TextView? = null
        private var ivRemove: ImageView? = null
        private var ivAdd: ImageView? = null
        private val context = itemView.context
        /**
         * Kept so a running shake can be detected and cancelled when the holder is rebound.
         */
        private var rotationAnimator: ObjectAnimator? = null

        init {
            layoutSubCategory = view.findViewById(R.id.layout_sub_category)
            ivIcon = view.findViewById(R.id.iv_icon)
            tvChineseName = view.findViewById(R.id.tv_chinese_name)
            tvEnglishLabel = view.findViewById(R.id.tv_english_label)
            ivRemove = view.findViewById(R.id.iv_close_icon)
            ivAdd = view.findViewById(R.id.iv_add_icon)
        }

        private fun handleItemClick(
            vh: CategoryVH,
            menu: NavigationMenu,
            adapter: CategoryAdapter,
            view: View
        ) {
            // Taps on the tile are ignored while either reordering mode is on. The reported
            // position may be NO_POSITION (-1) if the holder is mid-removal.
            if (!adapter.isReorderingEnabled && !adapter.isFeedReorderingEnabled)
                vh.clickListener.onClick(menu, vh.absoluteAdapterPosition, adapter.navigationTabId)
        }

        private fun handleRemoveClick(
            vh: CategoryVH,
            menu: NavigationMenu,
            adapter: CategoryAdapter,
            view: View
        ) {
            vh.clickListener.onItemRemove(menu, vh.bindingAdapterPosition, adapter.navigationTabId)
        }

        private fun handleAddClick(
            vh: CategoryVH,
            menu: NavigationMenu,
            adapter: CategoryAdapter,
            view: View
        ) {
            vh.clickListener.onItemAdd(menu, vh.absoluteAdapterPosition, adapter.navigationTabId)
        }

        private fun startShakeAnimation() {
            // Rebinding a holder that is already shaking keeps the current animator instead of
            // stacking a second one.
            if (rotationAnimator?.isRunning == true) return

            // With CycleInterpolator(0.5f), each 500 ms pass follows half a sine wave, so rotation
            // rises from 0 to 4 degrees and back to 0. REVERSE and INFINITE repeat this until
            // stopShakeAnimation runs.
            rotationAnimator = ObjectAnimator.ofFloat(
                itemView,
                "rotation",
                0f,
                4f
            ).apply {
                duration = 500
                repeatCount = ObjectAnimator.INFINITE

                repeatMode = ObjectAnimator.REVERSE
                interpolator = CycleInterpolator(0.5f)
                start()
            }
        }

        private fun stopShakeAnimation() {
            rotationAnimator?.cancel()
            rotationAnimator = null
            // cancel leaves the view at whatever angle it had reached, so rotation is reset
            // explicitly to keep a recycled holder upright.
            itemView.rotation = 0f
        }

        fun bind(item: NavigationMenu) {
            // The fallback icon is white on selected tiles and on the ENTERTAINMENT tab, black
            // otherwise; it is used as the image loader's placeholder.
            var iconSrc: Int = if (item.selected || navigationTabId == NavigationTabId.ENTERTAINMENT) {
                R.drawable.ic_nav_placeholder_icn_white
            } else {
                R.drawable.ic_nav_placeholder_icn_black
            }

            // Home entries get a fixed icon and labels chosen by type: 1 news, 4 feed, 5 So Young,
            // and any other value entertainment. The chosen icon replaces the placeholder picked
            // above.
            if (item.menuType == MenuType.HOME_MENU) {
                val (iconRes, chineseName, englishName) = when (item.type) {
                    1 -> Triple(
                        R.drawable.ic_nav_news_realtime,
                        R.string.news_landing,
                        R.string.news_landing_eng
                    )

                    4 -> Triple(
                        R.drawable.ic_nav_my_feed,
                        R.string.feed_landing,
                        R.string.feed_landing_eng
                    )

                    5 -> Triple(
                        R.drawable.ic_nav_so_young_just_in,
                        R.string.so_young_landing,
                        R.string.so_young_landing_eng
                    )

                    else -> Triple(
                        R.drawable.ic_nav_ent_latest,
                        R.string.entertainment_landing,
                        R.string.entertainment_landing_eng
                    )
                }
                iconSrc = iconRes
                // The localized labels are written into the item object itself, so the instance
                // held in currentList carries them after binding.
                item.chineseName = chineseName.let { itemView.context.getString(it) }
                item.englishLabel = englishName.let { itemView.context.getString(it) }
            }

            // Listeners are reassigned on every bind because a recycled holder would otherwise act
            // on the item it showed before.
            itemView.setOnClickListener {
                handleItemClick(this, item, this@CategoryAdapter, it)
            }

            // Only non-home entries shake, and only in reorder mode. Every other case stops the
            // animation, which also clears a shake left from a recycled holder.
            if (isReorderingEnabled && item.menuType != MenuType.HOME_MENU) {
                startShakeAnimation()
            } else {
                stopShakeAnimation()
            }

            // Tint priority: a selected tile outside feed reordering gets its type colour (5
            // green, 2 pink, others the edit colour). Otherwise a home entry in reorder mode is
            // transparent. Anything else uses the theme colour, falling back to the tab's
            // attribute.
            layoutSubCategory?.backgroundTintList =
                if (item.selected && !isFeedReorderingEnabled) {

                    ColorStateList.valueOf(
                        when (item.type) {
                            5 -> getAttrColor(context, R.attr.colorSoYoungGreen)
                            2 -> context.getColorCompat(R.color.pink)
                            else -> getAttrColor(context, R.attr.bgCategoryEditColor)
                        }
                    )
                } else if (isReorderingEnabled && item.menuType == MenuType.HOME_MENU) {
                 ColorStateList.valueOf(
                     context.getColorCompat(R.color.transparent)
                 )
             } else {
                    ColorStateList.valueOf(
                        navigationTheme?.subCategoryBackgroundColor ?: getAttrColor(
                            context,
                            navigationTabId.subCategoryBackgroundColor
                        )
                    )
                }

            // Clearing the filter first removes the tint from a previous bind before the new image
            // loads; setTint below then applies this item's colour.
            ivIcon?.clearColorFilter()
            ivIcon?.loadScaleTypeImageWithPlaceHolder(item.icon.takeIf { it.isNotEmpty() }
                ?: "", iconSrc)

            // Selected tiles outside feed reordering use white; otherwise the theme's tab text
            // colour, falling back to the tab's attribute.
            ivIcon?.setTint(
                if (item.selected && !isFeedReorderingEnabled) {
                    context.getColorCompat(R.color.white)
                } else {
                    navigationTheme?.tabTextColor ?: getAttrColor(
                        context,
                        navigationTabId.tabTextColor
                    )
                }
            )

            when {
                // Remove icons appear only on the MY_FEED tab during reordering, and add icons
                // only on other tabs during feed reordering; home entries never show either.
                isReorderingEnabled && navigationTabId == NavigationTabId.MY_FEED &&  item.menuType != MenuType.HOME_MENU -> {
                    ivRemove!!.visibility = View.VISIBLE
                }
                isFeedReorderingEnabled && navigationTabId != NavigationTabId.MY_FEED && item.menuType != MenuType.HOME_MENU -> {
                    ivAdd!!.visibility = View.VISIBLE
                }
                else -> {
                    ivRemove!!.visibility = View.GONE
                    ivAdd!!.visibility = View.GONE
                }
            }

            // Both click handlers are set on every bind whether or not the icon is visible.
            ivRemove!!.setOnClickListener {
                handleRemoveClick(this, item, this@CategoryAdapter, it)
            }
            ivAdd!!.setOnClickListener {
                handleAddClick(this, item, this@CategoryAdapter, it)
            }

            // For home entries this text is the label written into the item earlier in this bind.
            tvChineseName?.text = item.chineseName
            tvChineseName?.setCommonTextScaleTiny(item.textSize)
            tvChineseName?.setTextColor(
                if (item.selected && !isFeedReorderingEnabled) {
                    context.getColorCompat(R.color.white)
                } else {
                    navigationTheme?.tabTextColor ?: getAttrColor(
                        context,
                        navigationTabId.tabTextColor
                    )
                }
            )

            tvEnglishLabel?.setHtmlTextTrimmed(item.englishLabel)

            tvEnglishLabel?.setCommonTextScaleMini2(item.textSize)
            tvEnglishLabel?.setTextColor(
                if (item.selected && !isFeedReorderingEnabled) {
                    ColorStateList.valueOf(context.getColorCompat(R.color.white_with_alpha_3))
                } else {
                    ColorStateList.valueOf(
                        navigationTheme?.tabTextColor ?: getAttrColor(
                            context,
                            navigationTabId.tabTextColor
                        )
                    )
                }
            )
            // Unselected labels, and all labels during feed reordering, are drawn at half opacity
            // on top of their colour.
            tvEnglishLabel?.alpha = if (item.selected && !isFeedReorderingEnabled) 1f else 0.5f
        }
    }
}

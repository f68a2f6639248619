/*
 * Builds a collapsible single-choice menu in which tapping the title toggles a RecyclerView list.
 * Choosing an entry reports its position, collapses the list and copies that entry's text into the
 * title. The adapter holds the item strings, and a SelectionTracker with long keys, which the code
 * treats as positions, records the choice. The nested predicate blocks deselecting the last chosen
 * item, so a choice can be replaced but not cleared.
 */
package com.valnedor.sg.channel8news.ui.custom.view.collapsingmenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds

class CollapsingMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the chosen position from both the adapter callback and the selection observer.
     * While it is null, choices still update the title but report nothing.
     */
    var onMenuItemClickListener: ((position: Int) -> Unit)? = null
    private val menuAdapter = CollapsingMenuAdapter { onMenuItemClickListener?.invoke(it) }
    private val selectionTracker: SelectionTracker<Long>

    var menuItems: List<String>
        get() = menuAdapter.getItems()
        set(value) {
            menuAdapter.setItems(value)
        }

    var title: String
        get() = findViewById<TextView>(ViewIds.menuTitleTextView).text.toString()
        set(value) {
            findViewById<TextView>(ViewIds.menuTitleTextView).text = value
        }

    init {
        inflate(context, R.layout.collapsing_menu_layout, this)
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = menuAdapter
        findViewById<TextView>(ViewIds.menuTitleTextView).setOnClickListener {
            if (isMenuVisible()) {
                hideMenu()
            } else {
                showMenu()
            }
        }
        findViewById<TextView>(ViewIds.menuTitleTextView).text = title
        selectionTracker = SelectionTracker.Builder (
            "collapsing-menu-item-selection",
            findViewById<RecyclerView>(ViewIds.recyclerView),
            MenuItemKeyProvider(),
            MenuItemDetailsLookup(findViewById<RecyclerView>(ViewIds.recyclerView)),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SingleSelectionPredicate())
            .build()
        menuAdapter.setSelectionTracker(selectionTracker)
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                super.onItemStateChanged(key, selected)
                // Deselection events are ignored, so only a newly selected key reports its
                // position, collapses the list and renames the title.
                if (selected) {
                    onMenuItemClickListener?.invoke(key.toInt())
                    if (isMenuVisible()) {
                        hideMenu()
                    }
                    // The key is used directly as an index, so it must lie within menuItems; for
                    // example, key 2 on a three-item list shows the third entry's text.
                    title = menuItems[key.toInt()]
                }
            }
        })
    }

    fun hideMenu() {
        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.GONE
    }

    fun showMenu() {
        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.VISIBLE
    }

    fun isMenuVisible(): Boolean {
        return findViewById<RecyclerView>(ViewIds.recyclerView).visibility == View.VISIBLE
    }

    /**
     * Selection goes through the tracker, so the predicate and the observer above run just as for
     * a tap.
     */
    fun selectMenuItem(position: Int) {
        selectionTracker.select(position.toLong())
    }

    /**
     * Allows a single selection and refuses to deselect the item that was selected last.
     */
    class SingleSelectionPredicate internal constructor() : SelectionTracker.SelectionPredicate<Long>() {
        private var lastKey: Long = 0
        private var lastPosition = 0

        override fun canSelectMultiple(): Boolean {
            return false
        }

        /**
         * Example: after key 3 is selected, lastKey is 3, and a request to deselect 3 returns
         * false. Any request that passes becomes the new lastKey, whether it selects or deselects.
         */
        override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
            return canChangeKeyState(key, nextState)
        }

        /**
         * The same rule applies to positions, using a separate lastPosition that starts at 0.
         */
        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
            return if (!nextState && lastPosition == position) {
                false
            } else {
                lastPosition = position
                true
            }
        }

        fun canChangeKeyState(key: Long, nextState: Boolean): Boolean {
            return if (!nextState && lastKey == key) {
                false
            } else {
                lastKey = key
                true
            }
        }
    }
}

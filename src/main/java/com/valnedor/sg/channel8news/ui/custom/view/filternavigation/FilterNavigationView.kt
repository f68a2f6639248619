/*
 * A custom title bar that collapses to one line and expands into a panel of selectable filter
 * items. It inflates its own layout, shows the items in a centred flexbox RecyclerView, and lets a
 * SelectionTracker with a single-selection predicate pick one item at a time. When an item is
 * selected, an observer collapses the view, records the item, notifies the listener and shows the
 * item's name as the title. expand() and collapse() switch views, text appearance, colours and
 * background, and both return early when the view is already in the requested state. The colour
 * and background setters store their value and apply it at once only if it belongs to the current
 * state, so later values show up at the next transition.
 */
package com.valnedor.sg.channel8news.ui.custom.view.filternavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.ui.section.filter.FilterItem
import com.valnedor.sg.channel8news.ui.section.filter.FollowableFilterItem

/**
 * A view that allow a list of filter item to be supplied below a parent title.<br/>
 *
 * When collapsed the view occupied only one line's space.<br/>
 *
 * When expanded, the view displays the parent title and the list of filter items provided.<br/>
 *
 * Selecting a filter item collapses the view.
 */
class FilterNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the item list that filterSubSections reads and writes. The selection observer uses a
     * selected key as an index into this list.
     */
    private val adapter: FilterItemAdapter =
        FilterItemAdapter()

    var filterSubSections: List<FilterItem>
        get() = adapter.filterItems
        set(value) {
            adapter.filterItems = value
        }

    /**
     * Has no backing field, so the text lives only in the TextView. expand() and item selection
     * both overwrite it.
     */
    var chineseTitle: String
        get() = findViewById<TextView>(ViewIds.chineseTitleTextView).text.toString()
        set(value) {
            findViewById<TextView>(ViewIds.chineseTitleTextView).text = value
        }

    var englishTitle: String
        get() = findViewById<TextView>(ViewIds.englishTitleTextView).text.toString()
        set(value) {
            findViewById<TextView>(ViewIds.englishTitleTextView).text = value
        }

    /**
     * Background to be displayed whenever the view is expanded
     */
    var expandedBackground: Drawable? = null
        set(value) {
            // When collapsed, the value is only stored and then used by the next expand().
            if (this.expanded) {
                findViewById<ConstraintLayout>(ViewIds.rootLayout).background = value
            }
            field = value
        }

    /**
     * Text color to be displayed when expanded
     */
    @ColorRes
    var expandedTextColor: Int = R.color.white
        set(value) {
            // Only the Chinese title is recoloured here. The back-button tint picks up the new
            // colour at the next expand().
            if (this.expanded) {
                findViewById<TextView>(ViewIds.chineseTitleTextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        value
                    )
                )
            }
            field = value
        }

    /**
     * Background color to be displayed when the view is collapsed
     */
    @ColorRes
    var collapsedBackgroundColor: Int = R.color.white
        set(value) {
            // Stored as a resource id and resolved through ContextCompat each time it is applied.
            if (!this.expanded) {
                findViewById<ConstraintLayout>(ViewIds.rootLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        value
                    )
                )
            }
            field = value
        }

    /**
     * Text color to be displayed when the view is collapsed
     */
    @ColorRes
    var collapsedTextColor: Int = R.color.black
        set(value) {
            // Only the Chinese title is recoloured here. The back-button tint takes the colour at
            // the next collapse().
            if (!this.expanded) {
                findViewById<TextView>(ViewIds.chineseTitleTextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        value
                    )
                )
            }
            field = value
        }

    /**
     * Assigned once in init, after the adapter has been attached to the RecyclerView.
     */
    private val selectionTracker: SelectionTracker<Long>

    /**
     * Remembered so that collapse() can restore the follow button, because expand() always hides
     * it.
     */
    private var followButtonVisible = false

    /**
     * Callback invoked whenever user click on follow button
     */
    var onFollowClicked: ((FollowableFilterItem) -> Unit)? = null

    /**
     * Callback invoke whenever the view switch between expanded and collapsed state
     */
    var onExpandedStateChange: ((Boolean) -> Unit)? = null

    var onFilterItemSelectedListener: ((FilterItem) -> Unit)? = null

    /**
     * Starts false, so collapse() does nothing until expand() has run. init applies the collapsed
     * colours directly instead.
     */
    private var expanded = false

    /**
     * The item last chosen through the tracker. collapse() puts its name back in the title, and
     * the follow button acts on it.
     */
    private var selectedItem: FilterItem? = null

    init {
        // Inflates with this view as root, so the layout's views become children and findViewById
        // on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.filter_navigation_view, this)
        // Starts in the collapsed look that matches expanded = false.
        findViewById<TextView>(ViewIds.chineseTitleTextView).setTextColor(
            ContextCompat.getColor(
                context,
                collapsedTextColor
            )
        )
        ImageViewCompat.setImageTintList(
            findViewById(ViewIds.backButton),
            ColorStateList.valueOf(ContextCompat.getColor(context, collapsedTextColor))
        )
        // Lays the items out in rows, centred horizontally.
        findViewById<RecyclerView>(ViewIds.filterItemSelectorRecyclerView).layoutManager =
            FlexboxLayoutManager(context).also {
                it.justifyContent = JustifyContent.CENTER
                it.flexDirection = FlexDirection.ROW
            }

        findViewById<RecyclerView>(ViewIds.filterItemSelectorRecyclerView).addItemDecoration(
            ItemOffsetDecoration()
        )
        findViewById<RecyclerView>(ViewIds.filterItemSelectorRecyclerView).adapter = adapter
        // Builds the tracker from an id string, the RecyclerView, the key provider, the details
        // lookup and Long key storage. ItemSelectionPredicate limits it to one selection.
        selectionTracker = SelectionTracker.Builder(
            "filter-item-selection", findViewById(ViewIds.filterItemSelectorRecyclerView),
            FilterItemKeyProvider(), FilterItemDetailsLookup(
                findViewById(ViewIds.filterItemSelectorRecyclerView)
            ), StorageStrategy.createLongStorage()
        )
            .withSelectionPredicate(ItemSelectionPredicate()).build()
        // The adapter and the view share this one tracker instance.
        adapter.selectionTracker = selectionTracker
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                super.onItemStateChanged(key, selected)
                if (selected) {
                    collapse()
                    if (filterSubSections.isNotEmpty()) {
                        selectedItem = filterSubSections[key.toInt()]
                        selectedItem?.let {
                            onFilterItemSelectedListener?.invoke(it)
                            chineseTitle = it.chineseName
                        }
                    }
                }
            }
        })
        // Acts only when the selected item is a FollowableFilterItem. It flips isFollowed, swaps
        // the icon to match, then passes the changed item to onFollowClicked.
        findViewById<ImageView>(ViewIds.followButton).setOnClickListener {
            (selectedItem as? FollowableFilterItem)?.let {
                it.isFollowed = !it.isFollowed
                if (it.isFollowed) {
                    showFollowedIcon()
                } else {
                    showUnfollowedIcon()
                }
                onFollowClicked?.invoke(it)
                selectedItem = it
            }
        }
    }

    /**
     * The early return means onExpandedStateChange(false) fires only when the state actually
     * changes.
     */
    fun collapse() {
        if (!expanded) return
        findViewById<ImageView>(ViewIds.downChevronIcon).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.englishTitleTextView).visibility = View.GONE
        findViewById<TextView>(ViewIds.filterLabel).visibility = View.GONE
        findViewById<RecyclerView>(ViewIds.filterItemSelectorRecyclerView).visibility =
            View.GONE
        expanded = false

        // Applying a text appearance can replace the text colour with the style's colour, so the
        // collapsed colour is set again afterwards.
        TextViewCompat.setTextAppearance(
            findViewById(ViewIds.chineseTitleTextView),
            R.style.TextAppearance_AppCompat_Widget_ActionBar_Title
        )
        findViewById<TextView>(ViewIds.chineseTitleTextView).setTextColor(
            ContextCompat.getColor(
                context,
                collapsedTextColor
            )
        )
        ImageViewCompat.setImageTintList(
            findViewById(ViewIds.backButton),
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    collapsedTextColor
                )
            )
        )
        // Undoes the first-item title that expand() showed. If nothing has been selected, that
        // title stays.
        selectedItem?.let {
            findViewById<TextView>(ViewIds.chineseTitleTextView).text = it.chineseName
        }
        findViewById<ConstraintLayout>(ViewIds.rootLayout).setBackgroundColor(
            ContextCompat.getColor(context, collapsedBackgroundColor)
        )

        // Puts back the follow-button visibility that expand() hid.
        setFollowButtonVisibility(followButtonVisible)
        onExpandedStateChange?.invoke(false)
    }

    /**
     * The early return means onExpandedStateChange(true) fires only when the state actually
     * changes.
     */
    fun expand() {
        if (expanded) return
        findViewById<ImageView>(ViewIds.downChevronIcon).visibility = View.GONE
        findViewById<TextView>(ViewIds.englishTitleTextView).visibility = View.VISIBLE
        // For example, with items [A, B] and B selected, expanding shows A's name, and collapsing
        // without a new selection shows B's name again.
        if (filterSubSections.isNotEmpty()) {
            chineseTitle = filterSubSections[0].chineseName
        }
        findViewById<TextView>(ViewIds.filterLabel).visibility = View.VISIBLE
        findViewById<RecyclerView>(ViewIds.filterItemSelectorRecyclerView).visibility =
            View.VISIBLE
        expanded = true

        // The text appearance is applied before the colour, so expandedTextColor wins over the
        // style's colour.
        TextViewCompat.setTextAppearance(
            findViewById(ViewIds.chineseTitleTextView),
            R.style.TextAppearance_MaterialComponents_Headline5
        )
        findViewById<TextView>(ViewIds.chineseTitleTextView).setTextColor(
            ContextCompat.getColor(
                context,
                expandedTextColor
            )
        )
        ImageViewCompat.setImageTintList(
            findViewById(ViewIds.backButton),
            ColorStateList.valueOf(ContextCompat.getColor(context, expandedTextColor))
        )

        // A null expandedBackground clears the root background.
        findViewById<ConstraintLayout>(ViewIds.rootLayout).background = expandedBackground

        findViewById<ImageView>(ViewIds.followButton).visibility = View.GONE

        onExpandedStateChange?.invoke(true)
    }

    fun isExpanded() = expanded

    fun showFollowedIcon() {
        findViewById<ImageView>(ViewIds.followButton).setImageResource(R.drawable.ic_check_black)
    }

    fun showUnfollowedIcon() {
        findViewById<ImageView>(ViewIds.followButton).setImageResource(R.drawable.ic_add_black)
    }

    /**
     * Keys at or beyond the list size are ignored, so selecting key 3 on a three-item list does
     * nothing. An accepted key triggers the observer, which collapses the view and notifies the
     * listener.
     */
    fun selectItem(key: Long) {
        if (key < filterSubSections.size) {
            selectionTracker.select(key)
        }
    }

    /**
     * Changes only the flag and no views. The flag decides whether later expand() or collapse()
     * calls run and which colour setters apply at once.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Applies the visibility now and remembers it for the next collapse().
     */
    fun setFollowButtonVisibility(followButtonVisible: Boolean) {
        if (followButtonVisible) {
            findViewById<ImageView>(ViewIds.followButton).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(ViewIds.followButton).visibility = View.GONE
        }
        this.followButtonVisible = followButtonVisible
    }

    /**
     * Only remembers the value. The button changes at the next collapse() or
     * setFollowButtonVisibility call.
     */
    fun setFollowButtonVisible(followButtonVisible: Boolean) {
        this.followButtonVisible = followButtonVisible
    }

    /**
     * Replaces any earlier back-button listener with one that calls the given lambda with Unit.
     */
    fun setOnBackButtonClickListener(onBackButtonClick: (Unit) -> Unit) {
        findViewById<ImageView>(ViewIds.backButton).setOnClickListener(
            BackButtonClickListener(
                onBackButtonClick
            )
        )
    }

    private class BackButtonClickListener(
        private val onBackButtonClick: (Unit) -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            onBackButtonClick(Unit)
        }
    }

    /**
     * Single selection; refuses to deselect the key or position that was last accepted.
     */
    private class ItemSelectionPredicate : SelectionTracker.SelectionPredicate<Long>() {

        /**
         * Both start at zero, so a request to deselect key 0 or position 0 is refused before
         * anything has been recorded.
         */
        private var lastPosition = 0

        private var lastKey = 0L

        /**
         * Any selection is allowed and records its key. A deselection is allowed only for a key
         * other than the last recorded one. For example, after key 2 is recorded, deselecting 2 is
         * refused while deselecting 1 is allowed.
         */
        override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
            if (nextState || lastKey != key) {
                lastKey = key
                return true
            } else {
                return false
            }
        }

        /**
         * Applies the same rule as canSetStateForKey, but tracks adapter positions instead of
         * keys.
         */
        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
            if (nextState || lastPosition != position) {
                lastPosition = position
                return true
            } else {
                return false
            }
        }

        override fun canSelectMultiple(): Boolean {
            return false
        }
    }

    /**
     * Item Offset Decoration for SubSection List
     */
    private class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        /**
         * Every side of every item gets the same margin, so neighbouring items end up two margins
         * apart.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Looked up from resources on each call, using the item view's own context.
            val margin =
                view.context.resources.getDimensionPixelSize(R.dimen.common_padding_0_25x)
            outRect.set(margin, margin, margin, margin)
        }
    }

}

// Stand-in for AndroidX RecyclerView Selection (androidx.recyclerview:recyclerview-selection, not served
// here): the members the app calls. A tap on an item selects its key, with the predicate's say.
package androidx.recyclerview.selection

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The scope argument is ignored in this stub, unlike the library's provider, which keeps it.
 */
abstract class ItemKeyProvider<K>(scope: Int) {
    abstract fun getKey(position: Int): K?
    abstract fun getPosition(key: K): Int

    companion object {
        const val SCOPE_MAPPED = 0
        const val SCOPE_CACHED = 1
    }
}

abstract class ItemDetailsLookup<K> {
    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    abstract class ItemDetails<K> {
        abstract fun getPosition(): Int
        abstract fun getSelectionKey(): K?
    }
}

class StorageStrategy<K> private constructor() {
    companion object {
        @JvmStatic
        fun createLongStorage(): StorageStrategy<Long> = StorageStrategy()
    }
}

abstract class SelectionTracker<K> {
    abstract fun select(key: K): Boolean
    abstract fun isSelected(key: K?): Boolean
    abstract fun addObserver(observer: SelectionObserver<K>)

    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}
    }

    abstract class SelectionPredicate<K> {
        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean
        abstract fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean
        abstract fun canSelectMultiple(): Boolean
    }

    class Builder<K>(
        private val selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        private val storage: StorageStrategy<K>
    ) {
        private var predicate: SelectionPredicate<K>? = null

        fun withSelectionPredicate(predicate: SelectionPredicate<K>) = apply { this.predicate = predicate }

        fun build(): SelectionTracker<K> {
            val tracker = Tracker(predicate, keyProvider, recyclerView.adapter)
            val taps = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
                // Any single tap on an item selects its key here, and a tap never deselects; in
                // the library a long press starts selection and later taps toggle items.
                override fun onSingleTapUp(e: MotionEvent): Boolean =
                    detailsLookup.getItemDetails(e)?.getSelectionKey()?.let { tracker.select(it) } ?: false
            })
            recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    taps.onTouchEvent(e)
                    return false
                }
            })
            return tracker
        }
    }

    private class Tracker<K>(
        private val predicate: SelectionPredicate<K>?,
        private val keyProvider: ItemKeyProvider<K>,
        private val adapter: RecyclerView.Adapter<*>?
    ) : SelectionTracker<K>() {
        private val selection = LinkedHashSet<K>()
        private val observers = ArrayList<SelectionObserver<K>>()

        override fun select(key: K): Boolean {
            if (key in selection || predicate?.canSetStateForKey(key, true) == false) return false
            // With no predicate set, this stub keeps only one key selected, whereas the library's
            // default predicate allows many.
            if (predicate?.canSelectMultiple() != true) {
                selection.toList().forEach { selection.remove(it); changed(it, false) }
            }
            selection.add(key)
            changed(key, true)
            return true
        }

        private fun changed(key: K, selected: Boolean) {
            keyProvider.getPosition(key).takeIf { it >= 0 }?.let { adapter?.notifyItemChanged(it) }
            observers.toList().forEach { it.onItemStateChanged(key, selected) }
        }

        override fun isSelected(key: K?): Boolean = key in selection

        override fun addObserver(observer: SelectionObserver<K>) {
            observers.add(observer)
        }
    }
}

package com.valnedor.sg.channel8news.ui.ca.cadetails.adapter;

import android.view.View;

/**
 * Interface to determine sticky headers
 */
public interface StickyHeaders {
    /**
     * Decides whether the element at position should be treated as a sticky header.
     *
     * @param position Adapter position to query
     * @return True if item at position should be treated as a sticky header, false otherwise.
     */
    boolean isStickyHeader(int position);

    /**
     * Optional hooks for the view that wraps the current sticky header. Teardown has to undo every
     * change setup made, so each setup call should be matched by a teardown.
     */
    interface ViewSetup {
        /**
         * Sets up the view which represents the sticky header, for example to bind data to it.
         *
         * @param holderItemView item view which wraps the sticky header.
         */
        void setupStickyHeaderView(View holderItemView);

        /**
         * Tears down the view which represents the sticky header, undoing what
         * {@link #setupStickyHeaderView(View)} changed.
         *
         * @param holderItemView item view which wraps the sticky header.
         */
        void teardownStickyHeaderView(View holderItemView);
    }
}

/*
 * Wraps the stock linear layout of a RecyclerView so that an IndexOutOfBoundsException thrown
 * while laying out children is logged under the tag TAG and swallowed. The constructors only
 * forward to the matching LinearLayoutManager constructors.
 */
package com.quarovex.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Logs an out-of-bounds layout instead of crashing
        try {
            // When the exception is caught, this layout pass ends where it failed and nothing is
            // rethrown to the RecyclerView.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "IndexOutOfBoundsException: " + e.getMessage());
        }
    }
}

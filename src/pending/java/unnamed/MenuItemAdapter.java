/*
 * Adapts a menu's items to a list, taking either only the non-action items or all visible items.
 * It hides the currently expanded item by skipping over its index. expandedIndex is recomputed on
 * construction and on every notifyDataSetChanged, so getCount and getItem always agree on the
 * shift.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final boolean nonActionOnly;
    public final LayoutInflater inflater;
    public final fx6 menu;
    public final int itemLayoutRes;
    public boolean forceShowIcon;
    /**
     * -1 means no item is hidden; otherwise it is the expanded item's position in the non-action
     * list.
     */
    public int expandedIndex = -1;

    public MenuItemAdapter(fx6 menu, LayoutInflater inflater, boolean nonActionOnly, int itemLayoutRes) {
        this.nonActionOnly = nonActionOnly;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateExpandedIndex();
    }

    /**
     * The expanded item is matched by identity (==), not equals. If it is absent or not found, the
     * index falls back to -1.
     */
    public final void updateExpandedIndex() {
        fx6 menu = this.menu;
        sx6 expandedItem = menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<sx6> nonActionItems = menu.getNonActionItems();
            int size = nonActionItems.size();
            for (int i = 0; i < size; i++) {
                if (nonActionItems.get(i) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final sx6 getItem(int i) {
        ArrayList<sx6> nonActionItems = this.nonActionOnly ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
        int i2 = this.expandedIndex;
        // Positions at or after the hidden index shift up by one. With expandedIndex 2, positions
        // 0 and 1 map to items 0 and 1, and position 2 maps to item 3.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return nonActionItems.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList<sx6> nonActionItems = this.nonActionOnly ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
        if (this.expandedIndex < 0) {
            return nonActionItems.size();
        }
        // One fewer than the list size, matching the one item that getItem skips.
        return nonActionItems.size() - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int i2 = getItem(i).b;
        int i3 = i - 1;
        // The first position compares its group with itself, so it never gets a divider. Later
        // positions show one when group dividers are enabled and the group b differs from the
        // previous item's.
        int i4 = i3 >= 0 ? getItem(i3).b : i2;
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && i2 != i4);
        jy6 itemView = (jy6) view;
        if (this.forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        itemView.initialize(getItem(i), 0);
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        updateExpandedIndex();
        super.notifyDataSetChanged();
    }
}

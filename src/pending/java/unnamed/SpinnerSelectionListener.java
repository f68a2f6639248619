/*
 * Handles dropdown selections: looks up the chosen item by position, sets the container's hint,
 * and stores the item as the data model's current selection. onNothingSelected does nothing, so
 * the last stored selection stays in place.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DropDownAdapter model;
    public final com.urbanairship.android.layout.model.c0 dataModel;
    public final com.urbanairship.android.layout.view.n container;

    public SpinnerSelectionListener(DropDownAdapter adapter, com.urbanairship.android.layout.view.n nVar, com.urbanairship.android.layout.model.c0 c0Var) {
        this.model = adapter;
        this.container = nVar;
        this.dataModel = c0Var;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // position indexes the adapter's items list directly, so it must be within that list's
        // bounds.
        DropDownItem selectedItem = (DropDownItem) this.model.items.get(position);
        TextView hintView = com.urbanairship.android.layout.view.n.a(this.container);
        String hint = ((com.urbanairship.android.layout.info.c0) this.dataModel.a_3).g;
        // A hint configured on the model's info takes precedence; the selected item's label is
        // only the fallback.
        if (hint == null) {
            hint = selectedItem.label;
        }
        hintView.setHint(hint);
        selectedItem.getClass();
        kotlinx.coroutines.flow.k selection = this.dataModel.p;
        // Retry until the selected item replaces the current value atomically
        Object current;
        do {
            current = selection.getValue();
        } while (!selection.k(current, selectedItem));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}

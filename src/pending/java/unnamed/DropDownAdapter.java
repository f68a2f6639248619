/*
 * A spinner adapter over a list of wv9 entries. The closed spinner shows each entry's a field
 * after passing it through com.urbanairship.util.d.b. The open drop-down row shows that formatted
 * text, then the raw a, then b, joined by spaces. Both views inflate a new layout on every call
 * and apply the optional style to the label.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.valnedor.sg.channel8news.R;

import java.util.List;

public final class DropDownAdapter extends BaseAdapter implements SpinnerAdapter {
    public final List items;
    public final Context context;
    public final ExtendedNode style;

    public DropDownAdapter(Context context, List<wv9> items, ExtendedNode extendedNode) {
        // A null items list fails here with NullPointerException, not later inside getCount.
        items.getClass();
        this.context = context;
        this.items = items;
        this.style = extendedNode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is a's hashCode, so entries with equal a values share an id.
        return ((wv9) this.items.get(position)).a.hashCode();
    }

    @Override
    public View getView(int position, View currentView, ViewGroup parent) {
        // currentView is never reused, so every call inflates a new view from scratch.
        View yesNoToggleResponse = View.inflate(context, R.layout.ua_layout_ic_dropdown, null);

        TextView label = (TextView)yesNoToggleResponse.findViewById(R.id.selected_item);
        label.setText(com.urbanairship.util.d.b(((wv9)items.get(position)).a));

        ExtendedNode style = this.style;
        // The style is optional; when it is null the label keeps its layout defaults.
        if (style != null) {
            com.urbanairship.android.layout.util.a.f(label, style);
        }

        return yesNoToggleResponse;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View itemView = View.inflate(context, R.layout.ua_layout_ic_dropdown_item, null);
        TextView label = (TextView)itemView.findViewById(R.id.selected_item);
        // Joins three strings in a fixed order, formatted a, raw a and b, with a single space
        // between each.
        label.setText(kotlin.collections.a.T(CollectionsHelper.h(new String[]{com.urbanairship.util.d.b(((wv9)this.items.get(position)).a), ((wv9)this.items.get(position)).a, ((wv9)this.items.get(position)).b}), " ", (CharSequence)null, (CharSequence)null, null, 62));
        ExtendedNode style = this.style;
        if (style != null) {
            com.urbanairship.android.layout.util.a.f(label, style);
        }

        return itemView;
    }
}

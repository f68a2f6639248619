/*
 * Factory that builds a switch view and a checkable toggle view using the context from
 * getContext(). createSwitch ignores its model and passes this factory, the context and 2 to
 * SwitchViewImpl. createToggleView splits the scope's state pair into on and off children, then
 * passes both item lists and both margins to CheckableToggle.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

public final class SwitchViewFactory extends BaseSwitchFactory {
    public SwitchViewFactory(Context context, LayoutFactoryConfig config) {
        super(context, config);
    }

    @Override
    public final SwitchCompat createSwitch(SwitchToggle model) {
        Context context = getContext();
        return new SwitchViewImpl(this, context, 2);
    }

    @Override
    public final CheckableButton createToggleView(LayoutScope scope) {
        ValuePair states = scope.states;
        // first is taken as the on state and second as the off state; these casts throw
        // ClassCastException if the pair holds other types.
        LayoutChildren on = (LayoutChildren) states.first;
        LayoutChildren off = (LayoutChildren) states.second;
        Context context = getContext();
        ArrayList onItems = on.items;
        ArrayList offItems = off.items;
        com.urbanairship.android.layout.property.f onMargin = on.margin;
        com.urbanairship.android.layout.property.f offMargin = off.margin;
        return new CheckableToggle(this, context, onItems, offItems, onMargin, offMargin, 2);
    }
}

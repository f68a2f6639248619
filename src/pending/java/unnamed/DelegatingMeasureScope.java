/*
 * Wraps a layout scope so that every density, unit and layout call is forwarded to it unchanged,
 * and adds measure, which builds and measures an item's content by index. The item provider is
 * taken from the factory once, at construction, and reused for every item. measure first looks the
 * index up in a per-instance cache. On a miss it asks the provider for the item's key and content
 * type, gets content from the factory, passes key and content to the scope's L call, and stores
 * the resulting list.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DelegatingMeasureScope implements androidx.compose.ui.layout.m {
    public final LazyItemFactory factory;
    public final LayoutScope scope;
    public final ItemProvider itemProvider;
    public final NodeIntMap cache;
    
    public DelegatingMeasureScope(final LazyItemFactory factory, final LayoutScope scope) {
        this.factory = factory;
        this.scope = scope;
        // The provider function runs only here, so every later measure call uses this same
        // provider object.
        this.itemProvider = (ItemProvider) factory.provider.invoke();
        IntMaps.newMap();
        this.cache = IntMaps.newMap();
    }
    
    @Override
    public final boolean A() {
        return scope.A();
    }

    @Override
    public final int E(float f) {
        return scope.E(f);
    }

    @Override
    public final float H(long l) {
        return scope.H(l);
    }

    @Override
    public final LayoutResult T(final int n, final int n2, final Map map, final Function1 function1) {
        return this.scope.T(n, n2, map, function1);
    }

    // Measured placeables are cached per item index.
    public final List measure(int index) {
        NodeIntMap cache = this.cache;
        // A null entry means this index has not been measured; an empty list counts as a hit and
        // is returned as is.
        List list = (List) cache.get(index);
        if (list != null) {
            return list;
        }
        ItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object contentType = itemProvider.getContentType(index);
        ItemContent content = factory.getContent(index, key, contentType);
        // The key is passed along with the content, and the list that L returns is exactly what
        // gets cached and returned.
        List measured = scope.L(key, content);
        // Stored before returning, so calling measure(3) twice runs the provider, factory and L
        // only on the first call.
        cache.set(index, measured);
        return measured;
    }

    @Override
    public final float b0(int i) {
        return scope.b0(i);
    }

    @Override
    public final float c0(float f) {
        return scope.c0(f);
    }

    @Override
    public final float g0() {
        return scope.g0();
    }

    @Override
    public final float getDensity() {
        return scope.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return scope.getLayoutDirection();
    }

    @Override
    public final float i0(float f) {
        return scope.i0(f);
    }

    @Override
    public final long l(float f) {
        return scope.l(f);
    }

    @Override
    public final long m(long l) {
        return scope.m(l);
    }
    
    @Override
    public final LayoutResult n0(final int n, final int n2, final Map map, final Function1 function1, final Function1 function2) {
        return this.scope.n0(n, n2, map, function1, function2);
    }

    @Override
    public final float o(long l) {
        return scope.o(l);
    }

    @Override
    public final long t(float f) {
        return scope.t(f);
    }

    @Override
    public final long t0(long l) {
        return scope.t0(l);
    }
}

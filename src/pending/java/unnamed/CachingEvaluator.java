/*
 * Wraps another evaluator and adds a two-level cache of match results, keyed first by root and
 * then by node. b and c go straight to the uncached match that subclasses supply, while
 * matchesCached fills the cache; e clears the cache before resetting the delegate.
 */
package unnamed;

import java.util.Map;

public abstract class CachingEvaluator extends a73 {
    public final a73 delegate;
    public final SupplierThreadLocal cache;
    public boolean enabled;

    public CachingEvaluator(a73 evaluator){
        this.cache = new SupplierThreadLocal(new IndexedSupplier(16), 2);
        this.delegate = evaluator;
        // enabled is copied once from the delegate's f(), so later changes in the delegate are not
        // seen here.
        this.enabled = evaluator.f();
    }

    @Override
    public boolean b(org.jsoup.nodes.f root, org.jsoup.nodes.f element) {
        return this.matchesUncached(root, element);
    }

    @Override
    public final boolean c(org.jsoup.nodes.f root, org.jsoup.nodes.i node) {
        return this.matchesUncached(root, node);
    }

    @Override
    public void e() {
        this.cache.remove();
        this.delegate.e();
    }

    @Override
    public final boolean f() {
        return this.enabled;
    }

    public abstract boolean matchesUncached(org.jsoup.nodes.f root, org.jsoup.nodes.j node);

    public final boolean matchesCached(org.jsoup.nodes.f root, org.jsoup.nodes.j node) {
        // The outer map is keyed by root and the inner one by node; ElementMapper computes a
        // missing result, so each root and node pair is computed once until e removes the cache.
        return (boolean)((Map)
                ((Map) this.cache.get()).computeIfAbsent(root,
                        new IndexedMapFunction(25))).computeIfAbsent(
                                node,
                                new ElementMapper(this, root));
    }
}

/*
 * Gathers items into a caller-supplied set while visiting class nodes. For each node other than
 * the root whose static scope is a StaticClassScope, the extractor turns that scope into a
 * collection, and the collection is added to collected. visit returns false for a node it
 * collected from and true for the root or any other node. result always gives
 * EmptyResult.INSTANCE, so the gathered items are read from the set that was passed in.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CollectingVisitor extends AbstractVisitor
{
    public final ClassNode root;
    public final Set collected;
    public final Function1 extractor;

    public CollectingVisitor(ClassNode root, Set collected, Function1 extractor) {
        super();
        this.root = root;
        this.collected = collected;
        this.extractor = extractor;
    }

    @Override
    public final boolean visit(Object o) {
        ClassNode node = (ClassNode) o;
        // The root is compared by identity, so an equal but distinct node is still treated as a
        // non-root node.
        if (node != root) {
            StaticScope scope = node.getStaticScope();
            if (scope instanceof StaticClassScope) {
                Collection collection = (Collection) this.extractor.invoke(scope);
                collected.addAll(collection);
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object result() {
        return EmptyResult.INSTANCE;
    }
}

/*
 * Node evaluator that matches any jsoup node that is an instance of the given class. It reports a
 * cost of 1 and prints as "::" followed by the name.
 */
package unnamed;

public final class ClassInstanceEvaluator extends NodeEvaluator {
    public final Class nodeClass;
    public final String selector;

    public ClassInstanceEvaluator(Class nodeClass, String name) {
        this.nodeClass = nodeClass;
        this.selector = "::".concat(name);
    }

    @Override
    public final int cost() {
        return 1;
    }

    @Override
    public final boolean matches(org.jsoup.nodes.j node) {
        return this.nodeClass.isInstance(node);
    }

    @Override
    public final String toString() {
        return this.selector;
    }
}

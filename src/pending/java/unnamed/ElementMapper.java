/*
 * Maps each node passed to apply to the result of the converter's evaluator matching it against
 * the fixed root node.
 */
package unnamed;

import java.util.function.Function;

public final class ElementMapper implements Function {
    public final CachingEvaluator converter;
    public final org.jsoup.nodes.f               root;

    public ElementMapper(CachingEvaluator converter, org.jsoup.nodes.f root) {
        this.converter = converter;
        this.root = root;
    }

    @Override
    public final Object apply(Object obj) {
        // Inputs that are not org.jsoup.nodes.j throw ClassCastException.
        org.jsoup.nodes.j node = (org.jsoup.nodes.j) obj;
        return converter.evaluator.matches(root, node);
    }
}

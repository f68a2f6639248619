/*
 * Stateless factory that wraps the given scope and input in a new InputNode. All instances compare
 * equal and share the class's hash code.
 */
package unnamed;

public final class ElementFactory implements NodeFactory {
    @Override
    public final ProducedNode create(final OwnerScope scope, final NodeInput input) {
        return new InputNode(scope, input);
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof ElementFactory;
    }

    @Override
    public final int hashCode() {
        return ElementFactory.class.hashCode();
    }
}

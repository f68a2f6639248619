/*
 * Modifier node that carries a DefaultSource and returns the shared static KEY from getKey, so
 * every instance answers with the same key object.
 */
package unnamed;

public final class DefaultSourceHolder extends ModifierNode implements ContextMenuNode {

    public static final SourceKey KEY = new SourceKey(0);

    public final DefaultSource defaultSource;

    public DefaultSourceHolder(DefaultSource defaultSource) {
        this.defaultSource = defaultSource;
    }

    @Override
    public final Object getKey() {
        return KEY;
    }
}

/*
 * A typed node that also carries an arbitrary tag object set at construction.
 */
package unnamed;

public final class TaggedWrapper extends TypedNode {

    public final Object tag;

    public TaggedWrapper(TypeName type, Object obj) {
        super(type);
        this.tag = obj;
    }
}

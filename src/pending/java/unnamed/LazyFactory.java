/*
 * Builds a value on demand: kind 0 wraps the owner in a TypedModelView, and any other kind returns
 * ClassKeyFactory's result for the owner's type.
 */
package unnamed;

public final class LazyFactory
implements Supplier2 {
    public final int kind;
    public final TypedModel owner;

    public LazyFactory(TypedModel model, int n) {
        this.kind = n;
        this.owner = model;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new TypedModelView(this.owner);
            }
            default: 
        }
        Class type = this.owner.type;
        return ClassKeyFactory.of(type);
    }
}

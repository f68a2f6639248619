/*
 * Supplies state as the bounds read from the wrapped source on each call.
 */
package unnamed;

public final class SessionProvider extends StateProvider {

    public final BoundsSource provider;

    public SessionProvider(BoundsSource provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final FloatRect provideState() {
        // Casts the source to BoundsNode, so any other BoundsSource fails with ClassCastException.
        return ((BoundsNode)this.provider).getBounds();
    }

}

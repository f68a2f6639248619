/*
 * Factory that returns a new CachedHandle, built with 1, per request; all of them share one
 * MediaHelper built with 8.
 */
package unnamed;

public final class EffectProvider implements HandleFactory {
    public final MediaHelper cache = new MediaHelper(8);

    @Override
    public final Handle create(HandleRequest request) {
        return new CachedHandle(this.cache, 1);
    }
}

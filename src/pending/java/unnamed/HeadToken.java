/*
 * Marker node whose only behavior is printing as "<Head>".
 */
package unnamed;

public final class HeadToken extends NodeBase {
    @Override
    public final String toString() {
        return "<Head>";
    }
}

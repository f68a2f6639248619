/*
 * A ContentNode built from another ContentNode that also holds an Overlay.
 */
package unnamed;

public final class ExtendedNode extends ContentNode {
    public final Overlay overlay;

    public ExtendedNode(ContentNode contentNode, Overlay overlay) {
        super(contentNode);
        this.overlay = overlay;
    }
}

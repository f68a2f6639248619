/*
 * Positions a context menu relative to an anchor. The anchor's placed coordinates are read from an
 * observable state, and a fixed anchorOffset is applied to them.
 */
package unnamed;

public final class ContextMenuPosition implements ChannelConfig {
    public final AnchorStateHolder anchorState;
    public final long anchorOffset;

    public ContextMenuPosition(AnchorStateHolder anchorState, long anchorOffset) {
        super();
        this.anchorState = anchorState;
        this.anchorOffset = anchorOffset;
    }

    @Override
    public long anchorPosition(PlacedCoordinates density) {
        // The coordinates stay null until the anchor is placed. Opening the menu before that
        // reports an illegal state and throws instead of returning a position.
        PlacedCoordinates position = (PlacedCoordinates) ((ObservableState) this.anchorState.coordinatesState).getValue();
        if (position != null) {
            return density.positionOf(position, this.anchorOffset);
        } else {
            Preconditions4.reportIllegalState("Tried to open context menu before the anchor was placed.");
            ExceptionThrowers.throwKotlinNothing();
            return 0L;
        }
    }

    @Override
    public Bounds anchorOffsetValue(PlacedCoordinates density) {
        long position = this.anchorPosition(density);
        // The bounds are built from the computed position and 0, so they depend on the anchor
        // being placed as well.
        return OffsetFactory.boundsOf(position, 0L);
    }

    @Override
    public ContextMenuModifier createModifier() {
        return androidx.compose.foundation.text.contextmenu.modifier.b.a(this.anchorState);
    }
}

/*
 * Plain mutable record of two layers, start and end LayerSets, and an active flag.
 */
package unnamed;

public final class LayerTransitionState {

    public androidx.compose.ui.graphics.layer.a layer;

    public androidx.compose.ui.graphics.layer.a previousLayer;

    public LayerSet startPoint;

    public LayerSet endPoint;

    public boolean isActive;
}

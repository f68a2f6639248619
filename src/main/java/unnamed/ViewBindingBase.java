package unnamed;

/** Marker of the hand-written bindings that hold no root view (ItemViewBindings). */
public interface ViewBindingBase {
}

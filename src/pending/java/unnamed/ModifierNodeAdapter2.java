/*
 * Parent-data modifier node that writes its source alignment into the layout parent data as a
 * vertical cross-axis alignment.
 */
package unnamed;

public final class ModifierNodeAdapter2 extends ModifierNode implements ParentDataNode {
    public AlignmentValue source;

    @Override // unnamed.ParentDataNode
    public final Object wrapNode(DensityProvider density, Object parentData) {
        LayoutParentData data;
        // Parent data of any other type, or null, is replaced with a new LayoutParentData(0).
        // Existing LayoutParentData is reused, so values set by other modifiers are kept.
        if (parentData instanceof LayoutParentData) {
            data = (LayoutParentData) parentData;
        } else {
            data = null;
        }
        if (data == null) {
            data = new LayoutParentData(0);
        }
        CrossAlignment.Companion companion = CrossAlignment.Companion;
        AlignmentValue source = this.source;
        companion.getClass();
        // Overwrites any cross-axis alignment set earlier in the chain.
        data.crossAxisAlignment = new VerticalCrossAlignment(source);
        return data;
    }
}

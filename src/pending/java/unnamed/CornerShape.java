/*
 * A shape feature for a corner, holding curve segments plus packed vertex and center coordinates
 * and a convexity flag.
 */
package unnamed;

import java.util.List;

import kotlin.collections.builders.ListBuilder;

public final class CornerShape extends ShapeFeature {
    public final long vertex;
    public final long center;
    public final boolean convex;

    public CornerShape(List detail, long vertex, long center, boolean convex) {
        super(detail);
        this.vertex = vertex;
        this.center = center;
        this.convex = convex;
    }

    public final String toString() {
        return "Corner: vertex=" + FloatPair.formatFloatPair(vertex) + ", center=" + FloatPair.formatFloatPair(center) + ", convex=" + convex;
    }

    /**
     * Returns a new corner and leaves this one unchanged: each segment is transformed in list
     * order, then the vertex and center go through the same transform, and convex is copied as is.
     */
    public final ShapeFeature transformed(MultiTypeHolder2 multiTypeHolder) {
        ListBuilder newList = ListBuilderUtils.create();
        List detailList = this.segments;
        int listSize = detailList.size();
        for (int i = 0; i < listSize; ++i) {
            newList.add(((CurveSegment) detailList.get(i)).transformed(multiTypeHolder));
        }
        // The builder is finished before it becomes the new corner's segment list.
        ListBuilder listBuilder = ListBuilderUtils.build(newList);
        long newVertex = PointTransforms.transform(vertex, multiTypeHolder);
        long newCenter = PointTransforms.transform(center, multiTypeHolder);
        return new CornerShape(listBuilder, newVertex, newCenter, convex);
    }
}

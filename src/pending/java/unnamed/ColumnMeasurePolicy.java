/*
 * Measures and places children stacked along a vertical main axis, taking gap size from the
 * vertical arrangement and each child's weight from its parent data. A weight of exactly zero
 * makes a child fixed-size, a positive weight makes it share leftover height, and a negative
 * weight makes every intrinsic method skip it. The intrinsic height methods add up fixed children
 * and scale the weighted ones. The intrinsic width methods first give fixed children their natural
 * height, then divide the remaining height by weight before asking each child for its width.
 * measure hands height bounds, then width bounds, to RowColumnMeasureHelper along with this
 * policy.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy, AxisMeasurePolicy {

    public final ArrangementAlignment verticalArrangement;
    public final HorizontalAligner horizontalAlignment;

    public ColumnMeasurePolicy(ArrangementAlignment verticalArrangement, HorizontalAligner horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        MeasureDefaults.INSTANCE.getClass();
        int spacing = scope.E(this.verticalArrangement.spacing());
        if(measurables.isEmpty()) {
            return 0;
        }
        // Caps the total gap space at the available height, so remaining height cannot start out
        // negative when there are many children.
        int usedSpace = Math.min((measurables.size() - 1) * spacing, height);
        int crossSize = 0;
        float totalWeight = 0.0f;
        for(int i = 0; i < measurables.size(); ++i) {
            MeasurableItem child = (MeasurableItem)measurables.get(i);
            float weight = RelationUtil.getWeight(RelationUtil.getParentData(child));
            // Only a weight of exactly zero counts as fixed here; a negative weight matches
            // neither branch and is ignored in both loops.
            if(weight == 0.0f) {
                // 0x7FFFFFFF marks unbounded height and is passed through unchanged rather than
                // reduced by the used space.
                int remaining = height == 0x7FFFFFFF ? 0x7FFFFFFF : height - usedSpace;
                int childHeight = child.maxIntrinsicHeight(0x7FFFFFFF);
                usedSpace = Math.min(childHeight, remaining) + usedSpace;
                crossSize = Math.max(crossSize, child.minIntrinsicWidth(Math.min(childHeight, remaining)));
            }
            else if(weight > 0.0f) {
                totalWeight += weight;
            }
        }
        // The unit share is zero when no child has weight and stays unbounded for unbounded
        // height. Leftover height is clamped at zero before it is divided by the total weight.
        int weightUnitSpace = totalWeight == 0.0f ? 0 : (height == 0x7FFFFFFF ? 0x7FFFFFFF : Math.round(((float)Math.max(height - usedSpace, 0)) / totalWeight));
        for(int i = 0; i < measurables.size(); ++i) {
            MeasurableItem child = (MeasurableItem)measurables.get(i);
            float weight = RelationUtil.getWeight(RelationUtil.getParentData(child));
            if(weight > 0.0f) {
                crossSize = Math.max(crossSize, child.minIntrinsicWidth((weightUnitSpace == 0x7FFFFFFF ? 0x7FFFFFFF : Math.round(((float)weightUnitSpace) * weight))));
            }
        }
        return crossSize;
    }

    @Override
    public void populateMainAxisPositions(int totalSize, int[] sizes, int[] outPositions, androidx.compose.ui.layout.m scope) {
        this.verticalArrangement.arrange(scope, totalSize, sizes, outPositions);
    }

    @Override
    public mj6 measure(androidx.compose.ui.layout.m scope, List measurables, long constraints) {
        return RowColumnMeasureHelper.measure(this, ConstraintsUtil.minHeight(constraints), ConstraintsUtil.minWidth(constraints), ConstraintsUtil.maxHeight(constraints), ConstraintsUtil.maxWidth(constraints), scope.E(this.verticalArrangement.spacing()), scope, measurables, new androidx.compose.ui.layout.q[measurables.size()], measurables.size());
    }

    @Override
    public long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean prioritized) {
        if(!prioritized) {
            return ConstraintsFactory.create(0, crossAxisMax, mainAxisMin, mainAxisMax);
        }
        ConstraintsUtil.Companion.getClass();
        return ConstraintsCompanion.createFitting(0, crossAxisMax, mainAxisMin, mainAxisMax);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        MeasureDefaults.INSTANCE.getClass();
        int spacing = scope.E(this.verticalArrangement.spacing());
        if(measurables.isEmpty()) {
            return 0;
        }
        int usedSpace = Math.min((measurables.size() - 1) * spacing, height);
        int crossSize = 0;
        float totalWeight = 0.0f;
        for(int i = 0; i < measurables.size(); ++i) {
            MeasurableItem child = (MeasurableItem)measurables.get(i);
            float weight = RelationUtil.getWeight(RelationUtil.getParentData(child));
            if(weight == 0.0f) {
                int remaining = height == 0x7FFFFFFF ? 0x7FFFFFFF : height - usedSpace;
                int childHeight = child.maxIntrinsicHeight(0x7FFFFFFF);
                usedSpace = Math.min(childHeight, remaining) + usedSpace;
                crossSize = Math.max(crossSize, child.maxIntrinsicWidth(Math.min(childHeight, remaining)));
            }
            else if(weight > 0.0f) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace = totalWeight == 0.0f ? 0 : (height == 0x7FFFFFFF ? 0x7FFFFFFF : Math.round(((float)Math.max(height - usedSpace, 0)) / totalWeight));
        for(int i = 0; i < measurables.size(); ++i) {
            MeasurableItem child = (MeasurableItem)measurables.get(i);
            float weight = RelationUtil.getWeight(RelationUtil.getParentData(child));
            if(weight > 0.0f) {
                crossSize = Math.max(crossSize, child.maxIntrinsicWidth((weightUnitSpace == 0x7FFFFFFF ? 0x7FFFFFFF : Math.round(((float)weightUnitSpace) * weight))));
            }
        }
        return crossSize;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ColumnMeasurePolicy)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.verticalArrangement, ((ColumnMeasurePolicy)other).verticalArrangement)) {
            return false;
        }
        return Intrinsics.areEqual(this.horizontalAlignment, ((ColumnMeasurePolicy)other).horizontalAlignment);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        MeasureDefaults.INSTANCE.getClass();
        int spacing = scope.E(this.verticalArrangement.spacing());
        if(measurables.isEmpty()) {
            return 0;
        }
        int maxWeightedSize = 0;
        float totalWeight = 0.0f;
        int fixedSize = 0;
        for(int i = 0; i < measurables.size(); ++i) {
            MeasurableItem child = (MeasurableItem)measurables.get(i);
            float weight = RelationUtil.getWeight(RelationUtil.getParentData(child));
            int size = child.maxIntrinsicHeight(width);
            if(weight == 0.0f) {
                fixedSize += size;
            }
            else if(weight > 0.0f) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(((float)size) / weight));
            }
        }
        return (measurables.size() - 1) * spacing + (Math.round(((float)maxWeightedSize) * totalWeight) + fixedSize);
    }

    @Override
    public int mainAxisSize(androidx.compose.ui.layout.q placeable) {
        return placeable.b;
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        MeasureDefaults.INSTANCE.getClass();
        int spacing = scope.E(this.verticalArrangement.spacing());
        if(measurables.isEmpty()) {
            return 0;
        }
        int maxWeightedSize = 0;
        float totalWeight = 0.0f;
        int fixedSize = 0;
        for(int i = 0; i < measurables.size(); ++i) {
            MeasurableItem child = (MeasurableItem)measurables.get(i);
            float weight = RelationUtil.getWeight(RelationUtil.getParentData(child));
            int size = child.minIntrinsicHeight(width);
            if(weight == 0.0f) {
                fixedSize += size;
            }
            else if(weight > 0.0f) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(((float)size) / weight));
            }
        }
        return (measurables.size() - 1) * spacing + (Math.round(((float)maxWeightedSize) * totalWeight) + fixedSize);
    }

    @Override
    public int hashCode() {
        int hash = this.verticalArrangement.hashCode();
        return this.horizontalAlignment.hashCode() + hash * 0x1F;
    }

    @Override
    public mj6 placeHelper(androidx.compose.ui.layout.q[] placeables, androidx.compose.ui.layout.m scope, int offset, int[] positions, int mainAxisLayoutSize, int crossAxisLayoutSize) {
        return androidx.compose.ui.layout.m.h0(scope, crossAxisLayoutSize, mainAxisLayoutSize, new MeasureLambda(placeables, this, crossAxisLayoutSize, offset, scope, positions));
    }

    @Override
    public int crossAxisSize(androidx.compose.ui.layout.q placeable) {
        return placeable.a;
    }

    @Override
    public String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ')';
    }
}

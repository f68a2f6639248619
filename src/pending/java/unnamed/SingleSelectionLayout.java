/*
 * Holds one handle's selection layout and classifies the selection by comparing its start and end
 * offsets; toString recomputes that classification on each call.
 */
package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;

/**
 * Data class for holding the selection layout information in single layout.
 */
public final class SingleSelectionLayout {
    public final boolean isStartHandle;
    public final Selection2 handle;
    public final OperationFrame layoutInfo;

    static {
        new SingleSelectionLayoutCompanion(0);
    }

    public SingleSelectionLayout(boolean isStartHandle, Selection2 selection2, OperationFrame operationframe) {
        this.isStartHandle = isStartHandle;
        handle = selection2;
        layoutInfo = operationframe;
    }


    /**
     * Returns NOT_CROSSED when start is before end, CROSSED when start is after end, and COLLAPSED
     * when they are equal. For example, start 5 and end 3 gives CROSSED.
     */
    public final CrossStatus computeCrossStatus() {
        int i = layoutInfo.startOffset;
        int j = layoutInfo.endOffset;
        if (i < j) {
            return CrossStatus.NOT_CROSSED;
        }
        if (i > j) {
            return CrossStatus.CROSSED;
        } else {
            return CrossStatus.COLLAPSED;
        }
    }

    @Override
    public final String toString() {
        // The layout info is appended on a new tab-indented line after the handle flag and cross
        // status.
        String s = "SingleSelectionLayout(isStartHandle=" + isStartHandle + ", crossed=" + computeCrossStatus() + ", info=\n\t";
        s += layoutInfo;
        s += ")";
        return s;
    }
}

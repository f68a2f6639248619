/*
 * A constraint widget that keeps child widgets in an array, using only the first widgetCount
 * slots. addWidgets copies those children into the graph's widget list without duplicates, then
 * runs the dependency search from each child into result.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget {
    /**
     * Starts with room for four entries; only indexes below widgetCount are read.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    public final void addWidgets(int dimension, DependencyGroup graph, ArrayList result) {
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            ArrayList list = graph.widgets;
            // The contains check keeps a widget shared with another group from being listed twice,
            // at the cost of a linear scan per child.
            if (!list.contains(widget)) {
                list.add(widget);
            }
        }

        // Runs only after the first loop finishes, so every child is already in graph.widgets when
        // the search begins.
        for (int i = 0; i < widgetCount; i++) {
            DependencyFinder.findDependents(widgets[i], dimension, result, graph);
        }
    }

    public void resetGroup() {
    }
}

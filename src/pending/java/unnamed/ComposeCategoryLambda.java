/*
 * Defers a call to one of two static compose functions, handing them the RecyclerBinding and
 * ShortFormMenuComponent captured at construction and returning their result.
 */
package unnamed;

import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent;
import com.valnedor.sg.channel8news.ui.fast.compose.FastCategoryComposeKt;
import com.valnedor.sg.channel8news.ui.fast.compose.FastTrackerScreenKt;

public final class ComposeCategoryLambda implements Supplier2 {
    public final int index;
    public final RecyclerBinding owner;
    public final ShortFormMenuComponent component;

    public ComposeCategoryLambda(RecyclerBinding recyclerBinding, ShortFormMenuComponent component, int index) {
        this.index = index;
        this.owner = recyclerBinding;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects FastCategoryComposeKt.onItemCallback, and every other index selects the
        // FastTrackerScreenKt click lambda.
        switch (this.index) {
            case 0:
                return FastCategoryComposeKt.onItemCallback(this.owner, this.component);
            default:
                return FastTrackerScreenKt.lambda$onComponentClicked$lambda$2(this.owner, this.component);
        }
    }
}

/*
 * One Function1 class that routes a LayoutBounds argument to one of four compose helpers, chosen
 * by the selector fixed at construction, always passing the shared SizeState.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.fast.compose.FastExplainerModalKt;
import com.valnedor.sg.channel8news.ui.main.compose.FastCardComposeKt;
import com.valnedor.sg.channel8news.ui.main.compose.FastCardLiveBlogComposeKt;

import kotlin.jvm.functions.Function1;

public final class FastComposeLambda implements Function1 {
    public final int selector;
    public final SizeState state;

    public FastComposeLambda(SizeState sizeState, int i) {
        this.selector = i;
        this.state = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        SizeState sizeState = this.state;
        // The cast happens before dispatch, so any other argument type throws ClassCastException
        // for every selector.
        LayoutBounds bounds = (LayoutBounds) obj;
        // 0 and 1 call the FastCardComposeKt and FastCardLiveBlogComposeKt helpers, 2 the modal
        // height store; any other value, not just 3, reaches storeContentWidth.
        switch (i) {
            case 0:
                return FastCardComposeKt.updateWidthInWindow(sizeState, bounds);
            case 1:
                return FastCardLiveBlogComposeKt.setMeasuredHeight(sizeState, bounds);
            case 2:
                return FastExplainerModalKt.storeContentHeight(sizeState, bounds);
            default:
                return FastExplainerModalKt.storeContentWidth(sizeState, bounds);
        }
    }
}

/*
 * One callback class stands in for four composable calls, picked by variant and fed fields
 * captured at construction. invoke receives the composer as the first argument and, for some
 * variants, an Integer as the second. Variants 0 and 3 ignore that Integer and return Unit.
 * Variants 1 and 2 pass it on and return whatever the called function returns.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.valnedor.sg.channel8news.ui.fast.compose.FastExplainerModalKt;
import com.valnedor.sg.channel8news.ui.fontsize.TextSize;
import com.valnedor.sg.channel8news.ui.main.compose.FastCardComposeKt;

public final class ComposeLambda implements ComposableCallback2 {
    /**
     * Picks the branch in invoke; any value other than 0, 1 and 2 goes to the selection-handle
     * branch.
     */
    public final int variant;
    public final Object subject;
    public final int changed;
    public final boolean flag;
    public final Object payload;

    /**
     * Builds a variant 3 callback, which the default branch of invoke handles.
     */
    public ComposeLambda(boolean flag, ResolvedTextDirection direction, androidx.compose.foundation.text.selection.g handle, int changed) {
        this.variant = 3;
        this.flag = flag;
        this.subject = direction;
        this.payload = handle;
        this.changed = changed;
    }

    /**
     * The casts in each branch rely on subject and payload having been stored with the types that
     * branch expects.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Bit 0 of the captured changed mask is set before ChangedFlags.update; for
                // example changed 4 becomes 5.
                ComposableBlocks.content((Pipeline) this.subject, (Supplier2) this.payload, this.flag, (ComposerRef) obj, ChangedFlags.update(this.changed | 1));
                return UnitValue.INSTANCE;
            case 1:
                // Variants 1 and 2 pass changed unmodified plus the second argument unboxed from
                // Integer, and their return value becomes the result.
                return FastCardComposeKt.recomposeExpandButton((Pipeline) this.subject, this.flag, (String) this.payload, this.changed, (ComposerRef) obj, ((Integer) obj2).intValue());
            case 2:
                return FastExplainerModalKt.renderExplainerContent((TextSize) this.subject, this.flag, (Supplier2) this.payload, this.changed, (ComposerRef) obj, ((Integer) obj2).intValue());
            default:
                RelationUtil.selectionHandle(this.flag, (ResolvedTextDirection) this.subject, (androidx.compose.foundation.text.selection.g) this.payload, (ComposerRef) obj, ChangedFlags.update(this.changed | 1));
                return UnitValue.INSTANCE;
        }
    }

    public ComposeLambda(int changed, Supplier2 payload, Pipeline subject, boolean flag) {
        this.variant = 0;
        this.subject = subject;
        this.payload = payload;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * General constructor where the caller picks the variant, so subject and payload must match
     * that variant's casts.
     */
    public ComposeLambda(Object subject, boolean flag, Object payload, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.flag = flag;
        this.payload = payload;
        this.changed = changed;
    }
}

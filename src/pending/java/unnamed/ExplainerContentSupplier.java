/*
 * No-argument supplier whose result depends on action. Action 0 builds the explainer's visible
 * state for text, and any other value builds a KeyedRecord keyed by text.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.fast.compose.FastExplainerModalKt;

public final class ExplainerContentSupplier implements t44 {
    public final int action;
    public final String text;

    public ExplainerContentSupplier(String text, int action) {
        this.action = action;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return FastExplainerModalKt.createExplainerVisibleState(this.text);
            default: {
                RecordBuilder builder = new RecordBuilder();
                // Only key is set, so value and metadata keep whatever values RecordBuilder starts
                // with.
                builder.key = this.text;
                return new KeyedRecord(builder.key, builder.value, builder.metadata);
            }
        }
    }
}

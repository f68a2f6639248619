/*
 * A two-argument function object that captures a font size, an icon tint color and a changed mask,
 * then hands them to BaseComposeKt.invokeShareIconContent together with the composer and change
 * flags it receives.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.main.compose.BaseComposeKt;

public final class ComposeContentLambda2 implements Function2 {
    public final int $$changed;
    public final float $fontSize;
    public final long $iconTintColor;
    public ComposeContentLambda2(float $fontSize, int $$changed, long $iconTintColor) {
        this.$$changed = $$changed;
        this.$fontSize = $fontSize;
        this.$iconTintColor = $iconTintColor;
    }
    @Override
    public final Object invoke(Object componser, Object changed) {
        ComposerState composerVar = (ComposerState) componser;
        // The second argument is unboxed from Integer, so a null here throws before the delegate
        // runs.
        int a = (Integer) changed;
        return BaseComposeKt.invokeShareIconContent(this.$$changed, this.$fontSize, this.$iconTintColor, composerVar, a);
    }
}

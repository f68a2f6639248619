/*
 * Captures the arguments of a tooltip composable so it can be run later as a g54 given a
 * ComposerState and an int. kind picks one of three TooltipUiKt entry points. All three receive
 * the same fourteen stored values in the same order, followed by the composer and the int.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.fast.compose.TooltipUiKt;

public final class TooltipContent implements g54 {
    public final int kind;
    public final long startValue;
    public final long endValue;
    public final boolean enabled;
    public final int position;
    public final Supplier2 anchor;
    /**
     * Passed last among the stored values, right after margin, even though the constructor sets it
     * from i4.
     */
    public final int flags;
    public final int offset;
    public final float scale;
    public final ThemeTokens shape;
    public final String text;
    /**
     * May be null, as may maxWidth; both are passed through unchanged.
     */
    public final Float minWidth;
    public final Float maxWidth;
    public final int padding;
    public final int margin;

    /**
     * Parameter order differs from call order: i2, i3 and i4 become padding, margin and flags, and
     * the final i5 is kind.
     */
    public TooltipContent(long j, long j2, boolean z, int i, Supplier2 extendedNode, int offset, float f2, ThemeTokens themeTokens, String str, Float f3, Float f4, int i2, int i3, int i4, int i5) {
        this.kind = i5;
        this.startValue = j;
        this.endValue = j2;
        this.enabled = z;
        this.position = i;
        this.anchor = extendedNode;
        this.offset = offset;
        this.scale = f2;
        this.shape = themeTokens;
        this.text = str;
        this.minWidth = f3;
        this.maxWidth = f4;
        this.padding = i2;
        this.margin = i3;
        this.flags = i4;
    }

    @Override // unnamed.g54
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ComposerState composerState = (ComposerState) obj;
        // The second argument is unboxed here, so a null throws NullPointerException.
        int i2 = (Integer) obj2;
        switch (i) {
            case 0:
                return TooltipUiKt.TooltipPopupUiDefault(this.startValue, this.endValue, this.enabled, this.position, this.anchor, this.offset, this.scale, this.shape, this.text, this.minWidth, this.maxWidth, this.padding, this.margin, this.flags, composerState, i2);
            case 1:
                return TooltipUiKt.TooltipPopupUiRecomposed(this.startValue, this.endValue, this.enabled, this.position, this.anchor, this.offset, this.scale, this.shape, this.text, this.minWidth, this.maxWidth, this.padding, this.margin, this.flags, composerState, i2);
            // Every kind other than 0 and 1 uses the layout variant.
            default:
                return TooltipUiKt.TooltipPopupUiLayout(this.startValue, this.endValue, this.enabled, this.position, this.anchor, this.offset, this.scale, this.shape, this.text, this.minWidth, this.maxWidth, this.padding, this.margin, this.flags, composerState, i2);
        }
    }
}

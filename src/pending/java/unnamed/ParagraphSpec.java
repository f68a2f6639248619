/*
 * Holds the inputs for laying out one paragraph of text and caches a MultiModeHolder built from
 * them. ensureLayout reuses the cached holder until the direction changes or the holder needs
 * rebuilding, then builds a new one from the style resolved for that direction. The constructor
 * fixes maxLines and minLines to no limit and 1.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class ParagraphSpec {

    public MultiModeHolder cachedLayout;
    public LayoutDirection layoutDirection;
    public final AnnotatedText text;
    public final TextStyleSpec textStyle;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final int overflow;
    public final DensityInfo density;
    public final FontResolver fontFamilyResolver;
    public final List placeholders;

    static {
        new ParagraphSpecCompanion(0);
    }

    public ParagraphSpec(AnnotatedText text, TextStyleSpec textStyle, boolean softWrap, int overflow,
                         DensityInfo density, FontResolver fontFamilyResolver, List placeholders) {
        this.text = text;
        this.textStyle = textStyle;
        this.maxLines = Integer.MAX_VALUE;
        this.minLines = 1;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.placeholders = placeholders;
    }

    public final void ensureLayout(LayoutDirection layoutDirection) {
        MultiModeHolder currentLayout = this.cachedLayout;
        // The first call always builds, since nothing is cached yet.
        if (currentLayout == null || layoutDirection != this.layoutDirection || currentLayout.needsRebuild()) {
            // The direction is stored before building, so the next call compares against it.
            this.layoutDirection = layoutDirection;
            TextStyleSpec resolvedStyle = RelationUtil.resolveForDirection(this.textStyle, layoutDirection);
            currentLayout = new MultiModeHolder(this.text, resolvedStyle, this.placeholders, this.density, this.fontFamilyResolver);
        }
        this.cachedLayout = currentLayout;
    }
}

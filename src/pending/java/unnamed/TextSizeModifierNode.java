/*
 * Compose modifier node that turns minimum and maximum line counts into pixel height limits for
 * the content it measures. On attach it resolves the text style against the layout direction,
 * loads the font and starts observing reads. On the next measure it derives line heights from two
 * sample-text measurements. The heights stay cached until needsRemeasure is set again by attach,
 * by changes to observed reads, or by c() or w().
 */
package unnamed;

public final class TextSizeModifierNode extends ModifierNode implements ServiceContract, androidx.compose.ui.node.f, ObservingNode {

    public TextStyleData baseStyle;
    public int minLines;
    public int maxLines;
    /**
     * Set whenever the style, font or observed values may have changed; h clears it once the pixel
     * heights are recomputed.
     */
    public boolean needsRemeasure;
    /**
     * Pixel lower limit, or -1 when minLines is 1 and the incoming minimum should be kept.
     */
    public int minHeight;
    public int maxHeight;
    public TextStyleData resolvedStyle;
    /**
     * Font resolution result from onAttach; it is null after onDetach.
     */
    public StateValue paragraph;

    @Override
    public final void onObservedReadsChanged() {
        StateValue paragraph = this.paragraph;
        // Observation is registered again only after a font has been resolved; detaching sets the
        // field back to null.
        if (paragraph != null) {
            ObserverNodes.observeReads(this, new TextSizeNodeAction(this, 1));
        }

        // Marks the heights as stale and requests a new measurement.
        this.needsRemeasure = true;
        BackPressRegistrar.invalidateMeasurement(this);
    }

    @Override
    public final void onAttach() {
        FontResolver fontFamilyResolver = (FontResolver) CoroutineBuilders.currentValueOf(this, androidx.compose.ui.platform.q.k);
        // resolvedStyle must be assigned first, because the getResolvedStyle calls below throw
        // while it is null.
        this.resolvedStyle = RelationUtil.resolveDefaults(this.baseStyle, BackPressRegistrar.requireLayoutNode(this).layoutDirection);

        FontFamilyData fontFamily = this.getResolvedStyle().spanStyle.fontFamily;
        FontWeightData fontWeight = this.getResolvedStyle().spanStyle.fontWeight;
        // Missing attributes fall back to defaults: the companion's default weight, style value 0,
        // and the companion's default synthesis.
        if (fontWeight == null) {
            FontWeightData.companion.getClass();
            fontWeight = FontWeightData.defaultWeight;
        }

        int fontStyleValue;
        FontStyleData fontStyle = this.getResolvedStyle().spanStyle.fontStyle;
        if (fontStyle != null) {
            fontStyleValue = fontStyle.value;
        } else {
            FontStyleData.companion.getClass();
            fontStyleValue = 0;
        }

        int fontSynthesisValue;
        FontSynthesisData fontSynthesis = this.getResolvedStyle().spanStyle.fontSynthesis;
        if (fontSynthesis != null) {
            fontSynthesisValue = fontSynthesis.value;
        } else {
            FontSynthesisData.companion.getClass();
            fontSynthesisValue = FontSynthesisData.defaultValue;
        }
        this.paragraph = ((FontResolverImpl) fontFamilyResolver).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);

        // Starts observation with action kind 0 only after paragraph is set, then marks the
        // heights stale.
        ObserverNodes.observeReads(this, new TextSizeNodeAction(this, 0));
        this.needsRemeasure = true;
    }

    @Override
    public final void onDetach() {
        // Clearing the style makes getResolvedStyle throw until the node is attached again.
        this.resolvedStyle = null;
        this.paragraph = null;
        this.needsRemeasure = false;
    }

    public final TextStyleData getResolvedStyle() {
        TextStyleData resolvedStyle = this.resolvedStyle;
        if (resolvedStyle == null) {
            throw ArgsStringHelper.illegalState("Resolved style is not set.");
        } else {
            return resolvedStyle;
        }
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void c() {
        this.needsRemeasure = true;
        BackPressRegistrar.invalidateMeasurement(this);
    }

    @Override
    public final MeasureOutcome h(androidx.compose.ui.layout.m measureScope, MeasurableNode measurable, long constraints) {
        // Heights are recomputed only when marked stale; otherwise the cached minHeight and
        // maxHeight are reused.
        if (this.needsRemeasure) {
            // Measure the specified minimum and maximum heights in number of pixels
            TextStyleData textStyle = this.getResolvedStyle();
            FontResolver fontFamilyResolver = (FontResolver) CoroutineBuilders.currentValueOf(this, androidx.compose.ui.platform.q.k);

            String metrics = TextMeasureUtil.sampleText;

            long lineHeight = TextMeasureUtil.measure(textStyle, measureScope, fontFamilyResolver, metrics, 1);
            int minLineHeight = (int) (lineHeight & 0xFFFFFFFFL);

            lineHeight = TextMeasureUtil.measure(textStyle, measureScope, fontFamilyResolver, metrics + "\n" + metrics, 2);
            int lineSpacing = ((int) (lineHeight & 0xFFFFFFFFL)) - minLineHeight;

            int minHeight = minLineHeight + (this.minLines - 1) * lineSpacing;
            // With maxLines at Integer.MAX_VALUE this product overflows, but the result is
            // replaced by -1 just below.
            int maxHeight = minLineHeight + (this.maxLines - 1) * lineSpacing;

            // Specify appropriate constraints when measuring the proxy composable
            this.minHeight = this.minLines == 1 ? -1 : minHeight;
            // maxLines of Integer.MAX_VALUE is stored as -1, and minLines of 1 also stores -1, so
            // the incoming bounds stay in force.
            this.maxHeight = this.maxLines == Integer.MAX_VALUE ?  -1 : maxHeight;

            this.needsRemeasure = false;
        }

        int minHeightBound = ConstraintsUtil.minHeight(constraints);
        int maxHeightBound = ConstraintsUtil.maxHeight(constraints);

        // Cached limits are clamped into the incoming height range, and -1 takes the incoming
        // bound instead. Example: minHeight 72 with bounds 0..50 becomes 50.
        int finalMinHeight = this.minHeight;
        if (finalMinHeight != -1) {
            finalMinHeight = RangeUtil.coerceIn(finalMinHeight, minHeightBound, maxHeightBound);
        } else {
            finalMinHeight = minHeightBound;
        }
        int finalMaxHeight = this.maxHeight;
        if (finalMaxHeight != -1) {
            finalMaxHeight = RangeUtil.coerceIn(finalMaxHeight, minHeightBound, maxHeightBound);
        } else {
            finalMaxHeight = maxHeightBound;
        }

        long modifiedConstraints = ConstraintsUtil.copy(constraints, 0, 0, finalMinHeight, finalMaxHeight, 3);

        androidx.compose.ui.layout.q placedContent = measurable.measure(modifiedConstraints);
        // Reports the measured child's size as this node's size and places the child through
        // PlacementAction.
        return androidx.compose.ui.layout.m.h0(measureScope, placedContent.a_3, placedContent.b, new PlacementAction(placedContent, 4));
    }

    @Override
    public final void w() {
        // Resolves the style again against the current layout direction and forces new heights on
        // the next measure.
        this.resolvedStyle = RelationUtil.resolveDefaults(this.baseStyle, BackPressRegistrar.requireLayoutNode(this).layoutDirection);
        this.needsRemeasure = true;
        BackPressRegistrar.invalidateMeasurement(this);
    }
}

/*
 * ProvideContentLayer records which arguments changed, then publishes colors, content source,
 * ripple indication, shapes, selection colors and typography as composition locals around content.
 * ProvideDefaultContentLayer fills in those values from the current locals and delegates to it.
 * Both install a restart lambda so the composer can run them again.
 */
package unnamed;

public abstract class ContentComposables {
    public static final ViewLocalKey localContentSource;

    static {
        // The value returned by kotlin.b.a is not stored; localContentSource is built from the
        // second factory.
        kotlin.b.a(new DefaultValueFactory(9));
        DefaultValueFactory factory = new DefaultValueFactory(10);
        localContentSource = new ViewLocalKey(factory);
    }

    public static final void ProvideContentLayer(ThemeColors layerData, ContentSource contentSource, DesignShapes design, TypographySet typography, androidx.compose.runtime.internal.a content, ComposeContext composer, int changed) {
        p84 composerImpl = (p84) composer;
        composerImpl.h0(904511636);
        // Each argument owns a bit group in changed. When that group is zero, j or e checks the
        // argument and sets the higher bit (4, 32, 256, 2048, 16384) on true or the lower bit (2,
        // 16, 128, 1024, 8192) on false.
        int dirty = (changed & 6) == 0 ? (composerImpl.j(layerData) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composerImpl.j(contentSource) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.j(design) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.j(typography) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.e(content) ? 16384 : 8192;
        }
        // With changed 0 and every check false, dirty is 9362, so dirty & 9363 equals 9362 and W
        // gets false. When W returns false the body is skipped and Z runs.
        if (composerImpl.W(dirty & 1, (dirty & 9363) != 9362)) {
            composerImpl.b0();
            if ((changed & 1) != 0 && !composerImpl.E()) {
                composerImpl.Z();
            }
            composerImpl.t();
            CompositionLocalKey rootKey = CompositionLocals.ROOT;
            RippleIndication indication = RippleFactory.create();
            long primary = layerData.primary;
            boolean primaryChanged = composerImpl.d(primary);
            Object selectionColors = composerImpl.T();
            // selection colors are remembered and rebuilt when the primary color changes
            if (primaryChanged || selectionColors == vj1.b) {
                selectionColors = new SelectionColors(primary, ColorMath.withAlpha(0.4f, primary));
                composerImpl.p0(selectionColors);
            }
            LocalProviders.provideAll(new ProvidedLocal[]{ColorLocals.COLORS.provide(layerData), localContentSource.provide(contentSource), IndicationLocals.INDICATION.provide(indication), ShapeLocals.SHAPES.provide(design), SelectionColorLocals.SELECTION_COLORS.provide((SelectionColors) selectionColors), TypographyTokenResolver.LocalTypography.provide(typography)}, ComposableLambdas.rememberLambda(-1750539308, composerImpl, new ContentLambdaInner(3, typography, content)), composerImpl, 56);
        } else {
            composerImpl.Z();
        }
        RestartScope restartScope = composerImpl.w();
        if (restartScope != null) {
            restartScope.restartBlock = new LayerRestartLambda(layerData, contentSource, design, typography, content, changed, 4);
        }
    }

    public static final void ProvideDefaultContentLayer(ThemeColors layerData, DesignShapes design, TypographySet typography, androidx.compose.runtime.internal.a content, ComposeContext composer, int changed) {
        ThemeColors layerData2;
        DesignShapes design2;
        TypographySet typography2;
        p84 composerImpl = (p84) composer;
        composerImpl.h0(-449719819);
        // OR-ing in 146 presets the low bits of the first three argument groups. With changed 0,
        // dirty & 1171 is 146, so W gets true; with changed 1024 it is 1170, so W gets false.
        int dirty = changed | 146;
        if (composerImpl.W(dirty & 1, (dirty & 1171) != 1170)) {
            composerImpl.b0();
            if ((changed & 1) != 0 && !composerImpl.E()) {
                composerImpl.Z();
                layerData2 = layerData;
                design2 = design;
                typography2 = typography;
            } else {
                // Unless bit 0 is set and E() is false, the passed values are replaced by the
                // current colors and the SHAPES and LocalTypography locals.
                layerData2 = ThemeDefaults.currentColors(composerImpl);
                CompositionLocalKey rootKey = CompositionLocals.ROOT;
                design2 = (DesignShapes) composerImpl.l(ShapeLocals.SHAPES);
                typography2 = (TypographySet) composerImpl.l(TypographyTokenResolver.LocalTypography);
            }
            composerImpl.t();
            CompositionLocalKey rootKey = CompositionLocals.ROOT;
            ContentSource contentSource = (ContentSource) composerImpl.l(localContentSource);
            // Passing 24576 fills content's bit group, so ProvideContentLayer skips e(content) but
            // still checks the other four arguments.
            ProvideContentLayer(layerData2, contentSource, design2, typography2, content, composerImpl, 24576);
        } else {
            composerImpl.Z();
            layerData2 = layerData;
            design2 = design;
            typography2 = typography;
        }
        RestartScope restartScope = composerImpl.w();
        if (restartScope != null) {
            // Captures the resolved values, not the incoming arguments, so a rerun reuses what
            // this pass used.
            restartScope.restartBlock = new DefaultLayerRestartLambda(layerData2, design2, typography2, content, changed, 3);
        }
    }
}

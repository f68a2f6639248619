/*
 * Zero-argument provider whose invoke returns one value per kind from 0 to 28, and the game card
 * content for any other kind. The values are serializers for search, insights, agent and ingestion
 * models, enum serializers with their serial names, color schemes and palettes, a boolean, a unit
 * value and composable content singletons.
 */
package unnamed;

import com.algolia.client.model.agentstudio.ClientToolsArgsSchema;
import com.algolia.client.model.agentstudio.CompatibilityMode;
import com.algolia.client.model.analytics.ClickPosition;
import com.algolia.client.model.ingestion.CommercetoolsCustomFields;
import com.algolia.client.model.insights.ClickEvent;
import com.algolia.client.model.insights.ClickedFilters;
import com.algolia.client.model.insights.ClickedObjectIDs;
import com.algolia.client.model.insights.ClickedObjectIDsAfterSearch;
import com.algolia.client.model.search.CategoryPrediction;
import com.algolia.client.model.search.CategoryPredictionBin;
import com.algolia.client.model.search.HierarchyPathEntry;
import com.valnedor.sg.channel8news.ui.fast.compose.ComposableSingletons$FastExplainerModalKt;
import com.valnedor.sg.channel8news.ui.main.compose.ColorsKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GameArchiveScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GameCardKt;

import java.lang.annotation.Annotation;

public final class ModelSerializerFactory2 implements ValueProvider {
    /**
     * Fixed at construction and switched on at every call. Kinds 1, 4, 6, 8, 10, 11, 14, 15, 16,
     * 19 and 20 to 22 construct a new object each time; the other kinds return whatever their
     * callee returns.
     */
    public final int kind;

    public ModelSerializerFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            // Kinds 0 and 1 first read CategoryPrediction's companion, which forces that class to
            // initialize before the value is returned.
            case 0:
                CategoryPrediction.Companion companion = CategoryPrediction.Companion;
                return CategoryPredictionBin.Companion.serializer();
            case 1:
                CategoryPrediction.Companion companion2 = CategoryPrediction.Companion;
                // Wraps the generated HierarchyPathEntry serializer as a list element serializer;
                // every list kind in this switch passes 0 as the second argument.
                return new ElementListSerializer(HierarchyPathEntry.$serializer.INSTANCE, 0);
            case 2:
                // Maps the five CategoryPredictionBin constants, in values() order, to the serial
                // names given here. The annotation array holds one null per constant, so both
                // arrays line up by position with the enum.
                return EnumsSerializer.createEnumSerializer("com.algolia.client.model.search.CategoryPredictionBin", CategoryPredictionBin.values(), new String[]{"certain", "very high", "high", "low", "very low"}, new Annotation[][]{null, null, null, null, null});
            case 3:
                // ClickEvent has a single constant with the serial name click.
                return EnumsSerializer.createEnumSerializer("com.algolia.client.model.insights.ClickEvent", ClickEvent.values(), new String[]{"click"}, new Annotation[][]{null});
            case 4:
                ClickPosition.Companion companion3 = ClickPosition.Companion;
                // Kind 4 gives a list of ints under ClickPosition; kind 11 builds the same shape
                // under ClickedObjectIDsAfterSearch.
                return new ElementListSerializer(IntElementSerializer.INSTANCE, 0);
            case 5:
                // Kinds 5 to 10 pair up for ClickedFilters, ClickedObjectIDs and
                // ClickedObjectIDsAfterSearch. The odd kind returns the ClickEvent serializer and
                // the even kind a list of strings.
                ClickedFilters.Companion companion4 = ClickedFilters.Companion;
                return ClickEvent.Companion.serializer();
            case 6:
                ClickedFilters.Companion companion5 = ClickedFilters.Companion;
                return new ElementListSerializer(StringElementSerializer.INSTANCE, 0);
            case 7:
                ClickedObjectIDs.Companion companion6 = ClickedObjectIDs.Companion;
                return ClickEvent.Companion.serializer();
            case 8:
                ClickedObjectIDs.Companion companion7 = ClickedObjectIDs.Companion;
                return new ElementListSerializer(StringElementSerializer.INSTANCE, 0);
            case 9:
                ClickedObjectIDsAfterSearch.Companion companion8 = ClickedObjectIDsAfterSearch.Companion;
                return ClickEvent.Companion.serializer();
            case 10:
                ClickedObjectIDsAfterSearch.Companion companion9 = ClickedObjectIDsAfterSearch.Companion;
                return new ElementListSerializer(StringElementSerializer.INSTANCE, 0);
            case 11:
                ClickedObjectIDsAfterSearch.Companion companion10 = ClickedObjectIDsAfterSearch.Companion;
                return new ElementListSerializer(IntElementSerializer.INSTANCE, 0);
            case 12:
                // Kinds 12 and 13 both return UnitValue.INSTANCE.
                return UnitValue.INSTANCE;
            case 13:
                return UnitValue.INSTANCE;
            case 14:
                // Kind 14 gives a string list under ClientToolsArgsSchema, the same shape that
                // kinds 20 to 22 give under CommercetoolsCustomFields.
                ClientToolsArgsSchema.Companion companion11 = ClientToolsArgsSchema.Companion;
                return new ElementListSerializer(StringElementSerializer.INSTANCE, 0);
            case 15:
                // Kind 15 constructs a new io.ktor.utils.io.a with false on every call.
                return new io.ktor.utils.io.a(false);
            case 16:
                // Kind 16 builds a full scheme from LightColorTokens, with the leading tokens
                // copied to locals and the rest read inline. Every argument is a long and
                // positional, so a swapped pair would still compile.
                long primary = LightColorTokens.primary;
                long onPrimary = LightColorTokens.onPrimary;
                long primaryContainer = LightColorTokens.primaryContainer;
                long onPrimaryContainer = LightColorTokens.onPrimaryContainer;
                long inversePrimary = LightColorTokens.inversePrimary;
                long secondary = LightColorTokens.secondary;
                long onSecondary = LightColorTokens.onSecondary;
                long secondaryContainer = LightColorTokens.secondaryContainer;
                long onSecondaryContainer = LightColorTokens.onSecondaryContainer;
                long tertiary = LightColorTokens.tertiary;
                long onTertiary = LightColorTokens.onTertiary;
                long tertiaryContainer = LightColorTokens.tertiaryContainer;
                long onTertiaryContainer = LightColorTokens.onTertiaryContainer;
                long background = LightColorTokens.background;
                long onBackground = LightColorTokens.onBackground;
                long surface = LightColorTokens.surface;
                long onSurface = LightColorTokens.onSurface;
                long surfaceVariant = LightColorTokens.surfaceVariant;
                long onSurfaceVariant = LightColorTokens.onSurfaceVariant;
                long inverseSurface = LightColorTokens.inverseSurface;
                long inverseOnSurface = LightColorTokens.inverseOnSurface;
                long error = LightColorTokens.error;
                long onError = LightColorTokens.onError;
                long errorContainer = LightColorTokens.errorContainer;
                long onErrorContainer = LightColorTokens.onErrorContainer;
                long outline = LightColorTokens.outline;
                long outlineVariant = LightColorTokens.outlineVariant;
                long scrim = LightColorTokens.scrim;
                long surfaceBright = LightColorTokens.surfaceBright;
                // the primary color is passed a second time as the surface tint
                return new AppColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, LightColorTokens.surfaceDim, LightColorTokens.surfaceContainer, LightColorTokens.surfaceContainerHigh, LightColorTokens.surfaceContainerHighest, LightColorTokens.surfaceContainerLow, LightColorTokens.surfaceContainerLowest, LightColorTokens.primaryFixed, LightColorTokens.primaryFixedDim, LightColorTokens.onPrimaryFixed, LightColorTokens.onPrimaryFixedVariant, LightColorTokens.secondaryFixed, LightColorTokens.secondaryFixedDim, LightColorTokens.onSecondaryFixed, LightColorTokens.onSecondaryFixedVariant, LightColorTokens.tertiaryFixed, LightColorTokens.tertiaryFixedDim, LightColorTokens.onTertiaryFixed, LightColorTokens.onTertiaryFixedVariant);
            case 17:
                // Kind 17 reads ThemeLocals.localFlag, which initializes ThemeLocals, and then
                // returns Boolean.TRUE.
                ViewLocalKey viewLocalKey = ThemeLocals.localFlag;
                return Boolean.TRUE;
            case 18:
                // Kind 18 defers to ColorsKt.defaultColors.
                return ColorsKt.defaultColors();
            case 19:
                // Kind 19 builds a new ClassicColorPalette from five ARGB longs and the shared
                // white and black constants, with a trailing true; all arguments are positional.
                return new ClassicColorPalette(ColorFactory.fromArgb(4284612846L), ColorFactory.fromArgb(4281794739L), ColorFactory.fromArgb(4278442694L), ColorFactory.fromArgb(4278290310L), BasicColors.WHITE, BasicColors.WHITE, ColorFactory.fromArgb(4289724448L), BasicColors.WHITE, BasicColors.BLACK, BasicColors.BLACK, BasicColors.BLACK, BasicColors.WHITE, true);
            case 20:
                CommercetoolsCustomFields.Companion companion13 = CommercetoolsCustomFields.Companion;
                return new ElementListSerializer(StringElementSerializer.INSTANCE, 0);
            case 21:
                CommercetoolsCustomFields.Companion companion14 = CommercetoolsCustomFields.Companion;
                return new ElementListSerializer(StringElementSerializer.INSTANCE, 0);
            case 22:
                CommercetoolsCustomFields.Companion companion15 = CommercetoolsCustomFields.Companion;
                return new ElementListSerializer(StringElementSerializer.INSTANCE, 0);
            case 23:
                // CompatibilityMode has two constants, serialized under the listed names in
                // values() order.
                return EnumsSerializer.createEnumSerializer("com.algolia.client.model.agentstudio.CompatibilityMode", CompatibilityMode.values(), new String[]{"ai-sdk-4", "ai-sdk-5"}, new Annotation[][]{null, null});
            case 24:
                // Kinds 24 to 28 and the default return prebuilt composable content; any kind
                // outside 0 to 28, negatives included, yields the game card content.
                return ComposableSingletons$FastExplainerModalKt.noOpContent();
            case 25:
                return ComposableSingletons$GameArchiveScreenKt.simpleArchiveEmptyContent();
            case 26:
                return ComposableSingletons$GameArchiveScreenKt.leveledArchiveEmptyContent();
            case 27:
                return ComposableSingletons$GameArchiveScreenKt.leveledArchiveAltEmptyContent();
            case 28:
                return ComposableSingletons$GameArchiveScreenKt.simpleArchiveAltEmptyContent();
            default:
                return ComposableSingletons$GameCardKt.gameCardEmptyContent();
        }
    }
}

/*
 * Supplies one lazily computed value chosen by a case number fixed at construction. The values
 * include serializers for client model types, enum serializers with their wire names, a serial
 * descriptor, zero packed offsets, tooltip actions, and the screen position of the first
 * non-overlay root view. Most branches build a new object on each invoke. The Companion.getClass()
 * lines only dereference a companion object and do not affect the returned value.
 */
package unnamed;

import android.view.View;

import com.algolia.client.model.abtestingv3.MetricDate;
import com.algolia.client.model.abtestingv3.Timeseries;
import com.algolia.client.model.abtestingv3.TimeseriesVariant;
import com.algolia.client.model.agentstudio.ToolPartV5;
import com.algolia.client.model.agentstudio.ToolResultOutput;
import com.algolia.client.model.agentstudio.ToolResultOutputType;
import com.algolia.client.model.agentstudio.ToolState;
import com.algolia.client.model.analytics.ClickPosition;
import com.algolia.client.model.analytics.CurrencyCode;
import com.algolia.client.model.analytics.TopHit;
import com.algolia.client.model.analytics.TopHitWithAnalytics;
import com.algolia.client.model.analytics.TopHitWithRevenueAnalytics;
import com.algolia.client.model.analytics.TopHitsResponse;
import com.algolia.client.model.analytics.TopHitsResponseWithAnalytics;
import com.algolia.client.model.analytics.TopHitsResponseWithRevenueAnalytics;
import com.algolia.client.model.analytics.TopSearch;
import com.algolia.client.model.analytics.TopSearchWithAnalytics;
import com.algolia.client.model.analytics.TopSearchWithRevenueAnalytics;
import com.algolia.client.model.analytics.TopSearchesResponse;
import com.algolia.client.model.analytics.TopSearchesResponseWithAnalytics;
import com.algolia.client.model.analytics.TopSearchesResponseWithRevenueAnalytics;
import com.algolia.client.model.ingestion.Transformation;
import com.algolia.client.model.ingestion.TransformationCreate;
import com.algolia.client.model.ingestion.TransformationInputSerializer;
import com.algolia.client.model.ingestion.TransformationType;
import com.valnedor.sg.channel8news.ui.fast.compose.TooltipUiKt;
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipHostKt;

import curtains.Curtains;

import java.lang.annotation.Annotation;
import java.util.Iterator;

import kotlin.collections.EmptyList;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazySerializerProvider implements Supplier {
    /**
     * Values 0 to 28 select a specific branch; any other value, including negatives, takes the
     * default branch.
     */
    public final int caseId;

    public LazySerializerProvider(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                PackedOffset.Companion.getClass();
                // Cases 0 and 1 are identical and return a new zero offset on each call.
                return new PackedOffset(0L);
            case 1:
                PackedOffset.Companion.getClass();
                return new PackedOffset(0L);
            case 2:
                return DefaultValueHolder.VALUE;
            case 3:
                SerialContext context = SerialContext.INSTANCE;
                SerialDescriptor[] serialDescriptorArray = new SerialDescriptor[0];
                Object descriptor;
                // The name is a non-blank literal, so the builder branch is the one expected to
                // run.
                if (StringIsBlankUtils.isBlank("kotlinx.datetime.TimeBased")) {
                    ThrowHelpers.throwIllegalArgumentMessage("Blank serial names are prohibited");
                    descriptor = null;
                } else {
                    ProtoEncoder builder = new ProtoEncoder("kotlinx.datetime.TimeBased");
                    LongDescriptor.Companion.getClass();
                    // Declares a single long element named "nanoseconds", with no annotations and
                    // not optional.
                    builder.element("nanoseconds", LongDescriptor.DESCRIPTOR, EmptyList.INSTANCE, false);
                    // The element count comes from the builder (1 here), and the empty descriptor
                    // array means the descriptor has no type parameters.
                    descriptor = new BuiltSerialDescriptor("kotlinx.datetime.TimeBased", DescriptorKinds.INSTANCE.classKind, builder.elementNames.size(), ListFactory.toList(serialDescriptorArray), builder);
                }
                return descriptor;
            case 4:
                Timeseries.Companion.getClass();
                // Wraps an element type's generated serializer. The same wrapper with argument 0
                // is used in cases 5, 14 to 18, 20 to 22, 24 and the default branch, each with its
                // own element serializer.
                return new SerializerWrapper(TimeseriesVariant.$serializer.INSTANCE, 0);
            case 5:
                TimeseriesVariant.Companion.getClass();
                return new SerializerWrapper(MetricDate.$serializer.INSTANCE, 0);
            case 6:
                ToolPartV5.Companion.getClass();
                // Cases 6 and 7 return serializers from the enum companions, while cases 8 and 9
                // build the enum serializers directly.
                return ToolState.Companion.serializer();
            case 7:
                ToolResultOutput.Companion.getClass();
                return ToolResultOutputType.Companion.serializer();
            case 8:
                // Wire names are matched to values() by position, so the third
                // ToolResultOutputType constant is written as "error-text". The name and
                // annotation arrays must have exactly as many entries as the enum has constants.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.agentstudio.ToolResultOutputType", ToolResultOutputType.values(), new String[]{"text", "json", "error-text", "error-json", "content"}, new Annotation[][]{null, null, null, null, null});
            case 9:
                // ToolState has four wire names, paired in declaration order, for example the
                // first constant is "input-streaming".
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.agentstudio.ToolState", ToolState.values(), new String[]{"input-streaming", "input-available", "output-available", "output-error"}, new Annotation[][]{null, null, null, null});
            case 10:
                // Cases 10 to 12 return tooltip callbacks built by the tooltip helpers instead of
                // serializers.
                return TooltipHostKt.dismissTooltipHost();
            case 11:
                return TooltipUiKt.emptyAction();
            case 12:
                return TooltipUiKt.emptyTabletAction();
            case 13:
                TopHitWithRevenueAnalytics.Companion.getClass();
                // Cases 13 and 19 build the same serializer from a text serializer, the currency
                // code serializer and argument 1.
                return new ListSerializer(TextSerializer.INSTANCE, CurrencyCode.$serializer.INSTANCE, 1);
            case 14:
                TopHitsResponse.Companion.getClass();
                return new SerializerWrapper(TopHit.$serializer.INSTANCE, 0);
            case 15:
                TopHitsResponseWithAnalytics.Companion.getClass();
                return new SerializerWrapper(TopHitWithAnalytics.$serializer.INSTANCE, 0);
            case 16:
                TopHitsResponseWithRevenueAnalytics.Companion.getClass();
                return new SerializerWrapper(TopHitWithRevenueAnalytics.$serializer.INSTANCE, 0);
            case 17:
                TopSearchWithAnalytics.Companion.getClass();
                return new SerializerWrapper(ClickPosition.$serializer.INSTANCE, 0);
            case 18:
                TopSearchWithRevenueAnalytics.Companion.getClass();
                return new SerializerWrapper(ClickPosition.$serializer.INSTANCE, 0);
            case 19:
                TopSearchWithRevenueAnalytics.Companion.getClass();
                return new ListSerializer(TextSerializer.INSTANCE, CurrencyCode.$serializer.INSTANCE, 1);
            case 20:
                TopSearchesResponse.Companion.getClass();
                return new SerializerWrapper(TopSearch.$serializer.INSTANCE, 0);
            case 21:
                TopSearchesResponseWithAnalytics.Companion.getClass();
                return new SerializerWrapper(TopSearchWithAnalytics.$serializer.INSTANCE, 0);
            case 22:
                TopSearchesResponseWithRevenueAnalytics.Companion.getClass();
                return new SerializerWrapper(TopSearchWithRevenueAnalytics.$serializer.INSTANCE, 0);
            case 23:
                Object view;
                // Stays [0, 0] when no suitable root view is found.
                int[] rootWindowPosition = new int[2];
                // First root view that is not an overlay
                Iterator iter = Curtains.getRootViews().iterator();
                while (true) {
                    if (iter.hasNext()) {
                        Object obj = iter.next();
                        view = obj;
                        // The loop stops at the first root view that is not an OverlayView; if
                        // there are no root views or all are overlays, view ends as null.
                        if (!(view instanceof OverlayView)) {
                            break;
                        }
                    } else {
                        view = null;
                        break;
                    }
                }

                // Assumes each root view returned by Curtains is a View.
                View rootView = (View) view;
                if (rootView != null) {
                    // Writes the screen x coordinate into index 0 and y into index 1.
                    rootView.getLocationOnScreen(rootWindowPosition);
                }

                return rootWindowPosition;
            case 24:
                Transformation.Companion.getClass();
                // Case 24 and the default branch return the same kind of wrapper.
                return new SerializerWrapper(TextSerializer.INSTANCE, 0);
            case 25:
                Transformation.Companion.getClass();
                return TransformationType.Companion.serializer();
            case 26:
                Transformation.Companion.getClass();
                // Cases 26 and 28 each return a new TransformationInputSerializer; cases 25 and 27
                // share the TransformationType serializer.
                return new TransformationInputSerializer();
            case 27:
                TransformationCreate.Companion.getClass();
                return TransformationType.Companion.serializer();
            case 28:
                TransformationCreate.Companion.getClass();
                return new TransformationInputSerializer();
            default:
                TransformationCreate.Companion.getClass();
                return new SerializerWrapper(TextSerializer.INSTANCE, 0);
        }
    }
}

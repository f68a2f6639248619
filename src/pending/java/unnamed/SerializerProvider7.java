/*
 * Supplies serializers, a descriptor and constants, choosing the value by an index fixed at
 * construction. Each invoke call recomputes the value for its case. Indices 0 to 16 yield
 * serializers and a descriptor for Algolia client models. Indices 17 to 28 and every other index
 * each return one NativeConstant accessor result.
 */
package unnamed;

import com.algolia.client.model.abtestingv3.EffectMetric;
import com.algolia.client.model.abtestingv3.MinimumDetectableEffect;
import com.algolia.client.model.composition.BatchCompositionActionSerializer;
import com.algolia.client.model.composition.FeedInjection;
import com.algolia.client.model.composition.Model;
import com.algolia.client.model.composition.Multifeed;
import com.algolia.client.model.monitoring.Metrics;
import com.algolia.client.model.monitoring.ProbesMetric;
import com.algolia.client.model.search.Action;
import com.algolia.client.model.search.Mode;
import com.algolia.client.model.search.MultipleBatchRequest;
import com.algolia.client.model.search.MultipleBatchResponse;
import com.valnedor.sg.channel8news.security.NativeConstant;

import java.lang.annotation.Annotation;

import kotlin.collections.EmptyList;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerializerProvider7 implements Supplier2 {
    /**
     * Values outside 0 to 28 fall through to the default case.
     */
    public final int switchIndex;

    public SerializerProvider7(int i) {
        this.switchIndex = i;
    }

    @Override
    public final Object invoke() {
        // i stays 0 and is the second argument of every SerializerWrapper built below.
        int i = 0;
        int i2 = this.switchIndex;
        switch (i2) {
            // Cases 0 to 3 return the same shape: a KeyValueSerializer with flag 1, primitive keys
            // and the ProbesMetric serializer wrapped in SerializerWrapper.
            case 0:
                Metrics.Companion companion = Metrics.Companion;
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, new SerializerWrapper(ProbesMetric.$serializer.INSTANCE, i), 1);
            case 1:
                Metrics.Companion companion2 = Metrics.Companion;
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, new SerializerWrapper(ProbesMetric.$serializer.INSTANCE, i), 1);
            case 2:
                Metrics.Companion companion3 = Metrics.Companion;
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, new SerializerWrapper(ProbesMetric.$serializer.INSTANCE, i), 1);
            case 3:
                Metrics.Companion companion4 = Metrics.Companion;
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, new SerializerWrapper(ProbesMetric.$serializer.INSTANCE, i), 1);
            case 4:
                // Cases 4 and 5 return the EffectMetric serializer from the abtestingv3 and
                // abtesting packages respectively.
                MinimumDetectableEffect.Companion companion5 = MinimumDetectableEffect.Companion;
                return EffectMetric.Companion.serializer();
            case 5:
                com.algolia.client.model.abtesting.MinimumDetectableEffect.Companion companion6 = com.algolia.client.model.abtesting.MinimumDetectableEffect.Companion;
                return com.algolia.client.model.abtesting.EffectMetric.Companion.serializer();
            case 6:
                // Enum serializer for Mode, given the serial name, the Mode constants, one listed
                // name per constant and a null annotation row for each name.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.search.Mode", Mode.values(), new String[]{"neuralSearch", "keywordSearch"}, new Annotation[][]{null, null});
            case 7:
                // The same pattern for Model, with the single name trending-items.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.composition.Model", Model.values(), new String[]{"trending-items"}, new Annotation[][]{null});
            case 8:
                // Case 8 builds a class-kind descriptor named kotlinx.datetime.MonthBased with one
                // months element using NumericSerializer's descriptor and no annotations. The
                // element count comes from the builder's collected names, here 1.
                DescriptorBuildScope buildScope = DescriptorBuildScope.INSTANCE;
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
                BuiltSerialDescriptor builtSerialDescriptor = null;
                if (!StringIsBlankUtils.isBlank("kotlinx.datetime.MonthBased")) {
                    ProtoEncoder protoEncoder = new ProtoEncoder("kotlinx.datetime.MonthBased");
                    DescriptorBuildScope buildScope2 = DescriptorBuildScope.INSTANCE;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    protoEncoder.element("months", NumericSerializer.descriptor, emptyList, false);
                    Unit unit = Unit.INSTANCE;
                    builtSerialDescriptor = new BuiltSerialDescriptor("kotlinx.datetime.MonthBased", StructureKinds.INSTANCE.classKind, protoEncoder.elementNames.size(), ListFactory.toList(serialDescriptorArr), protoEncoder);
                } else {
                    Failures.illegalArgument("Blank serial names are prohibited");
                }
                return builtSerialDescriptor;
            case 9:
                // Cases 9 and 10 serve Multifeed: a map serializer with primitive keys and
                // FeedInjection values, and a wrapped primitive serializer.
                Multifeed.Companion companion7 = Multifeed.Companion;
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, FeedInjection.$serializer.INSTANCE, 1);
            case 10:
                Multifeed.Companion companion8 = Multifeed.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i);
            case 11:
                // Cases 11 to 13 return action serializers for search and composition batch
                // requests; case 13 creates a new BatchCompositionActionSerializer on every call.
                MultipleBatchRequest.Companion companion9 = MultipleBatchRequest.Companion;
                return Action.Companion.serializer();
            case 12:
                com.algolia.client.model.composition.MultipleBatchRequest.Companion companion10 = com.algolia.client.model.composition.MultipleBatchRequest.Companion;
                return com.algolia.client.model.composition.Action.Companion.serializer();
            case 13:
                com.algolia.client.model.composition.MultipleBatchRequest.Companion companion11 = com.algolia.client.model.composition.MultipleBatchRequest.Companion;
                return new BatchCompositionActionSerializer();
            case 14:
                // Cases 14 and 15 give identical map serializers with primitive keys and
                // AnyValueSerializer values; case 16 wraps the primitive serializer like case 10.
                MultipleBatchResponse.Companion companion12 = MultipleBatchResponse.Companion;
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, AnyValueSerializer.INSTANCE, 1);
            case 15:
                com.algolia.client.model.composition.MultipleBatchResponse.Companion companion13 = com.algolia.client.model.composition.MultipleBatchResponse.Companion;
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, AnyValueSerializer.INSTANCE, 1);
            case 16:
                MultipleBatchResponse.Companion companion14 = MultipleBatchResponse.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i);
            case 17:
                // Cases 17 to 28 each return a different NativeConstant accessor, called anew on
                // every invoke.
                return NativeConstant.a();
            case 18:
                return NativeConstant.j();
            case 19:
                return NativeConstant.k();
            case 20:
                return NativeConstant.d();
            case 21:
                return NativeConstant.g();
            case 22:
                return NativeConstant.c();
            case 23:
                return NativeConstant.l();
            case 24:
                return NativeConstant.i();
            case 25:
                return NativeConstant.b();
            case 26:
                return NativeConstant.m();
            case 27:
                return NativeConstant.e();
            case 28:
                return NativeConstant.n();
            // Default also catches any index above 28 or below 0.
            default:
                return NativeConstant.f();
        }
    }
}

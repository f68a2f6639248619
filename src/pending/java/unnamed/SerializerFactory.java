/*
 * Supplies serializers, plus two default values, for models of the Algolia client's A/B testing,
 * agent studio, composition, ingestion, monitoring, recommend and search packages, chosen by an
 * integer fixed at construction. invoke switches on that integer. Many branches first read a
 * model's Companion, which makes Java initialize that model class. They then return a related
 * type's serializer, a SerializerWrapper or KeyValueSerializer around existing serializers, or an
 * enum serializer built from explicit serial names. Branches using new build fresh objects on each
 * call; the rest return Companion-provided serializers or shared constants.
 */
package unnamed;

import com.algolia.client.model.abtestingv3.MetricDate;
import com.algolia.client.model.abtestingv3.MetricName;
import com.algolia.client.model.abtestingv3.MetricResult;
import com.algolia.client.model.agentstudio.McpServerToolConfig;
import com.algolia.client.model.agentstudio.MemoryRecord;
import com.algolia.client.model.agentstudio.MemoryType;
import com.algolia.client.model.agentstudio.MessagePartSerializer;
import com.algolia.client.model.agentstudio.MessageResponse;
import com.algolia.client.model.agentstudio.MessageRole;
import com.algolia.client.model.agentstudio.MessageV4Serializer;
import com.algolia.client.model.agentstudio.MessageV5Serializer;
import com.algolia.client.model.composition.MainRecommend;
import com.algolia.client.model.composition.Model;
import com.algolia.client.model.ingestion.MappingFieldDirective;
import com.algolia.client.model.ingestion.MappingFormatSchema;
import com.algolia.client.model.ingestion.MappingInput;
import com.algolia.client.model.ingestion.MappingKitAction;
import com.algolia.client.model.ingestion.MappingTypeCSV;
import com.algolia.client.model.ingestion.MethodType;
import com.algolia.client.model.monitoring.Metric;
import com.algolia.client.model.monitoring.Metrics;
import com.algolia.client.model.monitoring.ProbesMetric;
import com.algolia.client.model.recommend.MatchLevel;

import java.lang.annotation.Annotation;

public final class SerializerFactory implements Supplier2 {
    /**
     * Fixed at construction and picks the branch of invoke, so one instance always yields the same
     * kind of result.
     */
    public final int switching_field;

    public SerializerFactory(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 28 are explicit. Any other value, negative or above 28, reaches default,
        // which builds a map serializer whose values are wrapped ProbesMetric serializers.
        switch (this.switching_field) {
            case 0:
                MainRecommend.Companion companion = MainRecommend.Companion;
                return Model.Companion.serializer();
            case 1:
                // Passes the enum's qualified name, its values(), the serial names and one null
                // annotation entry per name; MappingFormatSchema has the single name
                // "mappingkit/v1". Case 2 instead gets this enum's serializer from
                // MappingFormatSchema.Companion.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.MappingFormatSchema", MappingFormatSchema.values(), new String[]{"mappingkit/v1"}, new Annotation[][]{null});
            case 2:
                MappingInput.Companion companion2 = MappingInput.Companion;
                return MappingFormatSchema.Companion.serializer();
            case 3:
                MappingInput.Companion companion3 = MappingInput.Companion;
                return new SerializerWrapper(MappingKitAction.$serializer.INSTANCE, 0);
            case 4:
                MappingKitAction.Companion companion4 = MappingKitAction.Companion;
                return new SerializerWrapper(MappingFieldDirective.$serializer.INSTANCE, 0);
            case 5:
                // Five serial names come with five null annotation entries. In every enum case of
                // this switch both arrays have the same length, so adding a name means adding an
                // entry.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.MappingTypeCSV", MappingTypeCSV.values(), new String[]{"string", "integer", "float", "boolean", "json"}, new Annotation[][]{null, null, null, null, null});
            case 6:
                // Cases 6, 7 and 8 apply the same MatchLevel mapping (none, partial, full) to the
                // recommend, search and composition packages respectively.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.recommend.MatchLevel", MatchLevel.values(), new String[]{"none", "partial", "full"}, new Annotation[][]{null, null, null});
            case 7:
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.search.MatchLevel", com.algolia.client.model.search.MatchLevel.values(), new String[]{"none", "partial", "full"}, new Annotation[][]{null, null, null});
            case 8:
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.composition.MatchLevel", com.algolia.client.model.composition.MatchLevel.values(), new String[]{"none", "partial", "full"}, new Annotation[][]{null, null, null});
            case 9:
                // Cases 9 and 10 return plain values, Boolean.FALSE and
                // CompositionDefaults.DEFAULT, rather than serializers, so callers must cast the
                // result according to the index they built with.
                ViewLocalKey viewLocalKey = ContentComposables.defaultProvider;
                return Boolean.FALSE;
            case 10:
                // getClass() throws NullPointerException if INSTANCE is null, so DEFAULT is
                // returned only when that holder exists.
                LocalProviderHolder.INSTANCE.getClass();
                return CompositionDefaults.DEFAULT;
            case 11:
                McpServerToolConfig.Companion companion5 = McpServerToolConfig.Companion;
                PrimitiveSerializer primitiveSerializer = PrimitiveSerializer.INSTANCE;
                // Builds a KeyValueSerializer with the primitive serializer on both sides and a
                // third argument of 1; case 21 builds the same shape.
                return new KeyValueSerializer(primitiveSerializer, primitiveSerializer, 1);
            case 12:
                MemoryRecord.Companion companion6 = MemoryRecord.Companion;
                return MemoryType.Companion.serializer();
            case 13:
                MemoryRecord.Companion companion7 = MemoryRecord.Companion;
                // Cases 13 to 17 return equal-shaped SerializerWrapper objects around
                // PrimitiveSerializer.INSTANCE and differ only in index.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 14:
                MemoryRecord.Companion companion8 = MemoryRecord.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 15:
                MemoryRecord.Companion companion9 = MemoryRecord.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 16:
                MemoryRecord.Companion companion10 = MemoryRecord.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 17:
                MemoryRecord.Companion companion11 = MemoryRecord.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 18:
                // Case 12 gets the MemoryType serializer through its Companion, while this case
                // builds one directly from "semantic" and "episodic"; cases 19 and 22 pair up the
                // same way for MessageRole.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.agentstudio.MemoryType", MemoryType.values(), new String[]{"semantic", "episodic"}, new Annotation[][]{null, null});
            case 19:
                MessageResponse.Companion companion12 = MessageResponse.Companion;
                return MessageRole.Companion.serializer();
            case 20:
                MessageResponse.Companion companion13 = MessageResponse.Companion;
                return new SerializerWrapper(new MessagePartSerializer(), 0);
            case 21:
                MessageResponse.Companion companion14 = MessageResponse.Companion;
                PrimitiveSerializer primitiveSerializer2 = PrimitiveSerializer.INSTANCE;
                return new KeyValueSerializer(primitiveSerializer2, primitiveSerializer2, 1);
            case 22:
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.agentstudio.MessageRole", MessageRole.values(), new String[]{"user", "assistant"}, new Annotation[][]{null, null});
            case 23:
                // Cases 23 and 24 wrap a fresh MessageV4Serializer and MessageV5Serializer
                // respectively, with second argument 0 like every SerializerWrapper here.
                return new SerializerWrapper(new MessageV4Serializer(), 0);
            case 24:
                return new SerializerWrapper(new MessageV5Serializer(), 0);
            case 25:
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.MethodType", MethodType.values(), new String[]{"GET", "POST"}, new Annotation[][]{null, null});
            case 26:
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.monitoring.Metric", Metric.values(), new String[]{"avg_build_time", "ssd_usage", "ram_search_usage", "ram_indexing_usage", "cpu_usage", "*"}, new Annotation[][]{null, null, null, null, null, null});
            case 27:
                MetricDate.Companion companion15 = MetricDate.Companion;
                return new SerializerWrapper(MetricResult.$serializer.INSTANCE, 0);
            case 28:
                // MetricName lists fifteen serial names in a fixed order, matched by fifteen null
                // annotation entries.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.abtestingv3.MetricName", MetricName.values(), new String[]{"search_count", "tracked_search_count", "user_count", "tracked_user_count", "no_result_count", "add_to_cart_count", "purchase_count", "clicked_search_count", "converted_search_count", "click_through_rate", "conversion_rate", "add_to_cart_rate", "purchase_rate", "average_click_position", "revenue"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});
            default:
                Metrics.Companion companion16 = Metrics.Companion;
                // Nests serializers: keys use the primitive serializer, and values use a
                // SerializerWrapper around ProbesMetric's generated serializer.
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, new SerializerWrapper(ProbesMetric.$serializer.INSTANCE, 0), 1);
        }
    }
}

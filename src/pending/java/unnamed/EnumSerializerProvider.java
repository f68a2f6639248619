/*
 * Maps an index, fixed at construction, to an object that invoke builds when called: mostly
 * serializers for Algolia model classes and enums, plus a few constants. Enum cases pass
 * EnumSerializers.create the qualified class name, the values() constants, the wire names and an
 * annotation array of nulls. Field cases either wrap an element serializer in SerializerWrapper or
 * ask an enum's companion for its serializer. Indexes 0 to 28 each have their own branch; every
 * other value, negative ones included, returns the EventStatus companion serializer.
 */
package unnamed;

import com.algolia.client.model.abtestingv3.AddABTestsVariantSerializer;
import com.algolia.client.model.abtestingv3.EffectMetric;
import com.algolia.client.model.abtestingv3.ErrorCorrectionType;
import com.algolia.client.model.abtestingv3.EstimateABTestRequest;
import com.algolia.client.model.abtestingv3.EstimateABTestResponse;
import com.algolia.client.model.abtestingv3.EstimateConfiguration;
import com.algolia.client.model.abtestingv3.MetricsFilter;
import com.algolia.client.model.analytics.Direction;
import com.algolia.client.model.ingestion.DestinationUpdate;
import com.algolia.client.model.ingestion.DestinationUpdateInput;
import com.algolia.client.model.ingestion.DockerStreams;
import com.algolia.client.model.ingestion.DockerStreamsInput;
import com.algolia.client.model.ingestion.DockerStreamsSyncMode;
import com.algolia.client.model.ingestion.EntityType;
import com.algolia.client.model.ingestion.RecordType;
import com.algolia.client.model.search.DictionaryAction;
import com.algolia.client.model.search.DictionaryEntryState;
import com.algolia.client.model.search.DictionaryEntryType;
import com.algolia.client.model.search.DictionaryType;
import com.algolia.client.model.search.Edit;
import com.algolia.client.model.search.EditType;
import com.algolia.client.model.search.Event;
import com.algolia.client.model.search.EventStatus;

import java.lang.annotation.Annotation;

public final class EnumSerializerProvider implements Producer {
    /**
     * Read on every invoke call and never changed, so one instance always yields the same kind of
     * result.
     */
    public final int index;

    public EnumSerializerProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                DestinationUpdate.Companion companion = DestinationUpdate.Companion;
                // Wraps PrimitiveSerializer in SerializerWrapper with argument 0, the pattern
                // every wrapper here follows; cases 2 and 10 build the same wrapper for other
                // models.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 1: {
                DestinationUpdateInput.Companion companion = DestinationUpdateInput.Companion;
                // Returns the serializer that RecordType's companion supplies rather than building
                // one, as cases 9, 16 and the default do for their enums.
                return RecordType.Companion.serializer();
            }
            case 2: {
                DestinationUpdateInput.Companion companion = DestinationUpdateInput.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 3:
                // In each call the name and annotation arrays have equal length, two here and
                // three for DictionaryType, so adding a wire name means adding a null annotation
                // slot.
                return EnumSerializers.create("com.algolia.client.model.search.DictionaryAction", DictionaryAction.values(), new String[]{"addEntry", "deleteEntry"}, new Annotation[][]{null, null});
            case 4:
                return EnumSerializers.create("com.algolia.client.model.search.DictionaryEntryState", DictionaryEntryState.values(), new String[]{"enabled", "disabled"}, new Annotation[][]{null, null});
            case 5:
                return EnumSerializers.create("com.algolia.client.model.search.DictionaryEntryType", DictionaryEntryType.values(), new String[]{"custom", "standard"}, new Annotation[][]{null, null});
            case 6:
                return EnumSerializers.create("com.algolia.client.model.search.DictionaryType", DictionaryType.values(), new String[]{"plurals", "stopwords", "compounds"}, new Annotation[][]{null, null, null});
            case 7:
                return EnumSerializers.create("com.algolia.client.model.analytics.Direction", Direction.values(), new String[]{"asc", "desc"}, new Annotation[][]{null, null});
            case 8:
                // This second Direction enum, from abtestingv3, shares the wire names asc and desc
                // with the analytics enum in case 7, but gets its own serializer under its own
                // class name.
                return EnumSerializers.create("com.algolia.client.model.abtestingv3.Direction", com.algolia.client.model.abtestingv3.Direction.values(), new String[]{"asc", "desc"}, new Annotation[][]{null, null});
            case 9: {
                DockerStreams.Companion companion = DockerStreams.Companion;
                return DockerStreamsSyncMode.Companion.serializer();
            }
            case 10: {
                DockerStreams.Companion companion = DockerStreams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 11: {
                DockerStreamsInput.Companion companion = DockerStreamsInput.Companion;
                // Wraps the generated DockerStreams serializer for DockerStreamsInput elements
                // instead of a primitive one.
                return new SerializerWrapper(DockerStreams.$serializer.INSTANCE, 0);
            }
            case 12:
                return EnumSerializers.create("com.algolia.client.model.ingestion.DockerStreamsSyncMode", DockerStreamsSyncMode.values(), new String[]{"incremental", "fullTable"}, new Annotation[][]{null, null});
            case 13: {
                // getClass() throws NullPointerException when forName returns null, so this branch
                // never returns null.
                NamedInstance namedInstance = NamedInstances.forName("io.ktor.client.plugins.SaveBody");
                namedInstance.getClass();
                return namedInstance;
            }
            case 14:
                // Constant results: UnitValue.INSTANCE here, Boolean.TRUE in case 15,
                // SingletonValue.INSTANCE in case 20, and a new ThemeTokens built from 0.0f on
                // each case 21 call.
                return UnitValue.INSTANCE;
            case 15: {
                float gestureConstant = androidx.compose.foundation.gestures.e.a_3;
                return Boolean.TRUE;
            }
            case 16: {
                Edit.Companion companion = Edit.Companion;
                return EditType.Companion.serializer();
            }
            case 17:
                return EnumSerializers.create("com.algolia.client.model.search.EditType", EditType.values(), new String[]{"remove", "replace"}, new Annotation[][]{null, null});
            case 18:
                // The abtestingv3 EffectMetric lists five wire names, adding noResultsRate, while
                // the abtesting enum in case 19 lists four; each list belongs to its own enum.
                return EnumSerializers.create("com.algolia.client.model.abtestingv3.EffectMetric", EffectMetric.values(), new String[]{"addToCartRate", "clickThroughRate", "conversionRate", "purchaseRate", "noResultsRate"}, new Annotation[][]{null, null, null, null, null});
            case 19:
                return EnumSerializers.create("com.algolia.client.model.abtesting.EffectMetric", com.algolia.client.model.abtesting.EffectMetric.values(), new String[]{"addToCartRate", "clickThroughRate", "conversionRate", "purchaseRate"}, new Annotation[][]{null, null, null, null});
            case 20:
                return SingletonValue.INSTANCE;
            case 21:
                return new ThemeTokens(0.0f);
            case 22:
                return EnumSerializers.create("com.algolia.client.model.ingestion.EntityType", EntityType.values(), new String[]{"product", "collection"}, new Annotation[][]{null, null});
            case 23:
                // Wire names may contain a hyphen, as in benjamini-hochberg, so they need not
                // match any Java identifier.
                return EnumSerializers.create("com.algolia.client.model.abtestingv3.ErrorCorrectionType", ErrorCorrectionType.values(), new String[]{"bonferroni", "benjamini-hochberg"}, new Annotation[][]{null, null});
            case 24: {
                EstimateABTestRequest.Companion companion = EstimateABTestRequest.Companion;
                // Cases 24 and 25 mirror each other for the abtestingv3 and abtesting packages;
                // each wraps a new variant serializer from its own package on every call.
                return new SerializerWrapper(new AddABTestsVariantSerializer(), 0);
            }
            case 25: {
                com.algolia.client.model.abtesting.EstimateABTestRequest.Companion companion = com.algolia.client.model.abtesting.EstimateABTestRequest.Companion;
                return new SerializerWrapper(new com.algolia.client.model.abtesting.AddABTestsVariantSerializer(), 0);
            }
            case 26: {
                EstimateABTestResponse.Companion companion = EstimateABTestResponse.Companion;
                // Both estimate response models, here and in case 27, wrap NumberSerializer.
                return new SerializerWrapper(NumberSerializer.INSTANCE, 0);
            }
            case 27: {
                com.algolia.client.model.abtesting.EstimateABTestResponse.Companion companion = com.algolia.client.model.abtesting.EstimateABTestResponse.Companion;
                return new SerializerWrapper(NumberSerializer.INSTANCE, 0);
            }
            case 28: {
                EstimateConfiguration.Companion companion = EstimateConfiguration.Companion;
                // EstimateConfiguration elements use the generated MetricsFilter serializer.
                return new SerializerWrapper(MetricsFilter.$serializer.INSTANCE, 0);
            }
            default: {
                Event.Companion companion = Event.Companion;
                // Index 29 and every value outside 0 to 28 land here, so an unknown index returns
                // the EventStatus serializer instead of failing.
                return EventStatus.Companion.serializer();
            }
        }
    }
}

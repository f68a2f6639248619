/*
 * Returns a serializer chosen by a fixed index in a switch. Cases 0 to 22 first reference the
 * BrowseParamsObject companion, 23 to 26 the BrowseResponse companion and 27 to 28 the
 * BuiltInOperation companion; every other index, including negatives, falls to the default branch,
 * which builds an enum serializer for BuiltInOperationType. Most cases either return a dedicated
 * serializer from the search model or wrap a base serializer in SerializerWrapper, and every
 * SerializerWrapper here takes 0 as its second argument.
 */
package unnamed;

import com.algolia.client.model.search.AdvancedSyntaxFeatures;
import com.algolia.client.model.search.AlternativesAsExact;
import com.algolia.client.model.search.AroundPrecisionSerializer;
import com.algolia.client.model.search.AroundRadiusSerializer;
import com.algolia.client.model.search.BrowseParamsObject;
import com.algolia.client.model.search.BrowseResponse;
import com.algolia.client.model.search.BuiltInOperation;
import com.algolia.client.model.search.BuiltInOperationType;
import com.algolia.client.model.search.BuiltInOperationValueSerializer;
import com.algolia.client.model.search.DistinctSerializer;
import com.algolia.client.model.search.ExactOnSingleWordQuery;
import com.algolia.client.model.search.FacetStats;
import com.algolia.client.model.search.HitSerializer;
import com.algolia.client.model.search.InsideBoundingBoxSerializer;
import com.algolia.client.model.search.NumericFiltersSerializer;
import com.algolia.client.model.search.ReRankingApplyFilterSerializer;
import com.algolia.client.model.search.SupportedLanguage;
import com.algolia.client.model.search.TagFiltersSerializer;
import com.algolia.client.model.search.TypoToleranceSerializer;

import java.lang.annotation.Annotation;

public final class SearchSerializerSupplier implements Supplier2 {
    /**
     * Read only by invoke; set once, so a given instance always yields the same kind of
     * serializer.
     */
    public final int index;

    /**
     * For example, new SearchSerializerSupplier(26).invoke() returns a ListSerializer over
     * PrimitiveSerializer and FacetStats.$serializer.INSTANCE, while an index of 29 or -1 reaches
     * the default branch.
     */
    public SearchSerializerSupplier(int i) {
        this.index = i;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        // Nothing is cached: each invoke reruns the switch, and every case that uses new
        // constructs a fresh serializer object on each call.
        switch (index) {
            case 0:
                BrowseParamsObject.Companion companion = BrowseParamsObject.Companion;
                // Returns the enum's companion serializer directly, with no SerializerWrapper,
                // unlike cases 1 to 3.
                return ExactOnSingleWordQuery.Companion.serializer();
            case 1:
                BrowseParamsObject.Companion companion2 = BrowseParamsObject.Companion;
                // Cases 1 to 3 follow one pattern: an enum's companion serializer wrapped once in
                // SerializerWrapper.
                return new SerializerWrapper(SupportedLanguage.Companion.serializer(), 0);
            case 2:
                BrowseParamsObject.Companion companion3 = BrowseParamsObject.Companion;
                return new SerializerWrapper(AlternativesAsExact.Companion.serializer(), 0);
            case 3:
                BrowseParamsObject.Companion companion4 = BrowseParamsObject.Companion;
                return new SerializerWrapper(AdvancedSyntaxFeatures.Companion.serializer(), 0);
            case 4:
                BrowseParamsObject.Companion companion5 = BrowseParamsObject.Companion;
                // Cases 4, 5, 7, 8, 11, 13, 14 and 21 each return a dedicated serializer class
                // from the search model rather than a wrapped base serializer.
                return new NumericFiltersSerializer();
            case 5:
                BrowseParamsObject.Companion companion6 = BrowseParamsObject.Companion;
                return new DistinctSerializer();
            case 6:
                BrowseParamsObject.Companion companion7 = BrowseParamsObject.Companion;
                // Cases 6, 9, 10, 12, 16, 17, 18, 19, 20 and 22 all build the same thing,
                // PrimitiveSerializer wrapped once, so changing one of them leaves the others
                // untouched.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 7:
                BrowseParamsObject.Companion companion8 = BrowseParamsObject.Companion;
                return new ReRankingApplyFilterSerializer();
            case 8:
                BrowseParamsObject.Companion companion9 = BrowseParamsObject.Companion;
                return new TagFiltersSerializer();
            case 9:
                BrowseParamsObject.Companion companion10 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 10:
                BrowseParamsObject.Companion companion11 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 11:
                BrowseParamsObject.Companion companion12 = BrowseParamsObject.Companion;
                return new AroundRadiusSerializer();
            case 12:
                BrowseParamsObject.Companion companion13 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 13:
                BrowseParamsObject.Companion companion14 = BrowseParamsObject.Companion;
                return new AroundPrecisionSerializer();
            case 14:
                BrowseParamsObject.Companion companion15 = BrowseParamsObject.Companion;
                return new InsideBoundingBoxSerializer();
            case 15:
                BrowseParamsObject.Companion companion16 = BrowseParamsObject.Companion;
                // The only doubly wrapped case: IntSerializers is wrapped in SerializerWrapper and
                // the result is wrapped again.
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            case 16:
                BrowseParamsObject.Companion companion17 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 17:
                BrowseParamsObject.Companion companion18 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 18:
                BrowseParamsObject.Companion companion19 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 19:
                BrowseParamsObject.Companion companion20 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 20:
                BrowseParamsObject.Companion companion21 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 21:
                BrowseParamsObject.Companion companion22 = BrowseParamsObject.Companion;
                return new TypoToleranceSerializer();
            case 22:
                BrowseParamsObject.Companion companion23 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 23:
                BrowseResponse.Companion companion24 = BrowseResponse.Companion;
                // Cases 23 and 24 wrap HitSerializer and JsonObjectSerializer respectively, each
                // in a single SerializerWrapper.
                return new SerializerWrapper(HitSerializer.INSTANCE, 0);
            case 24:
                BrowseResponse.Companion companion25 = BrowseResponse.Companion;
                return new SerializerWrapper(JsonObjectSerializer.INSTANCE, 0);
            case 25:
                BrowseResponse.Companion companion26 = BrowseResponse.Companion;
                PrimitiveSerializer keySerializer = PrimitiveSerializer.INSTANCE;
                // The same PrimitiveSerializer is the first argument of both the outer and the
                // inner ListSerializer; the inner one pairs it with DoubleSerializer and becomes
                // the outer one's second argument, and both pass 1 as the third argument.
                return new ListSerializer(keySerializer, new ListSerializer(keySerializer, DoubleSerializer.INSTANCE, 1), 1);
            case 26:
                BrowseResponse.Companion companion27 = BrowseResponse.Companion;
                // Same outer shape as case 25, with FacetStats' generated serializer in place of
                // the nested ListSerializer.
                return new ListSerializer(PrimitiveSerializer.INSTANCE, FacetStats.$serializer.INSTANCE, 1);
            case 27:
                BuiltInOperation.Companion companion28 = BuiltInOperation.Companion;
                // Returns BuiltInOperationType's companion serializer, while the default branch
                // builds a serializer for the same enum by hand.
                return BuiltInOperationType.Companion.serializer();
            case 28:
                BuiltInOperation.Companion companion29 = BuiltInOperation.Companion;
                return new BuiltInOperationValueSerializer();
            default:
                // The name array lists seven constants and the annotation array holds seven nulls,
                // one per name; keep both arrays the same length when editing them alongside
                // BuiltInOperationType.values().
                return SerializerFactory.createEnumSerializer("com.algolia.client.model.search.BuiltInOperationType", BuiltInOperationType.values(), new String[]{"Increment", "Decrement", "Add", "Remove", "AddUnique", "IncrementFrom", "IncrementSet"}, new Annotation[][]{null, null, null, null, null, null, null});
        }
    }
}

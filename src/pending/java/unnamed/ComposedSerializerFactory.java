/*
 * Builds one serializer object per instance for fields of the Algolia client's composition,
 * search, ingestion and recommend models, chosen by an integer fixed at construction. invoke
 * switches on that integer. Most branches first read a model's Companion, which makes Java
 * initialize that model class. They then return a related type's serializer, a new custom
 * serializer, a SerializerWrapper around an existing serializer, or an enum serializer built from
 * explicit serial names. Branches that use new create fresh objects on every call; the others
 * return what a Companion or INSTANCE provides.
 */
package unnamed;

import com.algolia.client.model.composition.BaseInjectionQueryParameters;
import com.algolia.client.model.composition.OptionalWordsSerializer;
import com.algolia.client.model.composition.QueryType;
import com.algolia.client.model.composition.RemoveStopWordsSerializer;
import com.algolia.client.model.composition.RemoveWordsIfNoResults;
import com.algolia.client.model.composition.SupportedLanguage;
import com.algolia.client.model.ingestion.BigCommerceChannel;
import com.algolia.client.model.ingestion.BigQueryDataType;
import com.algolia.client.model.recommend.BooleanString;
import com.algolia.client.model.recommend.BoughtTogetherQuery;
import com.algolia.client.model.recommend.FbtModel;
import com.algolia.client.model.search.Action;
import com.algolia.client.model.search.BatchAssignUserIdsParams;
import com.algolia.client.model.search.BatchDictionaryEntriesParams;
import com.algolia.client.model.search.BatchDictionaryEntriesRequest;
import com.algolia.client.model.search.BatchParams;
import com.algolia.client.model.search.BatchRequest;
import com.algolia.client.model.search.BatchResponse;
import com.algolia.client.model.search.BatchWriteParams;
import com.algolia.client.model.search.BrowseParamsObject;
import com.algolia.client.model.search.DictionaryAction;
import com.algolia.client.model.search.FacetFiltersSerializer;
import com.algolia.client.model.search.IgnorePluralsSerializer;
import com.algolia.client.model.search.Mode;
import com.algolia.client.model.search.MultipleBatchRequest;
import com.algolia.client.model.search.OptionalFiltersSerializer;

import java.lang.annotation.Annotation;

public final class ComposedSerializerFactory implements Supplier2 {
    /**
     * Selects the branch in invoke; it is final, so one instance always yields the same kind of
     * serializer.
     */
    public final int switching_field;

    public ComposedSerializerFactory(int i) {
        this.switching_field = i;
    }

    /**
     * Values 0 to 28 each have their own case. Any other value, negative or above 28, falls to
     * default, which returns the same SerializerWrapper around PrimitiveSerializer.INSTANCE as
     * cases 6, 12 and 14.
     */
    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Reading the Companion static field forces BaseInjectionQueryParameters to be
                // initialized before the serializer is built; cases 1 to 4 do the same.
                BaseInjectionQueryParameters.Companion companion = BaseInjectionQueryParameters.Companion;
                return new OptionalWordsSerializer();
            case 1:
                BaseInjectionQueryParameters.Companion companion2 = BaseInjectionQueryParameters.Companion;
                // Passes the SupportedLanguage serializer to SerializerWrapper with second
                // argument 0, the same pattern used by cases 6, 7, 9, 10, 12, 13, 14 and 24 and by
                // default.
                return new SerializerWrapper(SupportedLanguage.Companion.serializer(), 0);
            case 2:
                BaseInjectionQueryParameters.Companion companion3 = BaseInjectionQueryParameters.Companion;
                return QueryType.Companion.serializer();
            case 3:
                BaseInjectionQueryParameters.Companion companion4 = BaseInjectionQueryParameters.Companion;
                return new RemoveStopWordsSerializer();
            case 4:
                BaseInjectionQueryParameters.Companion companion5 = BaseInjectionQueryParameters.Companion;
                return RemoveWordsIfNoResults.Companion.serializer();
            case 5:
                // Case 5 returns null rather than a serializer, after reading
                // SearchHolder.INSTANCE, so a caller built with 5 must accept a null result.
                ViewLocalKey viewLocalKey = SearchHolder.INSTANCE;
                return null;
            case 6:
                BatchAssignUserIdsParams.Companion companion6 = BatchAssignUserIdsParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 7:
                BatchDictionaryEntriesParams.Companion companion7 = BatchDictionaryEntriesParams.Companion;
                return new SerializerWrapper(BatchDictionaryEntriesRequest.$serializer.INSTANCE, 0);
            case 8:
                BatchDictionaryEntriesRequest.Companion companion8 = BatchDictionaryEntriesRequest.Companion;
                return DictionaryAction.Companion.serializer();
            case 9:
                // Cases 9 and 10 mirror each other across packages: 9 uses the search BatchParams
                // and MultipleBatchRequest, and 10 uses the composition classes with the same
                // simple names.
                BatchParams.Companion companion9 = BatchParams.Companion;
                return new SerializerWrapper(MultipleBatchRequest.$serializer.INSTANCE, 0);
            case 10:
                com.algolia.client.model.composition.BatchParams.Companion companion10 = com.algolia.client.model.composition.BatchParams.Companion;
                return new SerializerWrapper(com.algolia.client.model.composition.MultipleBatchRequest.$serializer.INSTANCE, 0);
            case 11:
                BatchRequest.Companion companion11 = BatchRequest.Companion;
                return Action.Companion.serializer();
            case 12:
                BatchResponse.Companion companion12 = BatchResponse.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 13:
                BatchWriteParams.Companion companion13 = BatchWriteParams.Companion;
                return new SerializerWrapper(BatchRequest.$serializer.INSTANCE, 0);
            case 14:
                BigCommerceChannel.Companion companion14 = BigCommerceChannel.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 15:
                // Cases 15 to 18 build enum serializers directly from the enum's qualified name,
                // its values(), an array of serial names and an array holding one null annotation
                // entry per name; BigQueryDataType gets "ga4" and "ga360".
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.BigQueryDataType", BigQueryDataType.values(), new String[]{"ga4", "ga360"}, new Annotation[][]{null, null});
            case 16:
                // Cases 16, 17 and 18 differ only in which package's BooleanString they serialize;
                // each maps to the strings "true" and "false".
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.recommend.BooleanString", BooleanString.values(), new String[]{"true", "false"}, new Annotation[][]{null, null});
            case 17:
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.search.BooleanString", com.algolia.client.model.search.BooleanString.values(), new String[]{"true", "false"}, new Annotation[][]{null, null});
            case 18:
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.composition.BooleanString", com.algolia.client.model.composition.BooleanString.values(), new String[]{"true", "false"}, new Annotation[][]{null, null});
            case 19:
                BoughtTogetherQuery.Companion companion15 = BoughtTogetherQuery.Companion;
                return FbtModel.Companion.serializer();
            case 20:
                // Cases 20 to 28 first touch BrowseParamsObject.Companion and return
                // search-package serializers. Several share simple names with the composition ones
                // in cases 0 to 4: OptionalWords, RemoveStopWords, QueryType,
                // RemoveWordsIfNoResults and SupportedLanguage, so the import or qualifier decides
                // which one is built.
                BrowseParamsObject.Companion companion16 = BrowseParamsObject.Companion;
                return new FacetFiltersSerializer();
            case 21:
                BrowseParamsObject.Companion companion17 = BrowseParamsObject.Companion;
                return new IgnorePluralsSerializer();
            case 22:
                BrowseParamsObject.Companion companion18 = BrowseParamsObject.Companion;
                return new OptionalFiltersSerializer();
            case 23:
                BrowseParamsObject.Companion companion19 = BrowseParamsObject.Companion;
                return new com.algolia.client.model.search.RemoveStopWordsSerializer();
            case 24:
                BrowseParamsObject.Companion companion20 = BrowseParamsObject.Companion;
                return new SerializerWrapper(com.algolia.client.model.search.SupportedLanguage.Companion.serializer(), 0);
            case 25:
                BrowseParamsObject.Companion companion21 = BrowseParamsObject.Companion;
                return com.algolia.client.model.search.QueryType.Companion.serializer();
            case 26:
                BrowseParamsObject.Companion companion22 = BrowseParamsObject.Companion;
                return com.algolia.client.model.search.RemoveWordsIfNoResults.Companion.serializer();
            case 27:
                BrowseParamsObject.Companion companion23 = BrowseParamsObject.Companion;
                return Mode.Companion.serializer();
            case 28:
                BrowseParamsObject.Companion companion24 = BrowseParamsObject.Companion;
                return new com.algolia.client.model.search.OptionalWordsSerializer();
            default:
                // Like cases 20 to 28, default also initializes BrowseParamsObject through its
                // Companion before returning.
                BrowseParamsObject.Companion companion25 = BrowseParamsObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
        }
    }
}

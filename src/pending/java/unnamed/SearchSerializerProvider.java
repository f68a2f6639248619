/*
 * Supplies one serializer, chosen by kind, for fields of the search-for-facets model. Each case
 * returns one of three things: a dedicated serializer built with new, a companion serializer of a
 * model type, or a SerializerWrapper built with 0 around another serializer. Cases 7, 14, 18, 20,
 * 24 through 28 and the default all wrap PrimitiveSerializer.a. Every case reads
 * SearchForFacets.Companion into a local that is never used.
 */
package unnamed;

import com.algolia.client.model.search.AdvancedSyntaxFeatures;
import com.algolia.client.model.search.AlternativesAsExact;
import com.algolia.client.model.search.AroundPrecisionSerializer;
import com.algolia.client.model.search.AroundRadiusSerializer;
import com.algolia.client.model.search.DistinctSerializer;
import com.algolia.client.model.search.ExactOnSingleWordQuery;
import com.algolia.client.model.search.IgnorePluralsSerializer;
import com.algolia.client.model.search.InsideBoundingBoxSerializer;
import com.algolia.client.model.search.Mode;
import com.algolia.client.model.search.NumericFiltersSerializer;
import com.algolia.client.model.search.OptionalFiltersSerializer;
import com.algolia.client.model.search.OptionalWordsSerializer;
import com.algolia.client.model.search.QueryType;
import com.algolia.client.model.search.ReRankingApplyFilterSerializer;
import com.algolia.client.model.search.RemoveStopWordsSerializer;
import com.algolia.client.model.search.RemoveWordsIfNoResults;
import com.algolia.client.model.search.SearchForFacets;
import com.algolia.client.model.search.SupportedLanguage;
import com.algolia.client.model.search.TagFiltersSerializer;

public final class SearchSerializerProvider implements Supplier2 {
    public final int kind;

    public SearchSerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0 and 1 build a new IgnorePluralsSerializer or RemoveStopWordsSerializer on
            // each call, so callers never share these instances.
            case 0: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new IgnorePluralsSerializer();
            }
            case 1: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new RemoveStopWordsSerializer();
            }
            // Cases 2 and 19 wrap the SupportedLanguage companion serializer the same way, so both
            // kinds yield matching wrappers.
            case 2: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(SupportedLanguage.Companion.serializer(), 0);
            }
            case 3: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // Cases 3, 4, 5 and 9 return a model companion serializer as is, with no
                // SerializerWrapper around it.
                return QueryType.Companion.serializer();
            }
            case 4: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return RemoveWordsIfNoResults.Companion.serializer();
            }
            case 5: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return Mode.Companion.serializer();
            }
            case 6: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new OptionalWordsSerializer();
            }
            case 7: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // Case 7 wraps PrimitiveSerializer.a with flag 0. The same construction recurs in
                // many later cases and the default.
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
            case 8: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // Case 8 nests two SerializerWrapper layers around IntSerializers.a; it is the
                // only kind that wraps twice.
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.a, 0), 0);
            }
            case 9: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return ExactOnSingleWordQuery.Companion.serializer();
            }
            case 10: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // Cases 10 and 12 wrap a companion serializer in SerializerWrapper, unlike the
                // bare companions returned by cases 3 to 5 and 9.
                return new SerializerWrapper(AlternativesAsExact.Companion.serializer(), 0);
            }
            case 11: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // Cases 11, 13, 15, 16 and 17 each create a new dedicated serializer instance per
                // call.
                return new OptionalFiltersSerializer();
            }
            case 12: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(AdvancedSyntaxFeatures.Companion.serializer(), 0);
            }
            case 13: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new DistinctSerializer();
            }
            case 14: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
            case 15: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new ReRankingApplyFilterSerializer();
            }
            case 16: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new NumericFiltersSerializer();
            }
            case 17: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new TagFiltersSerializer();
            }
            case 18: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
            case 19: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(SupportedLanguage.Companion.serializer(), 0);
            }
            case 20: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
            case 21: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // Cases 21, 22 and 23 likewise return new AroundRadius, AroundPrecision and
                // InsideBoundingBox serializers.
                return new AroundRadiusSerializer();
            }
            case 22: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new AroundPrecisionSerializer();
            }
            case 23: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new InsideBoundingBoxSerializer();
            }
            case 24: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // Cases 24 to 28 share one construction: a fresh wrapper around
                // PrimitiveSerializer.a.
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
            case 25: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
            case 26: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
            case 27: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
            case 28: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
            // Any kind outside 0 to 28, including negative values, lands here and gets the same
            // wrapped PrimitiveSerializer.a as case 28.
            default: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                return new SerializerWrapper(PrimitiveSerializer.a, 0);
            }
        }
    }
}

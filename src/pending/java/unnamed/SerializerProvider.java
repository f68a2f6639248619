/*
 * Returns the serializer for a search request field chosen by the index fixed at construction.
 * Index 0 is the only case that references the SearchForFacets companion; every other index
 * references SearchForHits. Several indexes give equivalent results: 5 and 12 both wrap the
 * supported-language serializer, and 10, 17, 21, 22, 23, 28 and the default all wrap
 * TextElementSerializer.INSTANCE in a new ElementListSerializer. Cases that use new build a fresh
 * serializer on each invoke.
 */
package unnamed;

import com.algolia.client.model.search.AdvancedSyntaxFeatures;
import com.algolia.client.model.search.AlternativesAsExact;
import com.algolia.client.model.search.AroundPrecisionSerializer;
import com.algolia.client.model.search.AroundRadiusSerializer;
import com.algolia.client.model.search.DistinctSerializer;
import com.algolia.client.model.search.ExactOnSingleWordQuery;
import com.algolia.client.model.search.FacetFiltersSerializer;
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
import com.algolia.client.model.search.SearchForHits;
import com.algolia.client.model.search.SearchTypeDefault;
import com.algolia.client.model.search.SupportedLanguage;
import com.algolia.client.model.search.TagFiltersSerializer;
import com.algolia.client.model.search.TypoToleranceSerializer;

/**
 * Supplies the serializers used by the search request models, chosen by index.
 */
public final class SerializerProvider implements Supplier2 {
    public final int index;

    public SerializerProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each index stands for a fixed field, so reordering or renumbering the cases changes
        // which serializer a caller receives.
        switch (index) {
            case 0: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // The facets-side entry, and the only case that returns the typo-tolerance
                // serializer.
                return new TypoToleranceSerializer();
            }
            case 1: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for facet filters.
                return new FacetFiltersSerializer();
            }
            case 2: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for ignore-plurals values.
                return new IgnorePluralsSerializer();
            }
            case 3: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for optional filters.
                return new OptionalFiltersSerializer();
            }
            case 4: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for remove-stop-words values.
                return new RemoveStopWordsSerializer();
            }
            case 5: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Supported-language elements wrapped in an ElementListSerializer, the same result
                // as index 12.
                return new ElementListSerializer(SupportedLanguage.Companion.serializer(), 0);
            }
            case 6: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Returns the QueryType companion's own serializer instead of constructing one.
                return QueryType.Companion.serializer();
            }
            case 7: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Returns the RemoveWordsIfNoResults companion's serializer.
                return RemoveWordsIfNoResults.Companion.serializer();
            }
            case 8: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Returns the Mode companion's serializer.
                return Mode.Companion.serializer();
            }
            case 9: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for optional words.
                return new OptionalWordsSerializer();
            }
            case 10: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Text elements wrapped in an ElementListSerializer; indexes 17, 21, 22, 23, 28
                // and the default return the same.
                return new ElementListSerializer(TextElementSerializer.INSTANCE, 0);
            }
            case 11: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Returns the ExactOnSingleWordQuery companion's serializer.
                return ExactOnSingleWordQuery.Companion.serializer();
            }
            case 12: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new ElementListSerializer(SupportedLanguage.Companion.serializer(), 0);
            }
            case 13: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Alternatives-as-exact elements wrapped in an ElementListSerializer.
                return new ElementListSerializer(AlternativesAsExact.Companion.serializer(), 0);
            }
            case 14: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Advanced-syntax-feature elements wrapped in an ElementListSerializer.
                return new ElementListSerializer(AdvancedSyntaxFeatures.Companion.serializer(), 0);
            }
            case 15: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for numeric filters.
                return new NumericFiltersSerializer();
            }
            case 16: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for distinct values.
                return new DistinctSerializer();
            }
            case 17: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new ElementListSerializer(TextElementSerializer.INSTANCE, 0);
            }
            case 18: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for re-ranking apply filters.
                return new ReRankingApplyFilterSerializer();
            }
            case 19: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Returns the SearchTypeDefault companion's serializer.
                return SearchTypeDefault.Companion.serializer();
            }
            case 20: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for tag filters.
                return new TagFiltersSerializer();
            }
            case 21: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new ElementListSerializer(TextElementSerializer.INSTANCE, 0);
            }
            case 22: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new ElementListSerializer(TextElementSerializer.INSTANCE, 0);
            }
            case 23: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new ElementListSerializer(TextElementSerializer.INSTANCE, 0);
            }
            case 24: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for around-radius values.
                return new AroundRadiusSerializer();
            }
            case 25: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for around-precision values.
                return new AroundPrecisionSerializer();
            }
            case 26: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // A dedicated serializer for inside-bounding-box values.
                return new InsideBoundingBoxSerializer();
            }
            case 27: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Two ElementListSerializer layers around NumberElementSerializer, so each element
                // is itself a list of numbers.
                return new ElementListSerializer(new ElementListSerializer(NumberElementSerializer.INSTANCE, 0), 0);
            }
            case 28: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new ElementListSerializer(TextElementSerializer.INSTANCE, 0);
            }
            // Any index outside 0 to 28, including negative ones, falls here instead of throwing.
            default: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new ElementListSerializer(TextElementSerializer.INSTANCE, 0);
            }
        }
    }
}

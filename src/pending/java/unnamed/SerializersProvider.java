/*
 * Lazy supplier that returns one serializer chosen by the mode fixed at construction. It holds no
 * other state, so each call builds its result again from scratch. Modes 0 to 4 sit beside the
 * SearchForHits companion, modes 5 and 6 beside SearchMethodParams, and modes 7 to 28 plus the
 * default beside SearchParameters. Many modes return list serializers, either over a primitive
 * element or over an enum-like companion serializer. The rest return dedicated union serializer
 * instances.
 */
package unnamed;

import com.algolia.client.model.agentstudio.AdvancedSyntaxFeatures;
import com.algolia.client.model.agentstudio.AlternativesAsExact;
import com.algolia.client.model.agentstudio.DistinctUnionSerializer;
import com.algolia.client.model.agentstudio.ExactOnSingleWordQuery;
import com.algolia.client.model.agentstudio.FacetFiltersUnionSerializer;
import com.algolia.client.model.agentstudio.FacetsUnionSerializer;
import com.algolia.client.model.agentstudio.IgnorePluralsUnionSerializer;
import com.algolia.client.model.agentstudio.NumericFiltersUnionSerializer;
import com.algolia.client.model.agentstudio.OptionalFiltersUnionSerializer;
import com.algolia.client.model.agentstudio.OptionalWordsUnionSerializer;
import com.algolia.client.model.agentstudio.ReRankingApplyFilterUnionSerializer;
import com.algolia.client.model.agentstudio.RemoveStopWordsUnionSerializer;
import com.algolia.client.model.agentstudio.RemoveWordsIfNoResults;
import com.algolia.client.model.agentstudio.SearchParameters;
import com.algolia.client.model.agentstudio.SupportedLanguage;
import com.algolia.client.model.agentstudio.TagFiltersUnionSerializer;
import com.algolia.client.model.agentstudio.TypoToleranceUnionSerializer;
import com.algolia.client.model.search.SearchForHits;
import com.algolia.client.model.search.SearchMethodParams;
import com.algolia.client.model.search.SearchQuerySerializer;
import com.algolia.client.model.search.SearchStrategy;
import com.algolia.client.model.search.TypoToleranceSerializer;

public final class SerializersProvider implements Supplier2 {
    /**
     * Selects the branch in invoke; values above 28, and negative values, all reach the default
     * tag-filter branch.
     */
    public final int mode;

    public SerializersProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Modes 0, 1, 2, 4, 9, 16, 17, 18, 21 and 25 return the same primitive-element
                // list serializer, so changing its element serializer or its second argument means
                // changing every one of them.
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 1: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 2: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 3: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                // Mode 3 is the only SearchForHits branch that does not return a list serializer.
                return new TypoToleranceSerializer();
            }
            case 4: {
                SearchForHits.Companion companion = SearchForHits.Companion;
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 5: {
                SearchMethodParams.Companion companion = SearchMethodParams.Companion;
                // Each element of this list is serialized with a new SearchQuerySerializer.
                return new CollectionSerializer(new SearchQuerySerializer(), 0);
            }
            case 6: {
                SearchMethodParams.Companion companion = SearchMethodParams.Companion;
                // Mode 6 takes its serializer from SearchStrategy's companion rather than
                // constructing one.
                return SearchStrategy.Companion.serializer();
            }
            case 7: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                // Modes 7, 8, 10, 12, 14, 15, 24, 26, 27, 28 and the default each construct their
                // own union serializer type with no arguments.
                return new DistinctUnionSerializer();
            }
            case 8: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new ReRankingApplyFilterUnionSerializer();
            }
            case 9: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 10: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new RemoveStopWordsUnionSerializer();
            }
            case 11: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                // Modes 11 and 20 build identical language-list serializers from
                // SupportedLanguage's companion serializer.
                return new CollectionSerializer(SupportedLanguage.Companion.serializer(), 0);
            }
            case 12: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new IgnorePluralsUnionSerializer();
            }
            case 13: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                // Modes 13 and 19 return single-value companion serializers, not lists.
                return RemoveWordsIfNoResults.Companion.serializer();
            }
            case 14: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new OptionalWordsUnionSerializer();
            }
            case 15: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new OptionalFiltersUnionSerializer();
            }
            case 16: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 17: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 18: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 19: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return ExactOnSingleWordQuery.Companion.serializer();
            }
            case 20: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new CollectionSerializer(SupportedLanguage.Companion.serializer(), 0);
            }
            case 21: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 22: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                // Modes 22 and 23 wrap companion serializers in lists in the same way as the
                // language lists.
                return new CollectionSerializer(AdvancedSyntaxFeatures.Companion.serializer(), 0);
            }
            case 23: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new CollectionSerializer(AlternativesAsExact.Companion.serializer(), 0);
            }
            case 24: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new TypoToleranceUnionSerializer();
            }
            case 25: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new CollectionSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 26: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new FacetFiltersUnionSerializer();
            }
            case 27: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new FacetsUnionSerializer();
            }
            case 28: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                return new NumericFiltersUnionSerializer();
            }
            default: {
                SearchParameters.Companion companion = SearchParameters.Companion;
                // Fallback for every unmatched mode, so a mistyped mode quietly yields the
                // tag-filter serializer instead of failing.
                return new TagFiltersUnionSerializer();
            }
        }
    }
}

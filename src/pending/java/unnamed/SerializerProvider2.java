/*
 * Supplies one serializer, picked by the index fixed at construction, for a field of the Algolia
 * client models. Indices 0 to 3 belong to query-suggestions configuration types, 4 to 7 to the
 * search and recommend Consequence types, and from 8 on to ConsequenceParams. Each case first
 * reads its owning model's Companion field. Java initializes a class the first time one of its
 * static fields is read, so that model class is always loaded before its serializer is built. The
 * selected serializer then comes back to the caller as a plain Object.
 */
package unnamed;

import com.algolia.client.model.querysuggestions.ConfigurationResponse;
import com.algolia.client.model.querysuggestions.ConfigurationWithIndex;
import com.algolia.client.model.querysuggestions.LanguagesSerializer;
import com.algolia.client.model.querysuggestions.SourceIndex;
import com.algolia.client.model.recommend.HideConsequenceObject;
import com.algolia.client.model.recommend.PromoteConsequenceObject;
import com.algolia.client.model.search.AdvancedSyntaxFeatures;
import com.algolia.client.model.search.AlternativesAsExact;
import com.algolia.client.model.search.AutomaticFacetFiltersSerializer;
import com.algolia.client.model.search.Consequence;
import com.algolia.client.model.search.ConsequenceHide;
import com.algolia.client.model.search.ConsequenceParams;
import com.algolia.client.model.search.ConsequenceQuerySerializer;
import com.algolia.client.model.search.DistinctSerializer;
import com.algolia.client.model.search.ExactOnSingleWordQuery;
import com.algolia.client.model.search.FacetFiltersSerializer;
import com.algolia.client.model.search.IgnorePluralsSerializer;
import com.algolia.client.model.search.Mode;
import com.algolia.client.model.search.NumericFiltersSerializer;
import com.algolia.client.model.search.OptionalFiltersSerializer;
import com.algolia.client.model.search.OptionalWordsSerializer;
import com.algolia.client.model.search.PromoteSerializer;
import com.algolia.client.model.search.QueryType;
import com.algolia.client.model.search.ReRankingApplyFilterSerializer;
import com.algolia.client.model.search.RemoveStopWordsSerializer;
import com.algolia.client.model.search.RemoveWordsIfNoResults;
import com.algolia.client.model.search.SupportedLanguage;
import com.algolia.client.model.search.TagFiltersSerializer;

public final class SerializerProvider2 implements Supplier2 {
    /**
     * Fixed per instance, so an instance always yields the same kind of serializer. Values 0 to 28
     * have their own cases, and all others fall to the default.
     */
    public final int index;

    public SerializerProvider2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ConfigurationResponse.Companion companion = ConfigurationResponse.Companion;
                // The same wrapper around PrimitiveSerializer.INSTANCE also comes from cases 3, 17
                // and 24, so those indices return equivalent serializers.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 1:
                ConfigurationWithIndex.Companion companion2 =
                        ConfigurationWithIndex.Companion;
                return new SerializerWrapper(
                        SourceIndex.$serializer.INSTANCE, 0);
            case 2:
                ConfigurationWithIndex.Companion companion3 =
                        ConfigurationWithIndex.Companion;
                return new LanguagesSerializer();
            case 3:
                ConfigurationWithIndex.Companion companion4 =
                        ConfigurationWithIndex.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 4:
                // Cases 4 and 6 read the search Consequence companion. Cases 5 and 7 read the
                // recommend one, written fully qualified because both classes share the simple
                // name Consequence.
                Consequence.Companion companion5 = Consequence.Companion;
                return new SerializerWrapper(new PromoteSerializer(), 0);
            case 5:
                com.algolia.client.model.recommend.Consequence.Companion companion6 =
                        com.algolia.client.model.recommend.Consequence.Companion;
                return new SerializerWrapper(
                        HideConsequenceObject.$serializer.INSTANCE, 0);
            case 6:
                Consequence.Companion companion7 = Consequence.Companion;
                return new SerializerWrapper(
                        ConsequenceHide.$serializer.INSTANCE, 0);
            case 7:
                com.algolia.client.model.recommend.Consequence.Companion companion8 =
                        com.algolia.client.model.recommend.Consequence.Companion;
                return new SerializerWrapper(
                        PromoteConsequenceObject.$serializer.INSTANCE, 0);
            case 8:
                // From here through the default, every case reads ConsequenceParams.Companion, so
                // these indices serve ConsequenceParams fields.
                ConsequenceParams.Companion companion9 = ConsequenceParams.Companion;
                return new FacetFiltersSerializer();
            case 9:
                ConsequenceParams.Companion companion10 = ConsequenceParams.Companion;
                return new IgnorePluralsSerializer();
            case 10:
                ConsequenceParams.Companion companion11 = ConsequenceParams.Companion;
                return new OptionalFiltersSerializer();
            case 11:
                ConsequenceParams.Companion companion12 = ConsequenceParams.Companion;
                return new RemoveStopWordsSerializer();
            case 12:
                ConsequenceParams.Companion companion13 = ConsequenceParams.Companion;
                // Cases 12 and 19 build the same wrapped SupportedLanguage serializer. Cases 20
                // and 21 wrap their enum serializers the same way.
                return new SerializerWrapper(
                        SupportedLanguage.Companion.serializer(), 0);
            case 13:
                ConsequenceParams.Companion companion14 = ConsequenceParams.Companion;
                // Unlike the wrapped enum cases, this returns the companion's serializer directly.
                return QueryType.Companion.serializer();
            case 14:
                ConsequenceParams.Companion companion15 = ConsequenceParams.Companion;
                return RemoveWordsIfNoResults.Companion.serializer();
            case 15:
                ConsequenceParams.Companion companion16 = ConsequenceParams.Companion;
                return Mode.Companion.serializer();
            case 16:
                ConsequenceParams.Companion companion17 = ConsequenceParams.Companion;
                return new OptionalWordsSerializer();
            case 17:
                ConsequenceParams.Companion companion18 = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 18:
                ConsequenceParams.Companion companion19 = ConsequenceParams.Companion;
                return ExactOnSingleWordQuery.Companion.serializer();
            case 19:
                ConsequenceParams.Companion companion20 = ConsequenceParams.Companion;
                return new SerializerWrapper(
                        SupportedLanguage.Companion.serializer(), 0);
            case 20:
                ConsequenceParams.Companion companion21 = ConsequenceParams.Companion;
                return new SerializerWrapper(
                        AlternativesAsExact.Companion.serializer(), 0);
            case 21:
                ConsequenceParams.Companion companion22 = ConsequenceParams.Companion;
                return new SerializerWrapper(
                        AdvancedSyntaxFeatures.Companion.serializer(), 0);
            case 22:
                ConsequenceParams.Companion companion23 = ConsequenceParams.Companion;
                return new NumericFiltersSerializer();
            case 23:
                ConsequenceParams.Companion companion24 = ConsequenceParams.Companion;
                return new DistinctSerializer();
            case 24:
                ConsequenceParams.Companion companion25 = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 25:
                ConsequenceParams.Companion companion26 = ConsequenceParams.Companion;
                return new ReRankingApplyFilterSerializer();
            case 26:
                ConsequenceParams.Companion companion27 = ConsequenceParams.Companion;
                return new ConsequenceQuerySerializer();
            case 27:
                ConsequenceParams.Companion companion28 = ConsequenceParams.Companion;
                return new AutomaticFacetFiltersSerializer();
            // Cases 27 and 28 both produce AutomaticFacetFiltersSerializer.
            case 28:
                ConsequenceParams.Companion companion29 = ConsequenceParams.Companion;
                return new AutomaticFacetFiltersSerializer();
            // Covers 29 and every value outside 0 to 28, negatives included; for example, new
            // SerializerProvider2(-1).invoke() returns a TagFiltersSerializer.
            default:
                ConsequenceParams.Companion companion30 = ConsequenceParams.Companion;
                return new TagFiltersSerializer();
        }
    }
}

/*
 * Supplier2 that returns a serializer chosen by the kind fixed at construction, one per
 * index-setting value type. Every invoke() call runs the chosen branch again: branches that call
 * new produce a fresh serializer each time, while the rest return whatever a Companion's
 * serializer() gives. Kinds 0 to 28 have their own branches, and any other kind, such as -1 or 29,
 * takes the default.
 */
package unnamed;

import com.algolia.client.model.recommend.IndexSettingsFacets;
import com.algolia.client.model.search.AdvancedSyntaxFeatures;
import com.algolia.client.model.search.AlternativesAsExact;
import com.algolia.client.model.search.DistinctSerializer;
import com.algolia.client.model.search.ExactOnSingleWordQuery;
import com.algolia.client.model.search.IgnorePluralsSerializer;
import com.algolia.client.model.search.IndexSettings;
import com.algolia.client.model.search.Mode;
import com.algolia.client.model.search.OptionalWordsSerializer;
import com.algolia.client.model.search.QueryType;
import com.algolia.client.model.search.ReRankingApplyFilterSerializer;
import com.algolia.client.model.search.RemoveWordsIfNoResults;
import com.algolia.client.model.search.SupportedLanguage;
import com.algolia.client.model.search.TypoToleranceSerializer;

public final class IndexSettingsSerializerFactory implements Supplier2 {
    /**
     * Selects the branch in invoke(); several kinds share the same result shape.
     */
    public final int kind;
    
    public IndexSettingsSerializerFactory(int kind) {
        this.kind = kind;
    }
    
    public final Object invoke() {
        switch (this.kind) {
            // The default builds the same primitive list serializer as kinds 5, 11, 12, 14 to 16,
            // 18 to 25 and 27, so an out-of-range kind does not fail.
            default: {
                // The default branch reads IndexSettingsFacets.Companion rather than
                // IndexSettings.Companion, yet returns the same primitive list.
                IndexSettingsFacets.Companion companion = IndexSettingsFacets.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 0: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                // Kinds 0 and 17 both give a list serializer over SupportedLanguage elements.
                return new ListSerializer(SupportedLanguage.Companion.serializer(), 0);
            }
            case 1: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                // Kinds 1, 2, 3 and 6 return a single-value serializer taken from the type's
                // Companion, with no list wrapper.
                return QueryType.Companion.serializer();
            }
            case 2: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return RemoveWordsIfNoResults.Companion.serializer();
            }
            case 3: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return Mode.Companion.serializer();
            }
            case 4: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                // Kinds 4, 10, 13, 26 and 28 construct a dedicated serializer class instead of
                // composing one.
                return new OptionalWordsSerializer();
            }
            case 5: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                // Primitive elements, with 0 as the second ListSerializer argument like every list
                // branch here.
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 6: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return ExactOnSingleWordQuery.Companion.serializer();
            }
            case 7: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                // List of AlternativesAsExact values.
                return new ListSerializer(AlternativesAsExact.Companion.serializer(), 0);
            }
            case 8: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                PrimitiveSerializer b = PrimitiveSerializer.INSTANCE;
                // Two nested KeyValueSerializer levels: the outer takes PrimitiveSerializer first
                // and an inner primitive-to-primitive KeyValueSerializer second, both built with 1
                // as the last argument.
                return new KeyValueSerializer(b, new KeyValueSerializer(b, b, 1), 1);
            }
            case 9: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                // List of AdvancedSyntaxFeatures values.
                return new ListSerializer(AdvancedSyntaxFeatures.Companion.serializer(), 0);
            }
            case 10: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new DistinctSerializer();
            }
            case 11: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                // Each list branch builds its own ListSerializer, so changing one kind's element
                // type leaves the others untouched.
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 12: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 13: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ReRankingApplyFilterSerializer();
            }
            case 14: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 15: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 16: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 17: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(SupportedLanguage.Companion.serializer(), 0);
            }
            case 18: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 19: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 20: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 21: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 22: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 23: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 24: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 25: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 26: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                // TypoToleranceSerializer is built fresh on each call, as are the other dedicated
                // serializers.
                return new TypoToleranceSerializer();
            }
            case 27: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE, 0);
            }
            case 28: {
                IndexSettings.Companion companion = IndexSettings.Companion;
                return new IgnorePluralsSerializer();
            }
        }
    }
}

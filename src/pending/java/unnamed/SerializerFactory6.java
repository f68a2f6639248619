/*
 * Supplies serializers on demand: invoke switches on the kind fixed at construction and returns
 * one serializer. Kinds 0 to 22 read RecommendSearchParams.Companion first, 23 to 26 read
 * RecommendationsResults.Companion, 27 builds the RecordType enum serializer, 28 reads the
 * recommend Redirect companion, and any other kind reads the search Redirect companion. The switch
 * runs again on every call, so cases that use new return a fresh object each time.
 */
package unnamed;

import com.algolia.client.model.ingestion.RecordType;
import com.algolia.client.model.recommend.AdvancedSyntaxFeatures;
import com.algolia.client.model.recommend.AlternativesAsExact;
import com.algolia.client.model.recommend.AroundPrecisionSerializer;
import com.algolia.client.model.recommend.AroundRadiusSerializer;
import com.algolia.client.model.recommend.DistinctSerializer;
import com.algolia.client.model.recommend.ExactOnSingleWordQuery;
import com.algolia.client.model.recommend.FacetStats;
import com.algolia.client.model.recommend.InsideBoundingBoxSerializer;
import com.algolia.client.model.recommend.OptionalWordsSerializer;
import com.algolia.client.model.recommend.ReRankingApplyFilterSerializer;
import com.algolia.client.model.recommend.RecommendSearchParams;
import com.algolia.client.model.recommend.RecommendationsHitSerializer;
import com.algolia.client.model.recommend.RecommendationsResults;
import com.algolia.client.model.recommend.Redirect;
import com.algolia.client.model.recommend.RedirectRuleIndexMetadata;
import com.algolia.client.model.recommend.TagFiltersSerializer;

import java.lang.annotation.Annotation;

public final class SerializerFactory6 implements Supplier2 {
    /**
     * Any value outside 0 to 28, negatives included, reaches the default branch rather than
     * failing.
     */
    public final int kind;

    public SerializerFactory6(int i) {
        this.kind = i;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RecommendSearchParams.Companion companion = RecommendSearchParams.Companion;
                // Kind 0 builds a dedicated OptionalWordsSerializer; kinds 5, 7, 9 and 13 to 15
                // likewise construct a dedicated serializer class with no arguments.
                return new OptionalWordsSerializer();
            case 1:
                RecommendSearchParams.Companion companion2 = RecommendSearchParams.Companion;
                // Kinds 1, 2, 8, 10 to 12 and 17 to 22 all return a SerializerWrapper built the
                // same way, around PrimitiveSerializer.INSTANCE with second argument 0.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 2:
                RecommendSearchParams.Companion companion3 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 3:
                RecommendSearchParams.Companion companion4 = RecommendSearchParams.Companion;
                // Kind 3 returns the companion's serializer as is, while kinds 4 and 6 wrap theirs
                // in SerializerWrapper.
                return ExactOnSingleWordQuery.Companion.serializer();
            case 4:
                RecommendSearchParams.Companion companion5 = RecommendSearchParams.Companion;
                return new SerializerWrapper(AlternativesAsExact.Companion.serializer(), 0);
            case 5:
                RecommendSearchParams.Companion companion6 = RecommendSearchParams.Companion;
                return new TagFiltersSerializer();
            case 6:
                RecommendSearchParams.Companion companion7 = RecommendSearchParams.Companion;
                return new SerializerWrapper(AdvancedSyntaxFeatures.Companion.serializer(), 0);
            case 7:
                RecommendSearchParams.Companion companion8 = RecommendSearchParams.Companion;
                return new DistinctSerializer();
            case 8:
                RecommendSearchParams.Companion companion9 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 9:
                RecommendSearchParams.Companion companion10 = RecommendSearchParams.Companion;
                return new ReRankingApplyFilterSerializer();
            case 10:
                RecommendSearchParams.Companion companion11 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 11:
                RecommendSearchParams.Companion companion12 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 12:
                RecommendSearchParams.Companion companion13 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 13:
                RecommendSearchParams.Companion companion14 = RecommendSearchParams.Companion;
                return new AroundRadiusSerializer();
            case 14:
                RecommendSearchParams.Companion companion15 = RecommendSearchParams.Companion;
                return new AroundPrecisionSerializer();
            case 15:
                RecommendSearchParams.Companion companion16 = RecommendSearchParams.Companion;
                return new InsideBoundingBoxSerializer();
            case 16:
                RecommendSearchParams.Companion companion17 = RecommendSearchParams.Companion;
                // Kind 16 wraps twice: IntSerializers is wrapped, and that wrapper is wrapped
                // again, both times with 0.
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            case 17:
                RecommendSearchParams.Companion companion18 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 18:
                RecommendSearchParams.Companion companion19 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 19:
                RecommendSearchParams.Companion companion20 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 20:
                RecommendSearchParams.Companion companion21 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 21:
                RecommendSearchParams.Companion companion22 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 22:
                RecommendSearchParams.Companion companion23 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 23:
                RecommendationsResults.Companion companion24 = RecommendationsResults.Companion;
                // Kinds 23 and 24 wrap a fresh RecommendationsHitSerializer and the shared
                // JsonObjectSerializer.INSTANCE respectively.
                return new SerializerWrapper(new RecommendationsHitSerializer(), 0);
            case 24:
                RecommendationsResults.Companion companion25 = RecommendationsResults.Companion;
                return new SerializerWrapper(JsonObjectSerializer.INSTANCE, 0);
            case 25:
                RecommendationsResults.Companion companion26 = RecommendationsResults.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                // One PrimitiveSerializer instance fills the first slot of both list serializers;
                // the inner one pairs it with DoubleSerializer, and every ListSerializer in this
                // switch takes 1 as its third argument.
                return new ListSerializer(serializer, new ListSerializer(serializer, DoubleSerializer.INSTANCE, 1), 1);
            case 26:
                RecommendationsResults.Companion companion27 = RecommendationsResults.Companion;
                // Kind 26 has the same shape as the inner serializer of kind 25, with the
                // FacetStats serializer in place of DoubleSerializer.
                return new ListSerializer(PrimitiveSerializer.INSTANCE, FacetStats.$serializer.INSTANCE, 1);
            case 27:
                // Kind 27 reads no companion; it passes the fully qualified enum name,
                // RecordType.values(), three names and three null annotation entries.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.RecordType", RecordType.values(), new String[]{"product", "variant", "collection"}, new Annotation[][]{null, null, null});
            case 28:
                Redirect.Companion companion28 = Redirect.Companion;
                return new SerializerWrapper(RedirectRuleIndexMetadata.$serializer.INSTANCE, 0);
            default:
                com.algolia.client.model.search.Redirect.Companion companion29 = com.algolia.client.model.search.Redirect.Companion;
                // The default branch names the search package's Redirect and
                // RedirectRuleIndexMetadata in full because the imported simple names refer to the
                // recommend package's classes, which kind 28 uses.
                return new SerializerWrapper(com.algolia.client.model.search.RedirectRuleIndexMetadata.$serializer.INSTANCE, 0);
        }
    }
}

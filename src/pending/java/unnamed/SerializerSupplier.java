/*
 * Produces, on each invoke, one value chosen by the selector fixed at construction, so a single
 * class can back many lazily built values. Most selectors return serializers for Algolia search
 * and recommend models, wrapped in SerializerWrapper or KeyValueSerializer. Selector 0 returns a
 * random number, and selectors 4 and 5 build lists from Config's two lazy entry lists. Nothing is
 * cached in this class.
 */
package unnamed;

import com.algolia.client.model.composition.Model;
import com.algolia.client.model.composition.Recommend;
import com.algolia.client.model.recommend.FacetFiltersSerializer;
import com.algolia.client.model.recommend.IgnorePluralsSerializer;
import com.algolia.client.model.recommend.NumericFiltersSerializer;
import com.algolia.client.model.recommend.OptionalFiltersSerializer;
import com.algolia.client.model.recommend.QueryType;
import com.algolia.client.model.recommend.RecommendModels;
import com.algolia.client.model.recommend.RecommendRule;
import com.algolia.client.model.recommend.RecommendSearchParams;
import com.algolia.client.model.recommend.RemoveStopWordsSerializer;
import com.algolia.client.model.recommend.RemoveWordsIfNoResults;
import com.algolia.client.model.recommend.SupportedLanguage;
import com.algolia.client.model.recommend.TimeRange;
import com.algolia.client.model.recommend.TypoToleranceSerializer;
import com.algolia.client.model.search.ReRankingApplyFilterSerializer;
import com.valnedor.sg.channel8news.utils.RandomGenUtilsKt;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public final class SerializerSupplier implements Supplier2 {
    /**
     * Chooses the branch in invoke; values outside 0 to 28, including negatives, fall to the
     * default branch.
     */
    public final int selector;

    public SerializerSupplier(int i) {
        this.selector = i;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        ArrayList arrayList = null;
        // i2 doubles as the loop counter in case 4 and is 0 everywhere else, so every
        // SerializerWrapper here receives 0 as its second argument.
        int i2 = 0;
        switch (this.selector) {
            case 0:
                return RandomGenUtilsKt.randomNumber();
            // Case 1 uses the search-package ReRankingApplyFilterSerializer and case 2 the
            // recommend-package class of the same simple name; ListOfReRankingApplyFilterValue
            // asks for selector 2.
            case 1:
                return new SerializerWrapper(new ReRankingApplyFilterSerializer(), i2);
            case 2:
                return new SerializerWrapper(new com.algolia.client.model.recommend.ReRankingApplyFilterSerializer(), i2);
            case 3:
                return new SerializerWrapper(ElementSerializer.INSTANCE, i2);
            case 4:
                // Touching Config.INSTANCE initializes Config and throws NullPointerException if
                // it is null, before firstLazy is read.
                Config.INSTANCE.getClass();
                // The list comes from kotlin.collections.a.k0 applied to firstLazy's value and a
                // Comparator2.
                List<Entry> plugins = kotlin.collections.a.k0((List<Entry>) Config.firstLazy.getValue(), new Comparator2());
                ArrayList arrayList2 = new ArrayList();
                int size = ((Collection) plugins).size();
                // One pair per entry: each entry only gets a null check through getClass, and
                // every pair holds a new coil3.network.a over weakReferenceSerializerSupplier(15)
                // with the class token for ImageUri, so three entries yield three pairs.
                while (i2 < size) {
                    plugins.get(i2).getClass();
                    coil3.network.a fetcherFactory = new coil3.network.a(new weakReferenceSerializerSupplier(15));
                    ClassToken dataType = ClassReferences.factory.kotlinClassOf(ImageUri.class);
                    arrayList2.add(new Pair(fetcherFactory, dataType));
                    i2++;
                }
                return arrayList2;
            case 5:
                Config.INSTANCE.getClass();
                List<Entry> initializers = kotlin.collections.a.k0((List<Entry>) Config.secondLazy.getValue(), new Comparator3());
                ArrayList arrayList3 = new ArrayList();
                // An empty list from secondLazy returns the new, empty arrayList3.
                if (((Collection) initializers).size() > 0) {
                    initializers.get(0).getClass();
                    MultiAdapter.throwClassCast();
                    return arrayList;
                }
                return arrayList3;
            case 6:
                // Reading a Companion field initializes its declaring class; this branch then
                // returns the serializer from Model.Companion, not from Recommend.
                Recommend.Companion serializer = Recommend.Companion;
                return Model.Companion.serializer();
            case 7:
                // Serial names line up by position with RecommendModels.values(), so reordering
                // the enum constants or this array changes the mapping; each entry gets a null
                // annotation array.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.recommend.RecommendModels", RecommendModels.values(), new String[]{"related-products", "bought-together", "trending-facets", "trending-items"}, new Annotation[][]{null, null, null, null});
            case 8:
                RecommendRule.Companion recommendRule = RecommendRule.Companion;
                TimeRange.$serializer TimeRange_serializer = TimeRange.$serializer.INSTANCE;
                // Case 8 wraps the shared TimeRange serializer INSTANCE after initializing
                // RecommendRule.
                return new SerializerWrapper(TimeRange_serializer, i2);
            case 9:
                // From here on, each branch reads RecommendSearchParams.Companion first, which
                // initializes RecommendSearchParams before its serializer is built.
                RecommendSearchParams.Companion recommendSearchParams = RecommendSearchParams.Companion;
                return new FacetFiltersSerializer();
            case 10:
                RecommendSearchParams.Companion serializer2 = RecommendSearchParams.Companion;
                // Cases 10, 20 and 27 all wrap the SupportedLanguage serializer.
                return new SerializerWrapper(SupportedLanguage.Companion.serializer(), i2);
            case 11:
                RecommendSearchParams.Companion recommendSearchParams2 = RecommendSearchParams.Companion;
                return new OptionalFiltersSerializer();
            case 12:
                RecommendSearchParams.Companion serializer3 = RecommendSearchParams.Companion;
                // Cases 12 to 14, 16 to 19, 21 and 24 return identical wrappers over
                // PrimitiveSerializer.INSTANCE; each call still creates a new SerializerWrapper.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i2);
            case 13:
                RecommendSearchParams.Companion serializer4 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i2);
            case 14:
                RecommendSearchParams.Companion serializer5 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i2);
            case 15:
                RecommendSearchParams.Companion serializer6 = RecommendSearchParams.Companion;
                PrimitiveSerializer element = PrimitiveSerializer.INSTANCE;
                // Two levels of KeyValueSerializer over the same PrimitiveSerializer, each with
                // flag 1: the outer one's value side is the inner KeyValueSerializer.
                return new KeyValueSerializer(element, new KeyValueSerializer(element, element, 1), 1);
            case 16:
                RecommendSearchParams.Companion serializer7 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i2);
            case 17:
                RecommendSearchParams.Companion serializer8 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i2);
            case 18:
                RecommendSearchParams.Companion serializer9 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i2);
            case 19:
                RecommendSearchParams.Companion serializer10 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i2);
            case 20:
                RecommendSearchParams.Companion serializer11 = RecommendSearchParams.Companion;
                return new SerializerWrapper(SupportedLanguage.Companion.serializer(), i2);
            case 21:
                RecommendSearchParams.Companion serializer12 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i2);
            case 22:
                RecommendSearchParams.Companion recommendSearchParams3 = RecommendSearchParams.Companion;
                return new TypoToleranceSerializer();
            case 23:
                RecommendSearchParams.Companion recommendSearchParams4 = RecommendSearchParams.Companion;
                return new NumericFiltersSerializer();
            case 24:
                RecommendSearchParams.Companion serializer13 = RecommendSearchParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, i2);
            case 25:
                RecommendSearchParams.Companion recommendSearchParams5 = RecommendSearchParams.Companion;
                return new IgnorePluralsSerializer();
            case 26:
                RecommendSearchParams.Companion recommendSearchParams6 = RecommendSearchParams.Companion;
                return new RemoveStopWordsSerializer();
            case 27:
                RecommendSearchParams.Companion serializer14 = RecommendSearchParams.Companion;
                return new SerializerWrapper(SupportedLanguage.Companion.serializer(), i2);
            case 28:
                RecommendSearchParams.Companion serializer15 = RecommendSearchParams.Companion;
                return QueryType.Companion.serializer();
            // Any selector not matched above, including 29 and any negative value, returns the
            // RemoveWordsIfNoResults serializer.
            default:
                RecommendSearchParams.Companion recommendSearchParams7 = RecommendSearchParams.Companion;
                return RemoveWordsIfNoResults.Companion.serializer();
        }
    }
}

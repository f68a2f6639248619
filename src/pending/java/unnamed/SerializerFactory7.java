/*
 * Produces one object on demand, chosen by the int type fixed at construction. Most branches
 * return serializers for Algolia client model classes. Others return a typography set, a default
 * model, a UGC action and a Boolean. invoke returns Object, so callers must know which type number
 * yields which kind of value.
 */
package unnamed;

import com.algolia.client.model.agentstudio.ConversationFullResponse;
import com.algolia.client.model.agentstudio.MemoryRecord;
import com.algolia.client.model.agentstudio.UserDataResponse;
import com.algolia.client.model.ingestion.AuthenticationCreate;
import com.algolia.client.model.ingestion.TransformationInputSerializer;
import com.algolia.client.model.ingestion.TransformationNoCode;
import com.algolia.client.model.ingestion.TransformationSearch;
import com.algolia.client.model.ingestion.TransformationSortKeys;
import com.algolia.client.model.ingestion.TransformationTry;
import com.algolia.client.model.ingestion.TransformationTryResponse;
import com.algolia.client.model.ingestion.TransformationType;
import com.algolia.client.model.ingestion.TriggerType;
import com.algolia.client.model.monitoring.Type;
import com.algolia.client.model.recommend.TrendingFacetsModel;
import com.algolia.client.model.recommend.TrendingFacetsQuery;
import com.algolia.client.model.recommend.TrendingItemsModel;
import com.algolia.client.model.recommend.TrendingItemsQuery;
import com.algolia.client.model.recommend.TypoToleranceEnum;
import com.algolia.client.model.search.HighlightResultSerializer;
import com.algolia.client.model.search.UserHighlightResult;
import com.valnedor.sg.channel8news.ui.ugc.UgcFragment;

import java.lang.annotation.Annotation;

public final class SerializerFactory7 implements Supplier2 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case, and any other value
     * behaves like 28.
     */
    public final int type;

    public SerializerFactory7(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The Companion.getClass() calls only touch the named companion and discard the
                // result; the returned object comes from the lines after them.
                TransformationNoCode.Companion.getClass();
                JsonObjectSerializer jsonObjectSerializer = JsonObjectSerializer.INSTANCE;
                // SerializerWrapper gets the inner serializer and 0; cases 1, 5, 6, 26 and 27
                // follow the same pattern with other inner serializers.
                return new SerializerWrapper(jsonObjectSerializer, 0);
            case 1:
                TransformationSearch.Companion.getClass();
                PrimitiveSerializer primitiveSerializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(primitiveSerializer, 0);
            case 2:
                // Names pair with TransformationSortKeys.values() by position: the first constant
                // maps to name, the second to updatedAt and the third to createdAt. The annotation
                // array has one null slot per name.
                return EnumSerializers.create("com.algolia.client.model.ingestion.TransformationSortKeys", TransformationSortKeys.values(), new String[]{"name", "updatedAt", "createdAt"}, new Annotation[][]{null, null, null});
            case 3:
                TransformationTry.Companion.getClass();
                // Case 3 returns TransformationType's companion serializer, while case 7 builds an
                // enum serializer for the same class directly.
                return TransformationType.Companion.serializer();
            case 4:
                TransformationTry.Companion.getClass();
                // A new TransformationInputSerializer is created on each call.
                return new TransformationInputSerializer();
            case 5:
                TransformationTry.Companion.getClass();
                AuthenticationCreate.$serializer serializer = AuthenticationCreate.$serializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            case 6:
                TransformationTryResponse.Companion.getClass();
                PrimitiveSerializer primitiveSerializer2 = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(primitiveSerializer2, 0);
            case 7:
                return EnumSerializers.create("com.algolia.client.model.ingestion.TransformationType", TransformationType.values(), new String[]{"code", "noCode"}, new Annotation[][]{null, null});
            case 8:
                // Single-constant enum: one name and one null annotation slot.
                return EnumSerializers.create("com.algolia.client.model.recommend.TrendingFacetsModel", TrendingFacetsModel.values(), new String[]{"trending-facets"}, new Annotation[][]{null});
            case 9:
                TrendingFacetsQuery.Companion.getClass();
                return TrendingFacetsModel.Companion.serializer();
            case 10:
                return EnumSerializers.create("com.algolia.client.model.recommend.TrendingItemsModel", TrendingItemsModel.values(), new String[]{"trending-items"}, new Annotation[][]{null});
            case 11:
                TrendingItemsQuery.Companion.getClass();
                return TrendingItemsModel.Companion.serializer();
            case 12:
                // Case 12 only touches androidx.room.p_2.l and returns Boolean.TRUE rather than a
                // serializer.
                androidx.room.p_2.l.getClass();
                return Boolean.TRUE;
            case 13:
                // The four trigger names pair in order with TriggerType.values().
                return EnumSerializers.create("com.algolia.client.model.ingestion.TriggerType", TriggerType.values(), new String[]{"onDemand", "schedule", "subscription", "streaming"}, new Annotation[][]{null, null, null, null});
            case 14:
                return EnumSerializers.create("com.algolia.client.model.monitoring.Type", Type.values(), new String[]{"cluster"}, new Annotation[][]{null});
            case 15:
                // Cases 15, 16, 17 and 22 return the companion serializers of four distinct
                // TypoToleranceEnum classes: recommend, search, composition and agentstudio, in
                // that order.
                return TypoToleranceEnum.Companion.serializer();
            case 16:
                return com.algolia.client.model.search.TypoToleranceEnum.Companion.serializer();
            case 17:
                return com.algolia.client.model.composition.TypoToleranceEnum.Companion.serializer();
            case 18:
                // Cases 18 to 21 build enum serializers for the composition, recommend, search and
                // agentstudio TypoToleranceEnum classes, each with the same four names in the same
                // order.
                return EnumSerializers.create("com.algolia.client.model.composition.TypoToleranceEnum", com.algolia.client.model.composition.TypoToleranceEnum.values(), new String[]{"min", "strict", "true", "false"}, new Annotation[][]{null, null, null, null});
            case 19:
                return EnumSerializers.create("com.algolia.client.model.recommend.TypoToleranceEnum", TypoToleranceEnum.values(), new String[]{"min", "strict", "true", "false"}, new Annotation[][]{null, null, null, null});
            case 20:
                return EnumSerializers.create("com.algolia.client.model.search.TypoToleranceEnum", com.algolia.client.model.search.TypoToleranceEnum.values(), new String[]{"min", "strict", "true", "false"}, new Annotation[][]{null, null, null, null});
            case 21:
                return EnumSerializers.create("com.algolia.client.model.agentstudio.TypoToleranceEnum", com.algolia.client.model.agentstudio.TypoToleranceEnum.values(), new String[]{"min", "strict", "true", "false"}, new Annotation[][]{null, null, null, null});
            case 22:
                return com.algolia.client.model.agentstudio.TypoToleranceEnum.Companion.serializer();
            case 23:
                // The fifteen text styles are read once from TypographyTokens into locals.
                TypographyTokens.INSTANCE.getClass();
                TextStyleSpec displayLarge = TypographyTokens.displayLarge;
                TextStyleSpec displayMedium = TypographyTokens.displayMedium;
                TextStyleSpec displaySmall = TypographyTokens.displaySmall;
                TextStyleSpec headlineLarge = TypographyTokens.headlineLarge;
                TextStyleSpec headlineMedium = TypographyTokens.headlineMedium;
                TextStyleSpec headlineSmall = TypographyTokens.headlineSmall;
                TextStyleSpec titleLarge = TypographyTokens.titleLarge;
                TextStyleSpec titleMedium = TypographyTokens.titleMedium;
                TextStyleSpec titleSmall = TypographyTokens.titleSmall;
                TextStyleSpec bodyLarge = TypographyTokens.bodyLarge;
                TextStyleSpec bodyMedium = TypographyTokens.bodyMedium;
                TextStyleSpec bodySmall = TypographyTokens.bodySmall;
                TextStyleSpec labelLarge = TypographyTokens.labelLarge;
                TextStyleSpec labelMedium = TypographyTokens.labelMedium;
                TextStyleSpec labelSmall = TypographyTokens.labelSmall;
                // All fifteen styles are passed twice in the same order, so both halves of the 30
                // arguments are identical; for example, arguments 1 and 16 are both displayLarge.
                return new TypographySpec(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
            case 24:
                // A new DefaultModel is created on every call.
                return new DefaultModel();
            case 25:
                return UgcFragment.emptyAction();
            case 26:
                UserDataResponse.Companion.getClass();
                // Cases 26 and 27 touch UserDataResponse's companion but wrap the
                // ConversationFullResponse and MemoryRecord serializers respectively.
                ConversationFullResponse.$serializer serializer2 = ConversationFullResponse.$serializer.INSTANCE;
                return new SerializerWrapper(serializer2, 0);
            case 27:
                UserDataResponse.Companion.getClass();
                MemoryRecord.$serializer serializer3 = MemoryRecord.$serializer.INSTANCE;
                return new SerializerWrapper(serializer3, 0);
            case 28:
                UserHighlightResult.Companion.getClass();
                // Case 28 and default are identical, each returning a new
                // HighlightResultSerializer.
                return new HighlightResultSerializer();
            default:
                UserHighlightResult.Companion.getClass();
                return new HighlightResultSerializer();
        }
    }
}

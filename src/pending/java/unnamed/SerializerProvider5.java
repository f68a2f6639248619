/*
 * Returns, for a fixed index, a serializer or related value used by the Algolia client model
 * classes. Some indices build enum serializers from an enum's values and their wire names. Many
 * wrap a response item or primitive serializer in a SerializerWrapper. The composition Params
 * indices return the custom filter and geo serializers. Index 8 returns a refresh insert event
 * instead of a serializer, and any unmatched index returns Dispatchers2.INSTANCE. Most branches
 * build a new object on each invoke.
 */
package unnamed;

import com.algolia.client.model.agentstudio.AgentWithVersionResponse;
import com.algolia.client.model.agentstudio.ConversationBaseResponse;
import com.algolia.client.model.agentstudio.PaginatedAgentsResponse;
import com.algolia.client.model.agentstudio.PaginatedConversationsResponse;
import com.algolia.client.model.agentstudio.PaginatedProviderAuthenticationsResponse;
import com.algolia.client.model.agentstudio.PaginatedSecretKeysResponse;
import com.algolia.client.model.agentstudio.ProviderAuthenticationResponse;
import com.algolia.client.model.agentstudio.SecretKeyResponse;
import com.algolia.client.model.analytics.OrderBy;
import com.algolia.client.model.composition.AroundPrecisionSerializer;
import com.algolia.client.model.composition.AroundRadiusSerializer;
import com.algolia.client.model.composition.ExternalInjectedItem;
import com.algolia.client.model.composition.FacetFiltersSerializer;
import com.algolia.client.model.composition.InsideBoundingBoxSerializer;
import com.algolia.client.model.composition.NumericFiltersSerializer;
import com.algolia.client.model.composition.OptionalFiltersSerializer;
import com.algolia.client.model.composition.Params;
import com.algolia.client.model.composition.SupportedLanguage;
import com.algolia.client.model.ingestion.OrderKeys;
import com.algolia.client.model.ingestion.Platform;
import com.algolia.client.model.ingestion.PlatformNone;
import com.algolia.client.model.monitoring.Period;
import com.algolia.client.model.personalization.EventsScoring;
import com.algolia.client.model.personalization.FacetsScoring;
import com.algolia.client.model.personalization.PersonalizationStrategyParams;
import com.algolia.client.model.recommend.AutoFacetFilter;
import com.algolia.client.model.recommend.ParamsConsequence;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SerializerProvider5 implements Supplier2 {

    /**
     * Chooses the case on every invoke; values 0 to 28 are matched explicitly.
     */
    public final int index;

    public SerializerProvider5(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // A SerializerWrapper with flag 0 around PrimitiveSerializer; cases 13, 16, 20 and
                // 23 build the same thing.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 1:
                // The wire names and the null annotation arrays are given one per constant, in
                // step with values(). Here the four OrderBy constants map in order to searchCount,
                // clickThroughRate, conversionRate and averageClickPosition.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.analytics.OrderBy", OrderBy.values(), new String[]{"searchCount", "clickThroughRate", "conversionRate", "averageClickPosition"}, new Annotation[][]{null, null, null, null});
            case 2:
                // OrderKeys has two constants, written as asc and desc.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.ingestion.OrderKeys", OrderKeys.values(), new String[]{"asc", "desc"}, new Annotation[][]{null, null});
            case 3:
                // Returns a new DefaultSerializer on every call.
                return new DefaultSerializer();
            case 4:
                PaginatedAgentsResponse.Companion agentsCompanion = PaginatedAgentsResponse.Companion;
                // Cases 4 to 7 each wrap the item serializer of one paginated agentstudio
                // response: agents, conversations, provider authentications and secret keys.
                return new SerializerWrapper(AgentWithVersionResponse.$serializer.INSTANCE, 0);
            case 5:
                PaginatedConversationsResponse.Companion conversationsCompanion = PaginatedConversationsResponse.Companion;
                return new SerializerWrapper(ConversationBaseResponse.$serializer.INSTANCE, 0);
            case 6:
                PaginatedProviderAuthenticationsResponse.Companion authenticationsCompanion = PaginatedProviderAuthenticationsResponse.Companion;
                return new SerializerWrapper(ProviderAuthenticationResponse.$serializer.INSTANCE, 0);
            case 7:
                PaginatedSecretKeysResponse.Companion secretKeysCompanion = PaginatedSecretKeysResponse.Companion;
                return new SerializerWrapper(SecretKeyResponse.$serializer.INSTANCE, 0);
            case 8:
                InsertEventFactory insertCompanion = InsertEvent.Companion;
                // Builds a refresh event holding one TransformedPage with index 0 and an empty
                // list, with 0 and 0 for the two counts, the IDLE load states and a null final
                // argument.
                List pages = ListUtils.listOf(new TransformedPage(0, EmptyList.a));
                LoadStatesSnapshot idle = LoadStatesSnapshot.IDLE;
                return InsertEventFactory.refresh(pages, 0, 0, idle, null);
            case 9:
                Params.Companion companion5 = Params.Companion;
                // Cases 9 to 21 supply serializers for the composition Params fields, some as
                // custom serializer classes and others as wrappers.
                return new InsideBoundingBoxSerializer();
            case 10:
                Params.Companion companion6 = Params.Companion;
                // The IntSerializers instance is wrapped twice, each time with flag 0.
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            case 11:
                Params.Companion companion7 = Params.Companion;
                // Cases 11 and 15 both wrap the SupportedLanguage serializer.
                return new SerializerWrapper(SupportedLanguage.Companion.serializer(), 0);
            case 12:
                Params.Companion companion8 = Params.Companion;
                return new NumericFiltersSerializer();
            case 13:
                Params.Companion companion9 = Params.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 14:
                Params.Companion companion10 = Params.Companion;
                return new OptionalFiltersSerializer();
            case 15:
                Params.Companion companion11 = Params.Companion;
                return new SerializerWrapper(SupportedLanguage.Companion.serializer(), 0);
            case 16:
                Params.Companion companion12 = Params.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 17:
                Params.Companion companion13 = Params.Companion;
                return new AroundRadiusSerializer();
            case 18:
                Params.Companion companion14 = Params.Companion;
                return new AroundPrecisionSerializer();
            case 19:
                Params.Companion companion15 = Params.Companion;
                return new FacetFiltersSerializer();
            case 20:
                Params.Companion companion16 = Params.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 21:
                Params.Companion companion17 = Params.Companion;
                // Combines PrimitiveSerializer with the ExternalInjectedItem serializer, passing 1
                // as the third argument.
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, ExternalInjectedItem.$serializer.INSTANCE, 1);
            case 22:
                ParamsConsequence.Companion companion18 = ParamsConsequence.Companion;
                // Cases 22 and 23 cover ParamsConsequence: the first wraps the AutoFacetFilter
                // serializer, the second a primitive one.
                return new SerializerWrapper(AutoFacetFilter.$serializer.INSTANCE, 0);
            case 23:
                ParamsConsequence.Companion companion19 = ParamsConsequence.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 24:
                // The five Period constants map in order to minute, hour, day, week and month.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.monitoring.Period", Period.values(), new String[]{"minute", "hour", "day", "week", "month"}, new Annotation[][]{null, null, null, null, null});
            case 25:
                PersonalizationStrategyParams.Companion companion21 = PersonalizationStrategyParams.Companion;
                // Cases 25 and 26 wrap the EventsScoring and FacetsScoring serializers used by the
                // personalization strategy parameters.
                return new SerializerWrapper(EventsScoring.$serializer.INSTANCE, 0);
            case 26:
                PersonalizationStrategyParams.Companion companion22 = PersonalizationStrategyParams.Companion;
                return new SerializerWrapper(FacetsScoring.$serializer.INSTANCE, 0);
            case 27:
                // The three Platform constants map to bigcommerce, commercetools and shopify;
                // PlatformNone has only none.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.ingestion.Platform", Platform.values(), new String[]{"bigcommerce", "commercetools", "shopify"}, new Annotation[][]{null, null, null});
            case 28:
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.ingestion.PlatformNone", PlatformNone.values(), new String[]{"none"}, new Annotation[][]{null});
            default:
                Dispatcher dispatcher = Dispatchers.DEFAULT;
                // Every index not matched above, negatives included, returns the shared
                // Dispatchers2.INSTANCE rather than a serializer.
                return Dispatchers2.INSTANCE;
        }
    }
}

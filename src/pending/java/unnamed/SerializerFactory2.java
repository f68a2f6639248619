/*
 * Maps a fixed integer case index to one object per call. Most results are serializers for lists
 * or enums of client model types, and a few are not serializers at all. The index is fixed at
 * construction, so one instance always yields the same kind of object. Nothing is cached, and the
 * switch runs again on every invoke. Many cases first read an owning type's Companion before
 * returning the element or list serializer. Any index outside 0 to 28 falls through to the default
 * case.
 */
package unnamed;

import com.algolia.client.model.composition.Action;
import com.algolia.client.model.composition.Redirect;
import com.algolia.client.model.composition.RedirectRuleIndexMetadata;
import com.algolia.client.model.composition.RemoveWordsIfNoResults;
import com.algolia.client.model.composition.RequestBody;
import com.algolia.client.model.composition.ResultsCompositionInfoResponse;
import com.algolia.client.model.composition.ResultsInjectedItemInfoResponseSerializer;
import com.algolia.client.model.composition.RulesBatchCompositionActionSerializer;
import com.algolia.client.model.composition.RulesMultipleBatchRequest;
import com.algolia.client.model.ingestion.Run;
import com.algolia.client.model.ingestion.RunListResponse;
import com.algolia.client.model.ingestion.RunOutcome;
import com.algolia.client.model.ingestion.RunReasonCode;
import com.algolia.client.model.ingestion.RunStatus;
import com.algolia.client.model.ingestion.RunType;
import com.algolia.client.model.monitoring.Region;
import com.algolia.client.model.recommend.RelatedModel;
import com.algolia.client.model.recommend.RelatedQuery;
import com.algolia.client.model.recommend.SupportedLanguage;
import com.algolia.client.model.search.BatchResponse;
import com.algolia.client.model.search.Condition;
import com.algolia.client.model.search.ReplaceAllObjectsResponse;
import com.algolia.client.model.search.ReplaceAllObjectsWithTransformationResponse;
import com.algolia.client.model.search.Rule;
import com.algolia.client.model.search.TimeRange;
import com.algolia.client.model.search.WatchResponse;
import com.valnedor.reusablecodes.agesignal.network.provider.RetrofitProvider;

import java.lang.annotation.Annotation;

public final class SerializerFactory2 implements Supplier2 {
    /**
     * Selects the switch branch. Values 0 to 28 pick a named case, and every other value, negative
     * or above 28, picks the default Run list serializer.
     */
    public final int caseIndex;

    public SerializerFactory2(int value) {
        this.caseIndex = value;
    }

    /**
     * The ElementListSerializer and enum-serializer branches build a new object on every call,
     * while some other branches return existing INSTANCE or companion-provided serializers.
     */
    @Override
    public final Object invoke() {
        int value = this.caseIndex;
        switch (value) {
            case 0:
                {
                    // Touching the companion triggers the owning class's initialization
                    Redirect.Companion companion = Redirect.Companion;
                    return new ElementListSerializer(RedirectRuleIndexMetadata.$serializer.INSTANCE, 0);
                }
            case 1:
                // Builds an enum serializer from a serial name, the constants from
                // Region.values(), an array of fifteen wire names and a matching array of fifteen
                // null annotations. Both arrays must keep one entry per name.
                return SerializerHelpers.enumSerializer("com.algolia.client.model.monitoring.Region", Region.values(),
                        new String[]{"au", "br", "ca", "de", "eu", "hk", "in", "jp", "sg", "uae", "uk", "usc", "use",
                        "usw", "za"},
                        new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null});
            case 2:
                // Same shape as the Region case, but with one name, so both arrays have length
                // one.
                return SerializerHelpers.enumSerializer("com.algolia.client.model.recommend.RelatedModel", RelatedModel.values(),
                        new String[]{"related-products"}, new Annotation[][]{null});
            case 3:
                {
                    RelatedQuery.Companion companion = RelatedQuery.Companion;
                    // Reads the RelatedQuery companion, then returns the serializer provided by
                    // RelatedModel's companion directly, without a list wrapper.
                    return RelatedModel.Companion.serializer();
                }
            case 4:
                // Cases 4 to 7 differ only in which package's SupportedLanguage is wrapped. The
                // fully qualified names matter because four distinct types share that simple name.
                return new ElementListSerializer(SupportedLanguage.Companion.serializer(), 0);
            case 5:
                return new ElementListSerializer(com.algolia.client.model.search.SupportedLanguage.Companion.serializer(), 0);
            case 6:
                return new ElementListSerializer(com.algolia.client.model.composition.SupportedLanguage.Companion.serializer(), 0);
            case 7:
                return new ElementListSerializer(com.algolia.client.model.agentstudio.SupportedLanguage.Companion.serializer(), 0);
            case 8:
                // Cases 8 to 11 build serializers for four RemoveWordsIfNoResults enums from
                // different packages, each with the same four wire names. Editing one name list
                // does not change the others.
                return SerializerHelpers.enumSerializer("com.algolia.client.model.composition.RemoveWordsIfNoResults",
                        RemoveWordsIfNoResults.values(), new String[]{"none", "lastWords", "firstWords", "allOptional"},
                        new Annotation[][]{null, null, null, null});
            case 9:
                return SerializerHelpers.enumSerializer("com.algolia.client.model.recommend.RemoveWordsIfNoResults",
                        com.algolia.client.model.recommend.RemoveWordsIfNoResults.values(),
                        new String[]{"none", "lastWords", "firstWords", "allOptional"},
                        new Annotation[][]{null, null, null, null});
            case 10:
                return SerializerHelpers.enumSerializer("com.algolia.client.model.search.RemoveWordsIfNoResults",
                        com.algolia.client.model.search.RemoveWordsIfNoResults.values(),
                        new String[]{"none", "lastWords", "firstWords", "allOptional"},
                        new Annotation[][]{null, null, null, null});
            case 11:
                return SerializerHelpers.enumSerializer("com.algolia.client.model.agentstudio.RemoveWordsIfNoResults",
                        com.algolia.client.model.agentstudio.RemoveWordsIfNoResults.values(),
                        new String[]{"none", "lastWords", "firstWords", "allOptional"},
                        new Annotation[][]{null, null, null, null});
            case 12:
                {
                    ReplaceAllObjectsResponse.Companion companion = ReplaceAllObjectsResponse.Companion;
                    return new ElementListSerializer(BatchResponse.$serializer.INSTANCE, 0);
                }
            case 13:
                {
                    ReplaceAllObjectsWithTransformationResponse.Companion companion = ReplaceAllObjectsWithTransformationResponse.Companion;
                    return new ElementListSerializer(WatchResponse.$serializer.INSTANCE, 0);
                }
            case 14:
                {
                    RequestBody.Companion companion = RequestBody.Companion;
                    // Wraps PrimitiveSerializer.INSTANCE as the element serializer. Case 22 uses
                    // the same element serializer under the Rule companion.
                    return new ElementListSerializer(PrimitiveSerializer.INSTANCE, 0);
                }
            case 15:
                {
                    ResultsCompositionInfoResponse.Companion companion = ResultsCompositionInfoResponse.Companion;
                    return new ElementListSerializer(ResultsInjectedItemInfoResponseSerializer.INSTANCE, 0);
                }
            case 16:
                // Cases 16 and 17 return whatever RetrofitProvider builds. They are not
                // serializers, so a caller must know which index it holds before casting the
                // result.
                return RetrofitProvider.createRetrofit();
            case 17:
                return RetrofitProvider.createClient();
            case 18:
                // Returns a new DefaultInstance on each call, and case 19 likewise returns a new
                // SecondaryInstance.
                return new DefaultInstance();
            case 19:
                return new SecondaryInstance();
            case 20:
                {
                    // Cases 20 to 22 all read the Rule companion and differ only in the element
                    // serializer wrapped: Condition, TimeRange, then PrimitiveSerializer.
                    Rule.Companion companion = Rule.Companion;
                    return new ElementListSerializer(Condition.$serializer.INSTANCE, 0);
                }
            case 21:
                {
                    Rule.Companion companion = Rule.Companion;
                    return new ElementListSerializer(TimeRange.$serializer.INSTANCE, 0);
                }
            case 22:
                {
                    Rule.Companion companion = Rule.Companion;
                    return new ElementListSerializer(PrimitiveSerializer.INSTANCE, 0);
                }
            case 23:
                {
                    RulesMultipleBatchRequest.Companion companion = RulesMultipleBatchRequest.Companion;
                    // Cases 23 and 24 share the RulesMultipleBatchRequest companion read. Case 23
                    // returns the Action companion's serializer, while case 24 constructs a new
                    // RulesBatchCompositionActionSerializer on every call.
                    return Action.Companion.serializer();
                }
            case 24:
                {
                    RulesMultipleBatchRequest.Companion companion = RulesMultipleBatchRequest.Companion;
                    return new RulesBatchCompositionActionSerializer();
                }
            case 25:
                {
                    Run.Companion companion = Run.Companion;
                    // Cases 25 to 28 read the Run companion and return the companion-provided
                    // serializer of RunStatus, RunType, RunOutcome and RunReasonCode in turn.
                    return RunStatus.Companion.serializer();
                }
            case 26:
                {
                    Run.Companion companion = Run.Companion;
                    return RunType.Companion.serializer();
                }
            case 27:
                {
                    Run.Companion companion = Run.Companion;
                    return RunOutcome.Companion.serializer();
                }
            case 28:
                {
                    Run.Companion companion = Run.Companion;
                    return RunReasonCode.Companion.serializer();
                }
            default:
                {
                    // Reached for every index outside 0 to 28, for example 29, -1 or 100, so an
                    // unexpected index yields the Run list serializer instead of failing.
                    RunListResponse.Companion companion = RunListResponse.Companion;
                    return new ElementListSerializer(Run.$serializer.INSTANCE, 0);
                }
        }
    }
}

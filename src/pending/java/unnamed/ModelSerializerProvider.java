/*
 * Maps an integer kind, fixed at construction, to a serializer for one Algolia client model
 * property and builds it when invoke is called. Kinds 0 to 28 each have their own case, and any
 * other value, negatives included, falls to the ApiKeyOperation enum serializer. The results take
 * a few shapes: enum serializers from SerializerFactory.enumSerializer, list serializers wrapping
 * an element serializer, nested map serializers, and dedicated union or value serializers. Callers
 * receive a plain Object and must cast it to the type they expect.
 */
package unnamed;

import com.algolia.client.model.agentstudio.AgentCompletionAlgoliaParams;
import com.algolia.client.model.agentstudio.AgentCompletionRequest;
import com.algolia.client.model.agentstudio.AgentConfigCreate;
import com.algolia.client.model.agentstudio.AgentConfigUpdate;
import com.algolia.client.model.agentstudio.AgentStatus;
import com.algolia.client.model.agentstudio.AgentTestConfiguration;
import com.algolia.client.model.agentstudio.AgentWithVersionResponse;
import com.algolia.client.model.agentstudio.AlgoliaRecommendToolConfigInput;
import com.algolia.client.model.agentstudio.AlgoliaRecommendToolIndexConfig;
import com.algolia.client.model.agentstudio.AlgoliaSearchToolConfig;
import com.algolia.client.model.agentstudio.AlgoliaSearchToolIndexConfig;
import com.algolia.client.model.agentstudio.AllowedDomainBulkDelete;
import com.algolia.client.model.agentstudio.AllowedDomainBulkInsert;
import com.algolia.client.model.agentstudio.AllowedDomainListResponse;
import com.algolia.client.model.agentstudio.AllowedDomainResponse;
import com.algolia.client.model.agentstudio.MessagesUnionSerializer;
import com.algolia.client.model.agentstudio.SearchParametersOverrides;
import com.algolia.client.model.agentstudio.ToolConfigInputSerializer;
import com.algolia.client.model.composition.AdvancedSyntaxFeatures;
import com.algolia.client.model.composition.AlternativesAsExact;
import com.algolia.client.model.insights.AddedToCartObjectIDsAfterSearch;
import com.algolia.client.model.insights.ObjectDataAfterSearch;
import com.algolia.client.model.insights.ValueSerializer;
import com.algolia.client.model.search.Acl;
import com.algolia.client.model.search.Anchoring;
import com.algolia.client.model.search.ApiKey;
import com.algolia.client.model.search.ApiKeyOperation;

import java.lang.annotation.Annotation;

/** Supplies the serializer selected by {@code kind} for the Algolia model classes. */
public final class ModelSerializerProvider implements Supplier2 {
    /**
     * Set once by the constructor and read on every invoke; values outside 0 to 28 are not
     * rejected and select the default branch.
     */
    public final int kind;

    public ModelSerializerProvider(int i) {
        this.kind = i;
    }

    /**
     * Most branches build a new wrapper on each call, so repeated calls with the same kind give
     * distinct objects; kind 13 instead returns whatever AgentStatus.Companion.serializer()
     * yields.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Reading the static Companion field makes Java initialize
                // AddedToCartObjectIDsAfterSearch before the serializer is built, and the other
                // companion-reading branches follow the same pattern.
                AddedToCartObjectIDsAfterSearch.Companion companion = AddedToCartObjectIDsAfterSearch.Companion;
                // Serializes a list whose elements go through the generated ObjectDataAfterSearch
                // serializer.
                return new ElementListSerializer(ObjectDataAfterSearch.$serializer.INSTANCE, 0);
            }
            case 1: {
                AddedToCartObjectIDsAfterSearch.Companion companion = AddedToCartObjectIDsAfterSearch.Companion;
                // Kinds 0 and 1 both sit under AddedToCartObjectIDsAfterSearch, yet they yield
                // different serializer types.
                return new ValueSerializer();
            }
            case 2:
                // The class name string, the values() array, the name list in constant order and
                // one null annotation slot per name go in together, so the name and annotation
                // arrays must keep equal length when entries are added.
                return SerializerFactory.enumSerializer("com.algolia.client.model.composition.AdvancedSyntaxFeatures",
                        AdvancedSyntaxFeatures.values(), new String[]{"exactPhrase", "excludeWords"},
                        new Annotation[][]{null, null});
            // Cases 2 to 5 give the AdvancedSyntaxFeatures enums of four separate packages the
            // same two names, and only the class name string and the values() source differ.
            case 3:
                return SerializerFactory.enumSerializer("com.algolia.client.model.recommend.AdvancedSyntaxFeatures",
                        com.algolia.client.model.recommend.AdvancedSyntaxFeatures.values(),
                        new String[]{"exactPhrase", "excludeWords"}, new Annotation[][]{null, null});
            case 4:
                return SerializerFactory.enumSerializer("com.algolia.client.model.search.AdvancedSyntaxFeatures",
                        com.algolia.client.model.search.AdvancedSyntaxFeatures.values(),
                        new String[]{"exactPhrase", "excludeWords"}, new Annotation[][]{null, null});
            case 5:
                return SerializerFactory.enumSerializer("com.algolia.client.model.agentstudio.AdvancedSyntaxFeatures",
                        com.algolia.client.model.agentstudio.AdvancedSyntaxFeatures.values(),
                        new String[]{"exactPhrase", "excludeWords"}, new Annotation[][]{null, null});
            case 6: {
                AgentCompletionAlgoliaParams.Companion companion = AgentCompletionAlgoliaParams.Companion;
                StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
                // Nests three KeyValueMapSerializer layers: each takes the shared string
                // serializer as its first argument, the outer two take the next layer as their
                // second, and the innermost takes the string serializer for both.
                return new KeyValueMapSerializer(stringSerializer,
                        new KeyValueMapSerializer(stringSerializer,
                                new KeyValueMapSerializer(stringSerializer, stringSerializer, 1), 1), 1);
            }
            case 7: {
                AgentCompletionAlgoliaParams.Companion companion = AgentCompletionAlgoliaParams.Companion;
                // A single map layer whose second argument is the generated
                // SearchParametersOverrides serializer, with the same trailing 1 as case 6.
                return new KeyValueMapSerializer(StringValueSerializer.INSTANCE,
                        SearchParametersOverrides.$serializer.INSTANCE, 1);
            }
            case 8: {
                AgentCompletionRequest.Companion companion = AgentCompletionRequest.Companion;
                // Returns a fresh MessagesUnionSerializer built with no arguments, unlike the list
                // and map branches that wrap an inner serializer.
                return new MessagesUnionSerializer();
            }
            case 9: {
                AgentConfigCreate.Companion companion = AgentConfigCreate.Companion;
                // Kinds 9, 10, 12 and 14 each build a list over a new ToolConfigInputSerializer,
                // one per owning model class, so changing one branch leaves the others as they
                // are.
                return new ElementListSerializer(new ToolConfigInputSerializer(), 0);
            }
            case 10: {
                AgentConfigUpdate.Companion companion = AgentConfigUpdate.Companion;
                return new ElementListSerializer(new ToolConfigInputSerializer(), 0);
            }
            case 11:
                return SerializerFactory.enumSerializer("com.algolia.client.model.agentstudio.AgentStatus",
                        AgentStatus.values(), new String[]{"draft", "published"}, new Annotation[][]{null, null});
            case 12: {
                AgentTestConfiguration.Companion companion = AgentTestConfiguration.Companion;
                return new ElementListSerializer(new ToolConfigInputSerializer(), 0);
            }
            case 13: {
                AgentWithVersionResponse.Companion companion = AgentWithVersionResponse.Companion;
                // Kind 13 takes the AgentStatus serializer from its companion and does not build
                // one through SerializerFactory as kind 11 does, so the two kinds may hand back
                // different objects.
                return AgentStatus.Companion.serializer();
            }
            case 14: {
                AgentWithVersionResponse.Companion companion = AgentWithVersionResponse.Companion;
                return new ElementListSerializer(new ToolConfigInputSerializer(), 0);
            }
            case 15: {
                AlgoliaRecommendToolConfigInput.Companion companion = AlgoliaRecommendToolConfigInput.Companion;
                // A list whose elements use the generated recommend index config serializer; kind
                // 16 has the same shape for the search tool index config.
                return new ElementListSerializer(AlgoliaRecommendToolIndexConfig.$serializer.INSTANCE, 0);
            }
            case 16: {
                AlgoliaSearchToolConfig.Companion companion = AlgoliaSearchToolConfig.Companion;
                return new ElementListSerializer(AlgoliaSearchToolIndexConfig.$serializer.INSTANCE, 0);
            }
            case 17: {
                AllowedDomainBulkDelete.Companion companion = AllowedDomainBulkDelete.Companion;
                // Kinds 17, 18, 27 and 28 all produce a list of plain strings, and each call
                // builds its own ElementListSerializer around the shared
                // StringValueSerializer.INSTANCE.
                return new ElementListSerializer(StringValueSerializer.INSTANCE, 0);
            }
            case 18: {
                AllowedDomainBulkInsert.Companion companion = AllowedDomainBulkInsert.Companion;
                return new ElementListSerializer(StringValueSerializer.INSTANCE, 0);
            }
            case 19: {
                AllowedDomainListResponse.Companion companion = AllowedDomainListResponse.Companion;
                // A list of AllowedDomainResponse entries, each handled by its generated
                // serializer.
                return new ElementListSerializer(AllowedDomainResponse.$serializer.INSTANCE, 0);
            }
            case 20:
                // Cases 20 to 23 give the AlternativesAsExact enums of four packages the same four
                // names, each with four null annotation slots to match.
                return SerializerFactory.enumSerializer("com.algolia.client.model.composition.AlternativesAsExact",
                        AlternativesAsExact.values(),
                        new String[]{"ignorePlurals", "singleWordSynonym", "multiWordsSynonym", "ignoreConjugations"},
                        new Annotation[][]{null, null, null, null});
            case 21:
                return SerializerFactory.enumSerializer("com.algolia.client.model.recommend.AlternativesAsExact",
                        com.algolia.client.model.recommend.AlternativesAsExact.values(),
                        new String[]{"ignorePlurals", "singleWordSynonym", "multiWordsSynonym", "ignoreConjugations"},
                        new Annotation[][]{null, null, null, null});
            case 22:
                return SerializerFactory.enumSerializer("com.algolia.client.model.search.AlternativesAsExact",
                        com.algolia.client.model.search.AlternativesAsExact.values(),
                        new String[]{"ignorePlurals", "singleWordSynonym", "multiWordsSynonym", "ignoreConjugations"},
                        new Annotation[][]{null, null, null, null});
            case 23:
                return SerializerFactory.enumSerializer("com.algolia.client.model.agentstudio.AlternativesAsExact",
                        com.algolia.client.model.agentstudio.AlternativesAsExact.values(),
                        new String[]{"ignorePlurals", "singleWordSynonym", "multiWordsSynonym", "ignoreConjugations"},
                        new Annotation[][]{null, null, null, null});
            case 24:
                // Anchoring appears only in the search and composition packages, so it takes two
                // cases where the features enums above take four.
                return SerializerFactory.enumSerializer("com.algolia.client.model.search.Anchoring",
                        Anchoring.values(),
                        new String[]{"is", "startsWith", "endsWith", "contains"},
                        new Annotation[][]{null, null, null, null});
            case 25:
                return SerializerFactory.enumSerializer("com.algolia.client.model.composition.Anchoring",
                        com.algolia.client.model.composition.Anchoring.values(),
                        new String[]{"is", "startsWith", "endsWith", "contains"},
                        new Annotation[][]{null, null, null, null});
            case 26: {
                ApiKey.Companion companion = ApiKey.Companion;
                // Kind 26 lists Acl values through the Acl companion serializer, while kinds 27
                // and 28 under the same ApiKey companion list plain strings.
                return new ElementListSerializer(Acl.Companion.serializer(), 0);
            }
            case 27: {
                ApiKey.Companion companion = ApiKey.Companion;
                return new ElementListSerializer(StringValueSerializer.INSTANCE, 0);
            }
            case 28: {
                ApiKey.Companion companion = ApiKey.Companion;
                return new ElementListSerializer(StringValueSerializer.INSTANCE, 0);
            }
            // Catches kind 29 and any other unlisted value, so a mistyped kind yields the
            // ApiKeyOperation serializer and raises no error.
            default:
                return SerializerFactory.enumSerializer("com.algolia.client.model.search.ApiKeyOperation",
                        ApiKeyOperation.values(),
                        new String[]{"add", "delete", "update"}, new Annotation[][]{null, null, null});
        }
    }
}

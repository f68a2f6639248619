/*
 * Returns one object per invoke, chosen by the kind fixed at construction: mostly Algolia client
 * serializers, plus a few unrelated values. Cases 0–2, 8, 9, 15 and 16 build enum serializers from
 * a qualified enum name, its values, the matching wire strings and null annotation entries. Other
 * serializer cases return a companion's serializer or wrap an element serializer. Cases 10, 11,
 * 12, 17, 18 and 19 instead return SDK default config values, a fresh saveable-state store, null,
 * a started HandlerThread, a Handler and a fresh scrollable state. Nothing is cached: cases that
 * construct objects build new ones on every call.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.algolia.client.model.composition.Anchoring;
import com.algolia.client.model.composition.CompositionRule;
import com.algolia.client.model.composition.SearchCompositionRulesParams;
import com.algolia.client.model.composition.SearchCompositionRulesResponse;
import com.algolia.client.model.composition.SearchForFacetValuesResults;
import com.algolia.client.model.ingestion.EntityType;
import com.algolia.client.model.ingestion.RunOutcome;
import com.algolia.client.model.ingestion.RunReasonCode;
import com.algolia.client.model.ingestion.RunSortKeys;
import com.algolia.client.model.ingestion.RunSourcePayload;
import com.algolia.client.model.ingestion.RunSourceResponse;
import com.algolia.client.model.ingestion.RunStatus;
import com.algolia.client.model.ingestion.RunType;
import com.algolia.client.model.ingestion.ScheduleTrigger;
import com.algolia.client.model.ingestion.ScheduleTriggerInput;
import com.algolia.client.model.ingestion.ScheduleTriggerType;
import com.algolia.client.model.search.DictionaryEntrySerializer;
import com.algolia.client.model.search.FacetFiltersSerializer;
import com.algolia.client.model.search.FacetHits;
import com.algolia.client.model.search.ScopeType;
import com.algolia.client.model.search.SearchDictionaryEntriesParams;
import com.algolia.client.model.search.SearchDictionaryEntriesResponse;
import com.algolia.client.model.search.SearchForFacetValuesResponse;
import com.algolia.client.model.search.SearchForFacets;
import com.algolia.client.model.search.SearchTypeFacet;
import com.algolia.client.model.search.SupportedLanguage;
import com.valnedor.sg.channel8news.utils.SDKConfigUtilsKt;

import java.lang.annotation.Annotation;

public final class SerializerFactory4 implements Supplier2 {
    /**
     * Selects the branch in invoke; any value outside 0–28 falls to the default branch, which
     * returns a new FacetFiltersSerializer.
     */
    public final int kind;

    public SerializerFactory4(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Two wire strings, success and failure, each paired with a null annotation entry.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.RunOutcome", RunOutcome.values(), new String[]{"success", "failure"}, new Annotation[][]{null, null});
            case 1:
                // Nine wire strings with nine matching null annotation entries.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.RunReasonCode", RunReasonCode.values(), new String[]{"internal", "cancelled", "critical", "no_events", "too_many_errors", "lacking_events", "ok", "blocking", "idle"}, new Annotation[][]{null, null, null, null, null, null, null, null, null});
            case 2:
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.RunSortKeys", RunSortKeys.values(), new String[]{"status", "updatedAt", "createdAt"}, new Annotation[][]{null, null, null});
            case 3: {
                // Reading a static companion field makes sure its class is initialized before the
                // serializer is built.
                RunSourcePayload.Companion companion = RunSourcePayload.Companion;
                PrimitiveSerializer element = PrimitiveSerializer.INSTANCE;
                // Cases 3, 4 and 5 build the same shape, a wrapper around the primitive serializer
                // with argument 0, as a separate new instance on every call.
                return new SerializerWrapper(element, 0);
            }
            case 4: {
                RunSourcePayload.Companion companion = RunSourcePayload.Companion;
                PrimitiveSerializer element = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(element, 0);
            }
            case 5: {
                RunSourcePayload.Companion companion = RunSourcePayload.Companion;
                PrimitiveSerializer element = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(element, 0);
            }
            case 6: {
                RunSourcePayload.Companion companion = RunSourcePayload.Companion;
                // Returns EntityType's companion serializer instead of building one here.
                return EntityType.Companion.serializer();
            }
            case 7: {
                RunSourceResponse.Companion companion = RunSourceResponse.Companion;
                PrimitiveSerializer element = PrimitiveSerializer.INSTANCE;
                // Passes the primitive serializer as both serializer arguments, with 1 as the last
                // argument.
                return new ListSerializer(element, element, 1);
            }
            case 8:
                // Four run-status wire strings with four null annotation entries.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.RunStatus", RunStatus.values(), new String[]{"created", "started", "finished", "skipped"}, new Annotation[][]{null, null, null, null});
            case 9:
                // Five run-type wire strings with five null annotation entries.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.RunType", RunType.values(), new String[]{"reindex", "update", "discover", "validate", "push"}, new Annotation[][]{null, null, null, null, null});
            case 10:
                // Delegates to the SDK config helper on every invoke; this class keeps no copy of
                // the result.
                return SDKConfigUtilsKt.loadDefaultSdkConfigValues();
            case 11:
                return new SaveableStateStore(0);
            case 12: {
                // Read only so that the holder class gets initialized.
                HeldValue value = StaticHolder.value;
                // Callers using kind 12 always receive null.
                return null;
            }
            case 13: {
                ScheduleTrigger.Companion companion = ScheduleTrigger.Companion;
                // Cases 13 and 14 both resolve to ScheduleTriggerType's serializer, each after
                // initializing a different companion.
                return ScheduleTriggerType.Companion.serializer();
            }
            case 14: {
                ScheduleTriggerInput.Companion companion = ScheduleTriggerInput.Companion;
                return ScheduleTriggerType.Companion.serializer();
            }
            case 15:
                // A single constant, whose wire string is schedule.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.ingestion.ScheduleTriggerType", ScheduleTriggerType.values(), new String[]{"schedule"}, new Annotation[][]{null});
            case 16:
                // Three scope wire strings: settings, synonyms and rules.
                return BackPressRegistrar.enumSerializer("com.algolia.client.model.search.ScopeType", ScopeType.values(), new String[]{"settings", "synonyms", "rules"}, new Annotation[][]{null, null, null});
            case 17: {
                com.mixpanel.android.sessionreplay.tracking.a.a_2 helper = com.mixpanel.android.sessionreplay.tracking.a.c_3;
                Thread thread = new HandlerThread("PixelCopyHelper");
                // Started before it is returned; it keeps looping until the caller quits it.
                thread.start();
                return thread;
            }
            case 18: {
                com.mixpanel.android.sessionreplay.tracking.a.a_2 helper = com.mixpanel.android.sessionreplay.tracking.a.c_3;
                com.mixpanel.android.sessionreplay.tracking.a.c_3.getClass();
                // The cast requires the held value to be a HandlerThread, and the returned Handler
                // runs posted work on that thread's looper, not on the caller's thread.
                Looper looper = ((HandlerThread) com.mixpanel.android.sessionreplay.tracking.a.e.getValue()).getLooper();
                return new Handler(looper);
            }
            case 19:
                return new ScrollableStateImpl(0);
            case 20: {
                SearchCompositionRulesParams.Companion companion = SearchCompositionRulesParams.Companion;
                // Returns Anchoring's companion serializer.
                return Anchoring.Companion.serializer();
            }
            case 21: {
                SearchCompositionRulesResponse.Companion companion = SearchCompositionRulesResponse.Companion;
                CompositionRule.$serializer element = CompositionRule.$serializer.INSTANCE;
                // Wraps the CompositionRule serializer with argument 0.
                return new SerializerWrapper(element, 0);
            }
            case 22: {
                SearchDictionaryEntriesParams.Companion companion = SearchDictionaryEntriesParams.Companion;
                // Returns SupportedLanguage's companion serializer.
                return SupportedLanguage.Companion.serializer();
            }
            case 23: {
                SearchDictionaryEntriesResponse.Companion companion = SearchDictionaryEntriesResponse.Companion;
                DictionaryEntrySerializer element = DictionaryEntrySerializer.INSTANCE;
                // Wraps the dictionary-entry serializer with argument 0.
                return new SerializerWrapper(element, 0);
            }
            case 24: {
                SearchForFacetValuesResponse.Companion companion = SearchForFacetValuesResponse.Companion;
                FacetHits.$serializer element = FacetHits.$serializer.INSTANCE;
                return new SerializerWrapper(element, 0);
            }
            case 25: {
                // Same simple name as case 24's response but from the composition package; the two
                // are distinct types with different element serializers.
                com.algolia.client.model.composition.SearchForFacetValuesResponse.Companion companion = com.algolia.client.model.composition.SearchForFacetValuesResponse.Companion;
                SearchForFacetValuesResults.$serializer element = SearchForFacetValuesResults.$serializer.INSTANCE;
                return new SerializerWrapper(element, 0);
            }
            case 26: {
                SearchForFacetValuesResults.Companion companion = SearchForFacetValuesResults.Companion;
                com.algolia.client.model.composition.FacetHits.$serializer element = com.algolia.client.model.composition.FacetHits.$serializer.INSTANCE;
                // Uses the composition package's FacetHits serializer, not the search package's
                // one from case 24.
                return new SerializerWrapper(element, 0);
            }
            case 27: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // Returns SearchTypeFacet's companion serializer.
                return SearchTypeFacet.Companion.serializer();
            }
            case 28: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                PrimitiveSerializer element = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(element, 0);
            }
            default: {
                SearchForFacets.Companion companion = SearchForFacets.Companion;
                // A new FacetFiltersSerializer for kind 29 and for any other unlisted kind.
                return new FacetFiltersSerializer();
            }
        }
    }
}

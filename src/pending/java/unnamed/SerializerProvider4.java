/*
 * Supplies a serializer, or in a few cases another object, chosen by an index fixed at
 * construction. Each invoke call evaluates its case again, so cases using new or SerializerWrapper
 * return a fresh object every time, while INSTANCE and Companion.serializer() cases return
 * whatever those provide. Most cases first read a Companion static field, which makes the JVM
 * initialize that class, and then return a ready serializer, a SerializerWrapper around one, or a
 * newly built serializer.
 */
package unnamed;

import com.algolia.client.model.agentstudio.SecretKeyPatch;
import com.algolia.client.model.agentstudio.SecretKeyResponse;
import com.algolia.client.model.monitoring.Region;
import com.algolia.client.model.monitoring.Server;
import com.algolia.client.model.monitoring.ServerStatus;
import com.algolia.client.model.monitoring.Type;
import com.algolia.client.model.search.AdvancedSyntaxFeatures;
import com.algolia.client.model.search.AlternativesAsExact;
import com.algolia.client.model.search.DistinctSerializer;
import com.algolia.client.model.search.ExactOnSingleWordQuery;
import com.algolia.client.model.search.Mode;
import com.algolia.client.model.search.OptionalWordsSerializer;
import com.algolia.client.model.search.QueryType;
import com.algolia.client.model.search.ReRankingApplyFilterSerializer;
import com.algolia.client.model.search.RemoveStopWordsSerializer;
import com.algolia.client.model.search.RemoveWordsIfNoResults;
import com.algolia.client.model.search.SecuredApiKeyRestrictions;
import com.algolia.client.model.search.SemanticSearch;
import com.algolia.client.model.search.SettingsResponse;
import com.algolia.client.model.search.SupportedLanguage;
import com.google.firebase.sessions.SessionData;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider4 implements Supplier2 {
    /**
     * Values 0 to 28 have their own case; anything else, negative values included, falls to the
     * default and yields a new ReRankingApplyFilterSerializer.
     */
    public final int index;

    public SerializerProvider4(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Cases 0, 1, 2 and 4 give the same result, a new SerializerWrapper around
            // PrimitiveSerializer.INSTANCE with 0 as its second argument; only the Companion they
            // read differs.
            case 0: {
                SecretKeyPatch.Companion companion = SecretKeyPatch.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            }

            case 1: {
                SecretKeyResponse.Companion companion = SecretKeyResponse.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            }

            case 2: {
                SecuredApiKeyRestrictions.Companion companion = SecuredApiKeyRestrictions.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            }

            case 3: {
                DescriptorEntry emptySerialDescriptor = DescriptorDefaults.DEFAULT;
                return null;
            }

            case 4: {
                SemanticSearch.Companion companion = SemanticSearch.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            }

            // Cases 5 to 7 all read Server.Companion and return, unwrapped, the serializer that
            // the Region, ServerStatus or Type Companion supplies.
            case 5: {
                Server.Companion companion = Server.Companion;
                KSerializer result = Region.Companion.serializer();
                return result;
            }

            case 6: {
                Server.Companion companion = Server.Companion;
                KSerializer result = ServerStatus.Companion.serializer();
                return result;
            }

            case 7: {
                Server.Companion companion = Server.Companion;
                KSerializer result = Type.Companion.serializer();
                return result;
            }

            // A new enum serializer is built on each call from the fixed tag string, every
            // ServerStatus constant from values(), a one-element name array and a one-element
            // annotation array holding null.
            case 8: {
                String tag = "com.algolia.client.model.monitoring.ServerStatus";
                ServerStatus[] values = ServerStatus.values();
                String[] arg = {"PRODUCTION"};
                Annotation[][] typeArguments = {null};
                return BackPressRegistrar.createEnumSerializer(tag, values, arg, typeArguments);
            }

            case 9: {
                // Loads the bundled service implementations.
                Config2 config2 = Config2.INSTANCE;
                Iterator it;
                // The service list is a fixed array holding one DefaultLoadedService created here,
                // not a class-path lookup.
                try {
                    it = Arrays.asList(new LoadedService[]{new DefaultLoadedService()}).iterator();
                } catch (Throwable th) {
                    String message = th.getMessage();
                    throw new ServiceConfigurationError(message, th);
                }
                // The iterator passes through IteratorSequences.asSequence and
                // kotlin.sequences.a.r before SequenceCollector.toList collects it into the
                // returned list.
                return SequenceCollector.toList(kotlin.sequences.a.r(IteratorSequences.asSequence(it)));
            }

            case 10: {
                Config2 config3 = Config2.INSTANCE;
                Iterator it2;
                try {
                    // Same steps as case 9, but over an empty array, so the list is built from an
                    // iterator with no elements.
                    it2 = Arrays.asList(new OptionalLoadedService[0]).iterator();
                } catch (Throwable th2) {
                    String message2 = th2.getMessage();
                    throw new ServiceConfigurationError(message2, th2);
                }
                return SequenceCollector.toList(kotlin.sequences.a.r(IteratorSequences.asSequence(it2)));
            }

            case 11:
                // Returns whatever SessionData.a() yields, with no Companion read first.
                return SessionData.a();

            case 12: {
                ReplayEventData.Companion companion = ReplayEventData.Companion;
                gv8 reflectionFactory = fv8.a;
                wl5 eventDataClazz = reflectionFactory.b(ReplayEventData.class);
                wl5 eventPayloadClazz = reflectionFactory.b(EventPayload.class);
                wl5 touchPointClazz = reflectionFactory.b(TouchPoint.class);
                wl5 detailedDataClazz = reflectionFactory.b(ReplayDetail.class);
                wl5 dimensionDataClazz = reflectionFactory.b(ReplayDimension.class);
                wl5 positionDataClazz = reflectionFactory.b(PositionData.class);
                wl5[] clazzes = new wl5[]{eventPayloadClazz, touchPointClazz, detailedDataClazz, dimensionDataClazz, positionDataClazz};
                KSerializer eventPayloadSerializer = AttributesDataSerializer.INSTANCE;
                KSerializer touchPointSerializer = DetailedDataSerializer.instance;
                KSerializer detailedDataSerializer = DimensionDataSerializer.INSTANCE;
                KSerializer dimensionDataSerializer = ReplayDimensionSerializer.INSTANCE;
                KSerializer positionDataSerializer = PositionDataSerializer.INSTANCE;
                // The five class references and the five serializers are paired by position, so
                // both arrays must keep the same length and order. Reordering one without the
                // other would give a class another class's serializer.
                KSerializer[] serializers = new KSerializer[]{eventPayloadSerializer, touchPointSerializer, detailedDataSerializer, dimensionDataSerializer, positionDataSerializer};
                Annotation[] annotations = new Annotation[0];
                // The sealed serializer receives the serial name string, the base class reference
                // from ReplayEventData.class and both arrays.
                SealedTypeSerializer serialDescriptor = new SealedTypeSerializer("com.mixpanel.android.sessionreplay.models.SessionEventData", eventDataClazz, clazzes, serializers);
                List annotationList = Arrays.asList(annotations);
                annotationList.getClass();
                // classAnnotations is set to a list over an empty array, so it holds no
                // annotations.
                serialDescriptor.classAnnotations = annotationList;
                return serialDescriptor;
            }

            // Cases 13, 15, 21, 27 and 28 repeat case 0's wrapped PrimitiveSerializer. Every case
            // from 13 onward, the default included, first reads SettingsResponse.Companion.
            case 13: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            }

            // Cases 14, 20, 26 and the default each build a new instance of a dedicated serializer
            // class on every call.
            case 14: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                RemoveStopWordsSerializer serializer6 = new RemoveStopWordsSerializer();
                return serializer6;
            }

            case 15: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            }

            // Cases 16, 23 and 25 wrap an enum Companion's serializer in a new SerializerWrapper
            // with 0. Cases 17, 18, 19 and 22 return the enum serializer unwrapped.
            case 16: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                KSerializer serializer6 = SupportedLanguage.Companion.serializer();
                return new SerializerWrapper(serializer6, 0);
            }

            case 17: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                KSerializer serializer7 = QueryType.Companion.serializer();
                return serializer7;
            }

            case 18: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                KSerializer serializer8 = RemoveWordsIfNoResults.Companion.serializer();
                return serializer8;
            }

            case 19: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                KSerializer serializer9 = Mode.Companion.serializer();
                return serializer9;
            }

            case 20: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                OptionalWordsSerializer serializer10 = new OptionalWordsSerializer();
                return serializer10;
            }

            case 21: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            }

            case 22: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                KSerializer serializer12 = ExactOnSingleWordQuery.Companion.serializer();
                return serializer12;
            }

            case 23: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                KSerializer serializer13 = AlternativesAsExact.Companion.serializer();
                return new SerializerWrapper(serializer13, 0);
            }

            case 24: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                PrimitiveSerializer baseSerializer2 = PrimitiveSerializer.INSTANCE;
                // Builds two hf4 objects, each with 1 as its third argument. The inner one takes
                // PrimitiveSerializer.INSTANCE twice; the outer one takes
                // PrimitiveSerializer.INSTANCE and the inner hf4.
                hf4 listSerializer2 = new hf4(baseSerializer2, baseSerializer2, 1);
                hf4 listSerializer = new hf4(baseSerializer2, listSerializer2, 1);
                return listSerializer;
            }

            case 25: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                KSerializer serializer14 = AdvancedSyntaxFeatures.Companion.serializer();
                return new SerializerWrapper(serializer14, 0);
            }

            case 26: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                return new DistinctSerializer();
            }

            case 27: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            }

            case 28: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                PrimitiveSerializer serializer = PrimitiveSerializer.INSTANCE;
                return new SerializerWrapper(serializer, 0);
            }

            default: {
                SettingsResponse.Companion companion = SettingsResponse.Companion;
                return new ReRankingApplyFilterSerializer();
            }
        }
    }
}

/*
 * Maps an index, fixed at construction, to an object that invoke builds when called, mostly
 * serializers for Algolia model fields. Indexes 0 to 13 serve ConsequenceParams and 14 to 15 serve
 * ConsequenceQueryObject. Index 16 returns a constant, 17 to 19 serve conversation responses, and
 * 20 to 26 serve the ConversionEvent enum and three converted-event models. Index 27, index 28 and
 * the default branch return CrashlyticsWorkers companion results.
 */
package unnamed;

import com.algolia.client.model.agentstudio.ConversationBaseResponse;
import com.algolia.client.model.agentstudio.ConversationFullResponse;
import com.algolia.client.model.agentstudio.FeedbackResponse;
import com.algolia.client.model.agentstudio.MessageResponse;
import com.algolia.client.model.insights.ConversionEvent;
import com.algolia.client.model.insights.ConvertedFilters;
import com.algolia.client.model.insights.ConvertedObjectIDs;
import com.algolia.client.model.insights.ConvertedObjectIDsAfterSearch;
import com.algolia.client.model.search.AroundPrecisionSerializer;
import com.algolia.client.model.search.AroundRadiusSerializer;
import com.algolia.client.model.search.ConsequenceParams;
import com.algolia.client.model.search.ConsequenceQueryObject;
import com.algolia.client.model.search.Edit;
import com.algolia.client.model.search.InsideBoundingBoxSerializer;
import com.algolia.client.model.search.TypoToleranceSerializer;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.lang.annotation.Annotation;

public final class SearchModelSerializerProvider implements Producer {
    /**
     * Chosen once at construction and switched on by every invoke call.
     */
    public final int index;

    public SearchModelSerializerProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                // Most ConsequenceParams fields get PrimitiveSerializer wrapped in
                // SerializerWrapper with argument 0; cases 0 to 2, 7 to 11 and 13 all build this
                // same object.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 1: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 2: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 3: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                // Cases 3, 4, 5 and 12 return a new instance of a dedicated serializer class on
                // every call, rather than a wrapper.
                return new AroundRadiusSerializer();
            }
            case 4: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new AroundPrecisionSerializer();
            }
            case 5: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new InsideBoundingBoxSerializer();
            }
            case 6: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                // The only nested wrapper: the IntSerializers serializer is wrapped, and the
                // result is wrapped again, each time with argument 0.
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            }
            case 7: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 8: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 9: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 10: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 11: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 12: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new TypoToleranceSerializer();
            }
            case 13: {
                ConsequenceParams.Companion companion = ConsequenceParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 14: {
                ConsequenceQueryObject.Companion companion = ConsequenceQueryObject.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 15: {
                ConsequenceQueryObject.Companion companion = ConsequenceQueryObject.Companion;
                // Wraps the generated Edit serializer for ConsequenceQueryObject elements.
                return new SerializerWrapper(Edit.$serializer.INSTANCE, 0);
            }
            case 16: {
                LocalValue localValue = LocalValues.current;
                // Returns a constant Float of 1.0 on every call.
                return Float.valueOf(1.0f);
            }
            case 17: {
                ConversationBaseResponse.Companion companion = ConversationBaseResponse.Companion;
                // Cases 17 and 19 both wrap the generated FeedbackResponse serializer, for the
                // base and full conversation responses; case 18 wraps MessageResponse.
                return new SerializerWrapper(FeedbackResponse.$serializer.INSTANCE, 0);
            }
            case 18: {
                ConversationFullResponse.Companion companion = ConversationFullResponse.Companion;
                return new SerializerWrapper(MessageResponse.$serializer.INSTANCE, 0);
            }
            case 19: {
                ConversationFullResponse.Companion companion = ConversationFullResponse.Companion;
                return new SerializerWrapper(FeedbackResponse.$serializer.INSTANCE, 0);
            }
            case 20:
                // ConversionEvent has a single wire name, conversion, so both arrays hold one
                // entry.
                return EnumSerializers.create("com.algolia.client.model.insights.ConversionEvent", ConversionEvent.values(), new String[]{"conversion"}, new Annotation[][]{null});
            case 21: {
                ConvertedFilters.Companion companion = ConvertedFilters.Companion;
                // Each converted-event model takes one serializer from ConversionEvent's companion
                // (cases 21, 23, 25) and one wrapped PrimitiveSerializer (cases 22, 24, 26).
                return ConversionEvent.Companion.serializer();
            }
            case 22: {
                ConvertedFilters.Companion companion = ConvertedFilters.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 23: {
                ConvertedObjectIDs.Companion companion = ConvertedObjectIDs.Companion;
                return ConversionEvent.Companion.serializer();
            }
            case 24: {
                ConvertedObjectIDs.Companion companion = ConvertedObjectIDs.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 25: {
                ConvertedObjectIDsAfterSearch.Companion companion = ConvertedObjectIDsAfterSearch.Companion;
                return ConversionEvent.Companion.serializer();
            }
            case 26: {
                ConvertedObjectIDsAfterSearch.Companion companion = ConvertedObjectIDsAfterSearch.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 27:
                // Indexes 27 and 28 return the results of two different CrashlyticsWorkers
                // companion calls; the default branch uses a third.
                return CrashlyticsWorkers.Companion.c();
            case 28:
                return CrashlyticsWorkers.Companion.a();
            default:
                // Index 29 and every value above it or below 0 reach this branch, so a bad index
                // yields a result instead of an exception.
                return CrashlyticsWorkers.Companion.b();
        }
    }
}

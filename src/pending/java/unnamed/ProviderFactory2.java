/*
 * One ValueProducer type whose invoke picks its behaviour from the index fixed at construction, so
 * many distinct suppliers share a class. Most indices return a serializer for a model type of the
 * Algolia client wrapped in SerializerWrapper. Others build date and time format patterns step by
 * step, return shared singletons or null, or throw for an absent composition local. Indices 0
 * through 28 have explicit cases. Every other index, negatives included, falls to the default,
 * which builds the LogLevel enum serializer. Each call builds a new result, except where a case
 * returns an existing instance.
 */
package unnamed;

import com.algolia.client.model.abtestingv3.ABTest;
import com.algolia.client.model.abtestingv3.ListABTestsResponse;
import com.algolia.client.model.composition.Composition;
import com.algolia.client.model.composition.ListCompositionsResponse;
import com.algolia.client.model.ingestion.Authentication;
import com.algolia.client.model.ingestion.Destination;
import com.algolia.client.model.ingestion.Event;
import com.algolia.client.model.ingestion.ListAuthenticationsResponse;
import com.algolia.client.model.ingestion.ListDestinationsResponse;
import com.algolia.client.model.ingestion.ListEventsResponse;
import com.algolia.client.model.ingestion.ListSourcesResponse;
import com.algolia.client.model.ingestion.ListTasksResponse;
import com.algolia.client.model.ingestion.ListTasksResponseV1;
import com.algolia.client.model.ingestion.ListTransformationsResponse;
import com.algolia.client.model.ingestion.Source;
import com.algolia.client.model.ingestion.Task;
import com.algolia.client.model.ingestion.TaskV1;
import com.algolia.client.model.ingestion.Transformation;
import com.algolia.client.model.querysuggestions.LogFile;
import com.algolia.client.model.querysuggestions.LogLevel;
import com.algolia.client.model.search.FetchedIndex;
import com.algolia.client.model.search.GetApiKeyResponse;
import com.algolia.client.model.search.ListApiKeysResponse;
import com.algolia.client.model.search.ListClustersResponse;
import com.algolia.client.model.search.ListIndicesResponse;
import com.algolia.client.model.search.ListUserIdsResponse;
import com.algolia.client.model.search.Log;
import com.algolia.client.model.search.LogQuery;
import com.algolia.client.model.search.UserId;
import com.valnedor.reusablecodes.agesignal.network.provider.LocationRemoteServiceProvider;
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function1;

public final class ProviderFactory2 implements ValueProducer {
    public final int index;

    public ProviderFactory2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new androidx.compose.foundation.lazy.c(0, 0);
            case 1:
                // Returns whatever LeaderBoardAdView.createDefault produces.
                return LeaderBoardAdView.createDefault();
            case 2:
                // Cases 2 to 15 each return a SerializerWrapper, with second argument 0, around
                // the serializer of the item model that belongs to the list response named first.
                // For example, ABTest belongs to ListABTestsResponse and GetApiKeyResponse to
                // ListApiKeysResponse.
                ListABTestsResponse.Companion companion2 = ListABTestsResponse.Companion;
                return new SerializerWrapper(ABTest.$serializer.INSTANCE, 0);
            // Same as case 2, but using the ABTest models from the abtesting package instead of
            // abtestingv3.
            case 3:
                com.algolia.client.model.abtesting.ListABTestsResponse.Companion companion3 =
                        com.algolia.client.model.abtesting.ListABTestsResponse.Companion;
                return new SerializerWrapper(com.algolia.client.model.abtesting.ABTest.$serializer.INSTANCE, 0);
            case 4:
                ListApiKeysResponse.Companion companion4 = ListApiKeysResponse.Companion;
                return new SerializerWrapper(GetApiKeyResponse.$serializer.INSTANCE, 0);
            case 5:
                ListAuthenticationsResponse.Companion companion5 = ListAuthenticationsResponse.Companion;
                return new SerializerWrapper(Authentication.$serializer.INSTANCE, 0);
            case 6:
                // The cluster list is the one response here whose wrapper is given
                // ClusterElementSerializer.INSTANCE rather than a generated $serializer.
                ListClustersResponse.Companion companion6 = ListClustersResponse.Companion;
                return new SerializerWrapper(ClusterElementSerializer.INSTANCE, 0);
            case 7:
                ListCompositionsResponse.Companion companion7 = ListCompositionsResponse.Companion;
                return new SerializerWrapper(Composition.$serializer.INSTANCE, 0);
            case 8:
                ListDestinationsResponse.Companion companion8 = ListDestinationsResponse.Companion;
                return new SerializerWrapper(Destination.$serializer.INSTANCE, 0);
            case 9:
                ListEventsResponse.Companion companion9 = ListEventsResponse.Companion;
                return new SerializerWrapper(Event.$serializer.INSTANCE, 0);
            case 10:
                ListIndicesResponse.Companion companion10 = ListIndicesResponse.Companion;
                return new SerializerWrapper(FetchedIndex.$serializer.INSTANCE, 0);
            case 11:
                ListSourcesResponse.Companion companion11 = ListSourcesResponse.Companion;
                return new SerializerWrapper(Source.$serializer.INSTANCE, 0);
            case 12:
                ListTasksResponse.Companion companion12 = ListTasksResponse.Companion;
                return new SerializerWrapper(Task.$serializer.INSTANCE, 0);
            case 13:
                // Uses the V1 task models, kept apart from case 12's current ones.
                ListTasksResponseV1.Companion companion13 = ListTasksResponseV1.Companion;
                return new SerializerWrapper(TaskV1.$serializer.INSTANCE, 0);
            case 14:
                ListTransformationsResponse.Companion companion14 = ListTransformationsResponse.Companion;
                return new SerializerWrapper(Transformation.$serializer.INSTANCE, 0);
            case 15:
                ListUserIdsResponse.Companion companion15 = ListUserIdsResponse.Companion;
                return new SerializerWrapper(UserId.$serializer.INSTANCE, 0);
            // Builds a date pattern of year, a '-' character, month number, another '-', then day
            // of month.
            case 16: {
                DatePattern.Companion.getClass();
                DatePatternBuilder builder = new DatePatternBuilder(new FormatActions());
                DateFieldSteps.year(builder);
                FormatBuilders.appendChar(builder, '-');
                DateFieldSteps.monthNumber(builder);
                FormatBuilders.appendChar(builder, '-');
                DayFieldSteps.dayOfMonth(builder);
                UnitMarker unit = UnitMarker.INSTANCE;
                return new DatePattern(builder.build());
            }
            // Uses the same three fields as case 16 in the same order but with no separators
            // between them.
            case 17: {
                DatePattern.Companion.getClass();
                DatePatternBuilder builder = new DatePatternBuilder(new FormatActions());
                DateFieldSteps.year(builder);
                DateFieldSteps.monthNumber(builder);
                DayFieldSteps.dayOfMonth(builder);
                UnitMarker unit = UnitMarker.INSTANCE;
                return new DatePattern(builder.build());
            }
            // Joins a date part and a time part with a choice between the two LambdaDispatcher2
            // builders. The date part comes from ConstShapes.lazyFirst and must be a DatePattern
            // or the cast throws ClassCastException. The time part comes from
            // TimePatterns.defaultFormat.
            case 18: {
                LocalDateTimeFormat.Companion.getClass();
                DateTimePatternBuilder builder = new DateTimePatternBuilder(new FormatActions());
                builder.appendDate(((DatePattern) ConstShapes.lazyFirst.getValue()).actualFormat);
                FormatBuilders.withAlternatives(builder, new Function1[]{new LambdaDispatcher2(2)}, new LambdaDispatcher2(3));
                builder.appendTime(((TimePattern) TimePatterns.defaultFormat.getValue()).actualFormat);
                UnitMarker unit = UnitMarker.INSTANCE;
                return new LocalDateTimeFormat(builder.build());
            }
            // Throws instead of supplying a value, reporting that no LocalLifecycleOwner was
            // provided.
            case 19:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            // Cases 20, 21 and 25 return null. The marker instance read first is not what the
            // caller gets.
            case 20:
                AbsentValueMarker absent = AbsentValueMarker.INSTANCE;
                return null;
            case 21:
                MissingValueMarker missing = MissingValueMarker.INSTANCE;
                return null;
            // Returns the shared DefaultValueHolder instance rather than a new object.
            case 22:
                return DefaultValueHolder.INSTANCE;
            case 23:
                // Throws instead of supplying a value, reporting that no
                // LocalSavedStateRegistryOwner was provided.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            // Builds a time pattern of hour, a ':' character and minute, followed by a choice
            // between the LambdaDispatcher2 builders numbered 4 and 5.
            case 24: {
                TimePattern.Companion.getClass();
                TimePatternBuilder builder = new TimePatternBuilder(new FormatActions());
                Source2.hour(builder);
                FormatBuilders.appendChar(builder, ':');
                Source2.minute(builder);
                FormatBuilders.withAlternatives(builder, new Function1[]{new LambdaDispatcher2(4)}, new LambdaDispatcher2(5));
                UnitMarker unit = UnitMarker.INSTANCE;
                return new TimePattern(builder.build());
            }
            case 25:
                NoValueMarker none = NoValueMarker.INSTANCE;
                return null;
            case 26:
                // Returns the result of
                // LocationRemoteServiceProvider.provideLocationRemoteService.
                return LocationRemoteServiceProvider.provideLocationRemoteService();
            case 27:
                // Pairs the Log response type with the LogQuery serializer, wrapped like the other
                // list serializers.
                Log.Companion companion27 = Log.Companion;
                return new SerializerWrapper(LogQuery.$serializer.INSTANCE, 0);
            case 28:
                LogFile.Companion companion28 = LogFile.Companion;
                // Returns the LogLevel companion's serializer directly, without a
                // SerializerWrapper.
                return LogLevel.Companion.serializer();
            default:
                // Any index outside 0 to 28 gets this. It is an enum serializer over
                // LogLevel.values() with the serial names SKIP, INFO and ERROR and no annotations
                // on any constant.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.querysuggestions.LogLevel", LogLevel.values(), new String[]{"SKIP", "INFO", "ERROR"}, new Annotation[][]{null, null, null});
        }
    }

}

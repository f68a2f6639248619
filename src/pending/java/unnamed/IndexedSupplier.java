/*
 * Returns one of a fixed set of values, chosen by an index fixed at construction. The values are
 * factory results from FastPagerContentKt, FastTrackerScreenKt and GameLevelButtonKt, list
 * serializers over Algolia model element serializers, enum descriptors for Ktor date types, a
 * store handle, a shared default result, or SQLiteDatabase methods looked up by reflection. The
 * serializer, descriptor and store cases build new objects on every call, while case 10 returns a
 * shared instance. Case 12 builds on the thread-session method held by ReflectionCache2, so it
 * yields null whenever that lookup failed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.algolia.client.model.agentstudio.FeedbackCreationRequest;
import com.algolia.client.model.agentstudio.FeedbackResponse;
import com.algolia.client.model.analytics.ClickPosition;
import com.algolia.client.model.analytics.DailyAddToCartRates;
import com.algolia.client.model.analytics.DailyAverageClicks;
import com.algolia.client.model.analytics.DailyClickThroughRates;
import com.algolia.client.model.analytics.DailyConversionRates;
import com.algolia.client.model.analytics.DailyNoClickRates;
import com.algolia.client.model.analytics.DailyNoResultsRates;
import com.algolia.client.model.analytics.GetAddToCartRateResponse;
import com.algolia.client.model.analytics.GetAverageClickPositionResponse;
import com.algolia.client.model.analytics.GetClickPositionsResponse;
import com.algolia.client.model.analytics.GetClickThroughRateResponse;
import com.algolia.client.model.analytics.GetConversionRateResponse;
import com.algolia.client.model.analytics.GetNoClickRateResponse;
import com.algolia.client.model.analytics.GetNoResultsRateResponse;
import com.algolia.client.model.recommend.FbtModel;
import com.algolia.client.model.search.Acl;
import com.algolia.client.model.search.FetchedIndex;
import com.algolia.client.model.search.FetchedIndexAbTest;
import com.algolia.client.model.search.FetchedIndexAbTestVariant;
import com.algolia.client.model.search.GetApiKeyResponse;
import com.algolia.client.model.search.GetLogsResponse;
import com.algolia.client.model.search.GetObjectsParams;
import com.algolia.client.model.search.GetObjectsRequest;
import com.algolia.client.model.search.Log;
import com.valnedor.sg.channel8news.ui.fast.compose.FastPagerContentKt;
import com.valnedor.sg.channel8news.ui.fast.compose.FastTrackerScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameLevelButtonKt;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import tv.melsadex.sdk.utils.reporter.core.file.FileStore;

public final class IndexedSupplier implements Supplier2 {
    /**
     * Selects the branch that invoke takes; because it is final, one instance always yields the
     * same kind of value.
     */
    public final int index;

    /**
     * No range check is done here: indexes above 28, and negative ones, reach the default branch
     * in invoke.
     */
    public IndexedSupplier(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Starts as null, so the reflective cases return null when a lookup fails.
        Method method = null;
        switch (this.index) {
            case 0: {
                return FastPagerContentKt.createPagerState();
            }
            case 1: {
                return FastPagerContentKt.createOffsetState();
            }
            case 2: {
                return FastPagerContentKt.createVisibilityState();
            }
            case 3: {
                return FastTrackerScreenKt.createTrackerState();
            }
            case 4: {
                // The serial names and annotation slots are given in constant order: one name and
                // one null annotation entry.
                FbtModel[] values = FbtModel.values();
                String[] serialNames = new String[]{"bought-together"};
                Annotation[][] annotations = new Annotation[][]{null};
                return BackPressRegistrar.createAnnotatedEnumSerializer("com.algolia.client.model.recommend.FbtModel", values, serialNames, annotations);
            }
            case 5: {
                FeedbackCreationRequest.Companion companion = FeedbackCreationRequest.Companion;
                // Cases 5, 6, 7, 20 and 21 all return a fresh list serializer over
                // ElementSerializer.INSTANCE with a second argument of 0.
                return new ElementListSerializer(ElementSerializer.INSTANCE, 0);
            }
            case 6: {
                FeedbackResponse.Companion companion = FeedbackResponse.Companion;
                return new ElementListSerializer(ElementSerializer.INSTANCE, 0);
            }
            case 7: {
                FetchedIndex.Companion companion = FetchedIndex.Companion;
                return new ElementListSerializer(ElementSerializer.INSTANCE, 0);
            }
            case 8: {
                FetchedIndexAbTest.Companion companion = FetchedIndexAbTest.Companion;
                return new ElementListSerializer(FetchedIndexAbTestVariant.$serializer.INSTANCE, 0);
            }
            case 9: {
                int fileStoreValue = FileStore.c;
                // Each call makes new default options, so separate StoreHandle results do not
                // share an options object.
                StoreOptions options = new StoreOptions();
                return new StoreHandle(options);
            }
            case 10: {
                // Unlike the other serializer and store cases, this returns the same shared object
                // on every call.
                return DefaultResult.INSTANCE;
            }
            case 11: {
                try {
                    // getDeclaredMethod only sees methods declared on SQLiteDatabase itself, and
                    // the empty Class array matches the no-argument overload.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // Needed so a non-public method can be invoked later; if this throws, the
                    // catch leaves method null.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                }
                catch (Throwable throwable) {
                }
                return method;
            }
            case 12: {
                // Looks up beginTransaction on the type returned by the thread session method
                try {
                    Method threadSession = (Method) ReflectionCache2.threadSessionMethod.getValue();
                    if (threadSession != null) {
                        Class<?> returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            // The parameter types must match the declared signature exactly (int,
                            // SQLiteTransactionListener, int, CancellationSignal), or the lookup
                            // throws and null is returned.
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                }
                catch (Throwable throwable) {
                }
                return method;
            }
            case 13: {
                WeekDay[] days = WeekDay.values();
                // Builds a descriptor from the type name and every WeekDay constant in declaration
                // order.
                return new EnumDescriptor("io.ktor.util.date.WeekDay", days);
            }
            case 14: {
                Month[] months = Month.values();
                // Same construction as case 13, using the Month constants instead.
                return new EnumDescriptor("io.ktor.util.date.Month", months);
            }
            case 15: {
                return GameLevelButtonKt.createPressedState();
            }
            case 16: {
                return GameLevelButtonKt.createLevelState();
            }
            case 17: {
                return GameLevelButtonKt.createAnimationState();
            }
            case 18: {
                GetAddToCartRateResponse.Companion companion = GetAddToCartRateResponse.Companion;
                return new ElementListSerializer(DailyAddToCartRates.$serializer.INSTANCE, 0);
            }
            case 19: {
                GetApiKeyResponse.Companion companion = GetApiKeyResponse.Companion;
                // Unlike the neighbouring cases, the element serializer comes from the Acl
                // companion's serializer() call rather than a $serializer singleton.
                return new ElementListSerializer(Acl.Companion.serializer(), 0);
            }
            case 20: {
                GetApiKeyResponse.Companion companion = GetApiKeyResponse.Companion;
                return new ElementListSerializer(ElementSerializer.INSTANCE, 0);
            }
            case 21: {
                GetApiKeyResponse.Companion companion = GetApiKeyResponse.Companion;
                return new ElementListSerializer(ElementSerializer.INSTANCE, 0);
            }
            case 22: {
                GetAverageClickPositionResponse.Companion companion = GetAverageClickPositionResponse.Companion;
                return new ElementListSerializer(DailyAverageClicks.$serializer.INSTANCE, 0);
            }
            case 23: {
                GetClickPositionsResponse.Companion companion = GetClickPositionsResponse.Companion;
                return new ElementListSerializer(ClickPosition.$serializer.INSTANCE, 0);
            }
            case 24: {
                GetClickThroughRateResponse.Companion companion = GetClickThroughRateResponse.Companion;
                return new ElementListSerializer(DailyClickThroughRates.$serializer.INSTANCE, 0);
            }
            case 25: {
                GetConversionRateResponse.Companion companion = GetConversionRateResponse.Companion;
                return new ElementListSerializer(DailyConversionRates.$serializer.INSTANCE, 0);
            }
            case 26: {
                GetLogsResponse.Companion companion = GetLogsResponse.Companion;
                return new ElementListSerializer(Log.$serializer.INSTANCE, 0);
            }
            case 27: {
                GetNoClickRateResponse.Companion companion = GetNoClickRateResponse.Companion;
                return new ElementListSerializer(DailyNoClickRates.$serializer.INSTANCE, 0);
            }
            case 28: {
                GetNoResultsRateResponse.Companion companion = GetNoResultsRateResponse.Companion;
                return new ElementListSerializer(DailyNoResultsRates.$serializer.INSTANCE, 0);
            }
            default: {
                // Reached for any index outside 0 to 28, for example 29 or -1, and returns a list
                // serializer over GetObjectsRequest elements.
                GetObjectsParams.Companion companion = GetObjectsParams.Companion;
                return new ElementListSerializer(GetObjectsRequest.$serializer.INSTANCE, 0);
            }
        }
    }
}

/*
 * Supplier whose factoryId, fixed at construction, picks which media component get() builds for
 * the stored Context. Ids 1 through 5, 7 and 8 construct a new object on every call. Id 6 and the
 * default branch return process-wide singletons created lazily under a class-level lock. Any id
 * outside 0 to 8 falls to the default branch.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.HashSet;

public final class ServiceFactory implements Supplier {

    public final int factoryId;
    public final Context context;

    public ServiceFactory(Context context, int i) {
        this.factoryId = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int id = this.factoryId;
        Context context = this.context;
        switch (id) {
            case 0:
                return DefaultMediaComponents.create(context);
            case 1:
                return new RendererFactory(context);
            case 2:
                {
                    Object shared = DefaultLoadConfig.SHARED;
                    new AllocatorConfig();
                    new ConfigHolder.Builder();
                    context.getApplicationContext();
                    DefaultLoadConfig loadConfig = new DefaultLoadConfig(10);
                    new HashMap<>();
                    new HashSet<>();
                    new HashMap<>();
                    return loadConfig;
                }
            case 3:
                return new ContextTrackSelector(context);
            case 4:
                return new DefaultSourceFactory(context);
            case 5:
                {
                    // Ids 5 and 7 build the same thing: an ExtractorMediaFactory with fresh
                    // ExtractorOptions.
                    ExtractorOptions extractorOptions = new ExtractorOptions();
                    return new ExtractorMediaFactory(context, extractorOptions);
                }
            case 6:
                {
                    ImmutableList defaults = BandwidthEstimator.DEFAULT_ENTRIES;
                    BandwidthEstimator estimator;
                    // The class lock makes the null check and creation atomic, so concurrent
                    // callers share one BandwidthEstimator; once it is set, the context of later
                    // calls is not used.
                    synchronized (BandwidthEstimator.class) {
                        if (BandwidthEstimator.instance == null) {
                            // Settings come from an EstimatorBuilder made for this context, whose
                            // fields are unpacked into the constructor.
                            EstimatorBuilder builder = new EstimatorBuilder(context, 2);
                            Context builderContext = (Context) builder.context;
                            HashMap initialValues = (HashMap) builder.initialValues;
                            int windowSize = builder.windowSize;
                            ClockProvider clock = (ClockProvider) builder.clock;
                            boolean enabled = builder.enabled;
                            BandwidthEstimator.instance = new BandwidthEstimator(builderContext, initialValues, windowSize, clock, enabled);
                        }
                        estimator = BandwidthEstimator.instance;
                    }
                    return estimator;
                }
            case 7:
                {
                    ExtractorOptions extractorOptions = new ExtractorOptions();
                    return new ExtractorMediaFactory(context, extractorOptions);
                }
            case 8:
                {
                    Object lock = ContextAnalytics.LOCK;
                    AnalyticsParams params = new AnalyticsParams();
                    return new ContextAnalytics(context, params);
                }
            default:
                {
                    ImmutableList defaults = NetworkBitrateEstimator.DEFAULT_BITRATES;
                    NetworkBitrateEstimator estimator;
                    synchronized (NetworkBitrateEstimator.class) {
                        // Same lazy-singleton pattern as id 6, guarded by
                        // NetworkBitrateEstimator's class lock; the map and context are used only
                        // on first creation, so later calls with another context get the first
                        // instance.
                        if (NetworkBitrateEstimator.instance == null) {
                            Long unset = -9223372036854775807L;
                            // A null context is allowed here and yields a null application
                            // context.
                            Context appContext = context == null ? null : context.getApplicationContext();
                            TimeSource timeSource = TimeSources.SYSTEM;
                            // Key 0 maps to 1000000, while keys 2, 3, 4, 5, 7, 9 and 10 all map to
                            // the same boxed Long unset.
                            HashMap map = new HashMap<>(8);
                            map.put(0, 1000000L);
                            map.put(2, unset);
                            map.put(3, unset);
                            map.put(4, unset);
                            map.put(5, unset);
                            map.put(10, unset);
                            map.put(9, unset);
                            map.put(7, unset);
                            NetworkBitrateEstimator.instance = new NetworkBitrateEstimator(appContext, map, timeSource);
                        }
                        estimator = NetworkBitrateEstimator.instance;
                    }
                    return estimator;
                }
        }
    }
}

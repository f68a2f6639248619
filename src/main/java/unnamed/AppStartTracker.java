/*
 * Holds app-start timing as mutable static fields on a single instance and turns a pending
 * cold-start duration into a New Relic breadcrumb named AppColdStart. Callers set
 * coldStartDurationMs, and optionally screenName and isActualColdStart, before calling
 * recordColdStart. Once a recording succeeds, coldStartReported makes later calls return early
 * until something clears it.
 */
package unnamed;

import com.newrelic.agent.android.NewRelic;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AppStartTracker {
    public static final AppStartTracker Instance = new AppStartTracker();

    public static long lastResumeMs;
    public static String screenName;
    public static boolean isForeground;
    public static boolean hasReportedStart;
    public static boolean isActualColdStart;
    public static long startTimeMs;
    public static long pauseTimeMs;
    public static long resumeTimeMs;
    public static boolean coldStartReported;
    public static long coldStartDurationMs;
    public static boolean hasReportedResume;
    public static boolean isWarm;

    /** Guards the cold-start state below; the same monitor as Instance. */
    public static final Object lock = Instance;
    // Cold-start state that MainApp resets at process start and ActivityCallbacks fills in.
    public static long processStartElapsed;
    public static boolean firstActivityCreated;
    public static long firstActivityCreatedAt;
    public static long firstFrameAt;
    public static boolean firstFrameReported;
    public static boolean wentToBackground;
    public static boolean contentShown;
    public static long contentShownAt;
    public static boolean startReported;
    public static long startReportedAt;
    public static boolean startAborted;
    public static String launchSource;

    private AppStartTracker() {
    }

    /**
     * Returns without reporting when a report has already gone out or no positive duration is
     * pending; for example, a duration of 0 or -5 skips the report.
     */
    public static void recordColdStart() {
        if (coldStartReported) {
            return;
        }
        if (coldStartDurationMs <= 0) {
            return;
        }
        String name = screenName;
        if (name == null) {
            // Falls back to MainActivity when no screen name has been set.
            name = "MainActivity";
        }
        final Pair<String, String> launchType = new Pair<String, String>("launchType", "cold");
        // These locals shadow the static fields of the same names, which is why the
        // isActualColdStart value below is read through the class name.
        final Pair<String, String> screenName = new Pair<>("screenName", name);
        final Pair<String, Long> durationMs = new Pair<>("durationMs", coldStartDurationMs);
        final Pair<String, Boolean> isActualColdStart = new Pair<>("isActualColdStart", AppStartTracker.isActualColdStart);

        // recordBreadcrumb reports whether the event was recorded; on false the duration stays
        // pending, so a later call tries again with the same values.
        boolean recorded = NewRelic.recordBreadcrumb("AppColdStart", MapsKt.mapOf(new Pair[] {
            launchType,
            screenName,
            durationMs,
            isActualColdStart
        }));

        // Only clear the pending duration once the breadcrumb was accepted
        if (recorded) {
            coldStartReported = true;
            coldStartDurationMs = 0;
        }
    }
}

/*
 * Immutable pair of a maximum show count and a show timer interval, with value-based equality,
 * hashing and a readable string form. DEFAULT is one shared preset instance built from 3 and 300.
 */
package tv.melsadex.sdk.internal;

public final class ExploreMoreSettings {
    public static final Companion Companion = new Companion(0);
    public static final ExploreMoreSettings DEFAULT = new ExploreMoreSettings(3, 300L);
    public final int maxShowCount;
    public final long showTimerInterval;

    @Override
    public boolean equals(Object other) {
        // A settings object always equals itself. Otherwise the other object must be an
        // ExploreMoreSettings with both fields equal, so null or any other type gives false.
        if (this != other) {
            if (!(other instanceof ExploreMoreSettings)) {
                return false;
            }
            ExploreMoreSettings exploreMoreSettings = (ExploreMoreSettings) other;
            if (!(this.maxShowCount == exploreMoreSettings.maxShowCount) || !(this.showTimerInterval == exploreMoreSettings.showTimerInterval)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Multiplies the count's hash by 31 and adds the interval's hash. For example, count 3 and
        // interval 300 give 3*31+300 = 393, which is the hash of DEFAULT.
        return (Integer.hashCode(this.maxShowCount) * 31) + Long.hashCode(this.showTimerInterval);
    }

    public String toString() {
        return "ExploreMoreSettings(maxShowCount=" + this.maxShowCount + ", showTimerInterval=" + this.showTimerInterval + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }

    public ExploreMoreSettings(int maxShowCount, long showTimerInterval) {
        this.maxShowCount = maxShowCount;
        this.showTimerInterval = showTimerInterval;
    }
}

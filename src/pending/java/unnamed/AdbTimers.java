/*
 * Each instance holds two named timers; the static block sets the default tag to zero and builds
 * one Marker.
 */
package unnamed;

public final class AdbTimers {
    public static final int TAG_DEFAULT;

    static {
        TAG_DEFAULT = 0;
        new Marker(0);
    }

    public final Timer referrerTimer = new Timer("ADBReferrerTimer");
    public final Timer lifecycleTimer = new Timer("ADBLifecycleTimer");

    public static final class Marker {
        /**
         * The int argument is ignored; the constructor delegates to the private no-argument one.
         */
        public Marker(int i) {
            this();
        }

        private Marker() {
        }
    }
}

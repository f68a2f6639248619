package unnamed;

public class TimeoutConfig {
    public final int shortTimeout;
    public final int longTimeout;

    public TimeoutConfig() {
        // Touching the default factory makes sure its holder is initialised.
        HandlerFactory defaultFactory = HandlerFactories.DEFAULT;
        // Both timeouts are fixed here. No constructor accepts other values.
        this.shortTimeout = 10000;
        this.longTimeout = 25000;
    }
}

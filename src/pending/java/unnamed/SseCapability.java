/*
 * Singleton capability marker: any SseCapability equals any other, hashCode is a fixed constant to
 * match, and toString gives "SSECapability".
 */
package unnamed;

public final class SseCapability implements Capability {
    public static final SseCapability INSTANCE = new SseCapability();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private SseCapability() {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SseCapability)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -177755299;
    }

    @Override
    public final String toString() {
        return "SSECapability";
    }
}

/*
 * Base Source3 wrapping one upstream source, null-checked with "source is null".
 */
package unnamed;

public abstract class UpstreamOperator extends Source3 {
    public final Source3 upstream;

    public UpstreamOperator(Source3 sourceRef) {
        NullChecks.requireNonNull(sourceRef, "source is null");
        this.upstream = sourceRef;
    }
}

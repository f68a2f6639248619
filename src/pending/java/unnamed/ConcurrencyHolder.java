/*
 * Each instance owns a separate ConcurrencyLimiter, constructed with the argument 2.
 */
package unnamed;

public class ConcurrencyHolder {
    public final ConcurrencyLimiter limiter = new ConcurrencyLimiter(2);
}

/*
 * Stateless strategy: all instances are equal with hash 0, and create ignores its input and
 * returns a new BasicStrategyResult(0).
 */
package unnamed;

public final class NullStrategy implements ResultStrategy {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NullStrategy;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final StrategyResult create(StrategyInput diff) {
        return new BasicStrategyResult(0);
    }
}

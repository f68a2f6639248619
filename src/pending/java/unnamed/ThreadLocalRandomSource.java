/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, so threads never share one
 * generator's state.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final int nextRandomInt(int i, int i2) {
        // The lower bound is inclusive and the upper bound exclusive. ThreadLocalRandom throws
        // IllegalArgumentException unless i is less than i2.
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override
    public final long nextRandomLongBelowThousand() {
        // Both long methods return values from 0 through 999. This one uses the single-bound form,
        // and the next uses the origin-and-bound form.
        return ThreadLocalRandom.current().nextLong(1000);
    }

    @Override
    public final long nextRandomLongInRange() {
        return ThreadLocalRandom.current().nextLong(0, 1000);
    }

    @Override
    public final Random getRandom() {
        // The instance belongs to the calling thread, and ThreadLocalRandom rejects setSeed with
        // UnsupportedOperationException.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}

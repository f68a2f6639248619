/*
 * Supplies a Random for each calling thread, created lazily by RandomThreadLocal on first use.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder extends PlatformRandomBase {
    public final RandomThreadLocal randomThreadLocal = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        Object random = this.randomThreadLocal.get();
        random.getClass();
        return (Random) random;
    }
}

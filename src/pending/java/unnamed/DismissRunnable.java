/*
 * Runnable that holds one balloon object and calls its c method each time run is invoked.
 */
package unnamed;

public final class DismissRunnable implements Runnable {
    public final com.skydoves.balloon.a balloon;

    public DismissRunnable(com.skydoves.balloon.a balloon) {
        this.balloon = balloon;
    }

    @Override
    public final void run() {
        this.balloon.c();
    }
}

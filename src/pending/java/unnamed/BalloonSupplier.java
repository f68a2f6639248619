/*
 * Gives, on request, one of three things for a balloon, picked by the type fixed at construction.
 * Type 0 gives a new dismiss runnable. Type 1 gives a shared preference holder that is created
 * lazily. Any other type hides the balloon and cancels its pending dismiss callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

public final class BalloonSupplier implements Supplier2 {
    public final int type;
    public final com.skydoves.balloon.a balloon;

	public BalloonSupplier(com.skydoves.balloon.a balloon, int type) {
		this.type = type;
		this.balloon = balloon;
	}

    @Override
    public final Object invoke() {
        com.skydoves.balloon.b bVar;
        switch (this.type) {
            case 0:
                return new DismissRunnable(this.balloon);
            case 1:
                com.skydoves.balloon.b.a companion = com.skydoves.balloon.b.a;
                Context context = this.balloon.a;
                companion.getClass();
                // Double-checked locking on the companion: the second read inside the lock stops
                // two threads from each making an instance, so only the first caller's context
                // opens the preferences.
                bVar = com.skydoves.balloon.b.b;
                if (bVar == null) {
                    synchronized (companion) {
                        bVar = com.skydoves.balloon.b.b;
                        if (bVar == null) {
                            bVar = new com.skydoves.balloon.b(0);
                            com.skydoves.balloon.b.b = bVar;
                            // Mode 0 opens the preferences as private to the app.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.skydoves.balloon", 0);
                            com.skydoves.balloon.b.c = sharedPreferences;
                        }
                    }
                }
                return bVar;
            // Dismiss
            default:
                this.balloon.f = false;
                this.balloon.d.dismiss();
                this.balloon.e.dismiss();
                ((Handler) this.balloon.h.getValue()).removeCallbacks((DismissRunnable) this.balloon.i.getValue());
                return UnitValue.INSTANCE;
        }
    }
}

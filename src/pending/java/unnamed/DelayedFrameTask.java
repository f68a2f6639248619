/*
 * Choreographer frame callback whose mode picks the action on the next frame. Modes 0 and 1 run
 * the stored Runnable, and any other mode treats the payload as a Context and schedules a
 * follow-up task on the main looper. The second constructor fixes mode 2 and does not keep its
 * initializer argument.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedFrameTask implements Choreographer.FrameCallback {
    public final int mode;
    public final Object payload;

    public DelayedFrameTask(Runnable runnable, int mode) {
        this.mode = mode;
        this.payload = runnable;
    }

    public final void doFrame(long j) {
        int i = this.mode;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((Runnable) obj).run();
                return;
            case 1:
                ((Runnable) obj).run();
                return;
            default:
                // Post the context task on the main looper after a randomized delay.
                Context context = (Context) obj;
                // Either way the handler posts to the main looper; from API 28 it is obtained
                // through the initializer helper instead of the plain constructor.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.a.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // The delay is 5000 ms plus a random 0 to 999 ms, since nextInt(max(1000, 1)) is
                // nextInt(1000); the posted task is a ContextRunnable of kind 2.
                handler.postDelayed(new ContextRunnable(context, 2), 5000 + new Random().nextInt(Math.max(1000, 1)));
                return;
        }
    }

    public DelayedFrameTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.mode = 2;
        this.payload = context;
    }
}

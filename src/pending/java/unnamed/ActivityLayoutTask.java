/*
 * Runnable that captures an id, four layout bounds and an extras Bundle, and on run passes them
 * unchanged to onActivityLayout of the host's parent. Every field is final, so run reports the
 * values given at construction no matter when it executes.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityLayoutTask implements Runnable {
    public final int bottom;
    public final Bundle extras;
    public final int id;
    public final int left;
    public final MainThreadHandlerHolder host;
    public final int right;
    public final int top;

    public ActivityLayoutTask(MainThreadHandlerHolder mainThreadHandlerHolder, int i, int i2, int i3, int i4, int i5, Bundle bundle) {
        this.host = mainThreadHandlerHolder;
        this.id = i;
        this.left = i2;
        this.top = i3;
        this.right = i4;
        this.bottom = i5;
        this.extras = bundle;
    }

    @Override
    public void run() {
        this.host.parent.onActivityLayout(this.id, this.left, this.top, this.right, this.bottom, this.extras);
    }
}

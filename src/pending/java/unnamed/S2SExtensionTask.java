/*
 * Runnable that calls one of two static methods on the extension, chosen by mode. Mode 0 selects
 * the first method and any other value selects the second.
 */
package unnamed;

import com.cyvinex.s2s.s2sExtension.S2SExtension;

public final class S2SExtensionTask implements Runnable {
    public final S2SExtension extension;
    public final int mode;

    public S2SExtensionTask(S2SExtension extension, int mode) {
        this.mode = mode;
        this.extension = extension;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                S2SExtension.f(extension);
                break;
            default:
                S2SExtension.d(extension);
                break;
        }
    }
}

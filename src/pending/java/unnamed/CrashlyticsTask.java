/*
 * Runnable that defers one of two static CrashlyticsCore operations; each receives the core, the
 * key and the value captured at construction.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsTask implements Runnable {
    public final int type;
    public final CrashlyticsCore core;
    public final String key;
    public final String value;

    public CrashlyticsTask(CrashlyticsCore crashlyticsCore, String str, String str2, int i) {
        this.type = i;
        this.core = crashlyticsCore;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.value;
        String str2 = this.key;
        CrashlyticsCore crashlyticsCore = this.core;
        // Type 0 runs g; every other value, negatives included, runs k.
        switch (i) {
            case 0:
                CrashlyticsCore.g(crashlyticsCore, str2, str);
                return;
            default:
                CrashlyticsCore.k(crashlyticsCore, str2, str);
                return;
        }
    }
}

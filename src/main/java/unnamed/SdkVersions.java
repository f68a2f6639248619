/*
 * Reports SDK extension version numbers and returns 0 whenever the running platform level is
 * outside the range a query applies to. Each public static method checks Build.VERSION.SDK_INT
 * first. Only when the level matches does it call the nested singleton that wraps the matching
 * SdkExtensions.getExtensionVersion query.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkVersions {

    public static final SdkVersions instance = new SdkVersions();

    private SdkVersions() {
    }

    public static int getExtensionVersionApi31To32() {
        int i = Build.VERSION.SDK_INT;
        // Only API levels 31 and 32 (S and S_V2) qualify here. On 33 and later this method returns
        // 0, and getExtensionVersionApi33Plus covers those levels instead.
        if (i == Build.VERSION_CODES.S || i == Build.VERSION_CODES.S_V2) {
            return Sdk31Extension.instance.getVersion();
        }
        return 0;
    }

    public static int getExtensionVersionApi33Plus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Sdk1000000Extension.instance.getVersion();
        }
        return 0;
    }

    public static final class Sdk31Extension {

        public static final Sdk31Extension instance = new Sdk31Extension();

        private Sdk31Extension() {
        }

        public final int getVersion() {
            return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
        }
    }

    public static final class Sdk1000000Extension {

        public static final Sdk1000000Extension instance = new Sdk1000000Extension();

        private Sdk1000000Extension() {
        }

        public final int getVersion() {
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
    }
}

/*
 * Suppressed exception support that uses the platform Throwable methods when the detected SDK
 * level is 19 or higher, or when no SDK level could be detected. Otherwise it falls back to the
 * parent implementation. The SDK level is read once, by reflection, when the nested class is first
 * initialised.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ThrowableStrategy extends PlatformThrowableSupport {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable exception) {
        throwable.getClass();
        exception.getClass();
        // A null SDK_INT, as on a non-Android JVM, counts as supported; for example, a value of 18
        // goes to the parent instead.
        if (SdkVersion.SDK_INT != null ? SdkVersion.SDK_INT >= 19 : true) {
            throwable.addSuppressed(exception);
        } else {
            super.addSuppressed(throwable, exception);
        }
    }

    @Override
    public final List getSuppressed(Throwable exception) {
        exception.getClass();
        List suppressed = null;
        if ((SdkVersion.SDK_INT != null ? SdkVersion.SDK_INT >= 19 : true) ? true : false) {
            Throwable[] suppressedArray = exception.getSuppressed();
            suppressedArray.getClass();
            // Arrays.asList gives a fixed-size list backed by the returned array.
            suppressed = Arrays.asList(suppressedArray);
        } else {
            suppressed = super.getSuppressed(exception);
        }
        return suppressed;
    }

    /** 通过反射读取 android.os.Build$VERSION.SDK_INT；读取失败或值不为正时为 null。 */
    public static final class SdkVersion {
        public static final Integer SDK_INT;

        static {
            new SdkVersion();
            Integer version;
            try {
                // Reading the field reflectively avoids a compile-time dependency on Android; off
                // Android, the lookup throws and is caught below.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                } else {
                    version = null;
                }
            } catch (Throwable e) {
                version = null;
            }
            // Zero or negative values are discarded as null, which the checks above treat the same
            // as a modern platform.
            SDK_INT = version != null && version.intValue() > 0 ? version : null;
        }

        private SdkVersion() {
        }
    }
}

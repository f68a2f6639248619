package unnamed;

import java.lang.reflect.Field;

/**
 * Holds the Android SDK level of the device.
 */
public class AndroidVersionHolder extends ThrowableStrategy {

    /**
     * Reads the Android SDK level once, through reflection.
     */
    public static final class SdkVersion {
        /**
         * The value of Build.VERSION.SDK_INT, or null when it can't be read or isn't positive.
         */
        public static final Integer sdkInt;

        static {
            new SdkVersion();
            Integer value;
            try {
                // Lookup by name means a missing class or field is caught below rather than
                // failing class initialization.
                Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = buildVersionClass.getField("SDK_INT");
                Object fieldValue = sdkIntField.get(null);
                // A value that is not an Integer is treated the same as an unreadable one.
                value = (fieldValue instanceof Integer) ? (Integer) fieldValue : null;
            } catch (Throwable t) {
                // If anything fails, fall back to null
                value = null;
            }

            // Only a positive level is kept
            sdkInt = (value != null && value > 0) ? value : null;
        }

        private SdkVersion() {}
    }
}

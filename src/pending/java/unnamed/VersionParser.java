/*
 * Parses "major.minor.patch" strings with an optional "-suffix" into a Version. It returns null
 * for null, blank or non-matching input.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionParser {

   /**
    * The argument is ignored; this only delegates to the private constructor.
    */
   public VersionParser(int ignored) {
      this();
   }

   /**
    * Private utility class constructor.
    */
   private VersionParser() {}

   /**
    * Parse a version.
    */
   public static Version parseVersion(String appVersion) {
      // Null or blank input returns null before the pattern is applied.
      if (appVersion == null || StringIsBlankUtils.isBlank(appVersion)) {
         return null;
      }

      // Match the version
      final Pattern pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");

      final Matcher matcher = pattern.matcher(appVersion);
      if (matcher.matches()) {
         final String majorStr = matcher.group(1);
         if (majorStr != null) {
            // Integer.parseInt throws NumberFormatException when a part does not fit in an int,
            // for example 99999999999.
            int major = Integer.parseInt(majorStr);
            final String minorStr = matcher.group(2);
            if (minorStr != null) {
               int minor = Integer.parseInt(minorStr);
               final String patchStr = matcher.group(3);
               if (patchStr != null) {
                  int patch = Integer.parseInt(patchStr);
                  // A missing suffix becomes the empty string instead of null.
                  final String preReleaseVersion = matcher.group(4) != null ? matcher.group(4) : "";
                  return new Version(major, minor, patch, Objects.requireNonNull(preReleaseVersion));
               }
            }
         }
      }

      return null;
   }
}

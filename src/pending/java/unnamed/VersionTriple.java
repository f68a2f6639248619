/*
 * Immutable major, minor and patch numbers whose equals compares all three fields and whose
 * toString joins them with dots, so (1, 2, 3) prints as 1.2.3.
 */
package unnamed;

public final class VersionTriple {

   public final int major;
   public final int minor;
   public final int patch;

   public VersionTriple(int major, int minor, int patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof VersionTriple)) {
         return false;
      }

      VersionTriple that = (VersionTriple) o;
      if (major != that.major) {
         return false;
      }
      if (minor != that.minor) {
         return false;
      }
      return patch == that.patch;
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself, so the hash starts from major times 31, mixes
      // in minor through HashCodes.combine, then adds patch.
      int result = Integer.hashCode(major) * 31;
      result = HashCodes.combine(minor, result, 31);
      return Integer.hashCode(patch) + result;
   }

   @Override
   public String toString() {
      return major + "." + minor + "." + patch;
   }
}

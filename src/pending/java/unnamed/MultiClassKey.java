/*
 * Key of up to three classes, compared and hashed by value; first and second are required, and
 * third may be null.
 */
package unnamed;

public class MultiClassKey {
   public Class first;
   public Class second;
   public Class third;

   /**
    * Leaves all fields null; set first and second before calling equals or hashCode, because both
    * dereference them.
    */
   public MultiClassKey() {
   }

   public MultiClassKey(Class first, Class second, Class third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other
         ? true
         : other != null
            && this.getClass() == other.getClass()
            && this.first.equals(((MultiClassKey)other).first)
            && this.second.equals(((MultiClassKey)other).second)
            && UtilFunctions.bothNullOrEqual(this.third, ((MultiClassKey)other).third);
   }

   @Override
   public final int hashCode() {
      // With third null, the hash is (h1*31 + h2)*31; a non-null third adds its own hash to that.
      int hash = (this.first.hashCode() * 31 + this.second.hashCode()) * 31;
      Class third = this.third;
      return hash + (third != null ? third.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
   }
}

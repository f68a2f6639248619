/*
 * Holds one string value with value-based equality and hashing, and a toString of the form
 * StringHeaderFactory{value='...'}.
 */
package unnamed;

public final class StringHeaderFactory {
   public final String value;

   public StringHeaderFactory(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof StringHeaderFactory) {
         StringHeaderFactory factory = (StringHeaderFactory)other;
         // equals and hashCode call methods on value directly, so value must be non-null for them
         // to work.
         if(this.value.equals(factory.value)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return MapFactory.appendClosing(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
   }
}

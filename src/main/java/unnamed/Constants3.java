/*
 * Final class with only a private no-arg constructor, reached through a public int constructor
 * that ignores its argument.
 */
package unnamed;

public final class Constants3 {
   public Constants3(int marker) {
      this();
   }

   private Constants3() {
   }
}

/*
 * Abstract mapping from one Transformable to another. The nested identity variant returns its
 * argument unchanged, and its private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

public abstract class Transformer2 {
   public abstract Transformable transform(final Transformable value);

   public static final class IdentityTransformer extends Transformer2 {
      public static final IdentityTransformer INSTANCE;

      static {
         IdentityTransformer transformer = new IdentityTransformer();
         INSTANCE = transformer;
      }

      private IdentityTransformer() {
      }

      @Override
      public final Transformable transform(final Transformable value) {
         return value;
      }
   }
}

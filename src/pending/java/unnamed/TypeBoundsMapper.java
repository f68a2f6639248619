/*
 * Casts its argument to TypeName and returns BoundsCalculator.compute for it, after reading
 * TypeBounds.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class TypeBoundsMapper implements Function1 {
   public static final TypeBoundsMapper INSTANCE = new TypeBoundsMapper();

   @Override
   public final Object invoke(Object o) {
      TypeName typeName = (TypeName)o;
      TypeBounds instance = TypeBounds.INSTANCE;
      return BoundsCalculator.compute(typeName);
   }
}

/*
 * Shared predicate that accepts every argument, null included, without looking at it.
 */
package unnamed;

public final class AlwaysTruePredicate implements ObjectPredicate {
   /**
    * Built once in the static initializer; the private constructor keeps it the only instance.
    */
   public static final AlwaysTruePredicate INSTANCE;

   static {
      AlwaysTruePredicate predicate = new AlwaysTruePredicate();
      INSTANCE = predicate;
   }

   private AlwaysTruePredicate() {
   }

   @Override
   public final boolean test(final Object value) {
      return true;
   }
}

/*
 * Pairs a Class with a ClassBinder; both fields are final and set only in the constructor.
 */
package unnamed;

public final class ClassBinding {
   public final ClassBinder binder;
   public final Class type;

   public ClassBinding(final Class type, final ClassBinder binder) {
      this.type = type;
      this.binder = binder;
   }
}

/*
 * Abstract base for singleton subclasses: Holder exposes one shared INSTANCE, while EmptyValue's
 * static block creates an instance and keeps no reference to it.
 */
package unnamed;

public abstract class AbstractSingletons {
   /**
    * The marker value is ignored; the call only forwards to the private constructor.
    */
   public AbstractSingletons(int marker) {
      this();
   }

   private AbstractSingletons() {
   }

   public static final class EmptyValue extends AbstractSingletons {
      static {
         new AbstractSingletons.EmptyValue();
      }

      private EmptyValue() {
         super(0);
      }
   }

   public static final class Holder extends AbstractSingletons {
      public static final AbstractSingletons.Holder INSTANCE = new AbstractSingletons.Holder();

      private Holder() {
         super(0);
      }
   }
}

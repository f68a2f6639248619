/*
 * Context element that carries one ContextValue under a shared static key. fold passes this
 * element to the operation exactly once, while lookup, key removal and combination are delegated
 * to ExecutionContextElements with this element as the receiver.
 */
package unnamed;

public final class ContextElement implements ExecutionContextElement {
   /**
    * All instances share this key, so getKey returns the same object whatever value the element
    * holds.
    */
   public static final ContextElementKey KEY = new ContextElementKey(0);
   public final ContextValue value;

   public ContextElement(ContextValue value) {
      this.value = value;
   }

   @Override
   public final Object fold(Object initial, BinaryFunction operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public final ExecutionContextElement get(ExecutionContextKey key) {
      return ExecutionContextElements.get(this, key);
   }

   @Override
   public final ExecutionContextKey getKey() {
      return KEY;
   }

   @Override
   public final ExecutionContext minusKey(ExecutionContextKey key) {
      return ExecutionContextElements.minusKey(this, key);
   }

   @Override
   public final ExecutionContext plus(ExecutionContext context) {
      return ExecutionContextElements.plus(this, context);
   }
}

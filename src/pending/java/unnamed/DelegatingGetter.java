/*
 * Forwards getGetter and invoke to the delegate returned by getDelegate2, which must implement
 * ReadableProperty or the cast throws ClassCastException.
 */
package unnamed;

public class DelegatingGetter extends LazyCallableDelegate implements ReadableProperty {
   public DelegatingGetter(Supplier2 source) {
      super(source);
   }

   @Override
   public final PropertyGetter getGetter() {
      return ((ReadableProperty)this.getDelegate2()).getGetter();
   }

   @Override
   public final Object invoke() {
      return ((ReadableProperty)this.getDelegate2()).invoke();
   }
}

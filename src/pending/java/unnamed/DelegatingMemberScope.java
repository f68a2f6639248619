/*
 * Implements the ow6 scope contract by forwarding each call unchanged to whatever getDelegate
 * returns at that moment, so subclasses supply only the delegate. c, a, e and f are final, while
 * d, b and g may be overridden to change lookup before or instead of delegating.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

public abstract class DelegatingMemberScope implements ow6 {
   @Override
   public final ma1 c(TypeName name, NoLookupLocation location) {
      return this.getDelegate().c(name, location);
   }

   @Override
   public Collection d(im2 kindFilter, Function1 nameFilter) {
      return this.getDelegate().d(kindFilter, nameFilter);
   }

   @Override
   public Collection b(TypeName name, NoLookupLocation location) {
      return this.getDelegate().b(name, location);
   }

   @Override
   public Collection g(TypeName name, NoLookupLocation location) {
      return this.getDelegate().g(name, location);
   }

   public abstract ow6 getDelegate();

   @Override
   public final Set a() {
      return this.getDelegate().a();
   }

   @Override
   public final Set e() {
      return this.getDelegate().e();
   }

   @Override
   public final Set f() {
      return this.getDelegate().f();
   }

   /**
    * Follows nested DelegatingMemberScope delegates recursively. If this delegates to B, which
    * delegates to a plain scope C, the result is C.
    */
   public final ow6 unwrapDelegate() {
      return this.getDelegate() instanceof DelegatingMemberScope ? ((DelegatingMemberScope)this.getDelegate()).unwrapDelegate() : this.getDelegate();
   }
}

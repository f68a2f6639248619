/*
 * On invoke, produces a rendered class name with its suffix removed. Kind 0 renders the Collection
 * class found by fully qualified name and strips "Collection"; any other kind renders the class
 * named "Array" and strips "Array".
 */
package unnamed;

public final class BuiltInTypeNameProvider implements Supplier2 {
   public final int kind;
   public final kotlin.reflect.jvm.internal.impl.renderer.b renderer;
   public final TypeRegistry registry;

   public BuiltInTypeNameProvider(kotlin.reflect.jvm.internal.impl.renderer.b renderer, TypeRegistry registry, int kind) {
      this.kind = kind;
      this.renderer = renderer;
      this.registry = registry;
   }

   @Override
   public final Object invoke() {
      kotlin.reflect.jvm.internal.impl.renderer.b renderer;
      TypeRegistry registry;
      // Kind is fixed at construction, so one instance always yields the same variant.
      switch(this.kind) {
      case 0:
         renderer = this.renderer;
         registry = this.registry;
         return StringIsBlankUtils.stripSuffix(renderer.r().a(registry.getClassByFqName(((BuiltInNames.FqNames) null).COLLECTION), renderer), "Collection");
      default:
         renderer = this.renderer;
         registry = this.registry;
         return StringIsBlankUtils.stripSuffix(renderer.r().a(registry.getClassByName("Array"), renderer), "Array");
      }
   }
}

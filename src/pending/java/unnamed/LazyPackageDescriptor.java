/*
 * An abstract descriptor for a package fragment inside a module. The constructor names it by the
 * package's short name, or by the root name for the root package, with empty annotations and no
 * source. It builds the display string once, for example "package X of M", and toString returns
 * that string. accept routes visitors to visitPackageFragment, and getContainer casts the base
 * container to the module type.
 */
package unnamed;

public abstract class LazyPackageDescriptor extends DeclarationDescriptorBase implements PackageFragmentElement {
   public final Owner packageFqName;
   public final String displayName;

   public LazyPackageDescriptor(ModuleDescriptorRef module, Owner packageFqName) {
      super(module, AnnotationsCompanion.EMPTY,
            packageFqName.qualifiedName.isRoot() ? QualifiedName.ROOT : packageFqName.qualifiedName.shortName(),
            SourceInfo.NO_SOURCE);
      this.packageFqName = packageFqName;
      this.displayName = "package " + packageFqName + " of " + module;
   }

   @Override
   public final ModuleDescriptorRef getContainer() {
      DeclarationElement container = super.getContainer();
      return (ModuleDescriptorRef) container;
   }

   @Override
   public final Object accept(ResultVisitor visitor, Object data) {
      return visitor.visitPackageFragment(this, data);
   }

   @Override
   public SourceInfo getSource() {
      NoSourceInfo source = SourceInfo.NO_SOURCE;
      return source;
   }

   @Override
   public String toString() {
      return this.displayName;
   }
}

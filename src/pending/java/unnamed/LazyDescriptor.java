/*
 * Passes every constructor argument except the factory straight to ComposedDescriptor and keeps
 * the factory, wrapped by kotlin.b.a, in lazyValue. newCopy builds a sibling for a new owner, name
 * and index with no original and with the default source.
 */
package unnamed;

import java.util.Objects;

/**
 * Copyable descriptor that holds a value computed lazily from the given factory.
 */
public final class LazyDescriptor extends ComposedDescriptor {

  public final LazyProvider lazyValue;

  public LazyDescriptor(
      ContainingDeclaration containingDeclaration,
      ComposedDescriptor original,
      int index,
      AnnotationSet annotations,
      DeclarationName name,
      KotlinTypeRef type,
      boolean declaresDefaultValue,
      boolean isCrossinline,
      boolean isNoinline,
      KotlinTypeRef varargElementType,
      SourceElementRef source,
      Supplier2 kotlinDefaultFactory) {
    // requireNonNull runs while the arguments are evaluated, so a null source throws
    // NullPointerException before the superclass constructor runs.
    super(
        containingDeclaration,
        original,
        index,
        annotations,
        name,
        type,
        declaresDefaultValue,
        isCrossinline,
        isNoinline,
        varargElementType,
        Objects.requireNonNull(source));
    this.lazyValue = kotlin.b.a(kotlinDefaultFactory);
  }

  @Override
  public final ComposedDescriptor newCopy(
      OwnerDeclaration owner,
      DeclarationName name, int index) {
    // The copy's factory is a new DescriptorTask built from this descriptor, and
    // isNotFakeOverride(), isHidden and isInline fill the three boolean slots in that order.
    return new LazyDescriptor(owner,
        null,
        index,
        Objects.requireNonNull(getAnnotations()),
        name,
        Objects.requireNonNull(getType()),
        isNotFakeOverride(),
        isHidden,
        isInline,
        varargElementType, Objects.requireNonNull(SourceElementRef.DEFAULT_SOURCE), new DescriptorTask(this, 15));
  }
}

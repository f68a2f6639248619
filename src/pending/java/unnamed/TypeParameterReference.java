/*
 * Describes one type parameter by name, variance and upper bounds. It can be built directly from a
 * name and a variance, or from a type parameter descriptor; in that case the name and variance are
 * read from the descriptor and each upper bound is mapped through a type mapping context, a
 * default one if none is given. Only the descriptor path fills the upper bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.reflect.KVariance;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class TypeParameterReference extends KTypeProjectionBase implements KTypeParameterDescriptor, KTypeParameterImpl {
   public final String name;
   public final KVariance variance;
   public final ViewHolderAware typeParameter;
   /**
    * This stays null until it is set, and getUpperBounds throws while it is null.
    */
   public volatile List upperBounds;

   // Validates arguments ahead of delegating to another constructor
   private static TypeParameterOwner checkNotNull(TypeParameterOwner containingDeclaration, Object other) {
      // Java allows no statements before this(...), so these getClass calls, which throw
      // NullPointerException on null, run inside an argument expression; returning the owner makes
      // the check and the argument a single expression.
      containingDeclaration.getClass();
      other.getClass();
      return containingDeclaration;
   }

   private static String typeName(ViewHolderAware typeParameter) {
      String typeName = typeParameter.getName().asString();
      typeName.getClass();
      return typeName;
   }

   private static KVariance toKVariance(ViewHolderAware typeParameter) {
      Variance variance = typeParameter.getVariance();
      variance.getClass();
      KVariance result;
      // Example: a variance with ordinal 1 maps to IN; an ordinal outside 0 to 2 ends in an
      // exception.
      switch (variance.ordinal()) {
         case 0:
            result = KVariance.INVARIANT;
            break;
         case 1:
            result = KVariance.IN;
            break;
         case 2:
            result = KVariance.OUT;
            break;
         default:
            ModeDispatcher2.throwNoWhenBranch();
            throw null;
      }
      // Queried before delegating; the result is not used
      typeParameter.isReified();
      return result;
   }

   @Override
   public String getTypeName() {
      return this.name;
   }

   @Override
   public List getUpperBounds() {
      List bounds = this.upperBounds;
      if (bounds == null) {
         Intrinsics.throwUninitialized("upperBounds");
         throw null;
      }
      return bounds;
   }

   @Override
   public KVariance getVariance() {
      return this.variance;
   }

   public TypeParameterReference(TypeParameterOwner containingDeclaration, String name, KVariance variance) {
      // The name is null-checked along with the owner, and no descriptor is attached.
      this(null, checkNotNull(containingDeclaration, name), name, variance);
   }

   public TypeParameterReference(ViewHolderAware typeParameter, TypeParameterOwner containingDeclaration, String name, KVariance variance) {
      super(containingDeclaration);
      this.name = name;
      this.variance = variance;
      this.typeParameter = typeParameter;
   }

   public TypeParameterReference(TypeParameterOwner containingDeclaration, ViewHolderAware typeParameter) {
      this(containingDeclaration, typeParameter, defaultContext());
   }

   private static TypeMappingContext defaultContext() {
      TypeMappingContext.Companion.getClass();
      return TypeMappingContext.DEFAULT;
   }

   public TypeParameterReference(TypeParameterOwner containingDeclaration, ViewHolderAware typeParameter, TypeMappingContext typeResolutionContext) {
      this(typeParameter, checkNotNull(containingDeclaration, typeResolutionContext), typeName(typeParameter), toKVariance(typeParameter));
      List bounds = typeParameter.getUpperBounds();
      bounds.getClass();
      ArrayList mapped = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(bounds, 10));
      for (ItemBase bound : (List<ItemBase>) bounds) {
         // Each bound is mapped with INVARIANT variance; a bound that maps to a null type is
         // reported against the owner and aborts construction.
         TypeAbbreviation type = typeResolutionContext.mapType(new TypeMappingRequest(Objects.requireNonNull(bound), null, false), KVariance.INVARIANT).type;
         if (type == null) {
            ErrorReporter.reportRecursion(containingDeclaration);
            throw null;
         }

         mapped.add(type);
      }

      // Assigned only after every bound has mapped successfully.
      this.upperBounds = mapped;
   }
}

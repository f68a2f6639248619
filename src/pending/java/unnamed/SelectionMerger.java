/*
 * Builds a TypeSubstitution from two TypeParameterOwners. The type constructors of main's
 * parameters and TypeProjections of the default types of selection's parameters, each kept in list
 * order, are combined through kotlin.collections.a.A0 and b.l and given to
 * ConstructorSubstitution.Factory.fromMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionMerger {
   public static final TypeSubstitution mergeItemLists(TypeParameterOwner main, TypeParameterOwner selection) {
      main.getTypeParameters().size();
      selection.getTypeParameters().size();
      ConstructorSubstitution.Factory factory = ConstructorSubstitution.FACTORY;
      List mainParameters = main.getTypeParameters();
      // Capacity comes from CollectionSizes.sizeOrDefault, with 10 as the fallback argument.
      ArrayList constructors = new ArrayList<>(CollectionSizes.sizeOrDefault(mainParameters, 10));
      for (TypeParameter parameter : (List<TypeParameter>) mainParameters) {
         constructors.add(parameter.getTypeConstructor());
      }
      List selectionParameters = selection.getTypeParameters();
      ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(selectionParameters, 10));
      for (TypeParameter parameter : (List<TypeParameter>) selectionParameters) {
         SimpleType defaultType = parameter.getDefaultType();
         projections.add(new TypeProjection(defaultType));
      }
      return ConstructorSubstitution.Factory.fromMap(factory, kotlin.collections.b.l(kotlin.collections.a.A0(constructors, projections)));
   }
}

/*
 * Exposes the declared annotations of a reflective TypeVariable. findAnnotation and getAnnotations
 * read getDeclaredAnnotations only when the variable is an AnnotatedElement and the array is
 * non-null; otherwise the first returns null and the second an empty list. Equality and hashing
 * use only the wrapped variable.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

import kotlin.collections.EmptyList;

public final class TypeVariableAnnotations extends BaseDisposable implements AnnotationOwnerElement, TypeParameterElement {
   public final TypeVariable typeVariable;

   public TypeVariableAnnotations(TypeVariable typeVariable) {
      super();
      this.typeVariable = typeVariable;
   }

   @Override
   public AnnotationElement findAnnotation(Owner fqName) {
      TypeVariable typeVariable = this.typeVariable;
      AnnotatedElement element;
      if (typeVariable instanceof AnnotatedElement) {
         element = (AnnotatedElement) typeVariable;
      } else {
         element = null;
      }

      if (element != null) {
         Annotation[] declaredAnnotations = element.getDeclaredAnnotations();
         if (declaredAnnotations != null) {
            // The lookup by qualified name is delegated to AnnotationLookup, and its result is
            // returned unchanged.
            return AnnotationLookup.findAnnotation(declaredAnnotations, fqName);
         }
      }

      return null;
   }

   @Override
   public boolean equals(Object other) {
      // Any other type, and null, compare unequal; two wrappers of equal variables are equal.
      if (other instanceof TypeVariableAnnotations) {
         TypeVariable otherVariable = ((TypeVariableAnnotations) other).typeVariable;
         if (Equality.areEqual(this.typeVariable, otherVariable)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public Collection getAnnotations() {
      TypeVariable typeVariable = this.typeVariable;
      AnnotatedElement element;
      if (typeVariable instanceof AnnotatedElement) {
         element = (AnnotatedElement) typeVariable;
      } else {
         element = null;
      }

      Annotation[] declaredAnnotations;
      Object annotations;
      if (element != null && (declaredAnnotations = element.getDeclaredAnnotations()) != null) {
         annotations = AnnotationLookup.toAnnotations(declaredAnnotations);
      } else {
         annotations = EmptyList.a;
      }

      return (Collection) annotations;
   }

   @Override
   public int hashCode() {
      // Hashes the variable alone, matching equals.
      return this.typeVariable.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text is whatever ClassNames.appendName writes for this class, followed by the
      // variable's own toString.
      ClassNames.appendName(TypeVariableAnnotations.class, builder, ": ");
      return builder.append(this.typeVariable).toString();
   }
}

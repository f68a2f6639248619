/*
 * Singleton filter that accepts a function unless its annotations include the excluded annotation
 * name.
 */
package unnamed;

public final class PassThroughFilter implements DeclarationFilter {
   public static final PassThroughFilter INSTANCE = new PassThroughFilter();

   private PassThroughFilter() {
   }

   @Override
   public final boolean accepts(ClassDescriptor classDescriptor, FunctionDescriptor function) {
      // Throws NullPointerException on a null class descriptor, which is otherwise not consulted.
      classDescriptor.getClass();
      return !function.getAnnotations().hasAnnotation(DeclarationFilterNames.EXCLUDED_ANNOTATION);
   }
}

/*
 * Builds a class descriptor out of error entities: an open class in the error module, built with
 * an empty list, no source and one constructor whose return type is an error type. Substitution
 * returns the same instance. Each member-scope request builds a new error scope.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class ErrorClassDescriptor extends ClassDescriptorBase {
   public ErrorClassDescriptor(TypeName name) {
      super(ErrorEntities.errorModule, name, Modality.OPEN, ClassKind.CLASS, EmptyList.a, SourceInfos.NONE, SharedStorage.INSTANCE);
      EmptyList emptyList = EmptyList.a;
      SourceInfo source = SourceInfos.NONE;
      AnnotationSet annotations = AnnotationSets.EMPTY;
      if (annotations == null) {
         ConstructorDescriptor.reportNull(5);
         throw null;
      }

      String[] scopeArgs = new String[2];
      // The order matters. The constructor comes first, its name goes into the scope arguments,
      // the scope goes into the return type, and only then does initialize receive all three.
      ConstructorDescriptor constructor = new ConstructorDescriptor(this, null, annotations, true, CallableMemberDescriptor$Kind.DECLARATION, source);
      constructor.initialize(emptyList, VisibilityHolder.DEFAULT);
      ErrorScopeKind scopeKind = ErrorScopeKind.SCOPE_FOR_ERROR_CLASS;
      // The scope is labelled with the constructor's name identifier and an empty second argument.
      scopeArgs[0] = constructor.getName().identifier;
      scopeArgs[1] = "";
      ErrorScope scope = ErrorEntities.createErrorScope(scopeKind, scopeArgs);
      ErrorTypeKind typeKind = ErrorTypeKind.ERROR_CLASS;
      constructor.returnType = new ErrorType(ErrorEntities.errorTypeConstructor(typeKind), scope, typeKind, emptyList, false);
      // Called last, so the constructor passed in already has its return type set.
      initialize(scope, SetUtils.setOf(constructor), constructor);
   }

   @Override
   public final MemberScope getMemberScope(TypeSubstitution substitution, kotlin.reflect.jvm.internal.impl.types.checker.c refiner) {
      ErrorScopeKind scopeKind = ErrorScopeKind.SCOPE_FOR_ERROR_CLASS;
      String[] scopeArgs = new String[2];
      scopeArgs[0] = this.getName().identifier;
      // Unlike the scope built in the constructor, the second argument here is the substitution's
      // text, so a null substitution throws NullPointerException. The refiner is not used.
      scopeArgs[1] = substitution.toString();
      return ErrorEntities.createErrorScope(scopeKind, scopeArgs);
   }

   @Override
   public final FunctionBaseDescriptor substitute(kotlin.reflect.jvm.internal.impl.types.a substitutor) {
      // Substituting an error class leaves it unchanged, so the same instance comes back.
      return this;
   }

   @Override
   public final BaseValueInterface substituteDeclaration(kotlin.reflect.jvm.internal.impl.types.a substitutor) {
      return this;
   }

   @Override
   public final String toString() {
      return this.getName().asString();
   }
}

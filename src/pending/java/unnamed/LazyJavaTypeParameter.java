/*
 * Describes a type parameter of a Java declaration read through reflection, and works out its
 * upper bounds from the reflected type variable. The constructor gives the base class the index, a
 * lazy annotation source, the storage manager and source factory from the context's components,
 * the variable's name and invariant variance. computeBounds turns the reflected bounds into types
 * through the context's typeResolver. resolveBounds passes each bound through the components' type
 * enhancement. Both methods cast context.components to JavaComponents.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class LazyJavaTypeParameter extends TypeParameterBase {
    public final EmojiMetadataRepo context;
    public final TypeVariableAnnotations javaTypeParameter;

    public LazyJavaTypeParameter(EmojiMetadataRepo resolverContext, TypeVariableAnnotations javaTypeParameter, int index, BaseValueInterface containingDeclaration) {
        super(index, new LazyAnnotationSource(resolverContext, javaTypeParameter, false), containingDeclaration, ((JavaComponents) resolverContext.components).storageManager, TypeName.identifier(javaTypeParameter.typeVariable.getName()), SourceElements.NO_SOURCE, ((JavaComponents) resolverContext.components).sourceFactory, Variance.INVARIANT, false);
        this.context = resolverContext;
        this.javaTypeParameter = javaTypeParameter;
    }

    @Override
    public final List resolveBounds(List list) {
        EmojiMetadataRepo context = this.context;
        TypeEnhancer enhancer = ((JavaComponents) context.components).typeEnhancement;
        // getClass() throws if the enhancement component is null, before any bound is processed.
        enhancer.getClass();
        // Presizes to the input size when the list is a collection, and to 10 otherwise.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
        for (ItemBase type : (Iterable<ItemBase>) list) {
            TypeMatcher matcher = TypeMatcher.INSTANCE;
            matcher.getClass();
            ItemBase enhanced;
            // A bound stays as it is when TypeSearch finds a TypeMatcher match in it, or when
            // enhancement returns null. Otherwise the enhanced type replaces it. The output keeps
            // the input order and length.
            if (TypeSearch.contains(type, matcher, null) || (enhanced = enhancer.enhance(new BoundsQualifiers(this, false, context, AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS, false), type, EmptyList.a, null, false)) == null) {
                enhanced = type;
            }
            arrayList.add(enhanced);
        }
        return arrayList;
    }

    @Override
    public final List computeBounds() {
        Type[] bounds = this.javaTypeParameter.typeVariable.getBounds();
        ArrayList upperBounds = new ArrayList<>(bounds.length);
        for (Type type : bounds) {
            upperBounds.add(new ReflectJavaType(type));
        }
        // firstBound can be null. The next line handles that case.
        ReflectJavaType firstBound = (ReflectJavaType) kotlin.collections.a.i0(upperBounds);
        // A single Object bound counts as no bound at all.
        Collection javaBounds = (Collection) (Intrinsics.areEqual(firstBound != null ? firstBound.reflectType : null, Object.class) ? EmptyList.a : upperBounds);
        boolean isEmpty = javaBounds.isEmpty();
        EmojiMetadataRepo context = this.context;
        // With no bounds left, the result is one flexible type running from the non-null any type
        // to the nullable one. For example, an unbounded T reflects as the bound Object, which the
        // check above drops.
        if (isEmpty) {
            return ListBuilderUtils.listOf(FlexibleTypes.flexibleType(((JavaComponents) context.components).moduleRef.builtIns().anyType(), ((JavaComponents) context.components).moduleRef.builtIns().nullableAnyType()));
        }
        Iterable boundsIterable = (Iterable) javaBounds;
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boundsIterable, 10));
        for (JavaTypeNode bound : (Iterable<JavaTypeNode>) boundsIterable) {
            // Each remaining bound is converted with COMMON usage and this parameter as owner. For
            // T extends Number & Comparable<T>, the first bound is Number, so both bounds are kept
            // and converted in order.
            arrayList.add(((EmojiMetadataRepo) context.typeResolver).transformJavaType(bound, RectUtils.toAttributes(TypeUsage.COMMON, false, this, 3)));
        }
        return arrayList;
    }
}

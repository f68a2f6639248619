/*
 * Produces reflection type data for a synthetic class that stands in for a collection type. The
 * instance is a one-argument function whose behaviour is fixed at construction. The owner constant
 * picks the variance of new type parameters, or it picks the mutable class that pairs with the
 * described class. The synthetic class arrives as the function argument. Mode 1 reads whatever
 * type parameters that class holds at the moment it is invoked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KVariance;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

/**
 * Mode 0 builds the type parameters of a synthetic class, any other mode builds the types
 * of the described class and its mutable collection counterpart.
 */
public final class KTypeLambda implements Function1 {
    /**
     * Selects the branch in invoke. The constructor that takes the owner first sets 1, and the one
     * that takes the class first sets 0.
     */
    public final int mode;
    /**
     * Compared against the standard-name constants. In mode 0 it chooses variance, and in mode 1
     * it chooses the mutable counterpart class.
     */
    public final Owner typeUsage;
    public final ReflectedClass descriptor;

    public KTypeLambda(Owner owner, ReflectedClass reflectedClass) {
        this.mode = 1;
        this.typeUsage = owner;
        this.descriptor = reflectedClass;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                ReflectedClass reflectedClass = this.descriptor;
                Owner owner = this.typeUsage;
                SyntheticClass syntheticClass = (SyntheticClass) obj;
                Iterable typeParameters = (Iterable) reflectedClass.getTypeParameters();
                // The capacity is only a sizing hint. The result holds exactly one new parameter
                // per type parameter of the described class, in the same order.
                ArrayList arrayList = new ArrayList<>(IterableSizes.collectionSizeOrDefault(typeParameters, 10));
                for (KTypeProjectionBase kTypeProjectionBase : (Iterable<KTypeProjectionBase>) typeParameters) {
                    // Each new parameter keeps the source parameter's name. Variance is OUT only
                    // when the owner equals the covariant iterable or covariant collection
                    // constant. For example, a covariant collection owner gives a parameter
                    // declared out, and any other owner gives an invariant one.
                    SyntheticTypeParameter typeParameter = new SyntheticTypeParameter(syntheticClass, kTypeProjectionBase.getTypeName(),
                            !ObjectEquality.areEqual(owner, ((StandardTypeNames.Constants) null).COVARIANT_ITERABLE)
                                    && !ObjectEquality.areEqual(owner, ((StandardTypeNames.Constants) null).COVARIANT_COLLECTION)
                                    ? KVariance.INVARIANT
                                    : KVariance.OUT);
                    // The upper-bound list is set to exactly one element, the shared any-type,
                    // whatever bounds the source parameter declared.
                    typeParameter.upperBounds = ListBuilderUtils.singletonList(AnyTypeHolder.anyType);
                    arrayList.add(typeParameter);
                }
                return arrayList;
            }
            default: {
                Owner owner2 = this.typeUsage;
                ReflectedClass kClass3 = this.descriptor;
                SyntheticClass syntheticClass = (SyntheticClass) obj;
                ReflectedClass kClass2;
                // The four mutable owners map to counterparts of Iterable, Collection (for both
                // collection owners) or Iterator. Each branch builds the Java type with the
                // default argument projection and asks the factory for the classifier of its
                // mutable collection type.
                if (ObjectEquality.areEqual(owner2, ((StandardTypeNames.Constants) null).MUTABLE_ITERABLE)) {
                    ReflectedType type = ReflectionBridge.typeOf(Iterable.class, Projection.defaultArgument);
                    TypeFactory factory = ReflectionBridge.factory;
                    kClass2 = ((ConstructedType) factory.mutableCollectionType(type)).getClassifier();
                    // A missing classifier raises an internal reflection error that names the Java
                    // class. It does not continue with a null.
                    if (kClass2 == null) {
                        throw new KotlinReflectionInternalError(ErrorMessages.describeClass(factory, Iterable.class,
                                new StringBuilder("No mutable collection class found: ")));
                    }
                } else if (ObjectEquality.areEqual(owner2, ((StandardTypeNames.Constants) null).MUTABLE_COLLECTION)) {
                    ReflectedType type = ReflectionBridge.typeOf(Collection.class, Projection.defaultArgument);
                    TypeFactory factory = ReflectionBridge.factory;
                    kClass2 = ((ConstructedType) factory.mutableCollectionType(type)).getClassifier();
                    if (kClass2 == null) {
                        throw new KotlinReflectionInternalError(ErrorMessages.describeClass(factory, Collection.class,
                                new StringBuilder("No mutable collection class found: ")));
                    }
                } else if (ObjectEquality.areEqual(owner2, ((StandardTypeNames.Constants) null).MUTABLE_COLLECTION_OUT)) {
                    ReflectedType type = ReflectionBridge.typeOf(Collection.class, Projection.defaultArgument);
                    TypeFactory factory = ReflectionBridge.factory;
                    kClass2 = ((ConstructedType) factory.mutableCollectionType(type)).getClassifier();
                    if (kClass2 == null) {
                        throw new KotlinReflectionInternalError(ErrorMessages.describeClass(factory, Collection.class,
                                new StringBuilder("No mutable collection class found: ")));
                    }
                } else if (ObjectEquality.areEqual(owner2, ((StandardTypeNames.Constants) null).MUTABLE_ITERATOR)) {
                    ReflectedType type = ReflectionBridge.typeOf(Iterator.class, Projection.defaultArgument);
                    TypeFactory factory = ReflectionBridge.factory;
                    kClass2 = ((ConstructedType) factory.mutableCollectionType(type)).getClassifier();
                    if (kClass2 == null) {
                        throw new KotlinReflectionInternalError(ErrorMessages.describeClass(factory, Iterator.class,
                                new StringBuilder("No mutable collection class found: ")));
                    }
                } else {
                    // Any owner other than the four mutable constants gets no mutable counterpart
                    // class.
                    kClass2 = null;
                }
                Iterable argumentList = (Iterable) syntheticClass.typeParameters;
                ArrayList arrayList2 = new ArrayList<>(IterableSizes.collectionSizeOrDefault(argumentList, 10));
                for (KTypeProjectionBase kTypeProjectionBase2 : (Iterable<KTypeProjectionBase>) argumentList) {
                    // Each type parameter of the synthetic class becomes a type wrapped as an
                    // invariant argument, in order, so argument i always matches parameter i.
                    ConstructedType argumentType = RectUtils.createTypeDescriptor(kTypeProjectionBase2, null, 7);
                    arrayList2.add(ProjectionFactory.invariant(argumentType));
                }
                // The result order is fixed: index 0 is the described class's type and index 1 is
                // the counterpart's type, both built with the same argument list. For a synthetic
                // class with one parameter E, both entries receive the single invariant argument
                // E.
                ArrayList listOf = ListFactory.listOf(new ReflectedClass[]{kClass3, kClass2});
                ArrayList arrayList4 = new ArrayList<>(IterableSizes.collectionSizeOrDefault(listOf, 10));
                for (ReflectedClass kClass4 : (ArrayList<ReflectedClass>) listOf) {
                    arrayList4.add(RectUtils.createTypeDescriptor(kClass4, arrayList2, 6));
                }
                return arrayList4;
            }
        }
    }

    /**
     * This constructor differs from the mode 1 constructor only by argument order, with the class
     * before the owner.
     */
    public KTypeLambda(ReflectedClass reflectedClass, Owner owner) {
        this.mode = 0;
        this.descriptor = reflectedClass;
        this.typeUsage = owner;
    }
}

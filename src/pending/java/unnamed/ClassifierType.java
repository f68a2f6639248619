/*
 * Represents a type as a classifier plus type arguments, annotations, an abbreviation, attributes
 * and several flags, each kept in a final field and returned as is by the overriding getters.
 * isError reports false for every instance. makeNullableAsSpecified and withNullability never
 * change this object; each returns a new instance with adjusted nullability flags, and
 * withNullability may also swap the classifier.
 */
package unnamed;

import java.util.List;

public final class ClassifierType extends SimpleTypeBase {
    public final Classifier classifier;
    public final List arguments;
    public final boolean nullable;
    public final List annotations;
    public final TypeAbbreviation abbreviation;
    public final boolean definitelyNotNull;
    public final boolean dynamic;
    public final boolean flexible;
    public final KClass attributes;

    public ClassifierType(Classifier classifier, List arguments, boolean nullable, List annotations, TypeAbbreviation abbreviation, boolean definitelyNotNull, boolean dynamic, boolean flexible, KClass attributes, Supplier2 supplier) {
        super(supplier);
        // getClass() serves as a null check: a null classifier, arguments or annotations throws
        // NullPointerException before any field of this class is set, while abbreviation and
        // attributes are not checked.
        classifier.getClass();
        arguments.getClass();
        annotations.getClass();
        this.classifier = classifier;
        this.arguments = arguments;
        this.nullable = nullable;
        this.annotations = annotations;
        this.abbreviation = abbreviation;
        this.definitelyNotNull = definitelyNotNull;
        this.dynamic = dynamic;
        this.flexible = flexible;
        this.attributes = attributes;
    }

    @Override
    public final SimpleTypeBase getDelegate() {
        return null;
    }

    @Override
    public final TypeAbbreviation getAbbreviation() {
        return this.abbreviation;
    }

    @Override
    public final KClass getAttributes() {
        return this.attributes;
    }

    @Override
    public final List getAnnotations() {
        return this.annotations;
    }

    @Override
    public final List getArguments() {
        return this.arguments;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final boolean isDefinitelyNotNullType() {
        return this.definitelyNotNull;
    }

    @Override
    public final Classifier getConstructor() {
        return this.classifier;
    }

    @Override
    public final boolean isDynamic() {
        return this.dynamic;
    }

    @Override
    public final boolean isError() {
        return false;
    }

    @Override
    public final boolean isFlexible() {
        return this.flexible;
    }

    @Override
    public final SimpleTypeBase getUnwrapped() {
        return null;
    }

    @Override
    public final SimpleTypeBase makeNullableAsSpecified(boolean definitelyNotNull) {
        // The new nullable flag is nullable && !definitelyNotNull. Passing true always yields a
        // non-nullable copy with the definitely-not-null flag set, and passing false keeps the old
        // nullable value and clears that flag. The copy passes null as supplier.
        return new ClassifierType(this.classifier, this.arguments, this.nullable && !definitelyNotNull, this.annotations, this.abbreviation, definitelyNotNull, this.dynamic, this.flexible, this.attributes, null);
    }

    @Override
    public final SimpleTypeBase withNullability(boolean nullable) {
        Classifier classifier = this.classifier;
        // Switch a class classifier between its boxed and primitive Java form to match the nullability
        if (classifier instanceof KClass) {
            KClass kClass = (KClass) classifier;
            classifier = kClass;
            // Making it nullable always swaps in the Java object type's class. Making it
            // non-nullable swaps in the primitive type's class only when getJavaPrimitiveType
            // returns one; otherwise the original classifier is kept.
            if (nullable) {
                Class javaClass = ClassMappings.getJavaObjectType(kClass);
                classifier = Reflections.factory.getOrCreateKotlinClass(javaClass);
            } else {
                Class javaClass = ClassMappings.getJavaPrimitiveType(kClass);
                if (javaClass != null) {
                    classifier = Reflections.factory.getOrCreateKotlinClass(javaClass);
                }
            }
        }
        // The result always has definitelyNotNull false and nullable equal to the argument; a
        // classifier that is not a KClass passes through unchanged.
        return new ClassifierType(classifier, this.arguments, nullable, this.annotations, this.abbreviation, false, this.dynamic, this.flexible, this.attributes, null);
    }
}

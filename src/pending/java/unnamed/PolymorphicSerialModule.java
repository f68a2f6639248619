/*
 * Serializer lookup module built from five maps keyed by class references. validate checks the
 * registered entries against a discriminator configuration and stops at the first one it rejects.
 * getPolymorphicDeserializer resolves a subclass by base class and serial name and falls back to a
 * default provider for that base class. getContextual, getPolymorphicSerializer and hasSerializers
 * return null or false after checking their arguments.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

public final class PolymorphicSerialModule extends SerialModuleBase {
    public final Map contextualProviders;
    public final Map polymorphicSerializers;
    public final Map defaultSerializerProviders;
    public final Map polymorphicNames;
    public final Map defaultDeserializerProviders;

    public PolymorphicSerialModule(Map contextualProviders, Map polymorphicSerializers, Map defaultSerializerProviders, Map polymorphicNames, Map defaultDeserializerProviders) {
        super(0);
        this.contextualProviders = contextualProviders;
        this.polymorphicSerializers = polymorphicSerializers;
        this.defaultSerializerProviders = defaultSerializerProviders;
        this.polymorphicNames = polymorphicNames;
        this.defaultDeserializerProviders = defaultDeserializerProviders;
    }

    @Override // unnamed.SerialModuleBase
    public final void validate(DiscriminatorConfig discriminatorConfig) {
        // Only the first contextual entry is examined. Any entry at all sends validation to
        // throwNoWhenBranch, and the remaining checks are skipped.
        Iterator it = this.contextualProviders.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry contextualEntry = (Map.Entry) it.next();
            ClassRef contextualClass = (ClassRef) contextualEntry.getKey();
            ContextualProvider contextualProvider = (ContextualProvider) contextualEntry.getValue();
            BranchErrors.throwNoWhenBranch();
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.polymorphicSerializers.entrySet()) {
            ClassRef baseClass = (ClassRef) entry.getKey();
            Map map = (Map) entry.getValue();
            for (Map.Entry subclassEntry : (Set<Map.Entry>) map.entrySet()) {
                ClassRef subclass = (ClassRef) subclassEntry.getKey();
                DescribedDeserializer serializer = (DescribedDeserializer) subclassEntry.getValue();
                // Each getClass call throws NullPointerException for a null key or serializer.
                baseClass.getClass();
                subclass.getClass();
                serializer.getClass();
                SerialKindBase kind = serializer.getDescriptor().getKind();
                // Subclasses whose descriptor kind is polymorphic or contextual are rejected,
                // because only concrete kinds may be registered under a base class.
                if (kind instanceof PolymorphicKindBase ? true : EqualityUtil.areEqual(kind, SerialKindBase.Contextual.INSTANCE)) {
                    MultiTypeDispatcher.throwIllegalArgument(subclass.simpleName(), "Serializer for ", " can't be registered as a subclass for polymorphic serialization because its kind ", kind, " is not concrete. To work with multiple hierarchies, register it as a base class.");
                    return;
                }
                // When writeDiscriminator is on, list, map, primitive and enum kinds are rejected
                // as well. When it is off, these kinds pass.
                if (discriminatorConfig.writeDiscriminator) {
                    if (EqualityUtil.areEqual(kind, StructureKindBase.ListKind.INSTANCE) ? true : EqualityUtil.areEqual(kind, StructureKindBase.MapKind.INSTANCE) || (kind instanceof PrimitiveKinds) || (kind instanceof SerialKindBase.EnumKind)) {
                        MultiTypeDispatcher.throwIllegalArgument(subclass.simpleName(), "Serializer for ", " of kind ", kind, " cannot be serialized polymorphically with class discriminator.");
                        return;
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.defaultSerializerProviders.entrySet()) {
            ClassRef classRef = (ClassRef) entry.getKey();
            Function1 provider = (Function1) entry.getValue();
            classRef.getClass();
            provider.getClass();
            // Default providers for both serializing and deserializing must be one-argument
            // functions, and checkFunctionArity is applied to every entry.
            CollectionUtils.checkFunctionArity(1, provider);
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.defaultDeserializerProviders.entrySet()) {
            ClassRef classRef = (ClassRef) entry.getKey();
            Function1 provider = (Function1) entry.getValue();
            classRef.getClass();
            provider.getClass();
            CollectionUtils.checkFunctionArity(1, provider);
        }
    }

    @Override // unnamed.SerialModuleBase
    public final KSerializer getContextual(ClassRef classRef, List list) {
        classRef.getClass();
        list.getClass();
        this.contextualProviders.getClass();
        return null;
    }

    @Override // unnamed.SerialModuleBase
    public final DescribedDeserializer getPolymorphicDeserializer(ClassRef baseClass, String str) {
        baseClass.getClass();
        // Lookup has two levels: base class to a name map, then serial name to serializer. A base
        // class with no entry goes straight to the default provider.
        Map map = (Map) this.polymorphicNames.get(baseClass);
        KSerializer kSerializer = map != null ? (KSerializer) map.get(str) : null;
        if (!(kSerializer instanceof KSerializer)) {
            kSerializer = null;
        }
        if (kSerializer != null) {
            return (DescribedDeserializer) kSerializer;
        }
        // The fallback is used only when it is a one-argument function, and it is called with the
        // same name. When neither lookup succeeds, the result is null.
        Object obj = this.defaultDeserializerProviders.get(baseClass);
        Function1 function1 = CollectionUtils.isFunctionOfArity(1, obj) ? (Function1) obj : null;
        if (function1 != null) {
            return (DescribedDeserializer) function1.invoke(str);
        }
        return null;
    }

    @Override // unnamed.SerialModuleBase
    public final KSerializer getPolymorphicSerializer(ClassRef baseClass, Object value) {
        baseClass.getClass();
        value.getClass();
        // A value that is not an instance of the base class gives null at once.
        if (!baseClass.isInstance(value)) {
            return null;
        }
        this.polymorphicSerializers.getClass();
        this.defaultSerializerProviders.getClass();
        CollectionUtils.isFunctionOfArity(1, null);
        return null;
    }

    @Override // unnamed.SerialModuleBase
    public final boolean hasSerializers() {
        return false;
    }
}

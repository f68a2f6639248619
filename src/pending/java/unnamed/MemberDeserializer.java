/*
 * Turns Kotlin metadata protobuf messages for constructors, functions and properties into
 * deserialized descriptors. Each load method reads the member's flag word and builds the
 * descriptor. It then makes a child DeserializationContext bound to that descriptor and seeded
 * with the member's type-parameter protos, and uses the child's own MemberDeserializer and type
 * deserializer for value parameters, receivers and types. Annotations are either the EMPTY
 * constant, when the flags say there are none, or DeserializedAnnotations backed by the shared
 * storage manager and a loader object. getReceiverParameter supplies the ProtoContainer that
 * parameter annotation loading needs; when it gives null, parameter annotations are left empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$MemberKind;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Visibility;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public final class MemberDeserializer {

    public final DeserializationContext context;
    /**
     * Built once in the constructor from the components' module descriptor and not-found classes;
     * only loadProperty's applyFilter path uses it, to deserialize annotations directly.
     */
    public final AnnotationDeserializer annotationDeserializer;

    public MemberDeserializer(DeserializationContext context) {
        this.context = context;
        DeserializationComponents components = (DeserializationComponents) context.components;
        this.annotationDeserializer = new AnnotationDeserializer(components.moduleDescriptor, components.notFoundClasses);
    }

    /**
     * Maps a containing declaration to the proto container used for parameter annotations. A
     * package fragment gets a new PackageProtoContainer from its package name plus this context's
     * name resolver, type table and container source; a package fragment that is not a
     * LazyPackageDescriptor fails the cast. The descriptors.b type yields its v field, and
     * anything else gives null.
     */
    public final ProtoContainer getReceiverParameter(DeclarationDescriptor declarationDescriptor) {
        if (declarationDescriptor instanceof PackageFragmentDescriptor) {
            return new PackageProtoContainer(((LazyPackageDescriptor) ((PackageFragmentDescriptor) declarationDescriptor)).packageFqName, (NameResolver) this.context.nameResolver, (TypeTable) this.context.typeTable, (NamedResource) this.context.containerSource);
        }
        if (declarationDescriptor instanceof kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b) {
            return ((kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b) declarationDescriptor).v;
        }
        return null;
    }

    /**
     * Builds one receiver parameter per context receiver type, pairing the i-th type with the i-th
     * value-parameter proto. The context's containing declaration must be a CallableDescriptor or
     * the cast throws, and the container of that callable supplies the proto container for
     * annotations.
     */
    public final ArrayList createContextReceivers(List receiverTypeProtos, List contextReceiverProtos, GeneratedMessageLite.ExtendableMessage proto, AnnotatedCallableKind kind) {
        DeserializationContext context = this.context;
        DeclarationDescriptor c = (DeclarationDescriptor) context.containingDeclaration;
        c.getClass();
        CallableDescriptor receiverOwner = (CallableDescriptor) c;
        DeclarationDescriptor c2 = receiverOwner.getContainingDeclaration();
        c2.getClass();
        ProtoContainer dispatchReceiver = getReceiverParameter(c2);

        Iterable collection = receiverTypeProtos;
        ArrayList destination = new ArrayList();
        int index = 0;
        for (Object item : collection) {
            int i = index;
            index++;
            // The index counts up from 0 and only turns negative if the int overflows after more
            // than Integer.MAX_VALUE items; in that case it throws.
            if (i < 0) {
                CollectionsHelper.throwIndexOverflow();
                throw null;
            }

            ProtoBuf$Type type = (ProtoBuf$Type) item;
            ProtoBuf$ValueParameter valueParameter = (ProtoBuf$ValueParameter) kotlin.collections.a.O(i, contextReceiverProtos);

            // valueParameter may be null here; flags are read from d only when it exists and bit 0
            // of its c field is set, otherwise they stay 0.
            int flags = (valueParameter != null && ((valueParameter.c & 1) == 1)) ? valueParameter.d : 0;
            Annotations annotations;
            // Annotations are loaded only when there is both a proto container and the
            // HAS_ANNOTATIONS flag; the loader receives index i so it can find this receiver's
            // entry.
            if (dispatchReceiver != null && Flags.HAS_ANNOTATIONS.get(flags)) {
                annotations = new DeserializedAnnotations(((DeserializationComponents) context.components).storageManager, new ParameterAnnotationsLoader(this, dispatchReceiver, proto, kind, i, valueParameter, 1));
            } else {
                Annotations.Companion.getClass();
                annotations = AnnotationsCompanion.EMPTY;
            }
            // Types are resolved by the outer context's type deserializer; null descriptors are
            // skipped, so the result can be shorter than receiverTypeProtos while indices still
            // follow the input order.
            ReceiverParameterDescriptor receiverType = DescriptorFactory.createContextReceiverParameter(receiverOwner, ((kotlin.reflect.jvm.internal.impl.serialization.deserialization.a) context.typeDeserializer).g(type), null, annotations, i);
            if (receiverType != null) {
                destination.add(receiverType);
            }
        }

        return destination;
    }

    /**
     * Returns EMPTY unless HAS_ANNOTATIONS is set in the given flags; otherwise returns a
     * DeserializedAnnotations built on the shared storage manager, which takes its list from a
     * ListProvider for this proto and kind.
     */
    public final Annotations getCallableAnnotations(GeneratedMessageLite.ExtendableMessage proto, int flags, AnnotatedCallableKind kind) {
        if (!Flags.HAS_ANNOTATIONS.get(flags)) {
            Annotations.Companion.getClass();
            return AnnotationsCompanion.EMPTY;
        }
        return new DeserializedAnnotations(((DeserializationComponents) this.context.components).storageManager, new ListProvider(this, proto, kind, 0));
    }

    /**
     * Checks HAS_ANNOTATIONS on the property's own flag word d, not on any accessor flags;
     * loadProperty calls this with false for the backing field and true for the delegate field.
     */
    public final Annotations createAccessorAnnotations(ProtoBuf$Property proto, boolean isGetter) {
        if (!Flags.HAS_ANNOTATIONS.get(proto.d)) {
            Annotations.Companion.getClass();
            return AnnotationsCompanion.EMPTY;
        }
        return new DeserializedAnnotations(((DeserializationComponents) this.context.components).storageManager, new PropertyFieldAnnotationsLoader(this, isGetter, proto));
    }

    /**
     * The containing declaration must be a ClassDescriptor. The constructor's return type is the
     * class's default type, and its expect status is copied from the class.
     */
    public final DeserializedConstructorDescriptor loadConstructor(ProtoBuf$Constructor proto, boolean isPrimary) {
        DeserializationContext context = this.context;
        DeclarationDescriptor c = (DeclarationDescriptor) context.containingDeclaration;
        c.getClass();
        ClassDescriptor classDescriptor = (ClassDescriptor) c;

        // Constructor flags come straight from d, with none of the fallback decoding that
        // loadFunction and loadProperty apply.
        Annotations annotations = getCallableAnnotations(proto, proto.d, AnnotatedCallableKind.FUNCTION);
        DeserializedConstructorDescriptor constructorDescriptor = new DeserializedConstructorDescriptor(classDescriptor, null, annotations, isPrimary, CallableMemberDescriptor$Kind.DECLARATION, proto, (NameResolver) context.nameResolver, (TypeTable) context.typeTable, (VersionRequirementTable) context.versionRequirementTable, (NamedResource) context.containerSource, null);
        DeserializationContext components = context;
        // The child context adds no type parameters of its own; its member deserializer builds the
        // value parameters below.
        DeserializationContext context2 = DeserializationContext.childContext(components, constructorDescriptor, EmptyList.INSTANCE);
        DeserializedConstructorDescriptor descriptor = constructorDescriptor;
        MemberDeserializer memberDeserializer = (MemberDeserializer) context2.memberDeserializer;
        List list = proto.e;
        list.getClass();
        descriptor.initialize(memberDeserializer.createValueParameters(list, proto, AnnotatedCallableKind.FUNCTION), CursorUtil.descriptorVisibility(ProtoEnumFlags.INSTANCE, (ProtoBuf$Visibility) Flags.VISIBILITY.get(proto.d)));
        descriptor.setReturnType(classDescriptor.getDefaultType());
        descriptor.isExpect = classDescriptor.isExpect();
        // Parameter names are stable unless the non-stable-names flag is set.
        descriptor.hasStableParameterNames = !Flags.HAS_NON_STABLE_PARAMETER_NAMES_CONSTRUCTOR.get(proto.d);

        return descriptor;
    }

    public final DeserializedFunctionDescriptor loadFunction(ProtoBuf$Function proto) {
        DeserializationContext c = this.context;

        NameResolver nameResolver = (NameResolver) c.nameResolver;
        TypeTable typeTable = (TypeTable) c.typeTable;

        proto.getClass();
        int flags = 0;
        // Bit 0 of c selects the flag word d; without it the flags are rebuilt from e.
        if ((proto.c & 1) == 1) {
            flags = proto.d;
        } else {
            // flags are packed into the old field: keep the low six bits and move the rest down by two
            flags = (proto.e >> 8 << 6) + (proto.e & 0b111111);
        }
        // Worked fallback example: e = 0x1A5 keeps its low six bits 0x25, and e >> 8 = 1 shifted
        // left six gives 0x40, so flags = 0x65; bits 6 and 7 of e are dropped.
        int flags1 = flags;

        AnnotatedCallableKind kind = AnnotatedCallableKind.FUNCTION;

        Annotations annotations = getCallableAnnotations(proto, flags1, kind);
        Annotations receiverAnnotations;
        // Receiver annotations depend only on bits 0x20 or 0x40 of c, not on HAS_ANNOTATIONS. They
        // use NonEmptyDeserializedAnnotations, and the ListProvider gets mode 1 rather than the 0
        // used for the function itself.
        if ((proto.c & 0x20) == 0x20 || (proto.c & 0x40) == 0x40) {
            receiverAnnotations = new NonEmptyDeserializedAnnotations(((DeserializationComponents) c.components).storageManager, new ListProvider(this, proto, kind, 1));
        } else {
            Annotations.Companion.getClass();
            receiverAnnotations = AnnotationsCompanion.EMPTY;
        }

        VersionRequirementTable versionRequirementTable;
        // If the function's fully qualified name equals SUSPEND_FQ_NAME, the empty version
        // requirement table replaces the context's table.
        if (kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.g((DeclarationDescriptor) c.containingDeclaration).a(DescriptorFactory.getName(nameResolver, proto.f)).equals(SuspendFunctionNames.SUSPEND_FQ_NAME)) {
            VersionRequirementTable.Companion.getClass();
            versionRequirementTable = VersionRequirementTable.EMPTY;
        } else {
            versionRequirementTable = (VersionRequirementTable) c.versionRequirementTable;
        }

        DeclarationDescriptor c1 = (DeclarationDescriptor) c.containingDeclaration;
        TypeName name = DescriptorFactory.getName(nameResolver, proto.f);
        ProtoEnumFlags flags2 = ProtoEnumFlags.INSTANCE;
        ProtoBuf$MemberKind memberKind = (ProtoBuf$MemberKind) Flags.MEMBER_KIND.get(flags1);
        CallableMemberDescriptor$Kind kind1 = CursorUtil.memberKind(flags2, memberKind);

        DeserializedFunctionDescriptor functionDescriptor = new DeserializedFunctionDescriptor(c1, null, annotations, name, kind1, proto, (NameResolver) c.nameResolver, typeTable, versionRequirementTable, (NamedResource) c.containerSource, null);

        List list = proto.i;
        list.getClass();
        // The child context carries the function's type-parameter protos from i, so the receiver,
        // context receiver, parameter and return types below all go through c3's deserializers,
        // not c's.
        DeserializationContext c3 = DeserializationContext.childContext(c, functionDescriptor, list);

        MemberDeserializer memberDeserializer = (MemberDeserializer) c3.memberDeserializer;
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.a typeDeserializer = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.a) c3.typeDeserializer;

        ProtoBuf$Type returnType = ProtoTypeTableUtil.receiverType(proto, typeTable);
        ItemBase cType1 = returnType != null ? typeDeserializer.g(returnType) : null;
        // A null receiver type leaves the extension receiver parameter null.
        ReceiverParameterDescriptor receiverParameter1 = cType1 != null ? DescriptorFactory.createExtensionReceiverParameter(functionDescriptor, cType1, receiverAnnotations) : null;

        DeclarationDescriptor c4 = (DeclarationDescriptor) c.containingDeclaration;
        ClassDescriptor classDescriptor = c4 instanceof ClassDescriptor ? (ClassDescriptor) c4 : null;
        // Only functions inside a ClassDescriptor get a dispatch receiver, the class's
        // this-receiver; in any other container it is null.
        ReceiverParameterDescriptor dispatchReceiverParameter = classDescriptor != null ? classDescriptor.getThisAsReceiverParameter() : null;

        List list2 = ProtoTypeTableUtil.contextReceiverTypes(proto, typeTable);
        List contextReceiverProtos = proto.o;
        contextReceiverProtos.getClass();
        ArrayList contextReceiverParameters = memberDeserializer.createContextReceivers(list2, contextReceiverProtos, proto, kind);

        List typeParameters = typeDeserializer.b();

        List valueParameterProtos = proto.p;
        valueParameterProtos.getClass();
        List valueParameters = memberDeserializer.createValueParameters(valueParameterProtos, proto, kind);

        ItemBase cType2 = typeDeserializer.g(ProtoTypeTableUtil.returnType(proto, typeTable));
        ProtoEnumFlags flags3 = ProtoEnumFlags.INSTANCE;
        ProtoBuf$Modality modality = (ProtoBuf$Modality) Flags.MODALITY.get(flags1);
        Modality modality1 = ProtoEnumFlags.modality(modality);
        DescriptorVisibility visibility = CursorUtil.descriptorVisibility(flags3, (ProtoBuf$Visibility) Flags.VISIBILITY.get(flags1));

        // initialize takes every part at once, so all child-context objects must exist first; the
        // boolean modifiers are then set directly on fields from the same flags1 word.
        functionDescriptor.initialize(receiverParameter1, dispatchReceiverParameter, contextReceiverParameters, typeParameters, valueParameters, cType2, modality1, visibility, kotlin.collections.b.c());


        functionDescriptor.isOperator = Flags.IS_OPERATOR.get(flags1);
        functionDescriptor.isInfix = Flags.IS_INFIX.get(flags1);
        functionDescriptor.isExternal = Flags.IS_EXTERNAL_FUNCTION.get(flags1);
        functionDescriptor.isInline = Flags.IS_INLINE.get(flags1);
        functionDescriptor.isTailrec = Flags.IS_TAILREC.get(flags1);
        functionDescriptor.isSuspend = Flags.IS_SUSPEND.get(flags1);
        functionDescriptor.isExpect = Flags.IS_EXPECT_FUNCTION.get(flags1);
        functionDescriptor.hasStableParameterNames = !Flags.IS_FUNCTION_WITH_NON_STABLE_PARAMETER_NAMES.get(flags1);

        ((ContractDeserializer$Default) ((DeserializationComponents) c.components).contractDeserializer).getClass();

        return functionDescriptor;
    }

    /**
     * applyFilter picks the annotation source. When true, every annotation in u is deserialized at
     * once and wrapped with create, even when that list is empty. When false, the
     * HAS_ANNOTATIONS-gated getCallableAnnotations is used instead.
     */
    public final DeserializedPropertyDescriptor loadProperty(ProtoBuf$Property proto, boolean applyFilter) {
        DeserializationContext c = this.context;

        NameResolver nameResolver = (NameResolver) c.nameResolver;
        TypeTable typeTable = (TypeTable) c.typeTable;

        proto.getClass();
        int flags = 0;
        if ((proto.c & 1) == 1) {
            flags = proto.d;
        } else { flags = (proto.e >> 8 << 6) + (proto.e & 0b111111); }
        int flags1 = flags;

        Annotations annotations = null;
        if(applyFilter) {
            AnnotationsCompanion companion = Annotations.Companion;
            List protos = proto.u;
            protos.getClass();
            Iterable protos1 = protos;
            ArrayList destination = new ArrayList(IterableUtils.collectionSizeOrDefault(protos1, 10));
            for (ProtoBuf$Annotation it : (Iterable<ProtoBuf$Annotation>) protos1) {
                it.getClass();
                destination.add(this.annotationDeserializer.deserializeAnnotation(it, nameResolver));
            }
            companion.getClass();
            annotations = AnnotationsCompanion.create(destination);
        }

        DeclarationDescriptor owner = (DeclarationDescriptor) c.containingDeclaration;
        // annotations is non-null only when applyFilter was true.
        Annotations annotations1 = annotations == null ? getCallableAnnotations(proto, flags1, AnnotatedCallableKind.PROPERTY) : annotations;

        ProtoEnumFlags flags2 = ProtoEnumFlags.INSTANCE;
        FlagField modality = Flags.MODALITY;
        ProtoBuf$Modality protoModality = (ProtoBuf$Modality) modality.get(flags1);
        flags2.getClass();
        Modality modality1 = ProtoEnumFlags.modality(protoModality);
        FlagField visibility = Flags.VISIBILITY;
        DescriptorVisibility visibility1 = CursorUtil.descriptorVisibility(flags2, (ProtoBuf$Visibility) visibility.get(flags1));
        boolean isVar = Flags.IS_VAR.get(flags1);

        TypeName name = DescriptorFactory.getName(nameResolver, proto.f);
        ProtoBuf$MemberKind memberKind = (ProtoBuf$MemberKind) Flags.MEMBER_KIND.get(flags1);
        CallableMemberDescriptor$Kind kind = CursorUtil.memberKind(flags2, memberKind);
        boolean isLateInit = Flags.IS_LATEINIT.get(flags1);
        boolean isConst = Flags.IS_CONST.get(flags1);
        boolean isExternal = Flags.IS_EXTERNAL_PROPERTY.get(flags1);
        boolean isDelegated = Flags.IS_DELEGATED.get(flags1);
        boolean isExpect = Flags.IS_EXPECT_PROPERTY.get(flags1);

        NameResolver nameResolver1 = (NameResolver) c.nameResolver;
        VersionRequirementTable versionRequirementTable = (VersionRequirementTable) c.versionRequirementTable;
        DeserializedPropertyDescriptor descriptor = new DeserializedPropertyDescriptor(owner, null, annotations1, modality1, visibility1, isVar, name, kind, isLateInit, isConst,
                isExternal, isDelegated, isExpect, proto,
                nameResolver1, typeTable, versionRequirementTable, (NamedResource) c.containerSource);


        List list = proto.i;
        list.getClass();
        // As in loadFunction, the child context holds the property's type parameters from i and
        // supplies the type and member deserializers used below.
        DeserializationContext c3 = DeserializationContext.childContext(c, descriptor, list);
        MemberDeserializer memberDeserializer1 = (MemberDeserializer) c3.memberDeserializer;
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.a typeDeserializer = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.a) c3.typeDeserializer;

        boolean hasGetter = Flags.HAS_GETTER.get(flags1);
        AnnotatedCallableKind kind1 = AnnotatedCallableKind.PROPERTY_GETTER;
        Annotations getterAnnotations;
        // These annotations go on the extension receiver parameter, not on the getter itself. They
        // need HAS_GETTER plus bit 0x20 or 0x40 of c, and are EMPTY otherwise.
        if (hasGetter) {
            if ((proto.c & 0x20) == 0x20 || (proto.c & 0x40) == 0x40) {
                getterAnnotations = new NonEmptyDeserializedAnnotations(((DeserializationComponents) c.components).storageManager, new ListProvider(this, proto, kind1, 1));
            } else {
                Annotations.Companion.getClass();
                getterAnnotations = AnnotationsCompanion.EMPTY;
            }
        } else {
            Annotations.Companion.getClass();
            getterAnnotations = AnnotationsCompanion.EMPTY;
        }

        ItemBase type = typeDeserializer.g(ProtoTypeTableUtil.returnType(proto, typeTable));
        List typeParameters = typeDeserializer.b();

        DeclarationDescriptor c4 = (DeclarationDescriptor) c.containingDeclaration;
        ClassDescriptor classDescriptor = c4 instanceof ClassDescriptor ? (ClassDescriptor) c4 : null;
        ReceiverParameterDescriptor dispatchReceiverParameter = classDescriptor != null ? classDescriptor.getThisAsReceiverParameter() : null;

        ProtoBuf$Type receiverType = ProtoTypeTableUtil.receiverType(proto, typeTable);
        ItemBase cType1 = receiverType != null ? typeDeserializer.g(receiverType) : null;
        ReceiverParameterDescriptor receiverParameter = cType1 != null ? DescriptorFactory.createExtensionReceiverParameter(descriptor, cType1, getterAnnotations) : null;

        List list1 = ProtoTypeTableUtil.contextReceiverTypes(proto, typeTable);
        List contextReceiverProtos = proto.o;
        contextReceiverProtos.getClass();
        // Context receivers are built with the PROPERTY_GETTER kind.
        ArrayList contextReceiverParameters = memberDeserializer1.createContextReceivers(list1, contextReceiverProtos, proto, kind1);

        // This runs before the accessors, which read descriptor.getReturnType() and getKind().
        descriptor.setType(type, typeParameters, dispatchReceiverParameter, receiverParameter, contextReceiverParameters);

        // flags5 is a default accessor flag word built from the property's annotation, visibility
        // and modality flags. It serves the getter when bit 0x100 of c is clear, and the setter
        // when bit 0x200 is clear.
        int flags5 = Flags.getAccessorFlags(Flags.HAS_ANNOTATIONS.get(flags1), (ProtoBuf$Visibility) visibility.get(flags1), (ProtoBuf$Modality) modality.get(flags1));
        PropertyGetterDescriptor getter;
        if(hasGetter) {
            int getterFlags;
            if ((proto.c & 0x100) == 0x100) {
                getterFlags = proto.q;
            } else {
                getterFlags = flags5;
            }
            boolean isNotDefault = Flags.IS_NOT_DEFAULT.get(getterFlags);
            boolean isExternalAccessor = Flags.IS_EXTERNAL_ACCESSOR.get(getterFlags);
            boolean isInlineAccessor = Flags.IS_INLINE_ACCESSOR.get(getterFlags);

            Annotations accessorAnnotations = getCallableAnnotations(proto, getterFlags, kind1);
            // A non-default getter takes its own modality and visibility from getterFlags; the
            // isDefault argument, !isNotDefault, is always false on this branch.
            if(isNotDefault) {
                Modality modality2 = ProtoEnumFlags.modality((ProtoBuf$Modality) modality.get(getterFlags));
                DescriptorVisibility visibility2 = CursorUtil.descriptorVisibility(flags2, (ProtoBuf$Visibility) visibility.get(getterFlags));
                CallableMemberDescriptor$Kind kind2 = descriptor.getKind();
                NoSourceElement source = SourceElement.NO_SOURCE;
                getter = new PropertyGetterDescriptor(descriptor, accessorAnnotations, modality2, visibility2, !isNotDefault, isExternalAccessor, isInlineAccessor, kind2, null, source);
            } else {
                getter = DescriptorFactory.createDefaultGetter(descriptor, accessorAnnotations);
            }
            getter.initialize(descriptor.getReturnType());
        } else {
            getter = null;
        }
        PropertySetterDescriptor setter1;
        if(Flags.HAS_SETTER.get(flags1)) {
            if ((proto.c & 0x200) == 0x200) {
                // Overwriting flags5 does not affect the getter, which has already been built from
                // its own getterFlags.
                flags5 = proto.r;
            }
            boolean isNotDefault = Flags.IS_NOT_DEFAULT.get(flags5);
            boolean isExternalAccessor = Flags.IS_EXTERNAL_ACCESSOR.get(flags5);
            boolean isInlineAccessor = Flags.IS_INLINE_ACCESSOR.get(flags5);
            AnnotatedCallableKind kind2 = AnnotatedCallableKind.PROPERTY_SETTER;
            Annotations setterAnnotations = getCallableAnnotations(proto, flags5, kind2);
            if (isNotDefault) {
                Modality modality2 = ProtoEnumFlags.modality((ProtoBuf$Modality) modality.get(flags5));
                DescriptorVisibility visibility2 = CursorUtil.descriptorVisibility(flags2, (ProtoBuf$Visibility) visibility.get(flags5));
                CallableMemberDescriptor$Kind kind3 = descriptor.getKind();
                NoSourceElement source = SourceElement.NO_SOURCE;
                setter1 = new PropertySetterDescriptor(descriptor, setterAnnotations, modality2, visibility2, !isNotDefault, isExternalAccessor, isInlineAccessor, kind3, null, source);
                // Builds the setter's value parameter in a child context of c3 bound to setter1,
                // from p wrapped in a one-element list. If the element taken from that list is
                // null, reportNull(6) runs and the method throws.
                ComposedDescriptor valueParameter = (ComposedDescriptor) kotlin.collections.a.g0(((MemberDeserializer) DeserializationContext.childContext(c3, setter1, EmptyList.INSTANCE).memberDeserializer)
                        .createValueParameters(ListUtils.listOf(proto.p), proto, kind2));
                if (valueParameter == null) {
                    PropertySetterDescriptor.reportNull(6);
                    throw null;
                }
                setter1.parameter = valueParameter;
            } else {
                Annotations.Companion.getClass();
                // A default setter gets EMPTY annotations for its parameter.
                setter1 = DescriptorFactory.createDefaultSetter(descriptor, setterAnnotations, AnnotationsCompanion.EMPTY);
            }
        } else {
            setter1 = null;
        }
        // A constant property gets a loader in mode 0. A property inside an annotation class gets
        // one in mode 1. A property meeting both conditions has setCompileTimeInitializer called
        // twice, with the annotation-class loader last.
        if (Flags.HAS_CONSTANT.get(flags1)) {
            descriptor.setCompileTimeInitializer(null, new CompileTimeInitializerLoader(this, proto, descriptor, 0));
        }
        DeclarationDescriptor c6 = (DeclarationDescriptor) c.containingDeclaration;
        ClassDescriptor classDescriptor1 = c6 instanceof ClassDescriptor ? (ClassDescriptor) c6 : null;
        if ((classDescriptor1 != null ? classDescriptor1.getKind() : null) == ClassKind.ANNOTATION_CLASS) {
            descriptor.setCompileTimeInitializer(null, new CompileTimeInitializerLoader(this, proto, descriptor, 1));
        }
        // Both field descriptors check only the property's own HAS_ANNOTATIONS flag; they differ
        // only in the isGetter argument passed to the loader.
        Annotations fieldAnnotations = createAccessorAnnotations(proto, false);
        FieldDescriptorImpl backingField = new FieldDescriptorImpl(fieldAnnotations, descriptor);
        Annotations delegateAnnotations = createAccessorAnnotations(proto, true);
        descriptor.initialize(getter, setter1, backingField, new FieldDescriptorImpl(delegateAnnotations, descriptor));

        return descriptor;
    }

    /**
     * Builds one parameter descriptor per proto, in input order, using its index j as the
     * position. The containing declaration must be a CallableDescriptor, and its container yields
     * the proto container that parameter annotation loading needs.
     */
    public final List createValueParameters(List protos, GeneratedMessageLite.ExtendableMessage proto, AnnotatedCallableKind kind) {
        DeserializationContext c = this.context;

        TypeTable typeTable = (TypeTable) c.typeTable;
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.a typeDeserializer = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.a) c.typeDeserializer;

        DeclarationDescriptor c1 = (DeclarationDescriptor) c.containingDeclaration;
        c1.getClass();

        CallableDescriptor declaration = (CallableDescriptor) c1;
        DeclarationDescriptor c2 = declaration.getContainingDeclaration();
        c2.getClass();
        ProtoContainer dispatchReceiver = getReceiverParameter(c2);

        Iterable collection = protos;
        ArrayList superDestination = new ArrayList(IterableUtils.collectionSizeOrDefault(collection, 10));

        int index = 0;
        for (Object item : collection) {
            int index2 = index;
            index += 1;
            if(index2 < 0) {
                CollectionsHelper.throwIndexOverflow();
                throw null;
            }
            ProtoBuf$ValueParameter it = (ProtoBuf$ValueParameter) item;
            // Parameter flags come from d only when bit 0 of c is set; otherwise they are 0, which
            // turns off annotations, default value, crossinline and noinline.
            int flags = (it.c & 1) == 1 ? it.d : 0;

            int j = index2;
            Annotations annotations;
            if (dispatchReceiver != null && Flags.HAS_ANNOTATIONS.get(flags)) {
                annotations = new DeserializedAnnotations(((DeserializationComponents) c.components).storageManager, new ParameterAnnotationsLoader(this, dispatchReceiver, proto, kind, j, it, 0));
            } else {
                Annotations.Companion.getClass();
                annotations = AnnotationsCompanion.EMPTY;
            }

            TypeName name = DescriptorFactory.getName((NameResolver) c.nameResolver, it.e);
            ItemBase type = typeDeserializer.g(ProtoTypeTableUtil.type(it, typeTable));

            boolean declaresDefaultValue = Flags.DECLARES_DEFAULT_VALUE.get(flags);
            boolean isCrossinline = Flags.IS_CROSSINLINE.get(flags);
            boolean isNoinline = Flags.IS_NOINLINE.get(flags);

            // This extra type is taken inline from h when bit 0x10 of c is set, else looked up in
            // the type table by the id in i when bit 0x20 is set, else it is null and the
            // parameter has none.
            ProtoBuf$Type vandType = (it.c & 0x10) == 0x10
                    ? it.h
                    : (it.c & 0x20) == 0x20
                    ? typeTable.get(it.i)
                    : null;
            ItemBase varDescriptorVarargElementType = vandType != null ? typeDeserializer.g(vandType) : null;

            NoSourceElement source = SourceElement.NO_SOURCE;
            source.getClass();

            superDestination.add(new ComposedDescriptor(declaration, null, j, annotations, name, type, declaresDefaultValue, isCrossinline, isNoinline, varDescriptorVarargElementType, source));
        }

        return kotlin.collections.a.t0(superDestination);
    }
}

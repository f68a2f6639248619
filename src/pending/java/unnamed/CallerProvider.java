/*
 * Computes one of four results for a callable member, chosen by the kind fixed at construction.
 * Kinds 0 and 1 return parameter lists. Kind 2 resolves the JVM constructor or method named by the
 * member's signature and wraps it in a caller. Every other kind resolves a variant with an
 * adjusted descriptor, gathers that descriptor's extra entries, and wraps the result the same way.
 * The owner and kind are set once and read on every invoke, and any throwable is rethrown
 * unchanged without being declared.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.calls.AnnotationConstructorCaller;

public final class CallerProvider implements Supplier2 {

    /**
     * Member whose parameters or caller are computed; each branch reads its descriptor, container
     * and signature.
     */
    public final CallableMember owner;
    /**
     * Selects the branch: 0, 1 and 2 are matched explicitly, and any other value goes to the
     * default branch.
     */
    public final int kind;

    public CallerProvider(CallableMember callableMember, int kind) {
        this.kind = kind;
        this.owner = callableMember;
    }

    @Override
    public final Object invoke() {
        // invoke declares no checked exceptions, so everything the reflective lookups throw is
        // passed on through sneakyThrow.
        try {
            int kind = this.kind;
            // Only the default branch sets this, and only when an EXTENSION_RECEIVER parameter is
            // found.
            boolean hasExtensionReceiver = false;
            CallableMember owner = this.owner;
            // Stays null on the unsupported-member path and whenever no caller can be built, so
            // invoke returns null there if the report calls return normally.
            CallerAdapter result = null;
            switch (kind) {
                case 0:
                    // Always rebuilds the parameter list from the descriptor and its receivers,
                    // passing true as the final flag, where case 1 passes false.
                    return ParameterFactory.createParameters(owner, owner.getDescriptor(),
                            owner.getInstanceReceiverParameter(), owner.getExtensionReceiverParameter(),
                            owner.getValueParameterDescriptors(), true);
                case 1:
                    // Rebuilds the list only when the member has excluded parameters; otherwise it
                    // returns the existing getAllParameters result as is.
                    return CallableChecks.hasExcludedParameters(owner)
                            ? ParameterFactory.createParameters(owner, owner.getDescriptor(),
                                    owner.getInstanceReceiverParameter(), owner.getExtensionReceiverParameter(),
                                    owner.getValueParameterDescriptors(), false)
                            : owner.getAllParameters();
                case 2:
                    {
                        // caller for the member found by its JVM signature
                        boolean isConstructor = CallableChecks.isConstructor(owner);
                        kotlin.reflect.jvm.internal.d container = owner.container;
                        // Only constructors, or members whose container is a PackageContainer, go
                        // on to the lookup; anything else is reported and returns null.
                        if (!isConstructor && !(container instanceof PackageContainer)) {
                            UnsupportedCallables.report(owner, "Only constructors and top-level functions are supported for now: ");
                        } else {
                            JvmSignature signature = owner.getJvmSignature();
                            String methodDesc = signature.methodDesc;
                            Executable executable;
                            // A constructor takes this path unless its container is a c whose n()
                            // returns true; in that case it falls to the name-and-descriptor
                            // lookup below.
                            if (CallableChecks.isConstructor(owner) && (!(container instanceof kotlin.reflect.jvm.internal.c)
                                    || !((kotlin.reflect.jvm.internal.c) container).n())) {
                                // Annotation constructors need no reflective lookup: the parameter
                                // names are collected in declaration order and passed to an
                                // AnnotationInstanceCaller in POSITIONAL_CALL mode.
                                if (CallableChecks.isAnnotationConstructor(owner)) {
                                    Class annotationClass = container.a();
                                    Iterable parameters = (Iterable) owner.getParameters();
                                    ArrayList names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
                                    for (CallableParameter parameter : (Iterable<CallableParameter>) parameters) {
                                        names.add(parameter.getName());
                                    }
                                    AnnotationConstructorCaller.CallMode mode = AnnotationConstructorCaller.CallMode.POSITIONAL_CALL;
                                    AnnotationConstructorCaller.Origin origin = AnnotationConstructorCaller.Origin.JAVA;
                                    return new AnnotationInstanceCaller(annotationClass, names, mode);
                                }
                                // Other constructors are found on the container's class by the
                                // parameter types parsed from the JVM method descriptor, using the
                                // loader of that class.
                                executable = kotlin.reflect.jvm.internal.d.K(container.a(),
                                        (ArrayList) DescriptorParser.parseParameterTypes(
                                                ClassLoaderUtils.getSafeClassLoader(container.a()), methodDesc, false).types);
                            } else {
                                // Non-constructors are looked up on the container by method name
                                // plus the unchanged descriptor.
                                executable = container.A(signature.methodName, methodDesc);
                            }
                            MemberCaller caller;
                            // A Constructor and a Method produce different caller types, both with
                            // false as the second argument; any other executable is reported as a
                            // failure and yields null.
                            if (executable instanceof Constructor) {
                                caller = owner.createConstructorCaller((Constructor) executable, false);
                            } else {
                                if (!(executable instanceof Method)) {
                                    CallerFailures.report(owner, "Could not compute caller for function: ");
                                    return result;
                                }
                                caller = owner.createMethodCaller((Method) executable, false);
                            }
                            // The wrapping step gets an empty extra list and false, whereas the
                            // default branch passes its collected entries and true.
                            result = ValueClassCallers.createIfNeeded(caller, owner, EmptyList.a, false);
                        }
                        return result;
                    }
                default:
                    {
                        // like case 2, but also collects the extra entries of the adjusted descriptor
                        boolean isConstructor = CallableChecks.isConstructor(owner);
                        kotlin.reflect.jvm.internal.d container = owner.container;
                        if (!isConstructor && !(container instanceof PackageContainer)) {
                            UnsupportedCallables.report(owner, "Only constructors and top-level functions are supported for now: ");
                        } else {
                            JvmSignature signature = owner.getJvmSignature();
                            // Collects the set held in the third slot of the adjusted-descriptor
                            // result; it is later handed to createIfNeeded.
                            ArrayList list = new ArrayList<>();
                            Executable executable;
                            if (CallableChecks.isConstructor(owner) && (!(container instanceof kotlin.reflect.jvm.internal.c)
                                    || !((kotlin.reflect.jvm.internal.c) container).n())) {
                                if (CallableChecks.isAnnotationConstructor(owner)) {
                                    Class annotationClass = container.a();
                                    Iterable parameters = (Iterable) owner.getParameters();
                                    ArrayList names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
                                    for (CallableParameter parameter : (Iterable<CallableParameter>) parameters) {
                                        names.add(parameter.getName());
                                    }
                                    // Same name collection as case 2, but this branch builds the
                                    // annotation caller in CALL_BY_NAME mode.
                                    AnnotationConstructorCaller.CallMode mode = AnnotationConstructorCaller.CallMode.CALL_BY_NAME;
                                    AnnotationConstructorCaller.Origin origin = AnnotationConstructorCaller.Origin.JAVA;
                                    return new AnnotationInstanceCaller(annotationClass, names, mode);
                                }
                                // The descriptor is recomputed from the member's JVM descriptor:
                                // the second slot holds the new descriptor string used for the
                                // lookup, and the third holds the extra entries.
                                Trio adjusted = DefaultSignatures.computeDefaultDescriptor(owner, owner.getJvmSignature().methodDesc);
                                list.addAll((Collection) (Set) adjusted.third);
                                executable = container.y((String) adjusted.second);
                            } else {
                                Trio adjusted = DefaultSignatures.computeDefaultDescriptor(owner, signature.methodDesc);
                                list.addAll((Collection) (Set) adjusted.third);
                                String methodName = signature.methodName;
                                String methodDesc = (String) adjusted.second;
                                Member member = owner.getCaller().getMember();
                                // True when the member behind the existing caller is an instance
                                // member, which is decided by the absence of the static modifier.
                                boolean isMember = !Modifier.isStatic(member.getModifiers());
                                Iterable parameters = (Iterable) owner.getAllParameters();
                                // An empty collection skips the scan; a non-collection iterable is
                                // always scanned. The scan stops at the first extension receiver.
                                if (!(parameters instanceof Collection) || !((Collection) parameters).isEmpty()) {
                                    for (Object parameter : parameters) {
                                        if (((CallableParameter) parameter).getKind() == KParameter.Kind.EXTENSION_RECEIVER) {
                                            hasExtensionReceiver = true;
                                            break;
                                        }
                                    }
                                }
                                // The lookup uses the original name with the adjusted descriptor,
                                // plus the instance-member and extension-receiver flags worked out
                                // above.
                                executable = container.z(methodName, methodDesc, isMember, hasExtensionReceiver);
                            }
                            MemberCaller caller;
                            if (executable instanceof Constructor) {
                                caller = owner.createConstructorCaller((Constructor) executable, true);
                            } else if (executable instanceof Method) {
                                // A method caller keeps the bound state of the member's existing
                                // caller, while a constructor caller always gets true.
                                caller = owner.createMethodCaller((Method) executable, owner.getCaller().isBound());
                            } else {
                                // Unlike case 2, an unexpected executable is not reported here:
                                // result stays null and null is returned.
                                caller = null;
                            }
                            if (caller != null) {
                                result = ValueClassCallers.createIfNeeded(caller, owner, list, true);
                            }
                        }
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw, and this method never
        // returns.
        throw (T) thrown;
    }
}

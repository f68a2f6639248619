/*
 * Immutable value-parameter descriptor of a callable, holding its index, a default flag, hidden
 * and inline flags and an optional outer type. Each instance points to an original, which is
 * itself when none was given, and getOriginal follows these links to the root. newCopy starts a
 * fresh root under a new owner, name and index. Overridden parameters are found by the same index
 * in each callable the owner overrides.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;

public class ComposedDescriptor extends BaseVariableDescriptor implements ParameterDescriptor {
    public final ItemBase outerType;
    /**
     * Position in the owner's value-parameter list; getOverriddenDescriptors uses it to pick the
     * matching parameter of each overridden callable.
     */
    public final int index;
    public final boolean isDeclaration;
    public final boolean isHidden;
    public final boolean isInline;
    public final ComposedDescriptor originalSource;

    @Override
    public final boolean isMutable() {
        return false;
    }

    public ComposedDescriptor(
            CallableDeclaration containingDeclaration,
            ComposedDescriptor original,
            int index,
            AnnotationsHolder annotations,
            TypeName name,
            ItemBase type,
            boolean declaresDefault,
            boolean hidden,
            boolean inline,
            ItemBase outerType,
            DeclarationSource source) {
        super(containingDeclaration, annotations, name, type, source);
        // These getClass calls throw NullPointerException on a null argument, after super has
        // already received the values.
        containingDeclaration.getClass();
        annotations.getClass();
        name.getClass();

        type.getClass();
        source.getClass();

        this.index = index;
        this.isDeclaration = declaresDefault;
        this.isHidden = hidden;
        this.isInline = inline;
        this.outerType = outerType;
        this.originalSource = original == null ? this : original;
    }

    /**
     * Passing null as original makes the copy its own root, and it gets the NONE source. The
     * default flag carried over is isNotFakeOverride rather than the raw flag, so a copy from a
     * fake-override owner loses it.
     */
    public ComposedDescriptor newCopy(FunctionDeclaration newOwner, TypeName newName, int newIndex) {
        AnnotationsHolder annotations = Objects.requireNonNull(this.getAnnotations());
        ItemBase type = Objects.requireNonNull(this.getType());
        return new ComposedDescriptor(
                newOwner,
                null,
                newIndex,
                annotations,
                newName,
                type,
                this.isNotFakeOverride(),
                this.isHidden,
                this.isInline,
                this.outerType,
                Objects.requireNonNull(DeclarationSource.NONE));
    }

    /**
     * True only when a default is declared and the owner, which must be a
     * CallableMemberDeclaration or the cast fails, is not a fake override.
     */
    public final boolean isNotFakeOverride() {
        if (this.isDeclaration) {
            CallableMemberDescriptor$Kind kind =
                    ((CallableMemberDeclaration) this.getContainingDescriptor()).getKind();
            kind.getClass();
            if (kind != CallableMemberDescriptor$Kind.FAKE_OVERRIDE) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final CallableDeclaration getContainingDescriptor() {
        DeclarationNode containing = super.getContainingDescriptor();
        containing.getClass();
        return (CallableDeclaration) containing;
    }

    @Override
    public final ComposedDescriptor getInitialDescriptor() {
        ComposedDescriptor original = this.originalSource;
        // Recurses up the original links; for a chain A to B, where B points to itself, both
        // return B.
        return original == this
                ? this
                : original.getInitialDescriptor();
    }

    @Override
    public final CallableDeclaration getOriginal() {
        return this.getInitialDescriptor();
    }

    @Override
    public final BaseValueInterface substitute(kotlin.reflect.jvm.internal.impl.types.a substitutor) {
        substitutor.getClass();
        // Only a substitutor whose a_3 reports e() true is accepted, and this is returned
        // unchanged; any other goes to throwUnsupported.
        if (substitutor.a_3.e()) {
            return this;
        }

        ThrowingHelpers.throwUnsupported();
        return null;
    }

    @Override
    public final ValueWrapper2 getExtensionReceiverParameter() {
        return null;
    }

    @Override
    public final Object accept(ResultVisitor visitor, Object data) {
        return visitor.visitParameter(this, data);
    }

    @Override
    public final VisibilityBase getVisibility() {
        LocalVisibility visibility = VisibilityConstants.LOCAL;
        visibility.getClass();
        return visibility;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        // The result holds, in iteration order, the parameter at this same index from each
        // overridden callable, each cast to ComposedDescriptor.
        Collection overridden = this.getContainingDescriptor().getOverriddenDescriptors();
        overridden.getClass();
        Iterable callables = (Iterable) overridden;
        Collection result = new ArrayList(
                CollectionHelpers.collectionSizeOrDefault(
                        callables,
                        10));
        Iterator iterator = callables.iterator();

        while (iterator.hasNext()) {
            CallableDeclaration callable = (CallableDeclaration) iterator.next();
            Object parameter = callable.getValueParameters().get(this.index);
            result.add((ComposedDescriptor) parameter);
        }

        return result;
    }

    public static final ComposedDescriptorCompanion Companion =
            new ComposedDescriptorCompanion(0);
}

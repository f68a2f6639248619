/*
 * Interface for a class declaration: its kind, modality, visibility and inline flag, several
 * scopes (one built from a substitution), and related descriptors and collections. It adds these
 * to the value and paged item contracts it extends and defines no default methods.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface ClassDescriptor extends ValueMarker, PagedItemSource {
    DescriptorScope J();

    ThisReceiver K();

    DescriptorScope M();

    List P();

    boolean R();

    boolean T();

    ClassDescriptor a();

    DescriptorScope d0();

    Collection f();

    ClassKind getKind();

    @Override
    VisibilityKind getVisibility();

    boolean isInline();

    @Override
    DescriptorSource j();

    @Override
    List k();

    @Override
    Modality m();

    boolean n();

    ClassPart u();

    boolean u0();

    DescriptorScope w(ScopeSubstitution substitution);

    ClassRepresentation w0();
}

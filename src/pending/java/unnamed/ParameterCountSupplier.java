/*
 * Counts the parameters of a serialized function, property or constructor and passes that count,
 * with the stored loader inputs, to loader.g. The count is the length of the proto's o list plus
 * an implicit count from the proto type plus extraCount.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public final class ParameterCountSupplier implements Supplier2 {
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.a loader;
    public final DeclarationContainer container;
    public final ProtoMessage proto;
    public final AnnotatedCallableKind kind;
    public final int extraCount;

    public ParameterCountSupplier(kotlin.reflect.jvm.internal.impl.load.kotlin.a loader, DeclarationContainer container, ProtoMessage proto, AnnotatedCallableKind annotatedCallableKind, int i) {
        this.loader = loader;
        this.container = container;
        this.proto = proto;
        this.kind = annotatedCallableKind;
        this.extraCount = i;
    }

    @Override
    public final Object invoke() {
        DeclarationContainer container = this.container;
        kotlin.reflect.jvm.internal.impl.load.kotlin.a loader = this.loader;
        ProtoMessage proto = this.proto;
        AnnotatedCallableKind annotatedCallableKind = this.kind;
        int i = this.extraCount;
        boolean isFunction = proto instanceof ProtoBuf$Function;
        // Only functions and properties contribute their o list; a constructor starts from 0.
        int size = isFunction ? ((ProtoBuf$Function) proto).o.size() : proto instanceof ProtoBuf$Property ? ((ProtoBuf$Property) proto).o.size() : 0;
        // number of implicit parameters preceding the declared ones
        int i2 = 1;
        // For functions and properties, the implicit count stays 1 when flag bit 32 or bit 64 is
        // set and becomes 0 when neither is. For example, three o entries with bit 32 set and
        // extraCount 0 give 4.
        if (isFunction) {
            int flags = ((ProtoBuf$Function) proto).c;
            if((flags & 32) != 32 && (flags & 64) != 64)
                i2 = 0;
        } else if (proto instanceof ProtoBuf$Property) {
            int flags = ((ProtoBuf$Property) proto).c;
            if((flags & 32) != 32 && (flags & 64) != 64)
                i2 = 0;
        } else {
            // Any message type other than these three is rejected before the loader is reached.
            if (!(proto instanceof ProtoBuf$Constructor)) {
                throw new UnsupportedOperationException("Unsupported message: " + proto.getClass());
            }
            // Constructors need a ClassContainer: enum classes add 2, inner classes 1 and others
            // 0, so an enum constructor with extraCount 0 yields 2.
            ClassContainer classContainer = (ClassContainer) container;
            i2 = classContainer.kind == ProtoBuf$Class.Kind.ENUM_CLASS ? 2 : classContainer.isInner ? 1 : 0;
        }
        return loader.g(container, proto, annotatedCallableKind, size + i2 + i);
    }
}

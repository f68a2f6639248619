/*
 * Reads Kotlin class metadata in the constructor. When the d1 string array is non-empty, it
 * decodes function data with d2 into a name table and a function proto. It then passes the
 * function to FunctionReader with a type context built from them, the empty version-requirement
 * table and the pre-release flag. An empty d1 skips decoding.
 */
package unnamed;

import java.util.Objects;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;

public final class MetadataDecoder extends BaseSlot {
    public MetadataDecoder(Metadata metadata) {
        super(0);
        KotlinMetadataReader.INSTANCE.getClass();
        String[] d1 = metadata.d1();
        String[] strings = d1.length == 0 ? null : d1;
        if (strings != null) {
            Pair pair = ProtoDataReader.readFunctionData(strings, metadata.d2());
            ProtoNameTable nameTable = (ProtoNameTable) pair.a;
            ProtoBuf$Function function = (ProtoBuf$Function) pair.b;
            boolean isPreRelease = KotlinMetadataReader.isPreRelease(metadata);
            new MetadataVisitor();
            TypeTableView typeTable = new TypeTableView(Objects.requireNonNull(function.q));
            VersionRequirementTable.Companion.getClass();
            FunctionReader.accept(function, new TypeContext(nameTable, typeTable, VersionRequirementTable.EMPTY, isPreRelease, null, 48));
        }
        new VersionInfo(metadata.mv());
        metadata.xi();
    }
}

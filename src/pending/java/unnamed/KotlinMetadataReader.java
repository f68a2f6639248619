/*
 * Turns a Kotlin @Metadata annotation into package data: the strings and d2 array go through
 * NameResolver to get a name table and a ProtoBuf package, which PackageMetadataFactory combines
 * with whether the metadata version is older than 1.4.0.
 */
package unnamed;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;

public final class KotlinMetadataReader {
    public static final KotlinMetadataReader INSTANCE = new KotlinMetadataReader();

    private KotlinMetadataReader() {
    }

    // True when the metadata version is older than 1.4.0.
    public static boolean isPreRelease(Metadata metadata) {
        return new SemanticVersion(metadata.mv()).compareTo(new SemanticVersion(1, 4, 0)) < 0;
    }

    public static SlotHolder readPackageData(Metadata metadata) {
        // create returns a Pair whose first element is the name table and whose second is the
        // package proto; the casts below depend on that order.
        Pair pair = NameResolver.create(CoroutinesRoomHelper.readStrings(metadata), metadata.d2());
        NameTable nameTable = (NameTable) pair.a;
        return PackageMetadataFactory.create((ProtoBuf$Package) pair.b, nameTable, isPreRelease(metadata), 4);
    }
}

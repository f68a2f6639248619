/*
 * Keeps the file system and a coil.disk.a instance built once from the given long, dispatcher,
 * file system and directory.
 */
package unnamed;

public final class DiskCacheProvider implements DiskCacheSpec {
    public final StorageFileSystem fileSystem;
    public final coil.disk.a cache;

    static {
        new DiskCacheDefaults(0);
    }

    public DiskCacheProvider(long j, TaskDispatcher dispatcher, StorageFileSystem fileSystem, StoragePath directory) {
        this.fileSystem = fileSystem;
        this.cache = new coil.disk.a(j, dispatcher, fileSystem, directory);
    }
}

/*
 * DatabaseApi implementation that just stores the NativeHandle it is given.
 */
package unnamed;

public final class DatabaseWrapper implements DatabaseApi {
    public final NativeHandle handle;

    public DatabaseWrapper(NativeHandle nativeHandle) {
        this.handle = nativeHandle;
    }
}

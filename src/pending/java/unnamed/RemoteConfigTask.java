/*
 * Callable over a remote config instance whose kind picks the work: a non-zero kind returns the
 * config's info, and zero delegates to the static j helper.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigTask implements Callable {
    public final int kind;
    public final FirebaseRemoteConfig config;

    public RemoteConfigTask(FirebaseRemoteConfig config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object call() {
        if (this.kind != 0) {
            return this.config.getInfo();
        }
        return FirebaseRemoteConfig.j(this.config);
    }
}

/*
 * then(Task) hands the config and the finished task to FirebaseRemoteConfig.b. then(Object) hands
 * the config and the success result to FirebaseRemoteConfig.h, returning the next task.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Delegates both continuation callbacks to {@link FirebaseRemoteConfig}.
 */
public final class RemoteConfigContinuation implements Continuation, SuccessContinuation {

  public final FirebaseRemoteConfig remoteConfig;

  public RemoteConfigContinuation(FirebaseRemoteConfig config) {
    this.remoteConfig = config;
  }

  @Override
  public Object then(Task task) {
    return FirebaseRemoteConfig.b(this.remoteConfig, task);
  }

  @Override
  public Task then(Object result) {
    // Void has no instances, so the result must be null.
    return FirebaseRemoteConfig.h(this.remoteConfig, (Void) result);
  }
}

/*
 * Sends one accepted value to one of four branches, chosen by the int type fixed at construction,
 * with target cast to what that branch needs. The branches complete a future completer from a job
 * result, turn on the push feature when the display-notifications permission arrives, run a
 * runnable, or pass window layout data to a listener. Any type other than 0, 1 or 2 takes the
 * listener branch.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.urbanairship.job.JobResult;
import com.urbanairship.permission.Permission;

import java.util.List;

/**
 * Handles an accepted value in one of several ways, chosen by type.
 */
public final class ActionConsumer implements ResultConsumer {
	/**
	 * Must match the runtime class of target, because each branch casts target without a check and
	 * a mismatch throws ClassCastException.
	 */
	public final int type;
	public final Object target;

	public ActionConsumer(Object target, int type) {
		this.type = type;
		this.target = target;
	}


	@Override
	public final void accept(Object obj) {
		switch (this.type) {
			case 0: {
				CallbackToFutureAdapter.a completer = (CallbackToFutureAdapter.a) this.target;
				// Ordinal 0 completes with Success, and an ordinal above 2 returns without
				// completing the completer.
				int ordinal = ((JobResult) obj).ordinal();
				if (ordinal != 0) {
					if (ordinal != 1) {
						if (ordinal != 2) {
							return;
						}
					} else {
						completer.b(new WorkerResult.Retry());
					}
					completer.b(new WorkerResult.Failure());
				}
				completer.b(new WorkerResult.Success());
				return;
			}
			case 1: {
				com.urbanairship.push.a pushManager = (com.urbanairship.push.a) this.target;
				Permission permission = (Permission) obj;
				// Other permissions return without any change.
				if (permission == Permission.DISPLAY_NOTIFICATIONS) {
					PrivacyControl privacyControl = pushManager.g;
					FeatureFlags[] features = {FeatureFlags.PUSH};
					FeatureFlags source = privacyControl.getEnabledFeatures();
					List featureList = ListFactory.toList(features);
					// The new enabled set is built from the current set plus PUSH and is then
					// written back.
					privacyControl.setEnabledFeatures(source.plus(FeatureFlags.combine(featureList)));
					pushManager.e.o("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", true);
					pushManager.i.f(2);
					pushManager.o();
				}
				return;
			}
			case 2: {
				Runnable runFn = (Runnable) this.target;
				RequestResult result = (RequestResult) obj;
				// With a null target, accepting a result does nothing.
				if (runFn != null) {
					runFn.run();
				}
				return;
			}
			default: {
				// Reached for every type other than 0, 1 and 2.
				ListenerCallback listener = (ListenerCallback) this.target;
				WindowLayoutData it = (WindowLayoutData) obj;
				((ListenerTarget) listener).onWindowLayoutChanged(it);
				return;
			}
		}
	}
}

/*
 * Packs one of three deferred actions into a single Supplier2 and picks the action by switchId
 * when invoke() runs. The four object fields are read back with casts that depend on that id. Id 0
 * retargets an AnimatableState to a new start and end value, and id 1 builds a topic video paging
 * source. Any other id moves queued background work to the foreground and posts its notification.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant;
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingViewModel;

import java.io.Serializable;
import java.util.UUID;

public final class ActionFunction implements Supplier2 {
    public final int switchId;
    public final Object target;
    public final Object config;
    public final Serializable value;
    public final Object extra;

    /**
     * General constructor: obj2 is cast to Serializable here, so a second argument that is not
     * Serializable fails at construction, not at invoke().
     */
    public ActionFunction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.switchId = i;
        this.target = obj;
        this.value = (Serializable) obj2;
        this.config = obj3;
        this.extra = obj4;
    }

    /**
     * Returns Unit.INSTANCE for id 0 and the paging source for id 1, and null on every other path.
     */
    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                Number number = (Number) this.target;
                AnimatableState animatableState = (AnimatableState) this.config;
                Number number2 = (Number) this.value;
                AnimationSpecSource animationSpec = (AnimationSpecSource) this.extra;
                // Only a change in either endpoint rebuilds the animation; calling again with the
                // same pair leaves the running state and flags untouched.
                if (!number.equals(animatableState.startValue) || !number2.equals(animatableState.endValue)) {
                    animatableState.startValue = number;
                    animatableState.endValue = number2;
                    animatableState.animation = new TargetAnimation(animationSpec, animatableState.converter, number, number2, null);
                    ((MutableValueState) animatableState.owner.runningState).setValue(Boolean.TRUE);
                    animatableState.finished = false;
                    animatableState.restartPending = true;
                }
                return Unit.INSTANCE;
            case 1:
                return TopicVideoListingViewModel.createPagingSource((TopicVideoListingViewModel) this.target, (String) this.value, (String) this.config, (FontVariant) this.extra);
            default:
                // Field roles follow the general constructor's order: target is the updater, value
                // the work UUID, config the notice and extra the Context.
                ForegroundUpdater foregroundUpdater = (ForegroundUpdater) this.target;
                UUID uuid = (UUID) this.value;
                ForegroundNotice foregroundNotice = (ForegroundNotice) this.config;
                Context context = (Context) this.extra;
                String uuid2 = uuid.toString();
                WorkSpec spec = foregroundUpdater.workSpecDao.getWorkSpec(uuid2);
                // Goes on only when the spec exists and spec.b.a() is false; otherwise control
                // falls through to the illegal-state message below.
                if (spec != null && !spec.b.a()) {
                    WorkProcessor processor = (WorkProcessor) foregroundUpdater.processor;
                    synchronized (processor.lock) {
                        WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + uuid2 + ") to the foreground");
                        androidx.work.impl.e worker = (androidx.work.impl.e) processor.pendingWorkers.remove(uuid2);
                        // A worker that is not in pendingWorkers is skipped here, but the notify
                        // intent below is still sent.
                        if (worker != null) {
                            // The wake lock is created and acquired only while none is held, so
                            // several foreground workers share one lock.
                            if (processor.wakeLock == null) {
                                PowerManager.WakeLock wakeLock = WakeLocks.create(processor.context);
                                processor.wakeLock = wakeLock;
                                wakeLock.acquire();
                            }
                            processor.foregroundWorkers.put(uuid2, worker);
                            ServiceLauncher.startForegroundService(processor.context, ForegroundIntents.startForeground(processor.context, RelationUtil.generationIdOf(worker.a_3), foregroundNotice));
                        }
                    }
                    WorkGenerationId generationId = RelationUtil.generationIdOf(spec);
                    String str = ForegroundIntents.LOG_TAG;
                    // Sent after the lock is released: the ACTION_NOTIFY intent carries the
                    // notice's id, service type and notification, plus the spec's work id and
                    // generation.
                    Intent intent2 = new Intent(context, SystemForegroundService.class);
                    intent2.setAction("ACTION_NOTIFY");
                    intent2.putExtra("KEY_NOTIFICATION_ID", foregroundNotice.notificationId);
                    intent2.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundNotice.serviceType);
                    intent2.putExtra("KEY_NOTIFICATION", foregroundNotice.notification);
                    intent2.putExtra("KEY_WORKSPEC_ID", generationId.workSpecId);
                    intent2.putExtra("KEY_GENERATION", generationId.generation);
                    context.startService(intent2);
                    return null;
                }
                ThrowHelpers.throwIllegalStateMessage("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                return null;
        }
    }

    /**
     * Animation constructor: it fixes switchId to 0 and stores the start number, state, end number
     * and spec in the slots that case 0 reads.
     */
    public ActionFunction(Number number, AnimatableState animatableState, Number number2, AnimationSpecSource animationSpec) {
        this.switchId = 0;
        this.target = number;
        this.config = animatableState;
        this.value = number2;
        this.extra = animationSpec;
    }
}

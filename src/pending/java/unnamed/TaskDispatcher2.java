/*
 * Tick listener whose taskId picks one periodic job for target, cast to the matching type. Task 0
 * calls f(2) on the channel target and task 3 passes the target to push.a.e. Task 2 requests a
 * contact resolve once an interval has passed since the stored last-resolve date. Task 1 posts a
 * job with a "ua:"-prefixed channel string to a background looper after six ticks within 30
 * seconds. Any other id calls the remote data target's n and f at most once per poll interval.
 */
package unnamed;

import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Looper;

import com.urbanairship.UALog;

import java.util.Calendar;
import java.util.UUID;

public final class TaskDispatcher2 extends TickListener
{
    public final BaseComponent target;
    public final int taskId;

    public TaskDispatcher2(BaseComponent target, int taskId)
    {
        super();
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void onTick(long time) {
        switch (taskId) {
            case 0:
                ((com.urbanairship.channel.f) target).f(2);
                break;
            case 3:
                com.urbanairship.push.a.e((com.urbanairship.push.a) target);
                break;
            case 2: {
                com.urbanairship.contacts.e contacts = (com.urbanairship.contacts.e) target;
                final Clock lock = contacts.i;
                lock.getClass();
                final long currentTimeMillis = System.currentTimeMillis();
                final PreferenceStore store = contacts.d_3;
                // A missing key reads as -1, so with no stored date the job is due as soon as the
                // current time reaches interval - 1.
                long lastResolvedDate = store.getLong("com.urbanairship.contacts.LAST_RESOLVED_DATE_KEY", -1L);

                final long longValue;
                // A remote config value a, when present, overrides the default interval s.
                final com.urbanairship.remoteconfig.a remoteConfig = contacts.e.c.A().d;
                if (remoteConfig != null) {
                    final Long override = remoteConfig.a;
                    if (override != null) {
                        longValue = override;
                    } else {
                        longValue = com.urbanairship.contacts.e.s;
                    }
                } else {
                    longValue = com.urbanairship.contacts.e.s;
                }
                // For example, a last resolve at 1000 with an interval of 86400000 makes the job
                // due from 86401000 onward.
                if (currentTimeMillis >= lastResolvedDate + longValue) {
                    if (ContactChecks.isEnabled(contacts.f)) {
                        contacts.j.f(ContactOperation.RESOLVE);
                    }
                    lock.getClass();
                    // The date is stored even when the resolve is skipped because contacts are
                    // disabled, so the next attempt waits a full interval again.
                    store.put(System.currentTimeMillis(), "com.urbanairship.contacts.LAST_RESOLVED_DATE_KEY");
                }
                // Runs on every tick of this task, whether or not a resolve was due.
                contacts.k.e.l(UUID.randomUUID());
                break;
            }
            case 1: {
                ClipboardMonitor monitor = (ClipboardMonitor) target;
                if (!monitor.enabled) {
                    return;
                }
                // Wraps the write index at 6 before writing, so the array acts as a ring of the
                // six latest tick times.
                if (monitor.lastClipCount >= 6) {
                    monitor.lastClipCount = 0;
                }
                long[] timestamps = monitor.recentTimestamps;
                int index = monitor.lastClipCount;
                timestamps[index] = time;
                monitor.lastClipCount = index + 1;
                long now = Calendar.getInstance().getTimeInMillis();
                long[] recent = monitor.recentTimestamps;
                int count = recent.length;

                // Continue only when every recorded time lies within the last 30 seconds.
                for (int idx = 0; idx < count; ++idx) {
                    long stamp = recent[idx];
                    // Unfilled slots hold 0 and count as old, so six ticks within 30 seconds are
                    // needed; stored times come from the time argument while now comes from
                    // Calendar.
                    if (stamp + 30000L < now) {
                        return;
                    }
                }

                if (monitor.clipboardManager == null) {
                    try {
                        // Looked up once and cached on the monitor; a failure is logged and leaves
                        // the field null.
                        monitor.clipboardManager = (ClipboardManager) monitor.context.getSystemService("clipboard");
                    } catch (Exception ex) {
                        UALog.e(ex, "Unable to initialize clipboard manager: ");
                    }
                }

                if (monitor.clipboardManager == null) {
                    UALog.d("Unable to attempt channel capture, clipboard manager uninitialized");
                    return;
                }

                // Clearing the ring means another six quick ticks are needed before the next post.
                monitor.recentTimestamps = new long[6];
                monitor.lastClipCount = 0;
                String channelId = monitor.channel.identifierProvider.getId();
                // An empty id gives just "ua:", otherwise "ua:" followed by the id.
                String str = StringChecks.isEmpty(channelId) ? "ua:" : StringUtils.concatTwo("ua:", channelId);

                try {
                    // Creates the shared background looper thread once; the second null check
                    // inside the lock stops two threads from starting separate loopers.
                    if (LooperHolder.looper == null) {
                        synchronized (LooperHolder.class) {
                            if (LooperHolder.looper == null) {
                                BackgroundThread1 thread = new BackgroundThread1("background");
                                thread.start();
                                LooperHolder.looper = thread.getLooper();
                            }
                        }
                    }

                    Looper looper = LooperHolder.looper;

                    Handler handler =new Handler(looper);
                    // The posted work runs later on that background thread, not inside onTick.
                    handler.post(new DisposeUtils2(9, monitor, str));
                    return;
                } catch (Exception ex) {
                    UALog.w(ex, "Channel capture failed! Unable to copy Channel ID to clipboard.");
                    return;
                }
            }
            default: {
                com.urbanairship.remotedata.c data = (com.urbanairship.remotedata.c) target;
                data.n.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long requestsPollTime = data.p;
                Long pollInterval = data.d_3.c.A().f;
                // Without a configured interval the default is 10000 ms.
                long requestsPollInterval = pollInterval != null ? pollInterval.longValue() : 10000L;
                if (currentTimeMillis >= requestsPollTime + requestsPollInterval) {
                    data.n();
                    data.f();
                    // The poll time is updated only after n and f return, so an exception there
                    // leaves the job due on the next tick.
                    data.p = currentTimeMillis;
                }
                break;
            }
        }
    }
}

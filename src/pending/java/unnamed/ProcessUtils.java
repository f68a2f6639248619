/*
 * Decides whether the current process is the app's main process by comparing its name with the
 * application's processName. On API level 28 and later, the name comes from ProcessNameApi28.
 * Earlier versions try ActivityThread.currentProcessName by reflection. If that throws or returns
 * a non-string, they search the running app processes for this pid. If nothing is found, the name
 * compared is null.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessUtils {
    public static final String TAG = WorkLog.tagWithPrefix("ProcessUtils");

    public static final boolean isMainProcess(final Context context, final WorkerConfig workerConfig) {
        // Both arguments must be non-null; workerConfig is otherwise unused.
        context.getClass();
        workerConfig.getClass();
        String s;
        lookup: {
            if (Build.VERSION.SDK_INT >= 28) {
                ProcessNameApi28.INSTANCE.getClass();
                s = ProcessNameApi28.getProcessName();
            }
            else {
                s = null;
                try {
                    // Passing false loads the class without running its static initializer.
                    final Class<?> forName = Class.forName("android.app.ActivityThread", false, ProcessClassAnchor.class.getClassLoader());
                    final Method declaredMethod = forName.getDeclaredMethod("currentProcessName", (Class<?>[])new Class[0]);
                    // Access checks are disabled, and the static method is invoked with a null
                    // receiver and no arguments.
                    declaredMethod.setAccessible(true);
                    final Object invoke = declaredMethod.invoke(null, new Object[0]);
                    // A null result throws NullPointerException here, which the catch below logs
                    // before the pid search runs.
                    invoke.getClass();
                    if (invoke instanceof String) {
                        s = (String)invoke;
                        // A string result skips the pid search entirely; any other result type
                        // falls through to it.
                        break lookup;
                    }
                }
                catch (Throwable t) {
                    // Any failure, such as a missing class or method, is logged, and the pid
                    // search runs next.
                    WorkLog.get().error(TAG, "Unable to check ActivityThread for processName", t);
                }
                // Fall back to matching this process id among the running app processes
                final int myPid = android.os.Process.myPid();
                final Object systemService = context.getSystemService("activity");
                systemService.getClass();
                final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager)systemService).getRunningAppProcesses();
                // The service may return null, in which case the name stays null.
                if (runningAppProcesses != null) {
                    final Iterator iterator = runningAppProcesses.iterator();
                    Object o;
                    // Linear search for the first entry whose pid equals this process's pid; o
                    // ends as null when none matches.
                    do {
                        if (!iterator.hasNext()) {
                            o = null;
                            break;
                        }
                        o = iterator.next();
                    } while (((ActivityManager.RunningAppProcessInfo)o).pid != myPid);
                    final ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)o;
                    if (info != null) {
                        s = info.processName;
                    }
                }
            }
        }
        // Returns true only when the name found equals the application's processName.
        return ObjectsUtils.areEqual(s, context.getApplicationInfo().processName);
    }
}

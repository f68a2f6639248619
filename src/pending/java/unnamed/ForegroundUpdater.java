/*
 * Holds a gz3 processor, a cwb tracker and the uwb obtained from workDatabase.g() when the object
 * is built.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ForegroundUpdater {
    public final gz3 processor;
    public final cwb tracker;
    public final uwb workSpecDao;

    static {
        // Runs once at class load with the tag "WMFgUpdater", and the return value is discarded.
        jc6.j("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase, gz3 gz3Var, cwb cwbVar) {
        this.processor = gz3Var;
        this.tracker = cwbVar;
        this.workSpecDao = workDatabase.g();
    }
}

/*
 * Consumer that casts each accepted object to File and passes it, with the stored reporter, to
 * AEITraceReporter.b when kind is 0 and to AEITraceReporter.c for any other kind.
 */
package unnamed;

import com.newrelic.agent.android.aei.AEITraceReporter;

import java.io.File;
import java.util.function.Consumer;

public final class TraceReporterConsumer implements Consumer {
    public final int kind;
    public final AEITraceReporter reporter;

    public TraceReporterConsumer(AEITraceReporter aEITraceReporter, int i) {
        this.kind = i;
        this.reporter = aEITraceReporter;
    }

    @Override
    public final void accept(Object object) {
        int i = this.kind;
        AEITraceReporter aEITraceReporter = this.reporter;
        // An argument that is not a File fails on this cast before either call is made.
        File file = (File) object;
        switch (i) {
            case 0:
                AEITraceReporter.b(aEITraceReporter, file);
                return;
            default:
                AEITraceReporter.c(aEITraceReporter, file);
                return;
        }
    }
}

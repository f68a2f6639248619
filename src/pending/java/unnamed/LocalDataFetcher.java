/*
 * Implements a Glide-style data fetcher for local data, with the mode chosen by kind. Kind 0
 * treats the model as a File, reads it into a ByteBuffer and hands it to the callback, or passes
 * the IOException on as a load failure. Any other kind hands the model back unchanged. Both modes
 * report DataSource.LOCAL, and cancel and cleanup do nothing.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class LocalDataFetcher implements DataFetcher {
    // 0 reads the file into a ByteBuffer; any other kind hands the model itself back
    public final int kind;
    public final Object data;

    public LocalDataFetcher(Object file, int i) {
        this.kind = i;
        this.data = file;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                return;
            default:
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                // Reports the runtime class of the model itself, so the model must be non-null for
                // non-zero kinds.
                return this.data.getClass();
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        Object obj = this.data;
        switch (this.kind) {
            case 0:
                try {
                    // The cast requires that kind 0 was built with a File; any other type throws
                    // ClassCastException, which this catch does not handle.
                    dataCallback.onDataReady(ByteBufferUtil.fromFile((File) obj));
                    return;
                } catch (IOException e) {
                    // Level 3 is Log.DEBUG, so the message is logged only when debug logging is
                    // enabled for this tag; the callback still gets the failure either way.
                    if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                        LogInstrumentation.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    dataCallback.onLoadFailed(e);
                    return;
                }
            default:
                dataCallback.onDataReady(obj);
                return;
        }
    }

    private final void onDestroy() {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    private final void releaseResources() {
    }
}

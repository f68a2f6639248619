/*
 * Load-error policy for media loading. It picks a fallback for certain HTTP failures, computes the
 * wait before a retry, and sets how many retries a data type gets. Both static methods cast the
 * stored exception to IOException.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource$CleartextNotPermittedException;
import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import androidx.media3.exoplayer.upstream.Loader$UnexpectedLoaderException;

import java.io.FileNotFoundException;
import java.io.IOException;

public class LoadErrorHandler {

    public static TimeRange2 getFallbackSelectionFor(MediaPeriod period, LoadErrorInfo loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.exception;
        if (exception instanceof HttpDataSource$InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource$InvalidResponseCodeException) exception).responseCode;
            // Only the response codes 403, 404, 410, 416, 500 and 503 qualify. Type 1 is preferred
            // with 300000, then type 2 with 60000, and null means no fallback.
            if (responseCode == 403 || responseCode == 404 || responseCode == 410
                    || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                if (period.isAvailable(1)) {
                    return new TimeRange2(1, 300000L);
                }
                if (period.isAvailable(2)) {
                    return new TimeRange2(2, 60000L);
                }
            }
        }
        return null;
    }

    public static long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.exception;
        if (exception instanceof ParserException || exception instanceof FileNotFoundException || exception instanceof HttpDataSource$CleartextNotPermittedException || exception instanceof Loader$UnexpectedLoaderException) {
            // Parser, missing-file, cleartext and unexpected-loader errors get this fixed value
            // instead of a computed delay.
            return 0x8000000000000001L;
        }

        Throwable throwable = exception;
        // Walks the whole cause chain, so a DataSourceException with reason 2008 at any depth gets
        // the same fixed value.
        while (throwable != null) {
            if (!(throwable instanceof DataSourceException) || ((DataSourceException) throwable).reason != 2008) {
                throwable = throwable.getCause();
            } else {
                return 0x8000000000000001L;
            }
        }

        // The delay grows by 1000 per earlier error and is capped at 5000; error counts 1, 3 and 9
        // give 0, 2000 and 5000.
        return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
    }

    public final int getMinRetryCount(int dataType) {
        // Data type 7 gets 6 retries; every other type gets 3.
        return dataType == 7 ? 6 : 3;
    }

}

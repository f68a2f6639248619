/*
 * Reads the whole content of a data source into memory in 16384-byte steps, growing the buffer as
 * needed. load opens the source with the inherited DataSpec b, then reads until the source returns
 * -1 or cancelLoad is called. The filled bytes are copied into result only when the load was not
 * canceled. The source is closed whether load finishes, is canceled or throws.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class WholeFileLoader extends Listener {
    /**
     * Volatile so that a cancelLoad from another thread is seen by the read loop.
     */
    public volatile boolean loadCanceled;
    public byte[] data = new byte[0];
    public byte[] result;

    public WholeFileLoader(DataSource dataSource, DataSpec dataSpec, int i, androidx.media3.common.a format, int i2, Object obj, long j, long j2) {
        super(dataSource, dataSpec, i, format, i2, obj, j, j2);
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public final void load() throws ParserException, DataSourceException, UnsupportedEncodingException {
        try {
            DataSpec dataSpec = b;
            // Here i is still the inherited data source field; the local int i declared below
            // shadows it, so the read uses this.i.
            i.open(dataSpec);
            int i = 0;
            int i2 = 0;
            while (i != -1 && !loadCanceled) {
                byte[] bArr = this.data;
                int length = bArr.length;
                int i3 = i2 + 16384;
                // Makes sure 16384 bytes fit after offset i2. For example, after a full first
                // read, i2 is 16384 and the length is 16384, which is less than 32768, so the
                // buffer grows to 32768.
                if (length < i3) {
                    this.data = Arrays.copyOf(bArr, length + 16384);
                }
                byte[] bArr2 = this.data;
                i = this.i.read(bArr2, i2, 16384);
                // -1 marks the end of data and is not added to the count.
                if (i != -1) {
                    i2 = (i2 + i);
                }
            }
            if (!loadCanceled) {
                // Trims the buffer to the bytes actually read; after a cancel, result stays null.
                this.result = Arrays.copyOf(this.data, i2);
            }
        } finally {
            DataSourceUtil.closeQuietly(this.i);
        }
    }
}

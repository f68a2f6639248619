/*
 * Adapts a ByteDataSource to java.io.InputStream. The source is opened with the stored request on
 * the first read, not at construction, and each read is forwarded to it. close shuts the source at
 * most once, after which reads fail the closed-state check.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class DataSourceInputStream extends InputStream {
    public final ByteDataSource dataSource;
    public final DataRequest dataSpec;
    public boolean closed = false;
    /**
     * Reused by the single-byte read so it allocates nothing per call.
     */
    public final byte[] oneByteBuffer = new byte[1];
    public boolean opened = false;

    public DataSourceInputStream(ByteDataSource dataSource, DataRequest dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    @Override
    public void close() throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException {
        // Later calls return at once; closed is set only after the source's close returns, so if
        // that close throws, the flag stays false.
        if (this.closed) {
            return;
        }
        this.dataSource.close();
        this.closed = true;
    }

    @Override
    public int read() throws ParserException, DataSourceException, UnsupportedEncodingException {
        byte[] bArr = this.oneByteBuffer;
        // Masks with 255 so a byte such as -1 comes back as 255, leaving -1 to mean end of stream.
        return read(bArr, 0, bArr.length) == -1 ? -1 : bArr[0] & 255;
    }

    @Override
    public int read(byte[] buffer) throws ParserException, DataSourceException, UnsupportedEncodingException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws ParserException, DataSourceException, UnsupportedEncodingException {
        // Reading after close fails this check. A stream that is never read never opens its
        // source.
        Checks.checkState(!this.closed);
        if (!this.opened) {
            this.dataSource.open(this.dataSpec);
            this.opened = true;
        }
        int read = this.dataSource.read(buffer, offset, readLength);
        return read == -1 ? -1 : read;
    }
}

/*
 * Wraps an image stream and splices a fixed EXIF segment plus one orientation byte in after the
 * first two bytes of the source. position counts output bytes: positions 0 and 1 come from the
 * source, 2 up to ORIENTATION_POSITION minus 1 from EXIF_SEGMENT, ORIENTATION_POSITION yields the
 * orientation byte, and later positions read the source again. mark and reset always throw.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationInputStream extends FilterInputStream {
    public static final int ORIENTATION_POSITION;
    public static final byte[] EXIF_SEGMENT = {
            -1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0
    };
    public final byte orientation;
    public int position;

    public ExifOrientationInputStream(InputStream inputStream, int orientation) {
        super(inputStream);
        // Only -1 through 8 are accepted; any other value is rejected before the byte is stored.
        if (orientation < -1 || orientation > 8) {
            ThrowHelpers.raise(MapFactory.concat("Cannot add invalid orientation: ", orientation));
            throw null;
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public final void mark(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int count;
        int current = this.position;
        int orientationPosition = ORIENTATION_POSITION;
        if (current > orientationPosition) {
            count = super.read(buffer, offset, length);
        } else if (current == orientationPosition) {
            // Only one byte is returned here, so a bulk read never spans the orientation byte and
            // the source data after it.
            buffer[offset] = this.orientation;
            count = 1;
        } else if (current < 2) {
            // Reads at most what is left of the first two source bytes, 2 minus current rather
            // than length, so the segment starts exactly at position 2.
            count = super.read(buffer, offset, 2 - current);
        } else {
            // Copies from the segment up to but not including the orientation byte; with 29
            // segment bytes, position 2 and a 10-byte request give count 10, while position 25
            // gives min(6, 10) = 6.
            count = Math.min(orientationPosition - current, length);
            System.arraycopy(EXIF_SEGMENT, this.position - 2, buffer, offset, count);
        }
        // An end-of-stream result of -1 leaves position unchanged.
        if (count > 0) {
            this.position += count;
        }
        return count;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = super.skip(n);
        if (skipped > 0) {
            // Skipped bytes count toward position as if they had been produced.
            this.position = (int) (this.position + skipped);
        }
        return skipped;
    }

    @Override
    public final int read() throws IOException {
        int result;
        int current = this.position;
        if (current < 2 || current > ORIENTATION_POSITION) {
            result = super.read();
        } else if (current == ORIENTATION_POSITION) {
            result = this.orientation;
        } else {
            // Masking with 255 returns the byte as 0 to 255, so negative segment bytes are not
            // confused with the -1 end-of-stream value.
            result = EXIF_SEGMENT[current - 2] & 255;
        }
        if (result != -1) {
            this.position++;
        }
        return result;
    }

    static {
        // The orientation byte follows the two leading stream bytes and the injected EXIF segment
        byte[] segment = EXIF_SEGMENT;
        // With the 29-byte segment this is 31.
        ORIENTATION_POSITION = segment.length + 2;
    }
}

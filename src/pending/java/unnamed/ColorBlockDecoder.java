/*
 * Decodes run-length coded runs of 2-bit color indexes into a row-major pixel array, one
 * interlaced field per decode call. It reads nibbles from a BitReader and takes each run's color
 * from the four-entry colors table. The static pick and withAlpha helpers choose a palette entry
 * and build an ARGB value.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class ColorBlockDecoder {
    public boolean clipEnabled;
    public boolean mirrored;
    public int[] palette;
    public int width;
    public int height;
    public Rect bounds;
    public final int[] colors = new int[4];
    public int previousColumn = -1;
    public int previousRow = -1;

    /**
     * Any out-of-range index falls back to entry 0, so the array must not be empty.
     */
    public static int pick(int i, int[] iArr) {
        if (i < 0 || i >= iArr.length) {
            return iArr[0];
        }
        return iArr[i];
    }

    // scales a 4-bit alpha value to 8 bits and puts it above the rgb bits
    public static int withAlpha(int rgb, int alpha) {
        // Example: alpha 15 gives 15*17 = 255 and alpha 8 gives 136.
        return (rgb & 16777215) | ((alpha * 17) << 24);
    }

    // decodes run-length encoded lines, every second line starting at the even or odd one
    public final void decode(BitReader reader, boolean evenLines, Rect rect, int[] pixels) {
        int rectWidth = rect.width();
        int rectHeight = rect.height();
        int line = !evenLines ? 1 : 0;
        // pixels is treated as rows of rect width, so it needs at least width times height
        // entries.
        int offset = line * rectWidth;
        Run run = new Run(0);
        while (true) {
            int x = 0;
            while (true) {
                int limit = 1;
                int value = 0;
                // Each nibble shifts the value left by four while the limit grows 1, 4, 16, 64,
                // 256, so one to four nibbles are read. Example: a first nibble of 13 stops at
                // once with index 13&3 = 1 and length 13>>2 = 3. A final value below 4 fills the
                // rest of the line.
                while (true) {
                    if (value >= limit || limit > 64) {
                        run.index = value & 3;
                        run.length = value < 4 ? rectWidth : value >> 2;
                        break;
                    }
                    if (reader.bitsLeft() < 4) {
                        // With too few bits left the run draws nothing and decoding stops.
                        run.index = -1;
                        run.length = 0;
                        return;
                    }
                    value = value << 4 | reader.readBits(4);
                    limit <<= 2;
                }
                // Clamping stops a run at the line end instead of letting it spill into the next
                // line.
                int runLength = Math.min(run.length, rectWidth - x);
                if (runLength > 0) {
                    int end = offset + runLength;
                    Arrays.fill(pixels, offset, end, colors[run.index]);
                    x += runLength;
                    offset = end;
                }
                if (x >= rectWidth) {
                    line += 2;
                    if (line >= rectHeight) {
                        return;
                    }
                    offset = line * rectWidth;
                    // Every line starts on a byte boundary, whatever bits the previous line left
                    // over.
                    reader.byteAlign();
                    break;
                }
            }
        }
    }

    public static final class Run {
        public int index;
        public int length;

        private Run() {
        }

        public Run(int unused) {
            this();
        }
    }
}

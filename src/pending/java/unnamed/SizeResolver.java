/*
 * Scales source dimensions to a requested Size. computeScale picks one uniform factor from the two
 * ratios, and resolveSize applies it to both source dimensions and rounds.
 */
package unnamed;

import okio.ByteString;

import tv.melsadex.coil.size.OriginalSize;
import tv.melsadex.coil.size.PixelSize;
import tv.melsadex.coil.size.Scale;
import tv.melsadex.coil.size.Size;

public final class SizeResolver {

    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        new SizeResolver();
        ByteString.d.getClass();
        ByteString.a.c("GIF87a");
        ByteString.a.c("GIF89a");
        ByteString.a.c("RIFF");
        ByteString.a.c("WEBP");
        ByteString.a.c("VP8X");
        ByteString.a.c("ftyp");
        ByteString.a.c("msf1");
        ByteString.a.c("hevc");
        ByteString.a.c("hevx");
    }

    private SizeResolver() {
    }

    public static final PixelSize resolveSize(int width, int height, Size size, Scale scale) {
        size.getClass();
        // An original-size request keeps the source dimensions unchanged.
        if (size instanceof OriginalSize) {
            return new PixelSize(width, height);
        }
        if (size instanceof PixelSize) {
            PixelSize pixelSize = (PixelSize) size;
            double scaleFactor = computeScale(width, height, pixelSize.a, pixelSize.b, scale);
            // One factor on both axes keeps the aspect ratio: 400x200 with a and b both 100 gives
            // 0.5 under ordinal 0, so 200x100, or 0.25 under ordinal 1, so 100x50.
            return new PixelSize(DensityConverter.roundToInt(width * scaleFactor), DensityConverter.roundToInt(scaleFactor * height));
        }
        ModeDispatcher2.throwNoWhenBranch();
        return null;
    }

    public static final double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale scale) {
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        int ordinal = scale.ordinal();
        // Ordinal 0 takes the larger ratio, so both dimensions reach at least the target; ordinal
        // 1 takes the smaller, so both fit within it.
        if (ordinal != 0) {
            if (ordinal != 1) {
                ModeDispatcher2.throwNoWhenBranch();
                return 0.0;
            }
            return Math.min(widthPercent, heightPercent);
        }
        return Math.max(widthPercent, heightPercent);
    }
}

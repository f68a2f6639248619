/*
 * Static array helpers that null-check their array arguments with getClass() and then delegate to
 * System.arraycopy, Arrays.fill, Arrays.sort, Arrays.asList or Arrays.copyOfRange, so a null array
 * fails with NullPointerException before any work is done. Copy methods take a destination offset
 * plus a half-open source range and copy end minus start elements. The two WithDefaults variants
 * read bit flags that replace one bound before calling the plain copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ArrayUtils extends ArrayBase {
    public ArrayUtils() {
    }

    /**
     * Copies sourceArray[startOffset, endOffset) into destinationArray starting at
     * destinationOffset; for example (5, 2, 6, src, dst) copies src[2..5] to dst[5..8].
     */
    public static void copyInts(int destinationOffset, int startOffset, int endOffset, int[] sourceArray, int[] destinationArray) {
        sourceArray.getClass();
        destinationArray.getClass();
        System.arraycopy(sourceArray, startOffset, destinationArray, destinationOffset, endOffset - startOffset);
    }

    public static void fillLongs(long[] destArray, long fillValue) {
        int endIndex = destArray.length;
        destArray.getClass();
        Arrays.fill(destArray, 0, endIndex, fillValue);
    }

    public static void fillObjects(int startIndex, int endIndex, Object fillValue, Object[] destArray) {
        destArray.getClass();
        Arrays.fill(destArray, startIndex, endIndex, fillValue);
    }

    /**
     * Every slot receives the same fillFunction reference; fillObjects stores the object itself
     * and never calls it.
     */
    public static void fillWithFunction(Object[] array, FillValue fillFunction) {
        fillObjects(0, array.length, fillFunction, array);
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the given array, so writes through the
     * list change the array.
     */
    public static List asList(Object[] array) {
        array.getClass();
        List result = Arrays.asList(array);
        result.getClass();
        return result;
    }

    /**
     * Despite its name, startIndex is the destination position; source elements from sourceStart
     * up to sourceEnd land there.
     */
    public static void copyObjects(Object[] sourceArray, int startIndex, Object[] destArray, int sourceStart, int sourceEnd) {
        sourceArray.getClass();
        destArray.getClass();
        System.arraycopy(sourceArray, sourceStart, destArray, startIndex, sourceEnd - sourceStart);
    }

    /**
     * The comparator is null-checked before the length test, so a null comparator throws even for
     * an empty or single-element array, which then returns without calling it.
     */
    public static void sortWith(Comparator comparator, Object[] array) {
        array.getClass();
        comparator.getClass();

        if (array.length <= 1) {
            return;
        }

        Arrays.sort(array, comparator);
    }

    /**
     * Bit 4 of flags moves the source start to 0 and bit 8 moves the source end to
     * sourceArray.length; the copy always lands at destination index 0. With flags 12 the whole
     * source is copied to the front of destArray.
     */
    public static void copyObjectsWithDefaults(Object[] sourceArray, int sourceStart, Object[] destArray, int sourceEnd, int flags) {
        int startIndex = (flags & 4) != 0 ? 0 : sourceStart;
        int endIndex = (flags & 8) != 0 ? sourceArray.length : sourceEnd;
        copyObjects(sourceArray, 0, destArray, startIndex, endIndex);
    }

    public static void copyBytes(int destinationOffset, int startIndex, int endIndex, byte[] sourceArray, byte[] destinationArray) {
        sourceArray.getClass();
        destinationArray.getClass();
        System.arraycopy(sourceArray, startIndex, destinationArray, destinationOffset, endIndex - startIndex);
    }

    /**
     * Checks endIndex against the source length through RangeChecks before copying, then returns a
     * new array of endIndex - startIndex bytes.
     */
    public static byte[] copyOfRangeBytes(int startIndex, byte[] sourceArray, int endIndex) {
        sourceArray.getClass();
        RangeChecks.checkRangeEnd(endIndex, sourceArray.length);
        byte[] result = Arrays.copyOfRange(sourceArray, startIndex, endIndex);
        result.getClass();
        return result;
    }

    public static void fillInts(int fillValue, int[] destArray) {
        int endIndex = destArray.length;
        destArray.getClass();
        Arrays.fill(destArray, 0, endIndex, fillValue);
    }

    public static void copyLongs(long[] sourceArray, long[] destinationArray, int destinationStart, int sourceStart, int sourceEnd) {
        sourceArray.getClass();
        destinationArray.getClass();
        System.arraycopy(sourceArray, sourceStart, destinationArray, destinationStart, sourceEnd - sourceStart);
    }

    public static Object[] copyOfRangeObjects(Object[] sourceArray, int startIndex, int endIndex) {
        sourceArray.getClass();
        RangeChecks.checkRangeEnd(endIndex, sourceArray.length);
        Object[] result = Arrays.copyOfRange(sourceArray, startIndex, endIndex);
        result.getClass();
        return result;
    }

    /**
     * Here sourceOffset becomes the destination offset and length the source end, with the copy
     * reading from source index 0. Bit 2 resets the offset to 0 and bit 8 widens the end to
     * sourceArray.length.
     */
    public static void copyIntsWithDefaults(int sourceOffset, int length, int flags, int[] sourceArray, int[] destinationArray) {
        int startIndex = (flags & 2) != 0 ? 0 : sourceOffset;
        int endIndex = (flags & 8) != 0 ? sourceArray.length : length;
        copyInts(startIndex, 0, endIndex, sourceArray, destinationArray);
    }
}

/*
 * Static helpers with no shared state. String helpers append their arguments to a StringBuilder in
 * a fixed order, which in several methods differs from the parameter order. The combine overloads
 * add a value's hash to a seed and multiply, so calls can be chained into one hash. close releases
 * a resource according to its runtime type, and the rest are small Bundle, map, logging and writer
 * conveniences.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import com.mibefen.sdk.engine.AdSdk;
import com.valnedor.sg.channel8news.ui.custom.ZoomImageView;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class HashCombiner {
    /**
     * Appends i and then key to the caller's builder, which keeps that text, and prepares
     * everything the builder holds, including any text it had before the call.
     */
    public static SqliteStatement prepareStatement(StringBuilder builder, int i, String key, SqlConnection connection) {
        TextAppender.appendInt(builder, i);
        builder.append(key);
        return connection.prepareStatement(builder.toString());
    }

    // Closes, shuts down or releases the given resource depending on its type.
    public static void close(AutoCloseable obj) {

        // Any Throwable raised in a branch, checked or not, is rethrown unchanged through
        // sneakyThrow; a null argument matches no branch and reaches Failures.raise.
        try {
            if (obj instanceof AutoCloseable) {
                AutoCloseable closable = (AutoCloseable) obj;
                closable.close();
                return;
            } else if (obj instanceof ExecutorService) {
                ExecutorService es = (ExecutorService) obj;
                // The common ForkJoinPool is left running; only other executors are shut down.
                if (es != ForkJoinPool.commonPool()) {
                    boolean finished = es.isTerminated();
                    if (!finished) {
                        es.shutdown();
                        boolean interrupted = false;
                        // Waits in one-day slices until termination; the first interrupt escalates
                        // to shutdownNow, and later interrupts are swallowed while waiting
                        // continues.
                        while (!finished) {
                            try {
                                finished = es.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    es.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        // Restores the interrupt status that catching InterruptedException
                        // cleared, so callers still see the interrupt.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            } else if (obj instanceof TypedArray) {
                TypedArray ta = (TypedArray) obj;
                ta.recycle();
                return;
            } else if (obj instanceof MediaMetadataRetriever) {
                MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever) obj;
                mediaMetadataRetriever.release();
                return;
            } else if (obj instanceof MediaDrm) {
                MediaDrm mediaDrm = (MediaDrm) obj;
                mediaDrm.release();
                return;
            } else {
                Failures.raise();
            }
        } catch (Throwable t){
            throw sneakyThrow(t);
        }


    }

    /**
     * Appends num, str, num2 and str2 in parameter order; a null Integer appends the text null.
     */
    public static void appendValues(StringBuilder sb, Integer num, String str, Integer num2, String str2){
        sb.append(num);
        sb.append(str);
        sb.append(num2);
        sb.append(str2);
    }

    /**
     * Matrix.getValues fills the first nine floats of view.matrixValues, so that array needs at
     * least nine slots; the array returned is v1.matrixValues.
     */
    public static float[] copyMatrixValues(ZoomImageView view, Matrix matrix, ZoomImageView v1) {
        matrix.getValues(view.matrixValues);
        return v1.matrixValues;
    }


    /**
     * Every combine overload computes (hash(value) + seed) * multiplier, and int overflow wraps
     * silently. For example, seed 0, multiplier 31 and true give 1231 * 31 = 38161.
     */
    public static int combine(int seed, int multiplier, boolean value) {
        int result = (Boolean.hashCode(value) + seed) * multiplier;
        return result;
    }

    /**
     * Double.hashCode xors the high and low 32 bits of the value, so 0.0 hashes to 0 while -0.0
     * hashes to Integer.MIN_VALUE.
     */
    public static int combine(int seed, int multiplier, double value) {
        int result = (Double.hashCode(value) + seed) * multiplier;
        return result;
    }

    /**
     * A null value throws NullPointerException, and the List, Map and Object overloads behave the
     * same way.
     */
    public static int combine(int seed, int multiplier, String value) {
        int result = (value.hashCode() + seed) * multiplier;
        return result;
    }

    /**
     * List and Map hashes follow their interface contracts, so equal contents give equal results
     * whatever the implementation class.
     */
    public static int combine(int seed, int multiplier, List value) {
        int result = (value.hashCode() + seed) * multiplier;
        return result;
    }

    public static int combine(int seed, int multiplier, Map value) {
        int result = (value.hashCode() + seed) * multiplier;
        return result;
    }

    public static int combine(int seed, int multiplier, Object value) {
        int result = (value.hashCode() + seed) * multiplier;
        return result;
    }


    /**
     * Rethrows a throwable without needing it declared as thrown.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable original) throws T {
        // Because T is erased, the cast is unchecked and the original throwable is thrown as it
        // is; the RuntimeException return type lets callers write throw sneakyThrow(t), and no
        // value is ever returned.
        throw (T)original;
    }

    /**
     * Builds a new Bundle that holds only the one string entry.
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Reaches the AdSdk through params.i().j() and throws NullPointerException if that is null.
     */
    public static AdSdk getAdSdk(p.haeg.w.y1 params){
        AdSdk sdk = params.i().j();
        sdk.getClass();
        return sdk;
    }

    /**
     * The logged text is the plain concatenation prefix + messageKey, written at warning level
     * under tag through LogInstrumentation.
     */
    public static void logWarning(String prefix, String messageKey, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(messageKey);
        String messageText = sb.toString();
        LogInstrumentation.w(tag, messageText);
    }

    /**
     * The char goes last: concatWithChar('!', "a", "b") returns "ab!".
     */
    public static String concatWithChar(char c, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(suffix);
        sb.append(c);
        return sb.toString();
    }

    /**
     * capacity only presizes the builder, and a negative value throws NegativeArraySizeException;
     * the result is always str1 + str2 + str3.
     */
    public static String concatWithCapacity(int capacity, String str1, String str2, String str3) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * The int goes after str3, not first: concatMixed(7, "a", "b", "c", "d") returns "abc7d".
     */
    public static String concatMixed(int i, String str1, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(i);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Appends str and then l to the caller's builder, which keeps them, and returns all of the
     * builder's text, including anything it held before.
     */
    public static String appendLong(long l, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(l);
        return sb.toString();
    }

    /**
     * Appends the name that factory gives for cls and returns the builder's whole contents.
     */
    public static String appendClassName(ClassNamer factory, Class cls, StringBuilder sb) {
        sb.append(factory.nameOf(cls));
        return sb.toString();
    }

    /**
     * Output order is the reverse of the argument order: str comes first, then the Uri's string
     * form.
     */
    public static String concatUri(Uri uri, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(uri);
        return sb.toString();
    }

    /**
     * Works like appendLong with an int; text already in sb is part of the result.
     */
    public static String appendInt(String str, int i, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    /**
     * Each entry is appended through its toString, and a null entry appears as null.
     */
    public static String concatPair(String str1, ValueToken firstEntry, String str2, ValueToken secondEntry){
        StringBuilder sb = new StringBuilder(str1);
        sb.append(firstEntry);
        sb.append(str2);
        sb.append(secondEntry);
        return sb.toString();
    }

    /**
     * The list's toString is placed between str1 and str2, so "x=", [1, 2] and ";" give "x=[1,
     * 2];".
     */
    public static String concatList(String str1, String str2, List list) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(list);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Appends the map's toString and then c, and returns the whole builder text.
     */
    public static String appendMap(StringBuilder sb, Map map, char c) {
        sb.append(map);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder startBuilder(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }


    /**
     * Same order as concatWithCapacity plus a fourth string, but returned as an open builder.
     */
    public static StringBuilder createBuilder(int capacity, String first, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder;
    }

    /**
     * value follows prefix, and second, third and fourth come after it.
     */
    public static StringBuilder createBuilderWithPrefix(String prefix, int value, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder;
    }

    /**
     * Stores value under key; a key that already exists keeps its original insertion position. The
     * returned set is new, empty and unrelated to the map.
     */
    public static LinkedHashSet putAndCreateSet(LinkedHashMap map, String key, ValueHolder value) {
        map.put(key, value);
        return new LinkedHashSet();
    }

    /**
     * Color.rgb packs the channels into an opaque ARGB int without masking them, so each channel
     * must be 0 to 255. For example, (255, 0, 0) stores 0xFFFF0000.
     */
    public static void putColor(int red, int green, int blue, HashMap map,  String key) {
        map.put(key, Color.rgb(red, green, blue));
    }

    /**
     * Wraps builder in androidx.media3.common.a and passes the wrapper to sink.
     */
    public static void applyWrapped(FormatBuilder builder, FormatSink sink) {
        sink.accept(new androidx.media3.common.a(builder));
    }

    /**
     * Writes the four flags in parameter order, so readers must consume them in the same order.
     */
    public static void applyBooleans(BooleanWriter writer, boolean b1, boolean b2, boolean b3, boolean b4) {
        writer.writeBoolean(b1);
        writer.writeBoolean(b2);
        writer.writeBoolean(b3);
        writer.writeBoolean(b4);
    }


}

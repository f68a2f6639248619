/*
 * Static helpers that append fixed sequences of values to a caller's StringBuilder or build new
 * strings by concatenation, along with small one-liners for arithmetic, Gson, UUIDs, lowercasing,
 * logging and error forwarding. In several helpers the parameter order differs from the output
 * order, so each comment below gives the order that is written. Null strings or objects are
 * appended as "null" by StringBuilder.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public abstract class TextUtils2 {
    /**
     * Writes str, value, str2, value2; ("w=", 3, ",h=", 4) appends "w=3,h=4".
     */
    public static void appendIntPair(StringBuilder sb, String str, int value, String str2, int value2) {
        sb.append(str);
        sb.append(value);
        sb.append(str2);
        sb.append(value2);
    }

    /**
     * Writes str, value, str2, str3 in that order.
     */
    public static void appendIntStrings(StringBuilder sb, String str, int value, String str2, String str3) {
        sb.append(str);
        sb.append(value);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Writes str, str2, value, str3; the int comes third.
     */
    public static void appendStringsInt(StringBuilder sb, String str, String str2, int value, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(value);
        sb.append(str3);
    }

    public static void appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Computes (base - value) * multiplier + offset; for example (5, 2, 3, 1) gives 10.
     */
    public static float lerp(float base, float value, float multiplier, float offset) {
        return (base - value) * multiplier + offset;
    }

    /**
     * Computes (Float.hashCode(value) + base) * multiplier; base 0 and multiplier 31 give
     * Float.hashCode(value) * 31.
     */
    public static int hashFloatInt(float value, int base, int multiplier) {
        return (Float.hashCode(value) + base) * multiplier;
    }

    public static Gson createGson() {
        // Builds a Gson with the default GsonBuilder settings on every call.
        return new GsonBuilder().create();
    }

    public static String randomUuid() {
        // Returns a random type-4 UUID in its 36-character text form.
        String uuidString = UUID.randomUUID().toString();
        uuidString.getClass();
        return uuidString;
    }

    /**
     * The value goes after str, not before it: (7, "id=") gives "id=7".
     */
    public static String concatLong(long value, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        return sb.toString();
    }

    /**
     * For this helper and the two after it, str comes first and the object's text second.
     */
    public static String concatObject(DescribedObject value, String str) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String concatFile(File file, String str) {
        return new StringBuilder(str).append(file).toString();
    }

    public static String concatClass(Class<?> cls, String str) {
        return new StringBuilder(str).append(cls).toString();
    }

    /**
     * Appends value, then str, and returns the builder's whole text, including anything already in
     * it.
     */
    public static String appendIntThenString(String str, int value, StringBuilder sb) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String concatModel(String str, DescribedModel value) {
        return new StringBuilder(str).append(value).toString();
    }

    /**
     * Writes str, then the fragment's text, then str2.
     */
    public static String concatFragment(String str, Fragment fragment, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(fragment);
        sb.append(str2);
        return sb.toString();
    }

    public static String concatTwo(String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb.toString();
    }

    /**
     * The boolean sits between the two strings: ("a=", ";", true) gives "a=true;".
     */
    public static String concatBoolean(String str, String str2, boolean value) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Writes firstValue, str, secondValue, str2 and returns the builder's whole text.
     */
    public static String buildIntStringInt(StringBuilder sb, int firstValue, String str, int secondValue, String str2) {
        sb.append(firstValue);
        sb.append(str);
        sb.append(secondValue);
        sb.append(str2);
        return sb.toString();
    }

    public static String buildThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String buildFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Appends the list's toString text and then the character.
     */
    public static String buildListChar(StringBuilder sb, List<?> list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The first locale is only checked for null; the second one does the lowercasing. A null str
     * throws NullPointerException.
     */
    public static String toLowerCase(Locale locale, String str, Locale locale2) {
        locale.getClass();
        String lowerCase = str.toLowerCase(locale2);
        lowerCase.getClass();
        return lowerCase;
    }

    /**
     * Attaches data to graph1 at the given level first, then registers func on graph2.
     */
    public static void subscribeBoth(int level, NodeHandle graph1, NodeData data, NodeHandle graph2, Function1 func) {
        RelationUtil.attach(graph1, data, level);
        RelationUtil.observe(graph2, func);
    }

    /**
     * The message is str followed by index, and str2 is passed as the first argument to the
     * warning call.
     */
    public static void logWarning(int index, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(index);
        LogInstrumentation.w(str2, sb.toString());
    }

    /**
     * The first throwable is only checked for null; the error sent downstream is taken from the
     * second.
     */
    public static void emitError(AtomicThrowable atomicThrowable, AtomicThrowable atomicThrowable2, DownstreamSubscriber downstreamSubscriber) {
        atomicThrowable.getClass();
        downstreamSubscriber.onError(ExceptionHelper.b(atomicThrowable2));
    }

    /**
     * Writes str, str2, the Boolean, then str3; the first parameter is appended third.
     */
    public static void appendBooleanStrings(Boolean bool, String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(bool);
        sb.append(str3);
    }

    /**
     * Writes the Integer first, then the three strings in order.
     */
    public static void appendIntegerStrings(Integer num, String str, String str2, String str3, StringBuilder sb) {
        sb.append(num);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Same order as buildIntStringInt, but returns nothing.
     */
    public static void appendIntStringInt(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    /**
     * Writes the Boolean, str, the Integer, then str2.
     */
    public static void appendBooleanIntegerString(StringBuilder sb, Boolean bool, String str, Integer num, String str2) {
        sb.append(bool);
        sb.append(str);
        sb.append(num);
        sb.append(str2);
    }
}

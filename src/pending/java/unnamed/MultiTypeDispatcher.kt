/*
 * Routes many unrelated callback interfaces through one class whose integer kind, fixed at
 * construction, picks the behaviour of each call. parseValue turns a status and body into one of
 * several result shapes, createFromBundle and fromBundle rebuild objects from Bundle keys, get
 * pairs an object from UAirship.h() with one of its fields, and matches compares two MatchTarget
 * values. kind is the only state and is read-only, so one instance takes the same branch in a
 * given method on every call. onInitializationComplete, accept and the companion's throwing
 * helpers ignore kind entirely.
 */
package unnamed

import android.graphics.ColorSpace
import android.os.Bundle
import android.text.Editable
import com.brightcove.player.mediacontroller.TimedThumbnail
import com.brightcove.player.mediacontroller.TimedThumbnailFilter
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.Timeline
import com.google.android.material.textfield.TextInputLayout
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import com.urbanairship.UAirship
import com.urbanairship.contacts.Scope
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import java.io.InvalidObjectException
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

/**
 * kind is the sole selector; a value not named in a method's when falls to that method's else
 * branch, so one instance can serve several interfaces at once.
 */
class MultiTypeDispatcher(
    @JvmField val kind: Int
) : JsonValueParser<Any?>,
    Consumer<Any?>,
    ObjectConsumer<Any?>,
    SdkInitializationListener,
    BundleSourceCallback,
    Bundleable.Creator<Bundleable>,
    InstanceProvider,
    TargetMatcher,
    TextInputLayout.LengthCounter,
    TimedThumbnailFilter {

    /**
     * Helpers that only build a message by plain string concatenation and throw; none returns
     * normally.
     */
    companion object {
        /**
         * The message puts prefix before first, e.g. prefix "x=", first 1, then 2, 3, 4 gives
         * "x=1234".
         */
        @JvmStatic
        fun throwIllegalArgument(first: Any?, prefix: String, second: Any?, third: Any?, fourth: Any?) { throw IllegalArgumentException("$prefix$first$second$third$fourth") }
        /**
         * The message ends with a period, e.g. value 5 and prefix "bad " gives "bad 5.".
         */
        @JvmStatic
        @Throws(InvalidObjectException::class)
        fun throwInvalidObject(value: Int, prefix: String) { throw InvalidObjectException("$prefix$value.") }
        /**
         * A null argument yields null; any non-ColorSpace value fails the cast with
         * ClassCastException.
         */
        @JvmStatic
        fun asColorSpace(value: Any?): ColorSpace? = value as ColorSpace?
        @JvmStatic
        fun throwOutOfMemory() { throw OutOfMemoryError() }
        /**
         * A single quote is appended after d, so callers pass an opening quote inside a, b or c.
         */
        @JvmStatic
        fun throwIllegalState(a: String, b: Any?, c: Any?, d: Any?) { throw IllegalStateException("$a$b$c$d'") }
        /**
         * c becomes the cause of the thrown exception, and the message is a followed by b.
         */
        @JvmStatic
        fun throwRuntime(a: String, b: Any?, c: Throwable?) { throw RuntimeException("$a$b", c) }
    }

    /**
     * Does nothing with its argument.
     */
    private fun discard(value: Any?) {}

    private fun consume(value: Any?) {}

    /**
     * Ignores the value for every kind.
     */
    override fun accept(value: Any?) {}

    // Parses an HTTP response body; the kind selects which response format is expected.
    @Throws(JsonException::class)
    override fun parseValue(status: Int, headers: LinkedHashMap<*, *>, body: String?): Any? {
        // Any kind other than 2, 13 or 14 returns Unit rather than null.
        return when (kind) {
            // When JsonFlags.isSet(status) is false the body is never read and the result is null.
            2 -> if (!JsonFlags.isSet(status)) null else {
                val response: JsonValue = JsonValue.r(body)
                val json: AirshipJsonMap = response.p()
                val valid = json.b("valid")
                // An absent 'valid' field goes to JsonErrors.raise; if that returns, the result is
                // null.
                if (valid != null) {
                    val valid_cls: KClass<*> = Boolean::class
                    // The when compares against a fixed class, so only the Boolean branch matches;
                    // the return null inside run exits parseValue itself, not just the when.
                    val valid_cast = when (valid_cls) {
                        String::class -> valid.q()
                        CharSequence::class -> valid.q()
                        Boolean::class -> valid.d(false)
                        Long::class -> valid.k(0L)
                        ULong::class -> valid.k(0L).toULong()
                        Double::class -> valid.e(0.0)
                        Float::class -> valid.f(0.0F)
                        Integer::class -> valid.g(0)
                        UInt::class -> valid.g(0).toUInt()
                        AirshipJsonList::class -> valid.o() ?: run {
                            CastErrors.nullCast("null cannot be cast to non-null type kotlin.Boolean")
                            return null
                        }
                        AirshipJsonMap::class -> valid.p() ?: run {
                            CastErrors.nullCast("null cannot be cast to non-null type kotlin.Boolean")
                            return null
                        }
                        JsonValue::class -> valid
                        else -> {
                            JsonErrors.raise("Invalid type 'Boolean' for field 'valid'")
                            return null
                        }
                    } as Boolean
                    // A false 'valid' skips 'msisdn' entirely and yields the fixed value
                    // com.urbanairship.inputvalidation.d.b.b.
                    if (valid_cast) {
                        val msisdn = json.b("msisdn")
                        if (msisdn != null) {
                            val msisdn_cls: KClass<*> = String::class
                            // msisdn_cls is fixed to String::class, so only the String branch is
                            // taken.
                            val cast = when (msisdn_cls) {
                                String::class -> msisdn.q()
                                CharSequence::class -> msisdn.q()
                                Boolean::class -> msisdn.d(false)
                                Long::class -> msisdn.k(0L)
                                ULong::class -> msisdn.k(0L).toULong()
                                Double::class -> msisdn.e(0.0)
                                Float::class -> msisdn.f(0.0F)
                                Integer::class -> msisdn.g(0)
                                UInt::class -> msisdn.g(0).toUInt()
                                AirshipJsonList::class -> msisdn.o() ?: run {
                                    CastErrors.nullCast("null cannot be cast to non-null type kotlin.String")
                                    return null
                                }
                                AirshipJsonMap::class -> msisdn.p() ?: run {
                                    CastErrors.nullCast("null cannot be cast to non-null type kotlin.String")
                                    return null
                                }
                                JsonValue::class -> msisdn
                                else -> {
                                    JsonErrors.raise("Invalid type 'String' for field 'msisdn'")
                                    return null
                                }
                            } as String
                            // The result wraps the msisdn string only when 'valid' is true and
                            // 'msisdn' is present.
                            Valid(cast)
                        }
                        else {
                            JsonErrors.raise("Missing required field: 'msisdn'")
                            null
                        }
                    }
                    else com.urbanairship.inputvalidation.d.b.b
                }
                else {
                    JsonErrors.raise("Missing required field: 'valid'")
                    null
                }
            }
            // The list id map is filled inside map, whose returned list is discarded; only the
            // side effect is used.
            13 -> if (!JsonFlags.isSet(status)) null else {
                // Groups the scopes of every subscription list by list id.
                val scopesByListId = LinkedHashMap<String, MutableSet<Scope>>()
                JsonValue.r(body).u().f("subscription_lists").t()
                    .map { entry ->
                        val scope = Scope.b(entry.p().e("scope"))
                        for (listId in entry.p().e("list_ids").o()) {
                            // getOrPut creates a set the first time an id is seen, so ids shared
                            // by entries collect every scope: entries {A, [x, y]} and {B, [x]}
                            // give x to {A, B} and y to {A}.
                            scopesByListId.getOrPut(listId.v()) { HashSet() }.add(scope)
                        }
                    }
                // The map keeps first-seen id order, and each value becomes a read-only set before
                // the map is copied out.
                scopesByListId
                    .mapValues { it.value.toSet() }
                    .toMap()
            }
            // A missing 'list_ids' field gives an empty set instead of an error.
            14 -> if (!JsonFlags.isSet(status)) null else {
                val list_id_cast: AirshipJsonList? = JsonValue.r(body).u().b("list_ids")?.let { value ->
                    val list_id_cls: KClass<*> = AirshipJsonList::class
                    when (list_id_cls) {
                        String::class -> value.q()
                        CharSequence::class -> value.q()
                        Boolean::class -> value.d(false)
                        Long::class -> value.k(0L)
                        ULong::class -> value.k(0L).toULong()
                        Double::class -> value.e(0.0)
                        Float::class -> value.f(0.0F)
                        Integer::class -> value.g(0)
                        Int::class -> value.g(0)
                        UInt::class -> value.g(0).toUInt()
                        AirshipJsonList::class -> value.o() ?: run {
                            CastErrors.nullCast("null cannot be cast to non-null type com.urbanairship.json.JsonList")
                            return null
                        }
                        AirshipJsonMap::class -> value.p() ?: run {
                            CastErrors.nullCast("null cannot be cast to non-null type com.urbanairship.json.JsonList")
                            return null
                        }
                        JsonValue::class -> value
                        else -> throw JsonException(
                            TypeMessages.build(AirshipJsonList::class.java, StringBuilder("Invalid type '"), "' for field 'list_ids'")
                        )
                    } as AirshipJsonList
                }
                // toSet drops repeated ids, so ["a", "a", "b"] gives {"a", "b"}.
                list_id_cast?.map { it.v() }?.toSet() ?: emptySet<String>()
            }
            else -> Unit
        }
    }

    /*### BundleSourceCallback.createFromBundle*/
    override fun createFromBundle(bundle: Bundle): BundleableItem = when(kind) {
        // Integer.toString(n, 36) yields "0" to "4" for n from 0 to 4, so the keys are plain digit
        // strings.
        7 -> {
            // Key "0" must hold 2; a missing key reads as -1 and fails the check.
            ArgumentChecks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2)
            val lineType = bundle.getInt(Integer.toString(1, 36), 5)
            val lineAnchor = bundle.getFloat(Integer.toString(2, 36), -1.0F)
            // -1.0F doubles as the default, so an absent anchor and a stored -1.0F both use the
            // one-argument constructor.
            if (lineAnchor == -1.0F) CueSpec(lineType) else CueSpec(lineType, lineAnchor)
        }
        24 -> {
            // Key "0" must hold 3 for this kind.
            ArgumentChecks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3)
            // Key "2" is read only when key "1" is true; otherwise the no-argument constructor is
            // used.
            if (bundle.getBoolean(Integer.toString(1, 36), false))
                ViewSpec(bundle.getBoolean(Integer.toString(2, 36), false))
            else ViewSpec()
        }
        else -> {
            val flags = bundle.getInt(Integer.toString(0, 36), 0)
            // Missing start or end keys fall back to these literal defaults rather than failing.
            val startMs = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L)
            val endMs = bundle.getLong(Integer.toString(2, 36), 0L)
            val overridable = bundle.getBoolean(Integer.toString(3, 36))
            // A missing nested bundle at key "4" falls back to PlaybackProperties.DEFAULT.
            val playbackProperties = bundle.getBundle(Integer.toString(4, 36))?.let { PlaybackProperties.CREATOR.createFromBundle(it) as PlaybackProperties } ?: PlaybackProperties.DEFAULT
            val entry = MediaItem2.Entry()
            // The first two arguments are passed as null.
            entry.set(null, null, flags, startMs, endMs, playbackProperties, overridable)
            entry
        }
    }

    /*### SdkInitializationListener.*/

    override fun onInitializationComplete(status: InitializationStatus) {
        // Forwards the Prebid status to SplashFragment for every kind.
        SplashFragment.onPrebidInitialized(status)
    }

    override fun get(): Any {
        return when (kind) {
            // Kind 11 pairs UAirship.h().i with its l field; every other kind builds
            // ContactComponent from UAirship.h().s and its i field.
            11 -> {
                // UAirship.h() is read on each call, so nothing is cached between calls.
                val channel = UAirship.h().i
                com.urbanairship.channel.c(channel, channel.l)
            }
            else -> {
                val contact = UAirship.h().s
                ContactComponent(contact, contact.i)
            }
        }
    }

    /*### LengthCounter.countLength*/
    override fun countLength(editable: Editable?): Int = TextInputLayout.c(editable)

    /*### TimedThumbnailFilter.*/
    override fun filter(thumbnails: List<TimedThumbnail>): List<TimedThumbnail> = TimedThumbnailFilter.b(thumbnails)

    /*### TargetMatcher.matches*/
    override fun matches(first: MatchTarget, second: MatchTarget): Boolean = when (kind) {
        // Kind 21 asks first whether it contains second; every other kind reverses the roles,
        // asking second to accept first's value.
        21 -> first.contains(second)
        else -> second.accepts(first.value())
    }

    /*### Bundleable.Creator fromBundle*/
    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        // Any kind other than 8, 25 or 27 falls through to Timeline.Period.
        8 -> StarRating.b(bundle)
        25 -> ThumbRating.b(bundle)
        27 -> Timeline.a(bundle)
        else -> Timeline.Period.a(bundle)
    }
}

/*
 * Packs many unrelated components into one class: each constructor fixes kind and decides what the
 * five untyped fields scene, data, first, lookup and cache hold, and each method casts those
 * fields back to the types its own constructor stored, so calling a method on an instance built by
 * a different constructor fails at a cast. The Layout constructor works with bidiForParagraph,
 * paragraphForOffset, getParagraphStart and lastNonWhitespace to serve getHorizontal, which caches
 * one Bidi per newline-delimited paragraph. The two track constructors precompute sorted event
 * times that getCues, getEventTime and getNextEventTimeIndex read, with getCues branching on kind
 * 16 versus any other kind. The navigation constructor prepares an Intent and an empty destination
 * list for createTaskStackBuilder, findDestination and verifyAllDestinations. getLifecycleData and
 * isVersionChanged read the SharedPreferences-backed store given to the kind 10 constructor.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.service.media.MediaBrowserService
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.valnedor.sg.channel8news.R
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.urbanairship.android.layout.info.r
import com.urbanairship.android.layout.property.HorizontalPosition
import com.urbanairship.cache.CacheDatabase_Impl

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.text.Bidi
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.TreeMap
import java.util.TreeSet

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the state of several unrelated components; [kind] tells which one an instance serves.
 */
open class MultiModeHolder : fs5, com.urbanairship.cache.b, xjb, ni0, y08, tba, uba {
    /**
     * Constructor tag: 13 paragraph styles, 8 Layout bidi helper, 10 lifecycle store, 15 random
     * value and digest, 16 and 17 cue tracks, 2 cache database, 14 navigation intent, 0 two-looper
     * handlers, 1 delegating entry, 11 media browser service, 4 bound views. getCues,
     * getEventTime, getEventTimeCount and getNextEventTimeIndex branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Never reassigned after construction; for kinds 1 and 8 it is the object most calls are
     * forwarded to or read from.
     */
    @JvmField
    val scene: Any?

    @JvmField
    var data: Any? = null

    /**
     * For kind 13 this is a lazy value whose value e() returns; for kind 8 it is the per-paragraph
     * Bidi list.
     */
    @JvmField
    var first: Any? = null

    /**
     * For kind 13 this is the lazy value read by c(); for kind 8 it is the array of flags marking
     * which Bidi slots are already computed.
     */
    @JvmField
    var lookup: Any? = null

    /**
     * Reassigned by bidiForParagraph for kind 8, where it holds a reusable char buffer or null.
     */
    @JvmField
    var cache: Any? = null

    /**
     * Splits text into consecutive segments, each carrying one merged style, and builds one x08
     * per segment. Example with text length 10 and a single range [2,5): the gap [0,2) gets
     * paragraphStyle, the range is pushed and later drained as [2,5), and the tail [5,10) gets
     * paragraphStyle again, giving three segments.
     */
    constructor(text: cq, style: qpa, placeholders: List<*>, density: nj2, fontFamilyResolver: kx3) {
        this.kind = 13
        this.scene = text
        this.data = placeholders
        val mode = LazyThreadSafetyMode.NONE
        // Both lazies use mode NONE, so their first evaluation is not synchronized; the instance
        // should be read from one thread.
        this.first = kotlin.b.b(mode, s77(this, 0))
        this.lookup = kotlin.b.b(mode, s77(this, 1))
        val paragraphStyle = style.b
        val emptyString = eq.a
        val paragraphRanges = text.d
        val plainText = text.b
        // A null range list is treated as empty, so the whole text becomes default-style segments.
        val sortedRanges: List<*> = paragraphRanges?.let { kotlin.collections.a.k0(it, dq()) } ?: emptyList<Any?>()
        val styles = ArrayList<aq<*>>()
        val stack = py()
        val rangeCount = sortedRanges.size
        var position = 0
        for (index in 0 until rangeCount) {
            val range = sortedRanges[index] as aq<*>
            // mapped is rebuilt from the range with its item passed through paragraphStyle.a; the
            // code below keeps reading .b as start and .c as end.
            val mapped = aq.a(range, paragraphStyle.a(range.a as a18), 0, 14)
            val mappedItem = mapped.a
            val mappedEnd = mapped.c
            val mappedStart = mapped.b
            // Emit the enclosing styles that end before this range starts.
            while (position < mappedStart && !stack.isEmpty()) {
                val top = stack.last() as aq<*>
                val topEnd = top.c
                val topItem = top.a
                // The new range starts inside the top one, so only its part up to mappedStart is
                // emitted and the loop ends because position now equals mappedStart.
                if (mappedStart < topEnd) {
                    styles.add(aq(topItem, position, mappedStart))
                    position = mappedStart
                    continue
                }
                styles.add(aq(topItem, position, topEnd))
                position = top.c
                // Several nested ranges can share one end; all of them close at once so the next
                // top is a range that still extends further.
                while (!stack.isEmpty() && position == (stack.last() as aq<*>).c) {
                    stack.removeLast()
                }
            }
            // Text not covered by any stacked range gets the plain paragraph style.
            if (position < mappedStart) {
                styles.add(aq(paragraphStyle, position, mappedStart))
                position = mappedStart
            }
            val lastOrNull = stack.f() as aq<*>?
            if (lastOrNull != null) {
                val lastEnd = lastOrNull.c
                val lastItem = lastOrNull.a
                val lastStart = lastOrNull.b
                // A range with the same bounds as the top is merged into it instead of pushed, so
                // identical ranges produce one segment.
                if (lastStart == mappedStart && lastEnd == mappedEnd) {
                    stack.removeLast()
                    val merged = (lastItem as a18).a(mappedItem as a18)
                    stack.addLast(aq(merged, mappedStart, mappedEnd))
                } else if (lastStart == lastEnd) {
                    styles.add(aq(lastItem, lastStart, lastEnd))
                    stack.removeLast()
                    stack.addLast(aq(mappedItem, mappedStart, mappedEnd))
                } else {
                    // A nested range must end no later than the one enclosing it; otherwise
                    // eo8.c() runs and a NullPointerException is thrown.
                    if (lastEnd < mappedEnd) {
                        eo8.c()
                        throw NullPointerException()
                    }
                    // The nested entry carries the enclosing item merged with its own, so inner
                    // segments inherit outer style values.
                    val merged = (lastItem as a18).a(mappedItem as a18)
                    stack.addLast(aq(merged, mappedStart, mappedEnd))
                }
            } else {
                stack.addLast(aq(mappedItem, mappedStart, mappedEnd))
            }
        }
        // After the last range, the remaining stacked ranges are emitted in order of their ends.
        while (position <= plainText.length && !stack.isEmpty()) {
            val top = stack.last() as aq<*>
            val topItem = top.a
            val topEnd = top.c
            styles.add(aq(topItem, position, topEnd))
            while (!stack.isEmpty() && topEnd == (stack.last() as aq<*>).c) {
                stack.removeLast()
            }
            position = topEnd
        }
        if (position < plainText.length) {
            styles.add(aq(paragraphStyle, position, plainText.length))
        }
        // Empty input still yields one zero-length segment, so paragraphs is never empty.
        if (styles.isEmpty()) {
            styles.add(aq(paragraphStyle, 0, 0))
        }
        val paragraphs = ArrayList<x08>(styles.size)
        val paragraphsSize = styles.size
        for (index in 0 until paragraphsSize) {
            val annotation = styles[index]
            val start = annotation.b
            val end = annotation.c
            // A zero-length segment gets an empty slice instead of calling substring.
            val slice = if (start != end) plainText.substring(start, end) else ""
            val paragraphAnnotations = eq.a(text, start, end, q8(11)) ?: emptyList()
            val annotatedString = cq(slice, paragraphAnnotations)
            var paragraphSpanStyle = annotation.a as a18
            // A zero value in the segment style's b field is replaced by the paragraph style's b
            // before merging.
            if (paragraphSpanStyle.b == 0) {
                paragraphSpanStyle = a18(
                    paragraphSpanStyle.a,
                    paragraphStyle.b,
                    paragraphSpanStyle.c,
                    paragraphSpanStyle.d,
                    paragraphSpanStyle.e,
                    paragraphSpanStyle.f,
                    paragraphSpanStyle.g,
                    paragraphSpanStyle.h,
                    paragraphSpanStyle.i,
                )
            }
            val mergedParagraphStyle = qpa(style.a, paragraphStyle.a(paragraphSpanStyle))
            val spanStyles = annotatedString.a_3 ?: emptyList()
            val placeholderRanges = this.data as List<*>
            val placeholderEnd = placeholderRanges.size
            val matchedPlaceholders = ArrayList<aq<*>>(placeholderEnd)
            // Only placeholders for which eq.b reports an overlap with [start,end) are kept; one
            // that crosses a segment edge is reported through m15.a.
            for (placeholderIndex in 0 until placeholderRanges.size) {
                val placeholder = placeholderRanges[placeholderIndex] as aq<*>
                val placeholderStart = placeholder.b
                val placeholderFinish = placeholder.c
                if (eq.b(start, end, placeholderStart, placeholderFinish)) {
                    if (start > placeholderStart || placeholderFinish > end) {
                        m15.a("placeholder can not overlap with paragraph.")
                    }
                    // Offsets are rebased to the segment: paragraph [5,10) with placeholder [6,7)
                    // gives [1,2).
                    matchedPlaceholders.add(aq(placeholder.a, placeholderStart - start, placeholderFinish - start))
                }
            }
            val paragraphIntrinsics = zl(
                slice,
                mergedParagraphStyle,
                spanStyles,
                matchedPlaceholders,
                fontFamilyResolver,
                density,
            )
            paragraphs.add(x08(paragraphIntrinsics, start, end))
        }
        // b() later scans this list.
        this.cache = paragraphs
    }

    /**
     * Records where each newline-delimited paragraph ends so paragraph indexes can be mapped to
     * text offsets.
     */
    constructor(layout: Layout) {
        this.kind = 8
        this.scene = layout
        val lineOffsets = ArrayList<Int>()
        var index = 0
        var offset = 0
        // Each stored value is the offset just past a found newline, and the last one is the text
        // length; text without a newline, including empty text, yields a single entry.
        do {
            offset = k9a.D((this.scene as Layout).getText(), '\n', offset, 4)
            if (offset < 0) {
                offset = (this.scene as Layout).getText().length
            } else {
                offset++
            }
            lineOffsets.add(offset)
        } while (offset < (this.scene as Layout).getText().length)
        this.data = lineOffsets
        val lineCount = lineOffsets.size
        // Slots start as null with their flags false; bidiForParagraph fills them lazily.
        val bidiRuns = ArrayList<Bidi?>(lineCount)
        while (index < lineCount) {
            bidiRuns.add(null)
            index++
        }
        this.first = bidiRuns
        this.lookup = BooleanArray((this.data as ArrayList<*>).size)
        (this.data as ArrayList<*>).size
    }

    /**
     * The store is read by getLifecycleData and isVersionChanged; both maps start empty, so the
     * first getLifecycleData call reads persistence.
     */
    constructor(dataStore: db7?, config: ep2?) {
        this.kind = 10
        this.lookup = HashMap<Any?, Any?>()
        this.cache = HashMap<Any?, Any?>()
        this.scene = dataStore
        this.data = config
        this.first = wj1(dataStore, 2)
    }

    /**
     * Creates a fresh random string and a digest of it: 32 SecureRandom bytes are Base64-encoded
     * into data, and the SHA-256 of that string's ASCII bytes is Base64-encoded into lookup.
     */
    constructor(client: ja0, value: String, extras: Map<*, *>) {
        this.kind = 15
        yf()
        this.scene = client
        this.first = value

        val random = SecureRandom()
        val randomBytes = ByteArray(32)
        random.nextBytes(randomBytes)

        val base64Str = Base64.encodeToString(randomBytes, 11)
        this.data = base64Str

        val asciiBytes = base64Str.toByteArray(StandardCharsets.US_ASCII)
        val digest: ByteArray
        // If SHA-256 is unavailable, the failure is logged and reported through cj3.g, then a
        // NullPointerException ends construction.
        try {
            val md = MessageDigest.getInstance("SHA-256")
            md.update(asciiBytes, 0, asciiBytes.size)
            digest = md.digest()
        } catch (e: NoSuchAlgorithmException) {
            LogInstrumentation.e("yf", "Failed to get SHA-256 signature", e)
            cj3.g("Failed to get SHA-256 signature", e)
            throw NullPointerException()
        }
        this.lookup = Base64.encodeToString(digest, 11)
        this.cache = extras
    }

    /**
     * Collects every event time of the track into a TreeSet, which sorts and deduplicates them,
     * then copies them into a LongArray.
     */
    constructor(
        trackView: s3b,
        styles: HashMap<*, *>,
        regions: HashMap<*, *>,
        images: HashMap<*, *>,
    ) {
        this.kind = 16
        this.scene = trackView
        this.lookup = regions
        this.cache = images
        this.first = Collections.unmodifiableMap(styles)
        val eventTimesSet = TreeSet<Long>()
        var eventTimeIndex = 0
        // The second argument of d is false here.
        trackView.d(eventTimesSet, false)
        val eventTimesUs = LongArray(eventTimesSet.size)
        val iterator = eventTimesSet.iterator()
        while (iterator.hasNext()) {
            eventTimesUs[eventTimeIndex] = iterator.next()
            eventTimeIndex++
        }
        // The array is ascending, which the search in getNextEventTimeIndex depends on.
        this.data = eventTimesUs
    }

    /**
     * Same as the kind 16 constructor but for a t3b track; getCues takes its else branch for this
     * kind.
     */
    constructor(
        trackView: t3b,
        styles: HashMap<*, *>,
        regions: HashMap<*, *>,
        images: HashMap<*, *>,
    ) {
        this.kind = 17
        this.scene = trackView
        this.lookup = regions
        this.cache = images
        this.first = Collections.unmodifiableMap(styles)
        val eventTimesSet = TreeSet<Long>()
        var eventTimeIndex = 0
        trackView.d(eventTimesSet, false)
        val eventTimesUs = LongArray(eventTimesSet.size)
        val iterator = eventTimesSet.iterator()
        while (iterator.hasNext()) {
            eventTimesUs[eventTimeIndex] = iterator.next()
            eventTimeIndex++
        }
        this.data = eventTimesUs
    }

    /**
     * Stores every field exactly as given; bind uses it with kind 4.
     */
    constructor(
        scene: Any?,
        data: Any?,
        first: Any?,
        lookup: Any?,
        cache: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.scene = scene
        this.data = data
        this.first = first
        this.lookup = lookup
        this.cache = cache
    }

    /**
     * Wires helpers around the database: data is a by0 built from this instance, and lookup and
     * cache are two gc0 objects made with arguments 2 and 3.
     */
    constructor(database: CacheDatabase_Impl) {
        this.kind = 2
        this.first = si5()
        this.scene = database
        this.data = by0(this, database, 0)
        this.lookup = gc0(database, 2)
        this.cache = gc0(database, 3)
    }

    /**
     * Prepares the intent that deep links reuse: the first Activity found through the wj9.f
     * sequence, else the package launch intent, else an empty Intent.
     */
    constructor(controller: fc7) {
        this.kind = 14
        val context = controller.a_3
        this.scene = context
        this.data = e10(context, 9)
        val activity = kotlin.sequences.a.k(kotlin.sequences.a.q(wj9.f(context, x76(25)), x76(26))) as Activity?
        val intent: Intent
        if (activity != null) {
            intent = Intent(context, activity.javaClass)
        } else {
            // getLaunchIntentForPackage can return null, in which case a bare Intent is used.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()) ?: Intent()
        }
        intent.addFlags(268468224)
        this.first = intent
        // Destinations start empty, so createTaskStackBuilder returns null until entries are added
        // to cache.
        this.cache = ArrayList<Any?>()
        this.lookup = controller.b_4.i()
    }

    /**
     * Builds one handler per looper from the same provider: scene for looper, data for
     * secondLooper.
     */
    constructor(listeners: Any?, looper: Looper, secondLooper: Looper, handlerProvider: ic1, callback: dc3) {
        this.kind = 0
        val provider = handlerProvider as kga
        this.scene = provider.a(looper, null)
        this.data = provider.a(secondLooper, null)
        this.lookup = listeners
        this.cache = listeners
        this.first = callback
    }

    /**
     * delegate is stored in both scene and data; the forwarding overrides use scene and a() uses
     * data.
     */
    constructor(delegate: rva, target: rva, key: za7, entries: ArrayList<*>) {
        this.kind = 1
        this.data = delegate
        this.first = target
        this.lookup = key
        this.cache = entries
        this.scene = delegate
    }

    /**
     * The service is held in both cache and lookup: createService reads cache,
     * getCurrentBrowserInfo reads lookup.
     */
    constructor(service: bl6) {
        this.kind = 11
        this.cache = service
        this.lookup = service
        this.scene = ArrayList<Any?>()
    }

    companion object {
        const val DEFAULT = 0

        @JvmStatic
        fun bind(rootView: View): MultiModeHolder? {
            var id = R.id.btn_delete
            val btnDelete = yjb.a(R.id.btn_delete, rootView) as FrameLayout?
            if (btnDelete != null) {
                id = R.id.btn_select_all
                val btnSelectAll = yjb.a(R.id.btn_select_all, rootView) as FrameLayout?
                if (btnSelectAll != null) {
                    id = R.id.delete_btn
                    val deleteBtn = yjb.a(R.id.delete_btn, rootView) as TextView?
                    if (deleteBtn != null) {
                        id = R.id.edit_divider
                        val editDivider = yjb.a(R.id.edit_divider, rootView)
                        if (editDivider != null) {
                            id = R.id.txt_select_all
                            val txtSelectAll = yjb.a(R.id.txt_select_all, rootView) as TextView?
                            if (txtSelectAll != null) {
                                // The root must be a LinearLayout; any other view type fails at
                                // this cast.
                                rootView as LinearLayout
                                return MultiModeHolder(btnDelete, btnSelectAll, deleteBtn, editDivider, txtSelectAll, 4)
                            }
                        }
                    }
                }
            }
            rjb.j("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
            return null
        }
    }

    override fun F(key: za7, value: v91) {
        (scene as rva).F(key, value)
    }

    override fun H(key: za7): gs5 {
        return (scene as rva).H(key)
    }

    override fun N(key: za7, item: r91, other: za7) {
        (scene as rva).N(key, item, other)
    }

    override fun R(item: r91, key: za7): fs5 {
        return (scene as rva).R(item, key)
    }

    /**
     * Runs the delegate's a(), then records under key, in target's c map, a yq wrapping g0 applied
     * to the entries; the map is cast to HashMap, so any other map type fails.
     */
    override fun a() {
        (data as rva).a()
        val manager = first as rva
        val key = lookup as za7
        val entry = yq(kotlin.collections.a.g0(cache as ArrayList<*>) as oq)
        (manager.c as HashMap<Any?, Any?>).put(key, entry)
    }

    /**
     * Returns true as soon as any paragraph built by the kind 13 constructor reports b(); false
     * when none do.
     */
    override fun b(): Boolean {
        val paragraphs = cache as ArrayList<*>
        val size = paragraphs.size
        for (i in 0 until size) {
            if ((paragraphs[i] as x08).a.b()) {
                return true
            }
        }
        return false
    }

    override fun c(): Float {
        return ((lookup as zw5).value as Number).toFloat()
    }

    override fun e(): Float {
        return ((first as zw5).value as Number).toFloat()
    }

    /**
     * Returns the cached Bidi for a paragraph, computing it on first request; null means no
     * reordering is needed, either because requiresBidi is false or because the text forms one
     * run.
     */
    fun bidiForParagraph(paragraph: Int): Bidi? {
        val layout = scene as Layout
        val lineOffsets = data as ArrayList<*>
        val bidiRuns = first as ArrayList<Bidi?>
        val validFlags = lookup as BooleanArray

        if (validFlags[paragraph]) {
            return bidiRuns[paragraph]
        }

        // Paragraph 0 starts at 0; paragraph n starts where paragraph n-1 ended.
        val lineStart = if (paragraph == 0) 0 else (lineOffsets[paragraph - 1] as Number).toInt()
        val lineEndRaw = (lineOffsets[paragraph] as Number).toInt()
        val lineLength = lineEndRaw - lineStart

        // The buffer left in cache is reused when it is large enough, avoiding a new array per
        // paragraph.
        val reusableChars = cache as CharArray?
        var workChars: CharArray? = if (reusableChars == null || reusableChars.size < lineLength) {
            CharArray(lineLength)
        } else {
            reusableChars
        }
        TextUtils.getChars(layout.getText(), lineStart, lineEndRaw, workChars, 0)

        var bidi: Bidi?
        if (Bidi.requiresBidi(workChars, 0, lineLength)) {
            // A paragraph direction of -1 at the paragraph's first line selects flag 1 for the
            // Bidi; any other direction selects 0.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1) 1 else 0
            bidi = Bidi(workChars, 0, null, 0, lineLength, flags)
            if (bidi.getRunCount() == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }

        // The slot and flag are set together, so a null Bidi is cached too and not recomputed.
        bidiRuns[paragraph] = bidi
        validFlags[paragraph] = true

        // A non-null Bidi keeps the buffer, so it may not be reused afterwards.
        if (bidi != null) {
            val current = cache as CharArray?
            workChars = if (workChars === current) null else current
        }
        // When bidi is null, the possibly larger new buffer becomes the one reused next time.
        cache = workChars

        return bidi
    }

    /**
     * Builds cues for one time: bitmap cues come first, then text cues in region-key order, since
     * regionOutputs is a TreeMap. Branch 16 uses s3b, k02, v3b and gj2; every other kind uses t3b,
     * l02, w3b and hj2, with the same steps.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        return when (kind) {
            16 -> {
                val trackView = scene as s3b
                val styles = first as Map<String, *>
                val regions = lookup as HashMap<String, *>
                val images = cache as HashMap<String, *>
                val imageRefs = ArrayList<Pair<String, String>>()
                trackView.g(timeUs, trackView.h, imageRefs)
                val regionOutputs = TreeMap<String, k02>()
                trackView.i(timeUs, false, trackView.h, regionOutputs)
                trackView.h(timeUs, styles, regions, trackView.h, regionOutputs)
                val cues = ArrayList<Any?>()

                for (pair in imageRefs) {
                    // Image references with no stored data are skipped; pair.first names the
                    // region, pair.second the image.
                    val encoded = images[pair.second] as String? ?: continue
                    val bytes = Base64.decode(encoded, 0)
                    val bitmap: Bitmap? = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.size)
                    val region = regions[pair.first] as v3b
                    val imageCue = k02()
                    imageCue.b = bitmap
                    imageCue.h = region.b
                    imageCue.i = 0
                    imageCue.e = region.c
                    imageCue.f = 0
                    imageCue.g = region.e
                    imageCue.l = region.f
                    imageCue.m = region.g
                    imageCue.p = region.j
                    cues.add(imageCue.a())
                }

                for (entry in regionOutputs.entries) {
                    val region = regions[entry.key] as v3b
                    val cue = entry.value
                    val text = cue.a as SpannableStringBuilder
                    // The text covered by each gj2 span is removed from the cue.
                    for (span in text.getSpans(0, text.length, gj2::class.java)) {
                        text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
                    }
                    // Collapse runs of spaces into a single space.
                    var index = 0
                    while (index < text.length) {
                        if (text[index] == ' ') {
                            var next = index + 1
                            val runStart = next
                            while (next < text.length && text[next] == ' ') {
                                next++
                            }
                            // Deletion starts at the first space of the run, so exactly one space
                            // remains and index moves on past it.
                            val extraSpaces = next - runStart
                            if (extraSpaces > 0) {
                                text.delete(index, extraSpaces + index)
                            }
                        }
                        index++
                    }
                    if (text.length > 0 && text[0] == ' ') {
                        text.delete(0, 1)
                    }
                    index = 0
                    while (index < text.length - 1) {
                        if (text[index] == '\n') {
                            val next = index + 1
                            if (text[next] == ' ') {
                                // Removes the single space that follows a newline; runs were
                                // already collapsed, so at most one is there.
                                text.delete(next, index + 2)
                            }
                        }
                        index++
                    }
                    if (text.length > 0 && text[text.length - 1] == ' ') {
                        text.delete(text.length - 1, text.length)
                    }
                    index = 0
                    while (index < text.length - 1) {
                        if (text[index] == ' ') {
                            val next = index + 1
                            if (text[next] == '\n') {
                                // Removes the space just before a newline; index is not advanced
                                // past the newline, but the next character is then the newline
                                // itself.
                                text.delete(index, next)
                            }
                        }
                        index++
                    }
                    if (text.length > 0 && text[text.length - 1] == '\n') {
                        text.delete(text.length - 1, text.length)
                    }
                    // Position and size come from the region the cue was rendered into.
                    cue.e = region.c
                    cue.f = region.d
                    cue.g = region.e
                    cue.h = region.b
                    cue.l = region.f
                    cue.k = region.i
                    cue.j = region.h
                    cue.p = region.j
                    cues.add(cue.a())
                }
                cues
            }

            else -> {
                val trackView = scene as t3b
                val styles = first as Map<String, *>
                val regions = lookup as HashMap<String, *>
                val images = cache as HashMap<String, *>
                val imageRefs = ArrayList<Pair<String, String>>()
                trackView.g(timeUs, trackView.h, imageRefs)
                val regionOutputs = TreeMap<String, l02>()
                trackView.i(timeUs, false, trackView.h, regionOutputs)
                trackView.h(timeUs, styles, regions, trackView.h, regionOutputs)
                val cues = ArrayList<Any?>()

                for (pair in imageRefs) {
                    val encoded = images[pair.second] as String? ?: continue
                    val bytes = Base64.decode(encoded, 0)
                    val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val region = regions[pair.first] as w3b
                    val imageCue = l02()
                    imageCue.b = bitmap
                    imageCue.h = region.b
                    imageCue.i = 0
                    imageCue.e = region.c
                    imageCue.f = 0
                    imageCue.g = region.e
                    imageCue.l = region.f
                    imageCue.m = region.g
                    imageCue.p = region.j
                    cues.add(imageCue.a())
                }

                for (entry in regionOutputs.entries) {
                    val region = regions[entry.key] as w3b
                    val cue = entry.value
                    val text = cue.a as SpannableStringBuilder
                    // The text covered by each hj2 span is removed from the cue.
                    for (span in text.getSpans(0, text.length, hj2::class.java)) {
                        text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
                    }
                    // Collapse runs of spaces into a single space.
                    var index = 0
                    while (index < text.length) {
                        if (text[index] == ' ') {
                            var next = index + 1
                            val runStart = next
                            while (next < text.length && text[next] == ' ') {
                                next++
                            }
                            val extraSpaces = next - runStart
                            if (extraSpaces > 0) {
                                text.delete(index, extraSpaces + index)
                            }
                        }
                        index++
                    }
                    if (text.length > 0 && text[0] == ' ') {
                        text.delete(0, 1)
                    }
                    index = 0
                    while (index < text.length - 1) {
                        if (text[index] == '\n') {
                            val next = index + 1
                            if (text[next] == ' ') {
                                text.delete(next, index + 2)
                            }
                        }
                        index++
                    }
                    if (text.length > 0 && text[text.length - 1] == ' ') {
                        text.delete(text.length - 1, text.length)
                    }
                    index = 0
                    while (index < text.length - 1) {
                        if (text[index] == ' ') {
                            val next = index + 1
                            if (text[next] == '\n') {
                                text.delete(index, next)
                            }
                        }
                        index++
                    }
                    if (text.length > 0 && text[text.length - 1] == '\n') {
                        text.delete(text.length - 1, text.length)
                    }
                    cue.e = region.c
                    cue.f = region.d
                    cue.g = region.e
                    cue.h = region.b
                    cue.l = region.f
                    cue.k = region.i
                    cue.j = region.h
                    cue.p = region.j
                    cues.add(cue.a())
                }
                cues
            }
        }
    }

    /**
     * Both branches read the sorted array built by the track constructor.
     */
    override fun getEventTime(index: Int): Long {
        return when (kind) {
            16 -> (data as LongArray)[index]
            else -> (data as LongArray)[index]
        }
    }

    override fun getEventTimeCount(): Int {
        return when (kind) {
            16 -> (data as LongArray).size
            else -> (data as LongArray).size
        }
    }

    /**
     * The searches return the index of the first event after timeUs; an index at or past the end
     * means no later event and is reported as -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return when (kind) {
            16 -> {
                val eventTimes = data as LongArray
                val index = udb.b(eventTimes, timeUs, false)
                if (index >= eventTimes.size) -1 else index
            }
            else -> {
                val eventTimes = data as LongArray
                val index = mdb.a(eventTimes, timeUs, false)
                if (index >= eventTimes.size) -1 else index
            }
        }
    }

    /**
     * Builds a task stack for a deep link: returns null when no graph or no destination is set, or
     * when any destination id is missing from the graph.
     */
    fun createTaskStackBuilder(): zja? {
        val destinations = cache as ArrayList<*>
        val intent = first as Intent
        val navGraph = lookup as ad7?

        if (navGraph == null) {
            lz.u("You must call setGraph() before constructing the deep link")
            return null
        }

        if (destinations.isEmpty()) {
            lz.u("You must call setDestination() or addDestination() before constructing the deep link")
            return null
        }

        val destinationIds = ArrayList<Int>()
        val callerExtras = ArrayList<Bundle?>()
        var previousDestination: wc7? = null

        for (item in destinations) {
            val entry = item as sc7
            val itemId = entry.a
            val extras = entry.b
            val destination = findDestination(itemId)
            if (destination == null) {
                fta.l(
                    "Navigation destination ",
                    uc7.a(data as e10, itemId),
                    " cannot be found in the navigation graph ",
                    navGraph,
                )
                return null
            }
            // destination.c receives the previous destination, and every id it returns is paired
            // with the same extras, so both lists stay the same length.
            for (matchId in destination.c(previousDestination)) {
                destinationIds.add(matchId)
                callerExtras.add(extras)
            }
            previousDestination = destination
        }

        // The ids go in as an array and the extras as a parallel list, under the keys the
        // navigation controller reads back.
        intent.putExtra("android-support-nav:controller:deepLinkIds", kotlin.collections.a.s0(destinationIds))
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", callerExtras)

        val deep = zja(scene as Context)
        // The stacked copy is made after the extras are added, so it carries them as well.
        val secondaryIntent = Intent(intent)
        var component: ComponentName? = secondaryIntent.getComponent()
        // An intent without an explicit component is resolved through the package manager; when
        // nothing resolves, deep.a is not called.
        if (component == null) {
            component = secondaryIntent.resolveActivity(deep.b.getPackageManager())
        }
        if (component != null) {
            deep.a(component)
        }
        val intents = deep.a
        intents.add(secondaryIntent)

        // Every intent in the stack, including ones added by deep.a(component), gets the full
        // original intent as an extra.
        for (index in 0 until intents.size) {
            val stacked = intents[index] as Intent?
            stacked?.putExtra("android-support-nav:controller:deepLinkIntent", intent)
        }

        return deep
    }

    /**
     * Breadth-first search from the graph root: nodes are taken from the front and children added
     * at the back, so shallower matches win.
     */
    fun findDestination(id: Int): wc7? {
        val nodeStack = py()
        val localGraph = lookup as ad7
        nodeStack.addLast(localGraph)

        while (!nodeStack.isEmpty()) {
            val node = nodeStack.removeFirst() as wc7
            if (node.b_4.c == id) {
                return node
            }

            // Only ad7 nodes have children; other nodes are leaves.
            if (node is ad7) {
                val iterator = node.iterator()
                while (true) {
                    val children = iterator as dd7
                    if (!children.hasNext()) {
                        break
                    }
                    nodeStack.addLast(children.next() as wc7)
                }
            }
        }

        return null
    }

    /**
     * Returns lifecycle data from the first non-empty source: lookup, then cache, then the store.
     * Loaded data is merged into cache and cache itself is returned, so later calls skip
     * persistence unless nothing was loaded.
     */
    fun getLifecycleData(): HashMap<*, *> {
        val currentMap = cache as HashMap<Any?, Any?>
        val persistedMap = lookup as HashMap<*, *>

        if (!persistedMap.isEmpty()) {
            return persistedMap
        }

        if (!currentMap.isEmpty()) {
            return currentMap
        }

        val dataStore = scene as db7?
        val loaded: HashMap<Any?, Any?>
        // A missing store is logged and treated as no data.
        if (dataStore == null) {
            vb6.d(
                "Lifecycle", "LifecycleState", "Failed to read lifecycle data from persistence %s (DataStore)",
                "Unexpected Null Value"
            )
            loaded = HashMap()
        } else {
            val preferences = (dataStore as vw7).b as SharedPreferences
            var result: HashMap<Any?, Any?>? = null
            val stored = preferences.getString("LifecycleData", null)
            val innerMap = HashMap<Any?, Any?>()

            if (stored != null) {
                try {
                    val jsonObject = JSONObject(stored)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // A value that fails getString is logged and skipped; other keys are still
                        // read.
                        try {
                            innerMap.put(key, jsonObject.getString(key))
                        } catch (e: JSONException) {
                            vb6.b(
                                "Services", "vw7",
                                "Unable to convert jsonObject key " + key + " into map, " + e.getLocalizedMessage(),
                            )
                        }
                    }
                    result = innerMap
                } catch (e: Exception) {
                    vb6.b(
                        "Services", "vw7",
                        ho5.m(
                            "Failed to convert [",
                            stored,
                            "] to String Map, ",
                            e.getLocalizedMessage(),
                        ),
                    )
                }
            }
            loaded = result ?: HashMap()
        }

        currentMap.putAll(loaded)
        return currentMap
    }

    override fun k(actionSetEnabled: af0, drawAnsiString: af0) {
        com.urbanairship.android.layout.util.a.m(
            scene as com.urbanairship.android.layout.view.h,
            null,
            actionSetEnabled,
            drawAnsiString,
        )
    }

    /**
     * Resolves the label text and optional icon for the current environment, then updates the
     * view. The text is re-applied only when it differs from the cached textInfo value, or when a
     * previously shown icon disappears.
     */
    override fun l(environment: com.urbanairship.android.layout.environment.h) {
        val existingDrawable = cache as Ref.ObjectRef<Drawable?>
        val context = lookup as Context
        val textInfo = data as Ref.ObjectRef<String?>
        val label = scene as com.urbanairship.android.layout.view.h
        val fraInfo = first as n33
        val info = fraInfo.a_3
        val config = info as r
        val assets = config.j
        var drawable: Drawable? = null
        val labelBuilder = environment.b(assets?.c, config.e) as String?

        val prefixSegment = info as r
        val prefixAssets = prefixSegment.j
        val prefixText = prefixAssets?.a
        // d is the fallback text; a value resolved from the prefix asset replaces it.
        var defaultValue: Any? = prefixSegment.d
        val resolved = environment.b(prefixText, null)
        if (resolved != null) {
            defaultValue = resolved
        }
        // Fails with an exception if neither the resolved value nor d is present.
        var payloadValue = defaultValue!! as String
        if (labelBuilder != null) {
            // A non-null builder formats the text with t8b.f, with payloadValue as its last
            // argument.
            payloadValue = t8b.f(label.getContext(), labelBuilder, payloadValue)
        }

        if (payloadValue != textInfo.element) {
            com.urbanairship.android.layout.util.a.d(label, fraInfo, payloadValue)
            textInfo.element = payloadValue
        }

        val iconInfo = info as r
        val iconAssets = iconInfo.j
        val iconSource = environment.b(iconAssets?.b, iconInfo.f) as ju5?
        if (iconSource != null) {
            drawable = iconSource.a.I0(
                context,
                label.isEnabled(),
                if (com.urbanairship.android.layout.util.c.g(label)) HorizontalPosition.END else HorizontalPosition.START,
            )
        }

        // The old icon span is cleared by re-applying plain text when the icon goes away.
        if (drawable == null && existingDrawable.element != null) {
            com.urbanairship.android.layout.util.a.d(label, fraInfo, payloadValue)
        }

        existingDrawable.element = drawable
        if (drawable != null) {
            // Height is g.b converted through j29.e; width adds the icon source's own spacing to
            // it, so a missing source adds 0.
            val dimensionPx = j29.e(context, (info as r).g.b).toInt()
            drawable.setBounds(
                0,
                0,
                (if (iconSource != null) j29.e(context, iconSource.b).toInt() else 0) + dimensionPx,
                dimensionPx,
            )
            val centeredIcon = rr4(drawable, 0)

            // When c.g reports true for the label, the icon replaces a space after the text;
            // otherwise it replaces a space before it.
            if (com.urbanairship.android.layout.util.c.g(label)) {
                val spannable = SpannableString(payloadValue + " ")
                spannable.setSpan(centeredIcon, spannable.length - 1, spannable.length, 33)
                label.setText(spannable)
                return
            }
            val newStr = SpannableString(" " + payloadValue)
            newStr.setSpan(centeredIcon, 0, 1, 33)
            label.setText(newStr)
        }
    }

    /**
     * Returns the browser info of the connection currently being served; outside a callback there
     * is none, so an error is raised through lz.u and null returned.
     */
    fun getCurrentBrowserInfo(): ct6? {
        val connection = (lookup as bl6).f
        if (connection != null) {
            return connection.d
        }

        lz.u("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods")
        return null
    }

    override fun m0(key: za7, value: Any?) {
        (scene as rva).m0(key, value)
    }

    /**
     * Offsets past the end of their line are clamped to it before asking the Layout.
     */
    fun getHorizontalPosition(offset: Int, primary: Boolean): Float {
        val layout = scene as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val clampedOffset = if (offset > lineEnd) lineEnd else offset
        if (primary) {
            return layout.getPrimaryHorizontal(clampedOffset)
        }
        return layout.getSecondaryHorizontal(clampedOffset)
    }

    /**
     * Returns the x position of a cursor at offset. Upstream offsets that sit on a line boundary
     * inside the text get special handling: the position is taken from the visually neighbouring
     * bidi run or a line edge, since Layout alone would measure them on the adjacent line.
     */
    fun getHorizontal(offset: Int, primary: Boolean, upstream: Boolean): Float {
        val layout = scene as Layout

        if (!upstream) {
            return getHorizontalPosition(offset, primary)
        }

        val lineIndex = gy1.u(layout, offset, upstream)
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)

        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalPosition(offset, primary)
        }

        if (offset == 0 || offset == layout.getText().length) {
            return getHorizontalPosition(offset, primary)
        }

        val segmentIndex = paragraphForOffset(offset, upstream)
        var paragraphRtl = layout.getParagraphDirection(
            layout.getLineForOffset(getParagraphStart(segmentIndex)),
        ) == -1

        // Trailing whitespace is excluded from the line, so runs cover visible text only.
        val end = lastNonWhitespace(lineEnd, lineStart)
        val lineStartOffset = getParagraphStart(segmentIndex)
        val localStart = lineStart - lineStartOffset
        val localEnd = end - lineStartOffset

        val paragraphBidi = bidiForParagraph(segmentIndex)
        // With no paragraph Bidi the line is treated as a single run and the fallback at the end
        // is used.
        val lineBidi = paragraphBidi?.createLineBidi(localStart, localEnd)

        if (lineBidi != null && lineBidi.getRunCount() != 1) {
            val runCount = lineBidi.getRunCount()
            // Each run keeps absolute start and limit plus whether its level is odd.
            val runs = Array(runCount) { runIndex ->
                zv5(
                    lineBidi.getRunStart(runIndex) + lineStart,
                    lineBidi.getRunLimit(runIndex) + lineStart,
                    lineBidi.getRunLevel(runIndex) % 2 == 1,
                )
            }

            val runCount2 = lineBidi.getRunCount()
            val levels = ByteArray(runCount2)
            for (runIndex in 0 until runCount2) {
                levels[runIndex] = lineBidi.getRunLevel(runIndex).toByte()
            }

            // Runs are reordered into visual order, so neighbouring indexes are visual neighbours.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)

            // At the line start, find the run beginning there and take the edge of the visual
            // neighbour on the side chosen by the direction flag.
            if (offset == lineStart) {
                var foundIndex = 0
                while (true) {
                    if (foundIndex >= runCount) {
                        foundIndex = -1
                        break
                    }
                    if (runs[foundIndex].a == offset) {
                        break
                    }
                    foundIndex++
                }
                val run = runs[foundIndex]
                if (primary || paragraphRtl == run.c) {
                    paragraphRtl = !paragraphRtl
                }
                // A run already at the visual edge falls back to the line's left or right bound.
                if (foundIndex == 0 && paragraphRtl) {
                    return layout.getLineLeft(lineIndex)
                }
                if (foundIndex == runCount - 1 && !paragraphRtl) {
                    return layout.getLineRight(lineIndex)
                }
                if (paragraphRtl) {
                    return layout.getPrimaryHorizontal(runs[foundIndex - 1].a)
                }
                return layout.getPrimaryHorizontal(runs[foundIndex + 1].a)
            }

            // An offset inside trailing whitespace is moved back to the last visible character, so
            // it matches a run limit.
            val target = if (offset > end) lastNonWhitespace(offset, lineStart) else offset
            var foundIdx = 0
            while (true) {
                if (foundIdx >= runCount) {
                    foundIdx = -1
                    break
                }
                if (runs[foundIdx].b == target) {
                    break
                }
                foundIdx++
            }
            val run = runs[foundIdx]
            if (!primary && paragraphRtl != run.c) {
                paragraphRtl = !paragraphRtl
            }
            if (foundIdx == 0 && paragraphRtl) {
                return layout.getLineLeft(lineIndex)
            }
            if (foundIdx == runCount - 1 && !paragraphRtl) {
                return layout.getLineRight(lineIndex)
            }
            if (paragraphRtl) {
                return layout.getPrimaryHorizontal(runs[foundIdx - 1].b)
            }
            return layout.getPrimaryHorizontal(runs[foundIdx + 1].b)
        }

        // Single-run line: the direction of the first character decides, together with primary,
        // which line edge is returned.
        val rtlCharAt = layout.isRtlCharAt(lineStart)
        if (primary || paragraphRtl == rtlCharAt) {
            paragraphRtl = !paragraphRtl
        }
        if (if (offset == lineStart) paragraphRtl else !paragraphRtl) {
            return layout.getLineLeft(lineIndex)
        }
        return layout.getLineRight(lineIndex)
    }

    /**
     * Maps an offset to a paragraph index through the stored paragraph ends. A search result of -1
     * becomes paragraph 0, and an exact hit at index 0 becomes paragraph 1, because an end offset
     * is the first character of the next paragraph.
     */
    fun paragraphForOffset(offset: Int, upstream: Boolean): Int {
        val lineOffsets = data as ArrayList<*>
        var index = rd1.e(lineOffsets, offset)
        if (index < 0) {
            index = -(index + 1)
        } else {
            index++
        }

        // For upstream, an offset exactly at a paragraph end belongs to the earlier paragraph
        // instead.
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == (lineOffsets[previous] as Number).toInt()) {
                return previous
            }
        }
        return index
    }

    fun getParagraphStart(paragraph: Int): Int {
        if (paragraph == 0) {
            return 0
        }

        return ((data as ArrayList<*>)[paragraph - 1] as Number).toInt()
    }

    /**
     * True only when a config is present, u8a.a rejects the stored LastVersion, and that value
     * differs, ignoring case, from the current versionName; a null package info counts as changed.
     */
    fun isVersionChanged(): Boolean {
        val config = data as ep2?
        val dataStore = scene as db7?

        var version: String? = ""
        if (dataStore != null) {
            version = ((dataStore as vw7).b as SharedPreferences).getString("LastVersion", "")
        }

        if (config != null && !u8a.a(version)) {
            val packageInfo: PackageInfo? = dp2.g()
            if (!version.equals(packageInfo?.versionName, ignoreCase = true)) {
                return true
            }
        }

        return false
    }

    override fun setEnabled(enabled: Boolean) {
        (scene as com.urbanairship.android.layout.view.h).setEnabled(enabled)
    }

    /**
     * true passes 0 to setVisibility and false passes 8.
     */
    override fun t(value: Boolean) {
        (scene as com.urbanairship.android.layout.view.h).setVisibility(if (value) 0 else 8)
    }

    /** Moves [end] back past trailing whitespace, stopping at [start]. */
    fun lastNonWhitespace(end: Int, start: Int): Int {
        // Scans backwards from end, returning the index just after the last character that is not
        // a space, newline, U+1680, U+205F, U+3000 or a code in the range checked through i65.b
        // (U+2007 is kept); all-whitespace returns start.
        var index = end
        while (index > start) {
            val char = (scene as Layout).getText()[index - 1]
            if (char != ' ' && char != '\n' && char != '\u1680' &&
                (i65.b(char.code, 8192) < 0 || i65.b(char.code, 8202) > 0 || char == '\u2007') &&
                char != '\u205f' && char != '\u3000'
            ) {
                return index
            }
            index--
        }
        return index
    }

    /**
     * The service is created with this holder and the bl6 from cache and started right away; data
     * holds it afterwards.
     */
    fun createService() {
        val impl: MediaBrowserService = rk6(this, cache as bl6)
        data = impl
        impl.onCreate()
    }

    /**
     * Checks destinations in order and reports only the first id missing from the graph through
     * t21.h, then stops.
     */
    fun verifyAllDestinations() {
        for (item in cache as ArrayList<*>) {
            val destinationId = (item as sc7).a
            if (findDestination(destinationId) != null) {
                continue
            }
            t21.h(
                ux1.l(
                    "Navigation destination ",
                    uc7.a(data as e10, destinationId),
                    " cannot be found in the navigation graph ",
                ),
                lookup as ad7,
            )
            break
        }
    }
}

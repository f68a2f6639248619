/*
 * Collects unrelated top-level helpers that share only a few module-level values. The Pipeline
 * extensions each append one element or node through then, so call order sets the order of the
 * chain. The other helpers cover reflection and serialization lookups with their error messages,
 * channel construction from a capacity and overflow policy, a byte search over a buffered source,
 * Android matrix and paint conversions, and composition bookkeeping. compact strips entries equal
 * to REMOVED_MARKER, and seekSegment stops on CLOSED_SENTINEL.
 */
package unnamed

import android.graphics.Matrix
import android.text.TextPaint
import androidx.compose.foundation.gestures.Orientation
import com.iab.omid.library.prebidorg.adsession.OutputDeviceStatus
import java.io.Closeable
import java.lang.reflect.Proxy
import kotlin.jvm.internal.CallableReference
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.ByteString

/**
 * Any bound value other than NO_RECEIVER counts, including null.
 */
fun CallableMember.hasReceiver(): Boolean = boundReceiver() != CallableReference.NO_RECEIVER

/**
 * "<init>" is the JVM name for constructors, so only constructor references return true.
 */
fun CallableMember.isConstructor(): Boolean = name == "<init>"

/**
 * Returns the classifier when it is already a ClassHandle. A captured type parameter throws, with
 * advice to pass a serializer or use a reified parameter.
 */
fun ClassId.toKClass(): ClassHandle? {
    return when (val km = classifier()) {
        is ClassHandle -> km
        is KTypeProjectionBase -> throw IllegalArgumentException("Captured type parameter $km from generic non-reified function. " +
                "Such functionality cannot be supported because $km is erased, either specify serializer explicitly or make " +
                "calling function inline with reified $km.")
        else -> {
            // Any other classifier is reported through Failures.fail, and null is returned if that
            // call comes back.
            Failures.fail(km, "Only KClass supported as classifier, got ")
            null
        }
    }
}

fun Pipeline.onGloballyPositioned(
    n: TriFunction
) = then(CallbackNodeElement(n))

fun Pipeline.withFocusProperties(n: ScopeState): Pipeline {
    return then(OffsetProvider(n))
}

/**
 * The one value fills all four EdgeInsets slots, which paddingEach shows are ordered start, top,
 * end, bottom.
 */
fun Pipeline.padding(all: Float) = this.then(
    EdgeInsets(
        all,
        all,
        all,
        all,
    ),
)

/**
 * For example, paddingSymmetric(8f, 2f) gives EdgeInsets(8f, 2f, 8f, 2f): horizontal goes to start
 * and end, vertical to top and bottom.
 */
fun Pipeline.paddingSymmetric(horizontal: Float = 0f, vertical: Float = 0f) = this.then(
    EdgeInsets(
        horizontal,
        vertical,
        horizontal,
        vertical,
    ),
)

fun Pipeline.paddingEach(
    start: Float = 0f,
    top: Float = 0f,
    end: Float = 0f,
    bottom: Float = 0f,
) = this.then(
    EdgeInsets(
        start,
        top,
        end,
        bottom,
    ),
)

/**
 * Keeps one entry per group position, creating it on first use, so later calls return the same
 * context while the entry stays remembered.
 */
fun rememberMutableState(composer: ComposeHost): androidx.compose.runtime.a {
    // Only ComposeHostImpl is accepted; any other ComposeHost fails the cast with
    // ClassCastException.
    val host = composer as ComposeHostImpl
    host.startGroup(206, ComposeKeys.referenceKey)
    if (host.inserting) {
        ComposeChecks.checkInserts(host.pendingInserts)
    }
    // A missing value and a value of another type both lead to building a fresh ObservedEntry.
    var entry = host.rememberedValue() as? RememberedEntry
    if (entry == null) {
        entry = ObservedEntry(
            ContextReference(
                androidx.compose.runtime.a(host, host.compositeKey, host.contextFlag, host.contextExtras, host.owner.ownerData),
            ),
            -1,
        )
        // Stored before use, so later calls at this position find it instead of building another.
        host.updateRememberedValue(entry)
    }
    val context = (entry.value as ContextReference).context
    // Hand the current locals to the remembered context on every call.
    (context.f as MutableValue).setValue(host.currentLocals())
    // Closes the group opened at the top; leaving it out would leave startGroup unbalanced.
    host.endGroup(false)
    return context
}

/**
 * First appends an axis element chosen by orientation, then ScrollableElementNode, which gets
 * every argument plus a fixed false as its last one.
 */
fun Pipeline.draggable(
    state: ScrollState,
    orientation: Orientation,
    overscroll: androidx.compose.foundation.c?,
    reverseDirection: Boolean,
    flingBehavior: SplineMoveInterpolator?,
    interactionSource: InteractionSink?,
    bringIntoViewSpec: ScrollDeltaClamp?,
): Pipeline {
    return this
        .then(if (orientation == Orientation.Vertical) PipelineElements.attach(Pipeline.EMPTY, VerticalAxisElement.INSTANCE) else PipelineElements.attach(Pipeline.EMPTY, HorizontalAxisElement.INSTANCE))
        .then(
        ScrollableElementNode(
            bringIntoViewSpec, flingBehavior, interactionSource, state,
            overscroll, orientation, reverseDirection, false,
        ),
    )
}

/**
 * A class with no available name is reported with a placeholder instead of null.
 */
fun throwMissingSerializer(clazz: ClassHandle): Nothing {
    throw SerializationException(
        "Serializer for class '${clazz.className()
            ?: "<local class name not available>"}' is not found.\n"
                + "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n",
    )
}

/**
 * NaN leaves alpha unchanged. Other values are clamped to 0..1 and scaled: 0.5 gives 127.5, which
 * rounds to 128, and 1.4 gives 255.
 */
public fun TextPaint.setAlphaFraction(alphaFraction: Float) {
    if (alphaFraction.isNaN()) return
    alpha = (255 * alphaFraction.coerceIn(minimumValue = 0f, maximumValue = 1f)).roundToInt()
}

/**
 * Loads this matrix from a column-major 4x4 array of at least 16 entries, using its rows and
 * columns 0, 1 and 3.
 */
public fun Matrix.transpose3x3(values: FloatArray) {
    val v00 = values[0]
    val v01 = values[1]
    val v02 = values[2]
    val v10 = values[3]
    val v11 = values[4]
    val v12 = values[5]
    val v20 = values[6]
    val v21 = values[7]
    val v22 = values[8]

    val v30 = values[12]
    val v31 = values[13]
    val v33 = values[15]

    // The first nine slots are overwritten only to hand a row-major 3x3 to setValues. Entries 0, 4
    // and 12 form the first row, 1, 5 and 13 the second, and 3, 7 and 15 the third.
    values[0] = v00
    values[1] = v11
    values[2] = v30
    values[3] = v01
    values[4] = v12
    values[5] = v31
    values[6] = v10
    values[7] = v21
    values[8] = v33

    setValues(values)

    // Restores the nine slots read above, so the caller's array comes back unchanged and only the
    // Matrix changes.
    values[0] = v00
    values[1] = v01
    values[2] = v02
    values[3] = v10
    values[4] = v11
    values[5] = v12
    values[6] = v20
    values[7] = v21
    values[8] = v22
}

/**
 * Does the reverse: writes this matrix into a column-major 4x4 array of at least 16 entries, with
 * z kept as identity.
 */
public fun Matrix.expandTo4x4(values: FloatArray) {
    getValues(values)
    val v00 = values[0]
    val v01 = values[1]
    val v02 = values[2]
    val v10 = values[3]
    val v11 = values[4]
    val v12 = values[5]
    val v20 = values[6]
    val v21 = values[7]
    val v22 = values[8]
    // For example, 3x3 entries 2 and 5 land in slots 12 and 13, entry 8 lands in slot 15, and slot
    // 10 becomes 1.
    values[0] = v00
    values[1] = v10
    values[2] = 0f
    values[3] = v20
    values[4] = v01
    values[5] = v11
    values[6] = 0f
    values[7] = v21
    values[8] = 0f
    values[9] = 0f
    values[10] = 1f
    values[11] = 0f
    values[12] = v02
    values[13] = v12
    values[14] = 0f
    values[15] = v22
}

fun Pipeline.onDraw(
    n: PairFunction
) = then(DrawNodeElement(n))

val CLOSED_SENTINEL = Sentinel2("CLOSED", 10, false)

// Both 32-bit halves of [packed] hold float bits; each is reduced by [delta], not below zero.
fun clampLongDelta(delta: Float, packed: Long): Long {
    // For example, halves 10f and 3f with delta 5f become 5f and 0f, because max lifts -2f to
    // zero.
    val x = max(0.0f, Float.fromBits((packed shr Int.SIZE_BITS).toInt()) - delta)
    val y = max(0.0f, Float.fromBits(packed.and((1L shl Int.SIZE_BITS) - 1L).toInt()) - delta)
    // Masking the low half stops a sign-extended Int from spilling into the high 32 bits.
    return x.toRawBits().toLong() shl Int.SIZE_BITS or (y.toRawBits()
        .toLong() and (1L shl Int.SIZE_BITS) - 1L)
}

fun throwSubclassNotRegistered(baseClass: ClassHandle, actualSerializer: String?): Nothing {
    val scope = "in the polymorphic scope of '${baseClass.className()}'"
    // A null actualSerializer means no discriminator was found and gives the shorter message.
    // Otherwise the message names the subclass and the registration it needs.
    val message = if (actualSerializer == null) {
        TextHelpers.join('.', "Class discriminator was missing and no default serializers were registered ", scope)
    } else {
        "Serializer for subclass '$actualSerializer' is not found $scope.\n" +
                "Check if class with serial name '$actualSerializer' exists and serializer is registered in a corresponding SerializersModule.\n" +
                "To be registered automatically, class '$actualSerializer' has to be '@Serializable', " +
                "and the base class '${baseClass.className()}' has to be sealed and '@Serializable'."
    }
    throw SerializationException(message)
}

fun newBuffer(): MapStore = ConcurrentMapStore()

/**
 * With SUSPEND, every capacity builds kotlinx.coroutines.channels.a. A dropping policy builds
 * DroppingChannel instead, except for Int.MAX_VALUE, which ignores the policy.
 */
fun createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): kotlinx.coroutines.channels.a? {
    when (capacity) {
        -2 -> {
            // With SUSPEND, -2 takes ChannelDefaults.defaultCapacity; a dropping policy gets a
            // one-slot DroppingChannel.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return kotlinx.coroutines.channels.a(ChannelDefaults.defaultCapacity)
            }
            return DroppingChannel(1, onBufferOverflow)
        }
        -1 -> {
            // -1 is the CONFLATED case named in the message below. It becomes one slot that drops
            // the oldest element and is allowed only with SUSPEND.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return DroppingChannel(1, BufferOverflow.DROP_OLDEST)
            }
            Checks.failArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            return null
        }
        0 -> {
            // With a dropping policy, 0 is raised to a one-slot DroppingChannel.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return kotlinx.coroutines.channels.a(0)
            }
            return DroppingChannel(1, onBufferOverflow)
        }
        Int.MAX_VALUE -> return kotlinx.coroutines.channels.a(Int.MAX_VALUE)
        else -> {
            // For example, capacity 4 with DROP_LATEST gives DroppingChannel(4, DROP_LATEST); with
            // SUSPEND it gives channels.a(4).
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return kotlinx.coroutines.channels.a(capacity)
            }
            return DroppingChannel(capacity, onBufferOverflow)
        }
    }
}

fun zeroInsets(): InsetValues = InsetValues(0.0f, 0.0f, 0.0f, 0.0f)

fun insetsOf(start: Float, top: Float, end: Float, bottom: Float): InsetValues =
    InsetValues(start, top, end, bottom)

// Drops entries marked with REMOVED_MARKER and packs the remaining ones to the front.
fun compact(store: SparseStore) {
    val size = store.size
    val keys = store.keys
    val values = store.values
    var target = 0
    // For example, keys [1, 2, 3] with values [A, REMOVED_MARKER, B] end with values [A, B, null],
    // keys [1, 3, 3] and size 2. The stale key past size is left in place.
    for (index in 0 until size) {
        val value = values[index]
        // Compared by identity, so only the shared REMOVED_MARKER object counts as removed.
        if (value !== REMOVED_MARKER) {
            if (index != target) {
                keys[target] = keys[index]
                values[target] = value
                // Clears the moved-from slot so nothing past the new size keeps a reference.
                values[index] = null
            }
            target++
        }
    }
    // No removed entries remain below size after this pass, so garbage is reset.
    store.garbage = false
    store.size = target
}

fun Pipeline.withBrushBackground(
    brush: Brush,
    shape: Shape = ShapeDefaults.DEFAULT,
): Pipeline {
    // This variant passes color 0L together with the brush, while backgroundColor passes a null
    // brush.
    return this.then(
        BackgroundNode(
            0L,
            brush,
            shape,
            1,
        ),
    )
}

fun Pipeline.backgroundColor(
    color: Long,
    shape: Shape,
): Pipeline {
    return this.then(
        BackgroundNode(
            color,
            null,
            shape,
            2,
        ),
    )
}

fun Pipeline.backgroundColorDefault(
    color: Long,
): Pipeline {
    return this.backgroundColor(
        color = color,
        shape = ShapeDefaults.DEFAULT,
    )
}

fun Pipeline.shadow(
    elevation: Float,
    shadowColor: ShapeDescriptor,
    shape: Shape,
): Pipeline {
    return this.then(
        ShadowNode(
            elevation,
            shadowColor,
            shape,
        ),
    )
}

@JvmField
val disabledFlag: FlagHolder =
    FlagHolder(false)

fun Pipeline.focusOrder(focusOrder: androidx.compose.ui.focus.e) =
    this.then(
        FocusOrderElement(focusOrder),
    )

/**
 * Set serializers answer from names(). Otherwise each index below elementsCount adds one entry to
 * a presized HashSet, so equal entries collapse and the set can be smaller than elementsCount.
 */
fun SerialDescriptor.elementNames(): Set<*> {
    if (this is SetSerializer) return this.names()
    val names = HashSet<Any?>(elementsCount)
    for (i in 0 until elementsCount) {
        names += d(i)
    }
    return names
}

/**
 * A null receiver does nothing. Without a cause, an exception from close propagates. With a cause,
 * a failing close is passed to ExceptionUtils.attachSuppressed and swallowed, so the caller's
 * exception stays the one thrown.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    if (this == null) return
    if (cause == null) {
        close()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            ExceptionUtils.attachSuppressed(cause, closeException)
        }
    }
}

/**
 * Searches the buffer between fromIndex and toIndex, reading 8192 more bytes from source after
 * each miss, and returns the match position or -1.
 */
fun RealSource.indexOf(bytes: ByteString, byteCount: Int, fromIndex: Long, toIndex: Long): Long {
    var fromIndex = fromIndex
    val buffer = this.buffer
    val byteCountLong = byteCount.toLong()
    // byteCount must fit inside bytes starting at offset 0.
    ByteChecks.checkOffsetAndCount(bytes.size.toLong(), 0L, byteCountLong)

    if (!closed) {
        while (true) {
            val result = BufferSearch.find(this.buffer, bytes, fromIndex, toIndex, byteCount)

            if (result != -1L) return result

            val bufferSize = buffer.size
            // This is the earliest start that could still match once more data arrives. For
            // example, bufferSize 10 and byteCount 3 give 8, since a match at 8 needs byte 10,
            // which is not read yet.
            val nextFromIndex = bufferSize - byteCountLong + 1L

            // No start position is left before toIndex, so reading more cannot help.
            if (nextFromIndex >= toIndex) return -1L

            // Applies once the buffer already reaches toIndex: only starts between firstStartByte
            // and lastStartByte are tried, and an empty range ends the search.
            if (bufferSize >= toIndex) {

                val firstStartByte = max(1L, bufferSize - toIndex + 1L).toInt()

                var lastStartByte = min(byteCountLong, buffer.size - fromIndex + 1L).toInt() - 1

                if (firstStartByte > lastStartByte) {
                    return -1L
                }

                // Walk back until a start offset matches at the end of the buffer.
                while (!buffer.matchesAt(lastStartByte, bytes, buffer.size - lastStartByte)) {
                    if (lastStartByte == firstStartByte) {
                        return -1L
                    }
                    lastStartByte--
                }
            }

            // The source ending without a match ends the loop, giving -1.
            if (source.read(buffer, 8192L) == -1L) break

            // Never moves backward: every start before nextFromIndex had all its bytes buffered
            // and was already searched.
            fromIndex = max(fromIndex, nextFromIndex)
        }
        return -1L
    }
    // A closed source fails through Checks.failState.
    Checks.failState("closed")
    return 0L
}

/**
 * Null and empty lists both return the shared EMPTY_DESCRIPTORS, so no empty array is allocated
 * per call.
 */
fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> =
    this?.let {
        if (isEmpty()) null else toTypedArray()
    } ?: EMPTY_DESCRIPTORS

/**
 * Returns a Proxy that implements only clazz through clazz's class loader and routes calls to
 * ProxyHandler. Proxy.newProxyInstance requires clazz to be an interface.
 */
fun createProxy(
    clazz: Class<*>,
    methods: Map<String, *>,
    methodsList: List<java.lang.reflect.Method>,
): Any {

    val lazyMap = kotlin.b.a(MapLambda(methods, 3))

    val hashCodeImpl = kotlin.b.a(ClassMapLambda(2, clazz, methods))

    val handler = ProxyHandler(
        clazz,
        methods,
        hashCodeImpl,
        lazyMap,
        methodsList,
    )

    return Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz), handler)
}

@Suppress("UNCHECKED_CAST")
fun <Base : Any> createProxyFromMap(
    clazz: Class<Base>,
    methods: Map<String, *>,
): Base {
    // With no parameter types, each key must name a parameterless method declared directly on
    // clazz, or getDeclaredMethod throws NoSuchMethodException.
    val methodsList = methods.keys.map { name -> clazz.getDeclaredMethod(name) }
    return createProxy(clazz = clazz, methods = methods, methodsList = methodsList) as Base
}

/**
 * Returns a zero-length array of the component type, so String[] gives new String[0]. A type that
 * is not an array throws KotlinReflectionInternalError.
 */
fun ClassId.defaultEmptyArray(): Any {
    val arrayType: Class<*> = ReflectTypes.javaClassOf(ReflectTypes.erasedClassOf(this))
    if (!arrayType.isArray) {
        throw KotlinReflectionInternalError(
            StringHelpers.appendClass(
                arrayType,
                StringBuilder("Cannot instantiate the default empty array of type "),
                ", because it is not an array type",
            ),
        )
    }
    return java.lang.reflect.Array.newInstance(arrayType.componentType, 0)
}

/**
 * Walks to the first registration whose id reaches the target and is not removed, building missing
 * links with startFrom. Returns CLOSED_SENTINEL as soon as the chain reports closed.
 */
fun SelectRegistration.seekSegment(
    id: Long,
    startFrom: PairFunction,
): Any {
    var lhs = this

    while (true) {
        if (lhs.id >= id && !lhs.isRemoved()) break

        val next = lhs.next()

        if (next === CLOSED_SENTINEL) return CLOSED_SENTINEL

        var segment = next as SelectRegistration?

        if (segment == null) {

            // The new link gets the following id: from id 3 it asks for 4, so a target of 5
            // creates 4 and then 5.
            segment = startFrom.invoke(lhs.id + 1, lhs) as SelectRegistration

            // When trySetNext fails, the loop re-reads next from the same lhs instead of using the
            // segment it built.
            if (!lhs.trySetNext(segment)) continue

            // If lhs was removed while the link was added, remove is called on it again after
            // linking.
            if (lhs.isRemoved()) {
                lhs.remove()
            }
        }
        lhs = segment
    }
    return lhs
}

/**
 * Returns the bound receiver, unboxed first when the type of the single non-value parameter maps
 * to an inline class.
 */
fun CallableMember.callWithDefaults(): Any? {
    val impl = boundReceiver()
    // The single non-value parameter decides whether the receiver has to be unboxed.
    val extensionReceiver =
        if (this is ExtensionMember && ReflectionUtils.isDirectReceiverMember(this)) null
        else parameters().singleOrNull {
            // singleOrNull yields null for zero or several matches, and then the receiver is
            // returned as is.
            it.kind() != KParameter.Kind.VALUE
        }?.type()

    val defaultImplClass = extensionReceiver?.let(ReflectionUtils::inlineClassOf)
    return if (defaultImplClass != null) ReflectionUtils.unboxMethodOf(defaultImplClass, this).invoke(impl)
    else impl
}

/**
 * Only registered channels have a key. Typed ones join channelId and the type value with a colon,
 * basic ones use channelId alone, and other states give null.
 */
fun com.urbanairship.contacts.g.getChannelKey(): String? {
    when (this) {
        is TypedContactChannel -> {
            val data = info
            if (data is RegisteredChannelInfo) {
                return "${data.channelId}:${data.channelType.value}"
            }
        }
        is BasicContactChannel -> {
            val data = entry
            if (data is RegisteredChannelEntry) {
                return data.channelId
            }
        }
        else -> {
            WhenFailures.noMatch()
            return null
        }
    }
    return null
}

/**
 * Only pending info or entries have an address; every other state gives null.
 */
fun com.urbanairship.contacts.g.getContactAddress(): String? {
    when (this) {
        is TypedContactChannel -> {
            val data = info
            return if (data is PendingChannelInfo) data.address else null
        }
        is BasicContactChannel -> {
            val data = entry
            return if (data is PendingChannelEntry) data.address else null
        }
        else -> {
            WhenFailures.noMatch()
            return null
        }
    }
}

val OWNERLESS = Sentinel2("NO_OWNER", 10, false)

/**
 * Long.hashCode xors the two 32-bit halves, so a key of 1L shl 32 hashes to 1.
 */
fun getKeyHash(composer: ComposeHost): Int {
    return (composer as ComposeHostImpl).compositeKey.hashCode()
}

fun getKey(composer: ComposeHost): Long {
    return (composer as ComposeHostImpl).compositeKey
}

/**
 * A non-BaseContinuation always gets a new Dispatcher(1, cont). A cached dispatcher is reused only
 * if claimForReuse accepts it; otherwise Dispatcher(2, cont) is created.
 */
fun getScopeOrDefault(cont: Continuation2): Dispatcher {
    if (cont !is BaseContinuation) return Dispatcher(1, cont)
    return cont.cachedDispatcher()?.takeIf { scope -> scope.claimForReuse() } ?: Dispatcher(2, cont)
}

val INVALID_MODULE_NOTIFIER = Sentinel2("InvalidModuleNotifier", 5, false)

val EMPTY_DESCRIPTORS = emptyArray<SerialDescriptor>()

inline fun throwInvalidApplier(): Nothing {
    throw java.lang.IllegalStateException("Invalid applier")
}

/**
 * True only for a constructor whose container is an annotation class.
 */
inline fun CallableMember.isAnnotationConstructor(): Boolean =
    isConstructor() && container.jClass().isAnnotation

/**
 * A fresh object compared by identity in compact, so no ordinary stored value can equal it.
 */
val REMOVED_MARKER = Any()

val RANGE_1_18 = ContextMenuProvider(IndexedLambda(1), IndexedLambda(18))

val RANGE_2_3 = ContextMenuProvider(IndexedLambda(2), IndexedLambda(3))

val RANGE_4_5 = ContextMenuProvider(IndexedLambda(4), IndexedLambda(5))

val RANGE_6_7 = ContextMenuProvider(IndexedLambda(6), IndexedLambda(7))

val RANGE_8_9 = ContextMenuProvider(IndexedLambda(8), IndexedLambda(9))

val RANGE_10_11 = ContextMenuProvider(IndexedLambda(10), IndexedLambda(11))

val RANGE_12_13 = ContextMenuProvider(IndexedLambda(12), IndexedLambda(13))

val RANGE_14_15 = ContextMenuProvider(IndexedLambda(14), IndexedLambda(15))

val RANGE_16_17 = ContextMenuProvider(IndexedLambda(16), IndexedLambda(17))

@JvmField
var deviceStatus = OutputDeviceStatus.UNKNOWN

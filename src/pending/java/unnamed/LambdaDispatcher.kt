/*
 * Adapts many small callbacks to a single Function1 type: each instance pairs a captured target
 * with a caseIndex, and invoke casts the target and the argument to the types that case expects,
 * then runs that case's body. Most cases hand off to a method on the target or to a helper, or
 * return Unit after one side effect. The largest case builds a cached border drawing for a shape.
 * It picks a path, rounded-rect or rectangle approach and reuses a bitmap, canvas and draw scope
 * stored on the node between calls. Case 11 shares listener and handler state with its
 * EventBroadcaster, so its order of steps matters.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.webkit.WebView

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.DataStoreImpl

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnedor.sg.channel8news.content.database.dao.BreakingNewsDao_Impl
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdState
import com.valnedor.sg.channel8news.ui.ads.compose.createAdStateDisposable
import com.valnedor.sg.channel8news.ui.ads.compose.createAdHostLayout
import com.valnedor.sg.channel8news.ui.article.adapter.AboutTextDataVH
import com.valnedor.sg.channel8news.ui.author.AuthorViewModel
import com.valnedor.sg.channel8news.ui.ca.CAListViewModel
import com.valnedor.sg.channel8news.ui.main.webview.compose.keepWebView
import com.valnedor.sg.channel8news.ui.splash.AgeRestrictedFragment

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.Ref

import kotlinx.serialization.json.JsonElement

import org.threeten.bp.Instant

/**
 * Runs one of several lambda bodies, picked by [caseIndex], on [target] and the argument.
 */
class LambdaDispatcher(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The caseIndex fixed at construction decides which body runs. The target and arg must fit
     * that case's casts or a ClassCastException is thrown, and any index outside 0 to 28,
     * including a negative one, falls into the final branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Hands the WebView passed as arg to the view holder's setUpWebView and returns
                // its result.
                return AboutTextDataVH.setUpWebView(target as AboutTextDataVH, arg as WebView)
            }
            1 -> {
                // A collection that holds itself prints the placeholder instead of calling its own
                // toString, which would recurse. Every other element uses toString, so a null
                // element yields "null".
                return if (arg === target as CollectionBase) "(this Collection)" else arg.toString()
            }
            2 -> {
                val k = target as TreeJsonWriter
                val dp = arg as JsonElement
                // Stores the element under the tag that V returns for the writer's tagStack; the
                // result is always Unit.
                k.putElement(kotlin.collections.a.V(k.tagStack) as String, dp)
                return Unit
            }
            3 -> {
                val mp = target as MapBase
                val k = arg as Map.Entry<*, *>
                val thisRef: Any = mp
                // Formats one entry as key=value. A key or value that is the map itself is shown
                // as the placeholder so the map's string form does not recurse, e.g. an entry
                // ("a", map) gives "a=(this Map)".
                val k0 = if (k.key === thisRef) "(this Map)" else k.key
                val v = k.value
                val vs = if (v === thisRef) "(this Map)" else v
                return "$k0=$vs"
            }
            4 -> {
                // Ignores both target and arg and answers false.
                return false
            }
            5 -> {
                // Builds the ad-state disposable for this AdState inside the given effect scope.
                return createAdStateDisposable(target as AdState, arg as EffectScope)
            }
            6 -> {
                // Creates the layout that hosts this ad view, using arg as the Context.
                return createAdHostLayout(target as AdManagerAdView, arg as Context)
            }
            7 -> {
                val node = target as LocalCallbackNode
                val input = arg as CallbackInput
                // Reads the composition local b at this node, then passes it together with the
                // input to the node's callback.
                val owner = CompositionLocals.readLocal(node, AndroidCompositionLocals_androidKt.b)
                node.callback.invoke(input, owner)
                return Unit
            }
            8 -> {
                return AgeRestrictedFragment.handleInput(target as AgeRestrictedFragment, arg as String)
            }
            9 -> {
                val cursor = target as CursorState
                val receiver = arg as SemanticsReceiver
                // Publishes a Cursor handle at the current cursor position, anchored in the middle
                // and with the last flag set to true, under the handleInfo semantics key.
                receiver.set(
                    SelectionSemantics.handleInfo,
                    HandleInfo(Handle.Cursor, cursor.cursorPosition(), SelectionHandleAnchor.Middle, true)
                )
                return Unit
            }
            10 -> {
                val wv = target as WebView
                val ctx = arg as Context
                return keepWebView(wv, ctx)
            }
            11 -> {
                val sdk = target as EventBroadcaster
                val nf1 = arg as BroadcastEvent
                // Notify listeners directly, or hand the event to the handler, replacing any pending one.
                if (!(sdk.isLoading.value as Boolean)) {
                    // When not loading, every listener runs at once on the calling thread in list
                    // order. Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added
                    // or removed during dispatch do not change this loop.
                    for (listener in sdk.listeners as CopyOnWriteArrayList<Function1<Any?, Any?>>) {
                        listener.invoke(nf1)
                    }
                } else {
                    val handler = sdk.lazyHelper.value as Handler
                    // Removing the posted dispatcher first leaves at most one pending post of it
                    // in this handler. The event is stored before the post, so when the post runs,
                    // pendingEvent holds the last event set while loading.
                    handler.removeCallbacks(sdk.dispatchers)
                    sdk.dispatchers.pendingEvent.set(nf1)
                    handler.post(sdk.dispatchers)
                }
                return Unit
            }
            12 -> {
                val viewModel = target as AuthorViewModel
                val author = arg as Author
                // Passes the loaded author to the view model's onAuthorResult and returns its
                // result.
                return AuthorViewModel.onAuthorResult(viewModel, author)
            }
            13 -> {
                (target as ItemHandler).handle(arg as HandledItem)
                return Unit
            }
            14 -> {
                val registration: CallbackPair = target as CallbackRegistration
                val context = arg as EffectContext
                (registration.first as ToggleableCallback).setEnabled(true)
                (registration.second as CallbackController).setActive(true)
                // Both halves of the registration are switched on before the disposer is made; the
                // returned CallbackDisposer receives the context, the registration and 0.
                return CallbackDisposer(context, registration, 0)
            }
            15 -> {
                val provider = target as androidx.compose.foundation.text.contextmenu.provider.a
                // The arg is not used; the result wraps the provider with the value 3.
                return DisposableAction2(provider, 3)
            }
            16 -> {
                val node = target as StrokeBorderNode
                val cacheScope = arg as androidx.compose.ui.draw.b
                // Drawing happens only when the scaled width is not negative and the smaller side
                // of the size from cacheScope.a.d() is above zero; otherwise the result is the
                // cached draw of SimpleLambda(26).
                val result: CachedDraw?
                if (cacheScope.density * node.width >= 0f && SizeMath.minDimension(cacheScope.a.d()) > 0f) {
                    // A width equal to zero becomes a 1 pixel stroke. Any other width is converted
                    // to pixels and rounded up, e.g. 2.0 at density 1.5 gives ceil(3.0) = 3.
                    val strokeWidth: Float = if (DpMath.isEqual(node.width, 0f)) {
                        1f
                    } else {
                        Math.ceil((cacheScope.density * node.width).toDouble()).toFloat()
                    }
                    // The inset is capped at half the smaller side, rounded up. For a 100 x 40
                    // area and stroke 3 it is min(3, 20) = 3, while a stroke of 30 becomes 20.
                    val inset = Math.min(strokeWidth, Math.ceil((SizeMath.minDimension(cacheScope.a.d()) / 2f).toDouble()).toFloat())
                    val halfInset = inset / 2f
                    // Offsets and sizes are packed into one Long, with x or width in the high 32
                    // bits and y or height in the low 32. Here both halves hold halfInset, so
                    // inset 3 gives an offset of (1.5, 1.5).
                    var topLeft = (halfInset.toRawBits().toLong() shl 32) or (halfInset.toRawBits().toLong() and 0xffffffffL)
                    // Shrinks the area by one inset per axis: 100 x 40 with inset 3 becomes 97 x
                    // 37, which is packed as borderSize below.
                    val insetWidth = Float.fromBits((cacheScope.a.d() shr 32).toInt()) - inset
                    val insetHeight = Float.fromBits((cacheScope.a.d() and 0xffffffffL).toInt()) - inset
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    // For example, with inset 20 on an area 40 high, 40 > 40 is false, so fillArea
                    // stays false until twice the inset exceeds the smaller side.
                    val doubleInset = inset * 2f
                    // The stroke is wide enough to cover the whole area
                    val fillArea = doubleInset > SizeMath.minDimension(cacheScope.a.d())
                    val outline = node.shape.outlineFor(cacheScope.a.d(), cacheScope.a.getLayoutDirection(), cacheScope)
                    if (outline is PathOutline) {
                        val brush = node.brush
                        val path = outline.path
                        if (fillArea) {
                            // When the stroke covers the whole area, the path outline is drawn
                            // through DispatchLambda case 7 with the outline and brush, without
                            // building the bitmap below.
                            result = cacheScope.b(DispatchLambda(7, outline, brush))
                        } else {
                            val config: Int
                            val tint: ColorTint?
                            if (brush is SolidBrush) {
                                // A solid brush is rendered into an alpha8 bitmap and recolored by
                                // a tint filter with the brush color at full alpha. Any other
                                // brush uses config 0 and no tint.
                                config = BitmapConfig.alpha8
                                tint = ColorFilters.tint(ColorFilterSpec.shared, ColorValue.withAlpha(1f, brush.color))
                            } else {
                                tint = null
                                config = 0
                            }
                            // The bitmap covers the path's bounds, so its origin lies at
                            // bounds.left and bounds.top.
                            val bounds = (path as PlatformPath).bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The node keeps one BorderDrawCache, created on first use, so the
                            // path, bitmap, canvas and draw scope are reused across calls.
                            if (node.cache == null) {
                                node.cache = BorderDrawCache(0)
                            }
                            val pathCache = node.cache!!
                            var borderPath = pathCache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                pathCache.borderPath = borderPath
                            }
                            // Border area: the shape's bounds minus its interior
                            borderPath.reset()
                            DrawPath.addRectTo(borderPath, bounds)
                            borderPath.combine(borderPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<BitmapImage>()
                            // Bitmap dimensions are the bounds' extents rounded up, with width
                            // packed high and height low; bounds spanning 10 to 60.4 give a width
                            // of 51.
                            val bitmapWidth = Math.ceil((bounds.right - left).toDouble()).toFloat().toInt()
                            val bitmapSize = (Math.ceil((bounds.bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or
                                (bitmapWidth.toLong() shl 32)
                            val cache = node.cache!!
                            var bitmap = cache.bitmap
                            var canvas = cache.canvas
                            // The currentConfig value is null only when no bitmap is cached.
                            val currentConfig: BitmapConfig? = if (bitmap != null) {
                                BitmapConfig(BitmapConfigConversions.toConfigValue(bitmap.bitmap.config))
                            } else {
                                null
                            }
                            val configMatches: Boolean
                            // A cached bitmap whose config value is 0 counts as matching.
                            // Otherwise its config must equal the wanted one, and with no cached
                            // bitmap the test is false.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val bitmapConfig: BitmapConfig? = if (bitmap != null) {
                                    BitmapConfig(BitmapConfigConversions.toConfigValue(bitmap.bitmap.config))
                                } else {
                                    null
                                }
                                configMatches = bitmapConfig != null && config == bitmapConfig.value
                            } else {
                                configMatches = true
                            }
                            // Reuse the cached bitmap only if it is large enough and has a fitting config
                            if (bitmap == null || canvas == null ||
                                (bitmapSize shr 32).toInt() > bitmap.bitmap.width ||
                                (bitmapSize and 0xffffffffL).toInt() > bitmap.bitmap.height ||
                                !configMatches
                            ) {
                                // A new bitmap is sized exactly to bitmapSize and gets a fresh
                                // canvas. A reused bitmap can be larger than needed, because only
                                // growth or a config mismatch forces replacement.
                                bitmap = ImageBitmaps.create((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config)
                                cache.bitmap = bitmap
                                canvas = Canvases.forBitmap(bitmap)
                                cache.canvas = canvas
                            }
                            var drawScope = cache.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasScope()
                                cache.drawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val params = drawScope.drawParams
                            val size = SizeConversions.toSize(bitmapSize)
                            val layoutDirection: LayoutDirection = cacheScope.a.getLayoutDirection()
                            // The draw scope is shared through the cache, so its density, layout
                            // direction, canvas and size are saved here and put back after drawing
                            // into this bitmap.
                            val previousDensity = params.density
                            val previousLayoutDirection = params.layoutDirection
                            val previousCanvas = params.canvas
                            val previousSize = params.size
                            params.density = cacheScope
                            params.layoutDirection = layoutDirection
                            params.canvas = canvas
                            params.size = size
                            canvas.save()
                            DrawingScope.drawRectDefault(drawScope, ColorValue.clearColor, size, 0f, null, 58)
                            // Translating by the negated bounds origin maps the path's top-left
                            // corner onto the bitmap's (0, 0); the finally block undoes this even
                            // if drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                DrawingScope.drawPathDefault(drawScope, outline.path, brush, 0f, StrokeStyle(doubleInset, 0, 0f, 0, 30), 52)
                                // These scale factors grow the drawing by one pixel per axis about
                                // the centre: a bitmap 51 wide gives 52 / 51, about 1.0196.
                                val scaleX = (Float.fromBits((drawScope.size() shr 32).toInt()) + 1f) /
                                    Float.fromBits((drawScope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                                val center = drawScope.center()
                                val savedSize = drawContext.currentSize()
                                // The canvas state and current size are saved before scaling and
                                // restored in finally, so the scale affects only the border path
                                // drawn inside.
                                drawContext.currentCanvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                    DrawingScope.drawPathDefault(drawScope, borderPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.currentCanvas().restore()
                                    drawContext.updateSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            // Undoes the save taken before clearing, then restores the scope
                            // parameters saved earlier.
                            canvas.restore()
                            params.density = previousDensity
                            params.layoutDirection = previousLayoutDirection
                            params.canvas = previousCanvas
                            params.size = previousSize
                            // The prepareToDraw call asks Android to get the bitmap ready for
                            // drawing. The bitmap is then captured through bitmapRef by the cached
                            // draw, along with the bounds, size and tint.
                            bitmap.bitmap.prepareToDraw()
                            bitmapRef.element = bitmap
                            result = cacheScope.b(CachedBitmapDraw(bounds, bitmapRef, bitmapSize, tint))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = node.brush
                        val roundRect = outline.roundRect
                        // A round rect that RoundRects.isSimple accepts is drawn with one radius,
                        // taken from the top-left corner, a StrokeStyle built from inset, and the
                        // packed offset and size computed above.
                        if (RoundRects.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(inset, 0, 0f, 0, 30)
                            result = cacheScope.b(
                                RoundedBorderDraw(fillArea, brush, cornerRadius, halfInset, inset, topLeft, borderSize, stroke)
                            )
                        } else {
                            // Other round rects build the border as a path in the shared cache:
                            // the outer round rect, minus an inner one when fillArea is false.
                            if (node.cache == null) {
                                node.cache = BorderDrawCache(0)
                            }
                            val pathCache = node.cache!!
                            var borderPath = pathCache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                pathCache.borderPath = borderPath
                            }
                            borderPath.reset()
                            DrawPath.addRoundRectTo(borderPath, roundRect)
                            if (!fillArea) {
                                val innerPath = Paths.create()
                                // The inner rect spans from inset to size minus inset on each
                                // axis, and each corner radius is reduced by inset through
                                // shrinkBy; e.g. a 100 x 40 rect with inset 3 gives an inner rect
                                // from (3, 3) to (97, 37).
                                val innerRight = roundRect.width() - inset
                                val innerBottom = roundRect.height() - inset
                                val topLeftRadius = CornerRadii.shrinkBy(inset, roundRect.topLeftRadius)
                                val topRightRadius = CornerRadii.shrinkBy(inset, roundRect.topRightRadius)
                                val bottomLeftRadius = CornerRadii.shrinkBy(inset, roundRect.bottomLeftRadius)
                                val bottomRightRadius = CornerRadii.shrinkBy(inset, roundRect.bottomRightRadius)
                                DrawPath.addRoundRectTo(
                                    innerPath,
                                    RoundedRect(inset, inset, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                )
                                borderPath.combine(borderPath, innerPath, 0)
                            }
                            // The finished path is drawn through DispatchLambda case 6 with the
                            // brush.
                            result = cacheScope.b(DispatchLambda(6, borderPath, brush))
                        }
                    } else if (outline is RectOutline) {
                        val brush = node.brush
                        // When the border covers the whole area, the rectangle is filled from (0,
                        // 0) at full size. Otherwise it is stroked with width inset at offset
                        // (halfInset, halfInset) with size borderSize; for 100 x 40 with inset 3
                        // that is (1.5, 1.5) and 97 x 37.
                        if (fillArea) {
                            topLeft = 0L
                        }
                        val rectSize = if (fillArea) cacheScope.a.d() else borderSize
                        val style: PaintStyle = if (fillArea) FillStyle.instance else StrokeStyle(inset, 0, 0f, 0, 30)
                        result = cacheScope.b(RectBorderDraw(brush, topLeft, rectSize, style))
                    } else {
                        // Any other outline type goes to Failures.unreachable, and the result is
                        // then null.
                        Failures.unreachable()
                        result = null
                    }
                } else {
                    result = cacheScope.b(SimpleLambda(26))
                }
                return result
            }
            17 -> {
                val instant = target as Instant
                val block = arg as SqlConnection
                // Runs the DAO's find-available query for this instant on the given connection and
                // returns what that query returns.
                return BreakingNewsDao_Impl.runFindAvailable(instant, block)
            }
            18 -> {
                val writerChannel = target as io.ktor.utils.io.a
                val th = arg as Throwable?
                if (th != null && !writerChannel.m())
                    writerChannel.a(th)
                return Unit
            }
            19 -> {
                val vm = target as CAListViewModel
                val resList = arg as Resource
                // Maps the resource list into the view model's following data and returns it.
                return CAListViewModel.toFollowingLiveData(vm, resList)
            }
            20 -> {
                val emitter = target as androidx.paging.e
                (emitter.b as kotlinx.coroutines.flow.i).c(null)
                return Unit
            }
            21 -> {
                val emitter = target as androidx.paging.w
                // The arg is ignored; l is called with null.
                emitter.l(null)
                return Unit
            }
            22 -> {
                val ref = target as Ref.BooleanRef
                val event = arg as VisitedNode
                // The ref latches: once one element is discarded, every later one is too. While
                // the ref is false it takes the node's flag, so flags false, true, false give
                // results true, false, false.
                val discard = if (!ref.element) {
                    (event as FlaggedNode).flag
                } else {
                    true
                }
                ref.element = discard
                return !discard
            }
            23 -> {
                val sb = target as StringBuilder
                val it = arg as Byte
                // Byte 32, the ASCII space, is tested first and always becomes %20. Bytes in
                // neither safe set are percent-encoded, and the rest are appended as their own
                // character, e.g. 'a' stays 'a'.
                if (it.toInt() == 32) {
                    sb.append("%20")
                } else if (it !in PercentEncoding.safeBytes && it !in PercentEncoding.extraSafeBytes) {
                    sb.append(PercentEncoding.percentEncode(it))
                } else {
                    sb.append(it.toInt().toChar())
                }
                return Unit
            }
            24 -> {
                val clickNode: androidx.compose.foundation.a = target as ClickHandlerNode
                // The click action w runs only while v_2 is true.
                if (clickNode.v_2)
                    clickNode.w.invoke()
                return Unit
            }
            25 -> {
                val blockBody = target as QueryCallable
                // Runs the query callable and returns its result; the arg is ignored.
                return blockBody.call()
            }
            26 -> {
                val dataStore = target as DataStoreImpl
                // Passes the possibly null failure, together with the store, to DataStoreImpl.b.
                val e = arg as Throwable?
                return DataStoreImpl.b(dataStore, e)
            }
            27 -> {
                val action = target as ScopeAction
                val scopeArg = arg as ActionScope
                action.invoke(scopeArg)
                return Unit
            }
            28 -> {
                val state = target as ObservableState
                val scope = arg as DrawingScope
                // The stored color is read on every call. ColorValue.unspecified draws nothing,
                // and any other color fills a rect.
                val color = (state.value as ColorValue).value
                if (!ColorValue.same(color, ColorValue.unspecified))
                    DrawingScope.drawRectDefault(scope, color, 0L, 0f, null, 126)
                return Unit
            }
            else -> {
                // case 29
                val task = target as CancellableTask
                // Runs the task's completion handling; the arg is ignored.
                task.handleCompletion()
                return Unit
            }
        }
    }
}

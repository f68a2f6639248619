/*
 * Groups what one reflective extraction request needs: where and on which dispatchers it runs, the
 * decision type, the object to read, a reflection key, a listener, the target class and function
 * name, and an optional callback. The secondary constructor fills in the dispatchers and wraps the
 * source object.
 */
package p.haeg.levelplay

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class JsWrapperRequest(
    // Coroutine scope
    val scope: CoroutineScope,
    // CoroutineDispatcher
    val extractorDispatcher: CoroutineDispatcher,
    val callbackDispatcher: CoroutineDispatcher,
    val reflectionId: NetworkDecisionType,
    val from: WeakReference<Any>,
    val mdKey: Int,
    val jsWrapperFlow: ExtractionListener?,
    val adNetworkClass: Class<*>,
    val functionName: String,
    val resultCallback: ((Any?) -> Unit)?
) {
    /**
     * Runs both extraction and callbacks on Dispatchers.Default and wraps from in a WeakReference;
     * the callback defaults to null.
     */
    constructor(
        coroutineScope: CoroutineScope,
        reflectionId: NetworkDecisionType,
        from: Any,
        md: Int,
        jsWrapperFlow: ExtractionListener?,
        adNetworkClass: Class<*>,
        functionName: String,
        resultCallback: ((Any?) -> Unit)? = null
    ) : this(
        scope = coroutineScope,
        extractorDispatcher = Dispatchers.Default,
        callbackDispatcher = Dispatchers.Default,
        reflectionId = reflectionId,
        from = WeakReference(from),
        mdKey = md,
        jsWrapperFlow = jsWrapperFlow,
        adNetworkClass = adNetworkClass,
        functionName = functionName,
        resultCallback = resultCallback
    )
}

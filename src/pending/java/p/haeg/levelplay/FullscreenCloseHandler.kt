/*
 * Closes a fullscreen ad that is shown either as a dialog or as one of a list of activity classes.
 * handleClose stores the value to report and picks the path: a remembered dialog first, otherwise
 * the foreground activity looked up through ForegroundActivityManager. Closing posts
 * eventBeforeClose on the event bus with a callback that hides the dialog or finishes the
 * activity, after which eventAfterClose carries the stored value. Weak references hold the dialog
 * and the activity, and reset drops them along with the listener and the closable-object supplier.
 */
package p.haeg.levelplay

import android.app.Activity
import android.app.Dialog
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class FullscreenCloseHandler<T>(
    private var eventBus: EventBus?,
    private val coroutineScope: CoroutineScope,
    private val classNameList: List<String>,
    private val eventBeforeClose: EventType2,
    private val eventAfterClose: EventType2,
    private var closeFullscreenAdActions: ClickThresholdListener?,
    private var getForegroundClosableObject: (() -> Any?)?,
) {

    private var activityRef: WeakReference<Activity>? = null
    private var dialogRef: WeakReference<Dialog>? = null
    /**
     * Set by handleClose and sent with eventAfterClose once the close finishes, so handleClose
     * must run before the close callbacks fire.
     */
    private var closedValue: T? = null

    fun handleClose(closedValue: T) {
        this.closedValue = closedValue
        val dialog = dialogRef?.get()
        when {
            dialog != null -> handleDialogClose(dialog)
            // With no dialog and an empty class list, nothing happens and the close action is not
            // called either.
            classNameList.isNotEmpty() -> {
                if (activityRef?.get() == null) {
                    activityRef = WeakReference(ForegroundActivityManager.instance.getForegroundActivity())
                }
                val activity = activityRef?.get()
                // Falls back to the close action when no activity was handled or no event bus is set.
                val handled = when {
                    activity == null -> false
                    // An activity that is not in the list goes to handleForegroundActivity, which
                    // looks up the foreground activity again and reports it as different if it
                    // still does not match.
                    activity.javaClass.name !in classNameList -> {
                        onActivityClosing(activity)
                        handleForegroundActivity()
                        true
                    }
                    else -> eventBus?.let { bus ->
                        bus.post(eventBeforeClose, activity) {
                            closeActivity(WeakReference(activity))
                        }
                        true
                    } ?: false
                }
                if (!handled) {
                    closeFullscreenAdActions?.onFullscreenClose()
                }
            }
        }
    }

    fun reset() {
        closeFullscreenAdActions = null
        activityRef?.clear()
        dialogRef?.clear()
        getForegroundClosableObject = null
    }

    fun handleForegroundActivity() {
        val activity = ForegroundActivityManager.instance.getForegroundActivity()
        activity?.let { it ->
            if (it.javaClass.name in classNameList) {
                eventBus?.post(eventBeforeClose, it) {
                    closeActivity(WeakReference(it))
                }
            } else {
                notifyDifferentActivity(it.javaClass.name)
            }
        }
    }

    fun handleDialogClose(dialog: Dialog) {
        var closableDialog: Dialog = dialog
        if (!dialog.isShowing) {
            // A hidden dialog is swapped for the supplier's object, and the method stops if that
            // object is not a Dialog that is showing.
            closableDialog = getForegroundClosableObject?.invoke() as? Dialog ?: return
            if (closableDialog.isShowing) {
                dialogRef = WeakReference(closableDialog)
            } else {
                return
            }
        }
        dialogRef = WeakReference(closableDialog)
        eventBus?.post(eventBeforeClose, closableDialog) {
            performDialogForceClose()
        }
    }

    private fun performDialogForceClose() {
        // Hiding runs on the main thread, and the reference is cleared before the events are
        // posted, so a later force close finds no dialog to hide.
        coroutineScope.launch(Dispatchers.Main) {
            dialogRef?.get()?.let { dialog ->
                dialog.hide()
                dialogRef?.clear()
                eventBus?.post(eventAfterClose, closedValue)
                eventBus?.post(EventType2.AFTER_AD_FORCE_CLOSED, dialog)
            }
        }
    }

    fun onActivityClosing(activity: Activity) {}

    private fun closeActivity(activity: WeakReference<Activity>) {
        closeFullscreenAdActions?.onActivityClosed(activity)
        ClassChecker.finishActivity(activity, CallbackDispatcher {
            eventBus?.post(eventAfterClose, closedValue)
        }, false)
    }

    private fun notifyDifferentActivity(extractedActivityClassName: String) {
        closeFullscreenAdActions?.onDifferentActivity(
            "Different Activity",
            extractedActivityClassName
        )
    }
}

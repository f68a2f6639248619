package unnamed

import androidx.activity.result.ActivityResultCallback

/**
 * The answer to the notification permission prompt. Nothing is done here: the fragment's onResume,
 * which follows the prompt, turns the pending enable into the enabled banner.
 */
class ActivityResultHandler(private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {}
}

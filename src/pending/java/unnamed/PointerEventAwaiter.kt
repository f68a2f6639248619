package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

interface PointerEventAwaiter : DensityProvider {
    companion object {
        // Awaits the next pointer event in the main pass.
        @JvmStatic
        suspend fun awaitPointerEvent(awaiter: PointerEventAwaiter): Any? {
            val pass = PointerEventPass.Main
            // Any awaiter that is not also an e fails with ClassCastException.
            return (awaiter as androidx.compose.ui.input.pointer.e).b(pass)
        }
    }
}

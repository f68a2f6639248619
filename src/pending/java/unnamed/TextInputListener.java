/*
 * Callback contract for a text input session. Start, selection-rectangle and IME-action events are
 * optional no-op defaults, while end, start input, stop input, selection update and cancel must be
 * implemented.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface TextInputListener {
   default void onStart() {
   }

   void onEnd();

   /**
    * onAction is a one-argument function invoked by the implementer, so its argument and result
    * types are not checked here.
    */
   void onStartInput(TextValue value, ImeConfig imeConfig, EditCommandHandler editHandler, Function1 onAction);

   void onStopInput();

   void onUpdateSelection(TextValue oldValue, TextValue newValue);

   default void onSelectionChanged(FloatRect rect) {
   }

   /**
    * Receives the value, a transform, the layout, a text state and two rectangles in one call; the
    * default does nothing.
    */
   default void onImeAction(TextValue value, IntTransform transform, TextLayout layout, androidx.compose.foundation.text.k textState, FloatRect innerBounds, FloatRect outerBounds) {
   }

   void onCancel();
}

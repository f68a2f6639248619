/*
 * Text transformation that runs an optional delegate first, then emoji-processes the result when
 * the emoji helper reports load state 1. Focus changes go only to the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class WrappingTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public WrappingTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Views in edit mode skip both the delegate and emoji processing.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Null text, or any load state other than 1, returns the delegate's output unchanged.
        if (charSequence == null || EmojiCompatHelper.get().getLoadState() != 1) {
            return charSequence;
        }
        EmojiCompatHelper emojiCompatHelper = EmojiCompatHelper.get();
        // Processes the whole sequence, from 0 to its length.
        return emojiCompatHelper.process(charSequence, 0, charSequence.length(), 0);
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}

/*
 * Ties a TextView to an emoji helper and forwards filter, enabled and all-caps calls to the
 * helper's implementation. It also reads the initial enabled state from the view's styled
 * attributes. Every forwarding call casts impl to EmojiHelperImpl, so any other implementation
 * fails with ClassCastException.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {

    public final TextView textView;

    public final EmojiHelperWrapper helper;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiHelperWrapper(textView);
    }

    public final InputFilter[] processFilters(InputFilter[] filters) {
        return ((EmojiHelperImpl)this.helper.impl).getFilters(filters);
    }

    public final boolean isEnabled() {
        return ((EmojiHelperImpl)this.helper.impl).isEnabled();
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = this.textView.getContext().obtainStyledAttributes(attrs, Styleable.textViewAttrs, defStyleAttr, 0);

        boolean initiallyEnabled;
        try {
            // Reads only index 14 of the styled attributes; when that attribute is absent, the
            // helper starts enabled.
            boolean hasValue = attributes.hasValue(14);
            initiallyEnabled =  hasValue ? attributes.getBoolean(14, true) : true;
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws, and setEnabled
            // runs only after the array is released.
            attributes.recycle();
        }

        setEnabled(initiallyEnabled);
    }

    public final void setAllCaps(boolean allCaps) {
        ((EmojiHelperImpl)this.helper.impl).setAllCaps(allCaps);
    }

    public final void setEnabled(boolean enabled) {
        ((EmojiHelperImpl)this.helper.impl).setEnabled(enabled);
    }

}

/*
 * View property accessor for the pane title. Reads and writes go through
 * ViewCompatHelper.paneTitleHelper, and shouldUpdate compares the old and new text.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class TextTagProperty extends ViewPropertyAccessor {
    public TextTagProperty(int i, Class cls, int tagKey, int minSdk) {
        super(i, cls, tagKey, minSdk);
    }

    @Override // unnamed.ViewPropertyAccessor
    public final Object readValue(View view) {
        return ViewCompatHelper.paneTitleHelper.getPaneTitle(view);
    }

    @Override // unnamed.ViewPropertyAccessor
    public final void writeValue(View view, Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        ViewCompatHelper.paneTitleHelper.setPaneTitle(view, charSequence);
    }

    @Override // unnamed.ViewPropertyAccessor
    public final boolean shouldUpdate(Object obj, Object other) {
        CharSequence charSequence = (CharSequence) obj;
        CharSequence otherSequence = (CharSequence) other;
        // TextUtils.equals compares contents and treats two nulls as equal, so a write is asked
        // for only on a real change. For example, a String and a StringBuilder with the same
        // characters count as equal.
        return !TextUtils.equals(charSequence, otherSequence);
    }
}

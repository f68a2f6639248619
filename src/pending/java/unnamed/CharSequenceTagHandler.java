/*
 * Exposes a view's CharSequence value as a ViewTagProperty by passing reads and writes to
 * ViewCompatBridge.api28Impl. isDifferent compares contents with TextUtils.equals, so equal text
 * or two nulls count as unchanged.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class CharSequenceTagHandler extends ViewTagProperty {
    public CharSequenceTagHandler(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompatBridge.api28Impl.read(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        ViewCompatBridge.api28Impl.write(view, (CharSequence) obj);
    }

    @Override
    public final boolean isDifferent(Object obj, Object obj2) {
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }
}

/*
 * Adapts the wrapped object to two interfaces by reading two of its fields. isCacheable returns
 * one field directly, and getValue casts the other to ObservableValue and returns that value.
 */
package unnamed;

public final class CachedFontState implements TypefaceResultState, PagerCallbacks {
    public final androidx.compose.ui.text.font.b font;

    public CachedFontState(androidx.compose.ui.text.font.b font) {
        this.font = font;
    }

    @Override
    public boolean isCacheable() {
        return this.font.g;
    }

    @Override
    public Object getValue() {
        return ((ObservableValue) this.font.f).getValue();
    }
}

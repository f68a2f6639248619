/*
 * Immutable padding that keeps start, top, end and bottom values, rejects negative input at
 * construction, and resolves start and end against layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class PaddingValuesImpl implements ScopeState {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // Uses non-short-circuit | so all four checks run. The !(x >= 0) form also catches NaN,
        // because NaN >= 0 is false, so a negative or NaN value reaches
        // throwIllegalArgumentException.
        if ((!(start >= 0.0f)) | (!(top >= 0.0f)) | (!(end >= 0.0f)) | (!(bottom >= 0.0f))) {
            PreconditionHelper.throwIllegalArgumentException("Padding must be non-negative");
        }
    }

    @Override
    public final float getBottom() {
        return this.bottom;
    }

    @Override
    public final float getStart(LayoutDirection layoutDirection) {
        // Any direction other than Ltr swaps the sides: with start=4 and end=8, getStart(Rtl)
        // returns 8 and getEnd(Rtl) returns 4.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    @Override
    public final float getEnd(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final float getTop() {
        return this.top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) obj;
        // Compares the stored start and end rather than the direction-resolved sides, so two
        // paddings with swapped start and end are not equal.
        return ThemeTokens.areEqual(this.start, paddingValuesImpl.start) && ThemeTokens.areEqual(this.top, paddingValuesImpl.top) && ThemeTokens.areEqual(this.end, paddingValuesImpl.end) && ThemeTokens.areEqual(this.bottom, paddingValuesImpl.bottom);
    }

    @Override
    public final int hashCode() {
        ColorTokens colorTokens = ThemeTokens.Companion;
        // Mixes the four values in start, top, end, bottom order, seeded with start's hash times
        // 31, so the same values in different fields usually hash differently.
        return Float.hashCode(this.bottom) + TextUtils2.hashFloatInt(this.end, TextUtils2.hashFloatInt(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The output follows field order, with each value formatted by ThemeTokens.asString.
        StringBuilder sb = new StringBuilder("PaddingValues(start=");
        sb.append((Object) ThemeTokens.asString(this.start));
        sb.append(", top=");
        sb.append((Object) ThemeTokens.asString(this.top));
        sb.append(", end=");
        sb.append((Object) ThemeTokens.asString(this.end));
        sb.append(", bottom=");
        sb.append((Object) ThemeTokens.asString(this.bottom));
        sb.append(')');
        return sb.toString();
    }
}

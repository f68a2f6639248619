/*
 * Keeps the tint state for one view's background and reapplies it to the background drawable
 * whenever that state changes. It has three tint slots: backgroundTint, filled from a resource id
 * through the shared TintHelper; supportBackgroundTint, set by the public setters; and
 * tempTintInfo, a scratch object reused on each apply. loadFromAttributes reads attribute indexes
 * 0 to 2 at inflation, and setBackgroundResource and reset change the resource slot. Every mutator
 * ends in applySupportBackgroundTint, which picks the first usable tint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {
    public TintState backgroundTint;
    public final TintHelper drawableManager;
    public TintState supportBackgroundTint;
    /**
     * Created once and refilled on every apply, so reading the view's own tint allocates nothing
     * after the first call.
     */
    public TintState tempTintInfo;
    /**
     * -1 means no background resource id is recorded; reset restores it.
     */
    public int tintResId = -1;
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = TintHelper.get();
    }

    /**
     * Precedence: when a resource tint exists and the view reports its own tint list or mode, the
     * view's tint wins; otherwise supportBackgroundTint, then backgroundTint. With no background
     * drawable nothing is applied.
     */
    public final void applySupportBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            if (this.backgroundTint != null) {
                if (this.tempTintInfo == null) {
                    this.tempTintInfo = new TintState();
                }
                TintState tintInfo = this.tempTintInfo;
                // Cleared first so a list or mode from an earlier apply never carries into this
                // one.
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                View view = this.view;
                WeakHashMap weakHashMap = ViewCompatHelper.viewProperties;
                ColorStateList backgroundTintList = view.getBackgroundTintList();
                if (backgroundTintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = this.view.getBackgroundTintMode();
                if (backgroundTintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = backgroundTintMode;
                }
                // Reaching past this test means the view reported neither list nor mode, so the
                // stored slots are tried.
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    TintHelper.applyTint(background, tintInfo, this.view.getDrawableState());
                    return;
                }
            }
            TintState tintInfo2 = this.supportBackgroundTint;
            if (tintInfo2 != null) {
                TintHelper.applyTint(background, tintInfo2, this.view.getDrawableState());
                return;
            }
            TintState tintInfo3 = this.backgroundTint;
            if (tintInfo3 != null) {
                TintHelper.applyTint(background, tintInfo3, this.view.getDrawableState());
            }
        }
    }

    public final ColorStateList getSupportBackgroundTintList() {
        TintState tintInfo = this.supportBackgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintState tintInfo = this.supportBackgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    /**
     * Index 0 holds a background resource whose tint list, if any, becomes the resource tint;
     * indexes 1 and 2 set the view's tint list and mode directly. The finally block recycles the
     * attributes even when a read throws.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        Context context = this.view.getContext();
        int[] styleable = Styleables.BACKGROUND_TINT;
        TintedAttributes obtainStyledAttributes = TintedAttributes.obtain(context, attributeSet, styleable, i, 0);
        TypedArray typedArray = obtainStyledAttributes.typedArray;
        View view = this.view;
        ViewCompatHelper.recordAttributes(view, view.getContext(), styleable, attributeSet, obtainStyledAttributes.typedArray, i, 0);
        try {
            if (typedArray.hasValue(0)) {
                this.tintResId = typedArray.getResourceId(0, -1);
                TintHelper tintHelper = this.drawableManager;
                Context viewContext = this.view.getContext();
                int resId = this.tintResId;
                ColorStateList tintList;
                // The lookup holds the shared helper's monitor, the same way setBackgroundResource
                // does.
                synchronized (tintHelper) {
                    tintList = tintHelper.resourceManager.getTintList(viewContext, resId);
                }
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                this.view.setBackgroundTintList(obtainStyledAttributes.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                this.view.setBackgroundTintMode(DrawableCompatHelper.getTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Clears the id and the resource tint; apply runs inside setInternalBackgroundTint and again
     * here.
     */
    public final void reset() {
        this.tintResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    /**
     * Records the id, then looks up its tint list; a null helper or a resource without a tint
     * clears the resource slot.
     */
    public final void setBackgroundResource(int i) {
        this.tintResId = i;
        TintHelper tintHelper = this.drawableManager;
        ColorStateList tintList;
        if (tintHelper != null) {
            Context context = this.view.getContext();
            synchronized (tintHelper) {
                tintList = tintHelper.resourceManager.getTintList(context, i);
            }
        } else {
            tintList = null;
        }
        setInternalBackgroundTint(tintList);
        applySupportBackgroundTint();
    }

    /**
     * A non-null list fills the resource slot and leaves any existing mode as it was; null drops
     * the whole slot.
     */
    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.backgroundTint == null) {
                this.backgroundTint = new TintState();
            }
            TintState tintInfo = this.backgroundTint;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.backgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * Creates the slot on first use; a null list still counts as set through hasTintList.
     */
    public final void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (this.supportBackgroundTint == null) {
            this.supportBackgroundTint = new TintState();
        }
        TintState tintInfo = this.supportBackgroundTint;
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        applySupportBackgroundTint();
    }

    /**
     * Mirrors the list setter for the mode; neither setter touches the other field.
     */
    public final void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.supportBackgroundTint == null) {
            this.supportBackgroundTint = new TintState();
        }
        TintState tintInfo = this.supportBackgroundTint;
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applySupportBackgroundTint();
    }
}

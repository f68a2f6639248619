/*
 * Holds optional corner settings, either a uniform radius or a set of per-corner values, plus a
 * border width and style. It applies them to a clipping view, a Material shape builder or an
 * eight-entry radius array. Each apply method prefers the per-corner values when present and
 * otherwise uses the uniform radius. Values are converted through the caller's function1, except
 * the single clip radius used below API 30. With neither setting present, nothing is applied.
 */
package unnamed;

import android.os.Build;

import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CornerRadiusSpec {
    public static final CornerRadiusSpecCompanion EMPTY = new CornerRadiusSpecCompanion(0);
    public final Integer uniformRadius;
    public final Integer borderWidth;
    public final Overlay borderStyle;
    public final com.urbanairship.android.layout.property.b cornerRadii;

    public CornerRadiusSpec(Integer uniformRadius, Integer borderWidth, Overlay borderStyle, com.urbanairship.android.layout.property.b cornerRadii) {
        this.uniformRadius = uniformRadius;
        this.borderWidth = borderWidth;
        this.borderStyle = borderStyle;
        this.cornerRadii = cornerRadii;
    }

    public final void applyClipPath(CheckableView view, Function1 function1) {
        com.urbanairship.android.layout.property.b radii = this.cornerRadii;
        if (radii != null) {
            // API 30 and above takes the full per-corner array. Below it, the view gets a single
            // radius built from the non-null corner values by kotlin.collections.a.X, or 0 when
            // that yields null, without passing through function1.
            if (Build.VERSION.SDK_INT >= 30) {
                view.setClipPathBorderRadius(radii.a(function1));
                return;
            }
            Iterable iterable = (Iterable) ArrayHelpers.toList(new Integer[]{radii.a, radii.b, radii.c, radii.d});
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (obj != null) {
                    arrayList.add(obj);
                }
            }
            Integer radius = (Integer) kotlin.collections.a.X(arrayList);
            view.setClipPathBorderRadius(radius != null ? radius.intValue() : 0);
            return;
        }
        Integer uniform = this.uniformRadius;
        // Reached only when there are no per-corner values; with no uniform radius either, the
        // view is left unchanged.
        if (uniform != null) {
            view.setClipPathBorderRadius(((Number) function1.invoke(uniform)).floatValue());
        }
    }

    public final boolean applyCornerSizes(ShapeAppearanceModel.Builder builder, Function1 function1) {
        Integer uniform = this.uniformRadius;
        com.urbanairship.android.layout.property.b radii = this.cornerRadii;
        // Corners whose value is null keep whatever size the builder already had, and each
        // converted size is truncated to an int.
        if (radii != null) {
            Number topLeft = radii.a;
            if (topLeft != null) {
                builder.setTopLeftCornerSize(((Number) function1.invoke(Integer.valueOf(topLeft.intValue()))).intValue());
            }
            Number topRight = radii.b;
            if (topRight != null) {
                builder.setTopRightCornerSize(((Number) function1.invoke(Integer.valueOf(topRight.intValue()))).intValue());
            }
            Number bottomLeft = radii.c;
            if (bottomLeft != null) {
                builder.setBottomLeftCornerSize(((Number) function1.invoke(Integer.valueOf(bottomLeft.intValue()))).intValue());
            }
            Number bottomRight = radii.d;
            if (bottomRight != null) {
                builder.setBottomRightCornerSize(((Number) function1.invoke(Integer.valueOf(bottomRight.intValue()))).intValue());
            }
        } else if (uniform != null) {
            // Corner family 0 is the rounded family in Material's CornerFamily.
            builder.setAllCorners(0, ((Number) function1.invoke(uniform)).intValue());
        }
        // True when either setting exists, even if every per-corner value was null.
        return (uniform == null && radii == null) ? false : true;
    }

    public final float[] cornerRadiiArray(Function1 function1) {
        com.urbanairship.android.layout.property.b radii = this.cornerRadii;
        if (radii != null) {
            return radii.a(function1);
        }
        Integer uniform = this.uniformRadius;
        if (uniform != null) {
            int radius = uniform.intValue();
            float[] values = new float[8];
            // function1 runs once per entry, eight times for the same radius; for example, radius
            // 4 with a conversion that doubles it gives eight values of 8.0.
            for (int i = 0; i < 8; i++) {
                values[i] = ((Number) function1.invoke(Integer.valueOf(radius))).floatValue();
            }
            return values;
        }
        // Returns null, not an empty array, when neither setting exists.
        return null;
    }
}

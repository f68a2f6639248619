/*
 * Applies a model's background state to a layout view, and forwards enabled and visibility changes
 * to it. On a state change, if the view's e child exists, its current background is passed with a
 * new drawable to a.b on the view. With a border spec that drawable is a shaped fill, and a
 * separate stroke drawable becomes the foreground. With only a color it is a plain ColorDrawable.
 * If e is missing, the f child goes to a.e; if both are missing, the state is recorded on the
 * view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class BackgroundDecorator implements ModelViewListener {

    public final com.urbanairship.android.layout.model.q model;
    public final com.urbanairship.android.layout.view.k view;

    public BackgroundDecorator(com.urbanairship.android.layout.model.q model, com.urbanairship.android.layout.view.k view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void onStateChanged(BackgroundState previousState, BackgroundState currentState) {
        ColorSpec overlay = currentState.color;
        BorderSpec cornerRadiusStyle = currentState.border;
        com.urbanairship.android.layout.view.k view = this.view;
        View backgroundView = view.e;
        UnitValue handled;

        if (backgroundView != null) {
            Drawable oldBackground = backgroundView.getBackground();
            Context context = view.getContext();

            if (cornerRadiusStyle != null) {
                ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
                // One shape builder carries the corners for both the fill and the stroke drawable,
                // so the border outline matches the filled shape.
                cornerRadiusStyle.applyCorners(shapeBuilder, new ContextFunction(context, 3));
                MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable(shapeBuilder.build());
                if ((Object) view instanceof CheckableView) {
                    cornerRadiusStyle.applyClipping((CheckableView) (Object) view, new ContextFunction(context, 4));
                }

                MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(shapeBuilder.build());

                ColorStateListBuilder colorBuilder = new ColorStateListBuilder();
                // The stroke drawable gets a transparent fill so that, drawn as foreground, it
                // shows only the border over the content.
                colorBuilder.setDefaultColor(Color.TRANSPARENT);

                strokeDrawable.setFillColor(colorBuilder.build());
                Integer strokeWidth = cornerRadiusStyle.strokeWidth;
                int borderWidth;
                if (strokeWidth != null) {
                    float dims = com.urbanairship.android.layout.util.a.i(context, strokeWidth);
                    strokeDrawable.setStrokeWidth(dims);
                    borderWidth = (int) dims;
                } else {
                    // -1 marks an absent stroke width, so the four-sided a.a call below is
                    // skipped.
                    borderWidth = -1;
                }

                ColorSpec strokeColor = cornerRadiusStyle.strokeColor;
                if (strokeColor != null) {
                    int borderColor = strokeColor.resolve(context);
                    colorBuilder = new ColorStateListBuilder();
                    // Negating state_enabled keys the a.j-derived color to the disabled state;
                    // every other state uses the plain border color.
                    colorBuilder.addStateColor(com.urbanairship.android.layout.util.a.j(borderColor), -android.R.attr.state_enabled);
                    colorBuilder.setDefaultColor(borderColor);
                    strokeDrawable.setStrokeColor(colorBuilder.build());
                }

                // Without a color the fill resolves to 0, which is fully transparent as ARGB, but
                // the shaped fill is still installed.
                int fillColor = overlay != null ? overlay.resolve(context) : 0;

                colorBuilder = new ColorStateListBuilder();
                colorBuilder.addStateColor(com.urbanairship.android.layout.util.a.j(fillColor), -android.R.attr.state_enabled);
                colorBuilder.setDefaultColor(fillColor);
                fillDrawable.setFillColor(colorBuilder.build());


                com.urbanairship.android.layout.util.a.b(view, oldBackground, fillDrawable);
                // The stroke goes on the foreground so it draws above the view's content rather
                // than under it.
                view.setForeground(strokeDrawable);
                if (borderWidth > -1) {
                    com.urbanairship.android.layout.util.a.a(view, borderWidth, borderWidth, borderWidth,
                            borderWidth);
                }
            } else if (overlay != null) {
                // With no border spec only the color is applied, with no shape or stroke; if the
                // color is also null nothing changes, yet the state counts as handled.
                com.urbanairship.android.layout.util.a.b(view, oldBackground, new ColorDrawable(overlay.resolve(context)));
            }
            handled = UnitValue.INSTANCE;
        } else {
            InnerView parentView = view.f;
            if (parentView != null) {
                // The fallback hands the f child, its existing background, the border and the
                // color to a.e in one call.
                com.urbanairship.android.layout.util.a.e(parentView, parentView.getBackground(),
                        cornerRadiusStyle, overlay);
                handled = UnitValue.INSTANCE;
            } else {
                handled = null;
            }
        }

        // Keep the state until a view is available to apply it to.
        if (handled == null) {
            view.g = currentState;
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Hidden maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;

        view.setVisibility(visibility);

    }


}

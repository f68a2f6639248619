package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract Helper that controls the visibility or elevation of the views it references.
 */
public abstract class ElevationVisibilityHelper extends ReferenceHelperView {

  /**
   * Set only from XML in init; when both are false, onAttachedToWindow leaves the referenced views
   * untouched.
   */
  public boolean applyVisibility;
  public boolean applyElevation;

  /**
   * Applies the layout features to the container.
   *
   * @param container the View that handles the layout for its children
   */
  @Override
  public final void updatePreLayout(ConstraintLayout container) {
    applyLayoutFeatures(container);
  }

  /**
   * Decodes the attributes: applyVisibility adds the view visibility to the referenced views,
   * applyElevation adds the view elevation to the referenced views.
   *
   * @param attrs the set of attributes to load
   */
  @Override
  public void init(AttributeSet attrs) {
    super.init(attrs);
    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.layoutAttrs);
      int indexCount = typedArray.getIndexCount();
      for (int i = 0; i < indexCount; i++) {
        int attr = typedArray.getIndex(i);
        // styleable indices of the visibility and elevation flags
        if (attr == 6) {
          applyVisibility = true;
        } else if (attr == 22) {
          applyElevation = true;
        }
      }
      // Recycled once, after the loop; the array must not be read after this call.
      typedArray.recycle();
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (applyVisibility || applyElevation) {
      ViewParent parent = getParent();
      // Referenced ids resolve only through a ConstraintLayout parent; under any other parent
      // nothing is changed.
      if (parent instanceof ConstraintLayout) {
        ConstraintLayout container = (ConstraintLayout) parent;
        int visibility = getVisibility();
        float elevation = getElevation();
        for (int i = 0; i < idCount; i++) {
          // Ids with no matching view in the container are skipped.
          View view = container.getViewById(ids[i]);
          if (view != null) {
            if (applyVisibility) {
              // The helper's own visibility is copied to each referenced view.
              view.setVisibility(visibility);
            }
            if (applyElevation) {
              // Adds to the view's current translationZ rather than replacing it, e.g.
              // translationZ 2 and elevation 4 give 6. Zero or negative elevation leaves it as is.
              if (elevation > 0.0f) {
                view.setTranslationZ(view.getTranslationZ() + elevation);
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void setElevation(float elevation) {
    // Applied first so applyLayoutFeatures reads the new elevation.
    super.setElevation(elevation);
    ViewParent parent = getParent();
    if (parent != null && parent instanceof ConstraintLayout) {
      applyLayoutFeatures((ConstraintLayout) parent);
    }
  }

  @Override
  public void setVisibility(int visibility) {
    // Applied first so applyLayoutFeatures reads the new visibility.
    super.setVisibility(visibility);
    ViewParent parent = getParent();
    if (parent != null && parent instanceof ConstraintLayout) {
      applyLayoutFeatures((ConstraintLayout) parent);
    }
  }

  public abstract void applyToWidget(androidx.constraintlayout.core.widgets.i widget,
      int visibility, int elevation);

  /**
   * Constructor
   *
   * @param context the encompassing context
   */
  public ElevationVisibilityHelper(Context context) {
    super(context);
  }

  public ElevationVisibilityHelper(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ElevationVisibilityHelper(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}

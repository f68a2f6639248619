/*
 * Lets callers fetch children by index and measure each child's start and end against fixed
 * bounds.
 */
package unnamed;

import android.view.View;

public interface ChildLayoutAccess {

  View getChildAt(int index);

  int getViewStart(View view);

  int getViewEnd(View view);

  int getStartBound();

  int getEndBound();
}

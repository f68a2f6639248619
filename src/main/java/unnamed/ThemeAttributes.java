/*
 * Resolves the resource id stored for one attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeAttributes {
   private ThemeAttributes() {
   }

   /**
    * Reads attr from the Animation_Activity style rather than the context theme, returns -1 when
    * it is unset, and recycles the array before returning.
    */
   public static int resolveResourceId(Context context, int attr) {
      TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
      int resourceId = array.getResourceId(0, -1);
      array.recycle();
      return resourceId;
   }
}

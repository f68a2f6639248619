/*
 * Static EdgeEffect helpers that each try one call and, if it throws, use a simpler fallback
 * instead of propagating the error.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public class SafeEdgeEffect {
   private SafeEdgeEffect() {
   }

   public static EdgeEffect create(Context context, AttributeSet attrs) {
      EdgeEffect effect;
      try {
         effect = new EdgeEffect(context, attrs);
      } catch (Throwable e) {
         // If the constructor that takes attributes throws, the Context-only constructor is used.
         return new EdgeEffect(context);
      }

      return effect;
   }

   public static float getDistance(EdgeEffect effect) {
      float distance;
      try {
         distance = effect.getDistance();
      } catch (Throwable e) {
         // A failing getDistance is reported as zero.
         return 0.0F;
      }

      return distance;
   }

   public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
      float consumed;
      try {
         consumed = effect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
         // Falls back to onPull, which still applies the pull, and reports 0 as consumed.
         effect.onPull(deltaDistance, displacement);
         return 0.0F;
      }

      return consumed;
   }
}

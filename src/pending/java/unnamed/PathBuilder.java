/*
 * Records path commands as node objects, in call order, in a list that starts with room for 32.
 * Each method appends exactly one node and neither draws nor checks anything. The list is public,
 * so a consumer reads the commands back in the order they were added.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
   public final ArrayList nodes;

   public PathBuilder() {
      this.nodes = new ArrayList(32);
   }

   public final void cubicTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
      ArrayList list = this.nodes;
      list.add(new CubicToNode(x1, y1, x2, y2, x3, y3));
   }

   public final void lineTo(final float x, final float y) {
      ArrayList list = this.nodes;
      list.add(new LineToNode(x, y));
   }

   public final void moveTo(final float x, final float y) {
      ArrayList list = this.nodes;
      list.add(new MoveToNode(x, y));
   }

   public final void quadTo(final float x1, final float y1, final float x2, final float y2) {
      ArrayList list = this.nodes;
      list.add(new QuadToNode(x1, y1, x2, y2));
   }
}

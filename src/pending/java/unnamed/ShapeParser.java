package unnamed;

import java.util.ArrayList;

/**
 * Builds a ShapeConfig from a JSON map. It turns each entry of "shapes" into a drawable through
 * DrawableFactory and turns "text_appearance" into a ContentNode.
 */
public final class ShapeParser {

   /**
    * The marker argument is ignored. The constructor only delegates to the private no-argument
    * one.
    */
   public ShapeParser(int marker) {
      this();
   }

   public static ShapeConfig parse(JsonMap json) {
      JsonList shapeList = json.opt("shapes").optList();
      JsonMap textAppearance = json.opt("text_appearance").optMap();
      ArrayList shapes = new ArrayList<>();
      // Each list element is read with optMap, and the result is passed to DrawableFactory.
      int size = shapeList.list.size();

      for (int i = 0; i < size; i++) {
         JsonMap shape = shapeList.get(i).optMap();
         shapes.add(DrawableFactory.fromJson(shape));
      }

      ContentNode content = ContentNode.fromJson(textAppearance);

      return new ShapeConfig(shapes, content);
   }

   private ShapeParser() {
   }
}

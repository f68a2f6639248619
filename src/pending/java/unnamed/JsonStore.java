/*
 * Holds a JSONObject that starts null, a fixed empty key set, and a ParsedParams built over a new
 * jj3.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public class JsonStore {
   public JSONObject data;
   public final Set keys = Collections.emptySet();
   public final ParsedParams store;

   public JsonStore() {
      this.store = new ParsedParams(new jj3());
   }
}

/*
 * Serializes a JSONObject in doInBackground and delivers the string with an id to each registered
 * h1c entry whose key h is in the filter set. Mode 0 always serializes and delivers through
 * e.a(id, result). Other modes check against the JSON last stored in the shared tcb state: when
 * j1c.e holds, the result is null; otherwise the new JSON is stored and serialized, and only
 * non-empty strings go out through e.h(result, id). onPostExecute passes the result to
 * dispatchResult in every mode.
 */
package unnamed;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class JsonSerializeTask extends x0c {
   public final HashSet filterKeys;
   public final long id;
   public final JSONObject json;
   public final int mode;

   public JsonSerializeTask(tcb state, HashSet keys, JSONObject json, long id, int mode) {
      super(state);
      this.mode = mode;
      // Copied, so later changes to the caller's set do not change which entries receive this
      // result.
      this.filterKeys = new HashSet(keys);
      this.json = json;
      this.id = id;
   }

   @Override
   public Object doInBackground(Object[] params) {
      int mode = this.mode;
      JSONObject json = this.json;
      if (mode != 0) {
         String result;
         // A null result is dropped by dispatchResult in this mode, because
         // TextUtils.isEmpty(null) is true.
         if (j1c.e(json, (JSONObject)this.b.a)) {
            result = null;
         } else {
            tcb state = this.b;
            // Records this JSON as the latest in the shared state, so the next task in this mode
            // compares against it.
            state.a = json;
            if (json == null) {
               result = json.toString();
            } else {
               result = JSONObjectInstrumentation.toString(json);
            }
         }

         return result;
      } else if (json == null) {
         return json.toString();
      } else {
         String result = JSONObjectInstrumentation.toString(json);
         return result;
      }
   }

   @Override
   public void dispatchResult(String result) {
      int mode = this.mode;
      long id = this.id;
      HashSet keys = this.filterKeys;
      if (mode != 0) {
         if (!TextUtils.isEmpty(result)) {
            h1c registry = h1c.c;
            if (registry != null) {
               // Iterates a read-only view of the registry's entries, so this loop cannot add or
               // remove them.
               Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator();

               while(iterator.hasNext()) {
                  i0c entry = (i0c)iterator.next();
                  if (keys.contains(entry.h)) {
                     entry.e.h(result, id);
                  }
               }
            }
         }
      } else {
         h1c registry = h1c.c;
         if (registry != null) {
            Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator();

            while(iterator.hasNext()) {
               i0c entry = (i0c)iterator.next();
               if (keys.contains(entry.h)) {
                  entry.e.a(id, result);
               }
            }
         }
      }

      // The superclass receives the result in both modes, including null or empty ones.
      super.dispatchResult(result);
   }

   @Override
   public void onPostExecute(Object result) {
      switch (this.mode) {
         case 0:
            this.dispatchResult((String)result);
            break;
         default:
            this.dispatchResult((String)result);
      }

   }
}

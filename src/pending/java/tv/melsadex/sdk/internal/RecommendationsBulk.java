/*
 * Builds a list of recommendations from a response's doc array. Each entry is tagged with the
 * request id and kept only if it constructs and has both non-empty content and a url. JSON and
 * construction errors are reported rather than thrown, which can leave the list partial or empty.
 */
package tv.melsadex.sdk.internal;

import com.fentario.OBSDK.Errors.OBErrorReporting;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecommendationsBulk implements Serializable {
    public final ArrayList<RecommendationImpl> recommendations = new ArrayList<>();

    static {
        new Companion(0);
    }

    public RecommendationsBulk(JSONObject json, String str) {
        try {
            // A missing or non-array doc throws here, which leaves the list empty; a JSONException
            // later on keeps the entries already added.
            JSONArray docs = json.getJSONArray("doc");
            int length = docs.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = docs.optJSONObject(i);
                if (item != null) {
                    // put writes reqId into the caller's item object itself.
                    item.put("reqId", str);
                    RecommendationImpl o;
                    try {
                        o = new RecommendationImpl(item);
                    } catch (Exception e) {
                        OBErrorReporting.getInstance().reportErrorToServer(e);
                        o = null;
                    }
                    if (o != null) {
                        String content = o.content;
                        // For example, three docs where one has empty content and one fails to
                        // construct leave a list of one.
                        if (content != null && content.length() != 0 && o.url != null) {
                            this.recommendations.add(o);
                        }
                    }
                }
            }
        } catch (JSONException e2) {
            OBErrorReporting.getInstance().reportErrorToServer(e2);
        }
    }

    @Override
    public final String toString() {
        return "OBRecommendationsBulk: " + this.recommendations;
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {}
    }
}

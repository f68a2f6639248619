/*
 * Reads extras and format from jj3 params, substituting an empty JSONObject and
 * FormatOptions.Kind.DEFAULT when either is null, so neither field is null.
 */
package unnamed;

import org.json.JSONObject;

public final class ParsedParams {

    public final JSONObject extras;

    public final FormatOptions.Kind type;

    public ParsedParams(jj3 params) {
        JSONObject paramsExtras = params.extras;
        this.extras = (paramsExtras == null) ? new JSONObject() : paramsExtras;
        FormatOptions.Kind formats = params.format;
        this.type = (formats == null) ? FormatOptions.Kind.DEFAULT : formats;
    }
}

/*
 * Merges app targeting pairs into the cust_params parameter of an IMA request's tag URL and writes
 * the rebuilt URL back onto the request. A null tag or empty map leaves the request untouched.
 */
package com.brightcove.ima;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.AdsRequest;

import java.util.Map;

/** Adds the app's ad targeting values to an ad tag's cust_params before it is requested. */
public class AdRequestUpdater {
    public void update(AdsRequest request, Map<String, String> targeting) {
        String tag = request.getAdTagUrl();
        if (tag == null || targeting.isEmpty()) return;
        Uri uri = Uri.parse(tag);
        Uri.Builder params = new Uri.Builder();
        String existing = uri.getQueryParameter("cust_params");
        StringBuilder custParams = new StringBuilder(existing == null ? "" : existing);
        for (Map.Entry<String, String> entry : targeting.entrySet()) {
            // Example: existing "a=1" plus {k: "x y"} gives "a=1&k=x%20y"; appendQueryParameter
            // then encodes that whole value again, so '&' and '=' become %26 and %3D.
            if (custParams.length() > 0) custParams.append('&');
            custParams.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        // Only the first value of each name survives, since getQueryParameter returns one value
        // and cust_params is re-added last.
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals("cust_params")) builder.appendQueryParameter(name, uri.getQueryParameter(name));
        }
        builder.appendQueryParameter("cust_params", custParams.toString());
        request.setAdTagUrl(builder.build().toString());
    }
}

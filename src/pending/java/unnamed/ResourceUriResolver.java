/*
 * Maps an integer resource id to an android.resource URI under the context's package name, or to
 * null for unknown ids.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUriResolver implements DataMapper {
    @Override
    public final ParsedUri map(Object obj, MapOptions mapOptions) {
        int intValue = ((Number) obj).intValue();
        Context context = mapOptions.context;
        try {
            // A null entry name and a NotFoundException both count as unknown, so no URI is built.
            if (context.getResources().getResourceEntryName(intValue) == null) {
                return null;
            }
        } catch (Resources.NotFoundException unused) {
            return null;
        }
        return UriUtils.toUri("android.resource://" + context.getPackageName() + "/" + intValue);
    }
}

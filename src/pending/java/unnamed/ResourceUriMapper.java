/*
 * Turns an integer resource id into an android.resource URI for the provider's package, or returns
 * null when the id names no resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceUriMapper implements DataMapper {
    @Override
    public final Object toUri(Object value, MapOptions provider) {
        int intValue = ((Number) value).intValue();
        Context context = provider.context;
        try {
            if (context.getResources().getResourceEntryName(intValue) == null) {
                return null;
            }
        } catch (Resources.NotFoundException e) {
            return null;
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + intValue);
    }
}

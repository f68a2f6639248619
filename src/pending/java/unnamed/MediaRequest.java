/*
 * Final subtype of MediaRequestBase that adds no state or behaviour. Its constructor passes all
 * four arguments to the parent unchanged.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class MediaRequest extends MediaRequestBase {

    public MediaRequest(
            final Uri source, final BackPressRegistrar backPress, final List hints, final ImmutableList errors) {
        super(source, backPress, hints, errors);
    }
}

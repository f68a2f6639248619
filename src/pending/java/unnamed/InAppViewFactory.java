/*
 * Creates a ViewHandle from an Activity or from a Context, each with a DensityProvider; FACTORY
 * holds the companion instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface InAppViewFactory {
    InAppViewFactoryCompanion FACTORY = InAppViewFactoryCompanion.INSTANCE;

    ViewHandle createForActivity(Activity activity, DensityProvider provider);





    ViewHandle createForContext(Context context, DensityProvider provider);


}

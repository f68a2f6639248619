/*
 * On each content change, recomputes audio support from the owner's context, attributes and routed
 * device, then passes the result back to the owner.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final AudioCapabilityWatcher owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentChangeObserver(AudioCapabilityWatcher owner, Handler handler, ContentResolver resolver, Uri uri) {
        // The handler given to ContentObserver decides which thread onChange runs on.
        super(handler);
        this.owner = owner;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        AudioCapabilityWatcher owner = this.owner;
        // The selfChange flag has no effect; every change triggers a full recompute.
        owner.onCapabilitiesChanged(AudioSupport.fromContext(owner.context, owner.attributes, owner.routedDevice));
    }
}

/*
 * Shows a platform Magnifier using longs that each pack two float bit patterns, x in the high 32
 * bits and y in the low 32. A non-NaN float argument is applied with setZoom first.
 */
package unnamed;

import android.widget.Magnifier;

public final class ZoomMagnifierImpl extends MagnifierWrapper {
    @Override
    public final void show(long sourcePos, long zoom, float magnifierHeight) {
        if (!Float.isNaN(magnifierHeight)) {
            this.magnifier.setZoom(magnifierHeight);
        }
        Magnifier widget = this.magnifier;
        // When the masked second long equals this fixed pattern, only the source point is passed;
        // otherwise its halves become the magnifier center in the four-argument show.
        if ((9223372034707292159L & zoom) == 9205357640488583168L) {
            widget.show(Float.intBitsToFloat((int) (sourcePos >> 32)), Float.intBitsToFloat((int) (sourcePos & 4294967295L)));
        } else {
            widget.show(Float.intBitsToFloat((int) (sourcePos >> 32)), Float.intBitsToFloat((int) (sourcePos & 4294967295L)), Float.intBitsToFloat((int) (zoom >> 32)), Float.intBitsToFloat((int) (zoom & 4294967295L)));
        }
    }

    public ZoomMagnifierImpl(Magnifier magnifier) {
        super(magnifier);
    }
}

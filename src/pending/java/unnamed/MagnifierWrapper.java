package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements MagnifierApi {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    /** Returns width and height packed into one long, width in the high 32 bits. */
    public final long getSize() {
        // Example: width 200 and height 100 pack to 200L << 32 | 100. The mask keeps a negative
        // height from filling the high bits.
        return (long) this.magnifier.getWidth() << 32 | this.magnifier.getHeight() & 0xffffffffL;
    }

    /**
     * Only the source center is used. magnifierSize and cornerRadius are ignored.
     */
    @Override
    public void show(long sourceCenter, long magnifierSize, float cornerRadius) {
        // The packed offset holds x in the high and y in the low 32 bits as float bits
        this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
    }

    public final void update() {
        this.magnifier.update();
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }
}

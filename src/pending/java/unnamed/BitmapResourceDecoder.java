/*
 * Implements the j19 decode contract for three input kinds, selected by kind. Kind 0 decodes a
 * ByteBuffer and kind 1 a ParcelFileDescriptor; both wrap the input with fields of the object held
 * in target and pass it to that object's a method. Any other kind takes the bitmap out of a w2a
 * resource and passes it, with target, to jn0.b. handles decides whether decode should be
 * attempted, and it only rejects input for kind 1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapResourceDecoder implements j19 {
    /**
     * Selects the branch in both decode and handles, and so fixes the runtime types expected for
     * target and for the input object.
     */
    public final int kind;
    public final Object target;

    public BitmapResourceDecoder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.j19
    public g19 decode(Object obj, int i, int i2, rt7 rt7Var) throws IOException {
        ByteBuffer byteBuffer;
        ParcelFileDescriptor parcelFileDescriptor;
        Bitmap bitmap;
        int i3 = this.kind;
        Object obj2 = this.target;
        switch (i3) {
            case 0:
                byteBuffer = (ByteBuffer) obj;
                com.bumptech.glide.load.resource.bitmap.a aVar = (com.bumptech.glide.load.resource.bitmap.a) obj2;
                // The buffer is wrapped together with target's d and c fields before calling a;
                // kind 1 uses the same call shape with a descriptor wrapper.
                return aVar.a(new TabItemViewHolder(byteBuffer, aVar.d, aVar.c), i, i2, rt7Var, com.bumptech.glide.load.resource.bitmap.a.j);
            case 1:
                parcelFileDescriptor = (ParcelFileDescriptor) obj;
                com.bumptech.glide.load.resource.bitmap.a aVar2 = (com.bumptech.glide.load.resource.bitmap.a) obj2;
                return aVar2.a(new MultiTypeHolder(parcelFileDescriptor, aVar2.d, aVar2.c), i, i2, rt7Var, com.bumptech.glide.load.resource.bitmap.a.j);
            default:
                // Every kind other than 0 and 1 takes this path, so target must then be an en0 and
                // the input a w2a.
                bitmap = ((w2a) obj).b();
                return jn0.b((en0) obj2, bitmap);
        }
    }

    @Override // unnamed.j19
    public boolean handles(Object obj, rt7 rt7Var) {
        int i = this.kind;
        // Kinds 0 and default only cast the input, so a wrong type throws ClassCastException;
        // otherwise they accept.
        if (i == 0) {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
        } else if (i == 1) {
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
            String str = Build.MANUFACTURER;
            if ("HUAWEI".equalsIgnoreCase(str) || "HONOR".equalsIgnoreCase(str)) {
                // 536870912 bytes is 512 MiB; on devices whose manufacturer is HUAWEI or HONOR,
                // ignoring case, larger descriptors are declined. getStatSize returns -1 for a
                // descriptor that is not a file, and that passes this check.
                if (parcelFileDescriptor.getStatSize() > 536870912) {
                    return false;
                }
            }
            // Any descriptor is refused when the build fingerprint equals "robolectric".
            return !"robolectric".equals(Build.FINGERPRINT);
        } else {
            w2a resource = (w2a) obj;
        }
        return true;
    }
}

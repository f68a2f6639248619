/*
 * Object encoder that chooses between two encoding routines using a type code fixed at
 * construction. Code 0 goes to the JSON builder's routine, and every other code goes to the
 * protobuf builder's routine.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class EncoderDispatcher implements ObjectEncoder {

    public final int type;

    public EncoderDispatcher(final int type) {
        this.type = type;
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        final int type = this.type;
        // The second argument must be an ObjectEncoderContext, or this cast throws
        // ClassCastException.
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        switch (type) {
            case 0: {
                JsonDataEncoderBuilder.b(o, objectEncoderContext);
                return;
            }
            default: {
                ProtobufEncoder.Builder.a(o, objectEncoderContext);
                return;
            }
        }
    }
}

/*
 * Reads and writes kotlinx JsonObject values as a string-keyed map of JSON elements. Both
 * directions first check the codec with JsonCodecs and then delegate to a new MapSerializer.
 * deserialize wraps the decoded map in a JsonObject. The descriptor borrows element details from
 * the same MapSerializer's descriptor, but reports its own name, kind and flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/**
 * Serializer for JsonObject, encoded as a map of string keys to JSON elements.
 */
public final class JsonObjectSerializer implements KSerializer {
    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    public static final JsonObjectDescriptor DESCRIPTOR = JsonObjectDescriptor.INSTANCE;

    private JsonObjectSerializer() {}

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonCodecs.verifyDecoder(decoder);
        // A new map serializer is built on each call; the decoded map becomes the JsonObject's
        // content.
        Map map = (Map) new MapSerializer(PrimitiveSerializer.INSTANCE, JsonElementSerializer.INSTANCE, 1).deserialize(decoder);
        return new JsonObject(map);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        JsonObject value = (JsonObject) o;
        JsonCodecs.verifyEncoder(encoder);
        // Passes the JsonObject itself as the map value, since the map serializer writes whatever
        // Map it is given.
        new MapSerializer(PrimitiveSerializer.INSTANCE, JsonElementSerializer.INSTANCE, 1).serialize(encoder, value);
    }

    /**
     * Descriptor of a string-keyed map that reports the JsonObject serial name.
     */
    public static final class JsonObjectDescriptor implements SerialDescriptor {
        public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
        public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
        public final MapDescriptor original;

        private JsonObjectDescriptor() {
            // Only the map's element lookups come from this descriptor. Name, kind, annotations
            // and flags are answered by this class.
            original = (MapDescriptor) new MapSerializer(PrimitiveSerializer.INSTANCE, JsonElementSerializer.INSTANCE, 1).descriptor;
        }

        @Override
        public final int b(String s) {
            return original.b(s);
        }

        @Override
        public final int c() {
            // Two elements, key and value, as for any map descriptor.
            return 2;
        }

        @Override
        public final String d(int i) {
            // Element names are the index as text, so 0 gives "0" and 1 gives "1".
            return String.valueOf(i);
        }

        @Override
        public final List e(int i) {
            return original.e(i);
        }

        @Override
        public final SerialDescriptor f(int i) {
            return original.f(i);
        }

        @Override
        public final String g() {
            return SERIAL_NAME;
        }

        @Override
        public final List getAnnotations() {
            return EmptyList.INSTANCE;
        }

        @Override
        public final SerialKind getKind() {
            return StructureKind.MAP.INSTANCE;
        }

        @Override
        public final boolean h(int i) {
            // Calls the original, so an invalid index still fails there, but always answers false.
            original.h(i);
            return false;
        }

        @Override
        public final boolean isInline() {
            return false;
        }

        @Override
        public final boolean isNullable() {
            return false;
        }
    }
}

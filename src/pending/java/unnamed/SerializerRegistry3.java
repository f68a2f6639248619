/*
 * Holds one static map from Kotlin class references to serializer instances, filled once when the
 * class is initialized; the class has no instance members. Types present in every runtime are
 * added directly: strings, chars, numbers, booleans, their primitive arrays, two value wrappers, a
 * color type, UnsignedByte, Unit and Void. Types that may be absent at run time are each added in
 * their own try block, so a missing class drops only its entry. After all puts, the builder's b()
 * result is stored in serializersByType.
 */
package unnamed;

import kotlin.collections.builders.MapBuilder;
import kotlin.time.Instant;
import kotlin.uuid.Uuid;

public abstract class SerializerRegistry3 {
    /**
     * Keyed by the class reference from Reflection.factory.kotlinClass, so lookups must use the
     * same kind of key; a type not put below has no entry.
     */
    public static final MapBuilder serializersByType;

    static {
        // The mandatory puts are not guarded: a failure here makes class initialization fail, and
        // the class cannot be used afterwards.
        MapBuilder mapBuilder = new MapBuilder();
        mapBuilder.put(Reflection.factory.kotlinClass(String.class), StringSerializer.INSTANCE);
        // Primitive classes and their array classes are separate keys, so char and char[] map to
        // different serializers.
        mapBuilder.put(Reflection.factory.kotlinClass(char.class), CharSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(char[].class), kotlinx.serialization.internal.CharArraySerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(double.class), SharedHolder.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(double[].class), kotlinx.serialization.internal.DoubleArraySerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(float.class), FloatSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(float[].class), kotlinx.serialization.internal.FloatArraySerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(long.class), LongSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(long[].class), kotlinx.serialization.internal.LongArraySerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(LongValueWrapper.class), LongValueWrapperSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(int.class), SharedInstance2.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(int[].class), kotlinx.serialization.internal.IntArraySerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(IntValueWrapper.class), IntValueWrapperSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(short.class), ShortSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(short[].class), kotlinx.serialization.internal.ShortArraySerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(ColorSerializer.class), ColorValueSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(byte.class), Singleton4.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(byte[].class), kotlinx.serialization.internal.ByteArraySerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(UnsignedByte.class), UnsignedByteSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(boolean.class), BooleanSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(boolean[].class), kotlinx.serialization.internal.BooleanArraySerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(Unit.class), UnitSerializer.INSTANCE);
        mapBuilder.put(Reflection.factory.kotlinClass(Void.class), NothingSerializer.INSTANCE);
        // The following types may be missing at runtime; skip them if so
        try {
            // Only NoClassDefFoundError is caught, and each optional type has its own try, so when
            // Duration is absent the unsigned arrays, Uuid and Instant are still tried.
            mapBuilder.put(Reflection.factory.kotlinClass(Duration.class), DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError e2) {
        }
        try {
            mapBuilder.put(Reflection.factory.kotlinClass(ULongArray.class), kotlinx.serialization.internal.ULongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError e4) {
        }
        try {
            mapBuilder.put(Reflection.factory.kotlinClass(UIntArray.class), kotlinx.serialization.internal.UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError e6) {
        }
        try {
            mapBuilder.put(Reflection.factory.kotlinClass(UShortArray.class), kotlinx.serialization.internal.UShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError e8) {
        }
        try {
            mapBuilder.put(Reflection.factory.kotlinClass(UByteArray.class), kotlinx.serialization.internal.UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError e10) {
        }
        try {
            mapBuilder.put(Reflection.factory.kotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError e12) {
        }
        try {
            mapBuilder.put(Reflection.factory.kotlinClass(Instant.class), InstantSerializer.INSTANCE);
        } catch (NoClassDefFoundError e14) {
        }
        // The field is assigned only after every put has run, so no reader sees a partly filled
        // map.
        serializersByType = mapBuilder.b();
    }
}

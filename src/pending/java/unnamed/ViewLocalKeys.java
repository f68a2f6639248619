/*
 * Holds one shared ViewLocalKey, created once at class load around a SerializerFactory5 built with
 * 14.
 */
package unnamed;

public abstract class ViewLocalKeys {
    public static final ViewLocalKey VIEW_LOCAL_KEY;

    static {
        SerializerFactory5 serializerFactory5 = new SerializerFactory5(14);
        VIEW_LOCAL_KEY = new ViewLocalKey(serializerFactory5);
    }
}

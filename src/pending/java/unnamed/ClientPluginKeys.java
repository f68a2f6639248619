/*
 * Holds two shared constants built once in the static block: a typed key named "ValidateMark"
 * described by Unit's class, and a logger fetched under the default response-validation plugin's
 * name.
 */
package unnamed;

public abstract class ClientPluginKeys {

    public static final ComponentLogger defaultResponseValidationKey;
    public static final TypedKey validateMarkKey;

    static {
        ClassToken classToken = Reflection.factory.classOf(Unit.class);
        TypeToken typeToken = null;
        // The reflective type token is optional; if the lookup throws, the descriptor is built
        // with a null type token instead of failing class initialization.
        try {
            typeToken = Reflection.typeOf(Unit.class);
        }
        catch(Throwable ignored) {
        }
        validateMarkKey = new TypedKey("ValidateMark", new TypeDescriptor(classToken, typeToken));
        ComponentLogger logger = LoggerProvider.get("io.ktor.client.plugins.DefaultResponseValidation");
        // Forces a NullPointerException here if the provider returned null, before the logger is
        // published.
        logger.getClass();
        defaultResponseValidationKey = logger;
    }
}

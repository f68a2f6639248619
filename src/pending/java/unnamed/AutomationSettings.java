/*
 * Holds one shared factory, built once with argument 0, and a mutable logger field.
 */
package unnamed;

public final class AutomationSettings {
    public static final com.urbanairship.automation.utils.a FACTORY;

    static {
        FACTORY = new com.urbanairship.automation.utils.a(0);
    }

    public com.urbanairship.util.c logger;
}

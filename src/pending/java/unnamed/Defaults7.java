/*
 * Contract with one fetch method that may throw IOException; its implicitly static fields call
 * initVersion and initialize when the interface is first initialized.
 */
package unnamed;

import java.io.IOException;

public interface Defaults7 {

    public static final int VERSION = initVersion();

    RequestResult fetch(PushNotificationHandler subscription) throws IOException;

    static int initVersion() {
        return 0;
    }

    static boolean initialize() {
        new InitMarker();
        return true;
    }

    boolean initialized = initialize();
}

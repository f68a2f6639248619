/*
 * Resolves the HTTP client engine factory once, during class initialization, and stores it in
 * ENGINE. The candidates come from a fixed one-element list holding an AndroidEngineContainer
 * rather than a service lookup.
 */
package unnamed;

import io.ktor.client.engine.android.AndroidEngineContainer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class HttpEngineLoader {
    public static final ClientEngineFactory ENGINE;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ClientEngineContainer[]{new AndroidEngineContainer()}).iterator();
        } catch (Throwable th) {
            // Any failure while building the candidate list is rethrown as
            // ServiceConfigurationError, so class initialization fails.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        ClientEngineContainer container = (ClientEngineContainer) kotlin.sequences.a.k(SequenceUtils.asSequence(iterator));
        ClientEngineFactory factory;
        // A missing container or a null factory field goes to Errors.fail; if that call returns,
        // throw null raises NullPointerException.
        if (container != null && (factory = ((AndroidEngineContainer) container).a) != null) {
            ENGINE = factory;
        } else {
            Errors.fail("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
            throw null;
        }
    }
}

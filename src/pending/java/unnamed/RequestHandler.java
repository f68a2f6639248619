/*
 * Contract for handling a request against app state and options, and for reading the result back
 * afterwards.
 */
package unnamed;

public interface RequestHandler {
    RequestResult handle(AppState appState, RequestOptions options);

    RequestResult getResult();
}

/*
 * Callbacks for dispatching a session event with diagnostics and reporting a session start.
 */
package unnamed;

public interface SessionCallbacks {
    void dispatch(SessionEvent event, SessionEndpoint endpoint, DiagnosticData diagnosticData);
    void onStart(SessionStart startedSession);
}

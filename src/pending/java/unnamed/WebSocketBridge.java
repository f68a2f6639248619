/*
 * JavaScript-facing bridge that passes a web view socket's events into the session attached to its
 * host. Where a callback changes the host's ready state, it does so first, and it then acts only
 * if the host has a listener session. On open, the bridge clears the reconnect flag, reports the
 * connection and starts the inbound worker and the event chunker. Messages are parsed and queued.
 * Closes are split by code into normal shutdown, listed error codes, and other closures that start
 * a reconnect attempt.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants$AssuranceConnectionError;
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants$UILogColorVisibility;
import com.adobe.marketing.mobile.assurance.internal.AssuranceWebViewSocket$SocketReadyState;
import com.adobe.marketing.mobile.util.SerialWorkDispatcher$State;

import java.lang.ref.WeakReference;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashSet;

import org.json.JSONException;

public final class WebSocketBridge {

    /**
     * Socket whose ready state is set and whose listener session receives the events.
     */
    public final WebViewSocket host;
    /**
     * Held weakly, so get can return null once the socket has been collected; onSocketOpened reads
     * connectionDetails from it.
     */
    public final WeakReference<WebViewSocket> hostRef;

    public WebSocketBridge(WebViewSocket webViewSocket, WebViewSocket host) {
        this.host = webViewSocket;
        this.hostRef = new WeakReference<>(host);
    }

    @JavascriptInterface
    public void log(String msg) {
        // Log messages from the page are written at verbose level with a JSLog prefix.
        AdobeLogger.logVerbose(
                "Assurance",
                "AssuranceWebViewSocket",
                TextUtils2.concatTwo("JSLog: ", msg)
        );
    }

    @JavascriptInterface
    public void onSocketOpened() {
        // The state is set to OPEN before the listener check, so it changes even when no session
        // is attached.
        host.setState(AssuranceWebViewSocket$SocketReadyState.OPEN);
        SessionController assuranceSession = host.listener;
        if (assuranceSession != null) {
            WebViewSocket socket = hostRef.get();
            AdobeLogger.logDebug(
                    "Assurance",
                    "AssuranceSession",
                    "Websocket connected."
            );
            // Clearing reconnecting here ends a reconnect cycle started in onSocketClosed, so the
            // next abnormal close goes through the full disconnect handling again instead of only
            // rescheduling.
            assuranceSession.reconnecting = false;
            assuranceSession.statusTracker.onConnected(socket.connectionDetails);
            InboundEventQueue inboundQueue = assuranceSession.inboundQueue;
            SerialWorkDispatcher$State inboundState = inboundQueue.worker.state;
            // The inbound worker is started only from NOT_STARTED; any other state is logged and
            // left unchanged.
            if (inboundState != SerialWorkDispatcher$State.NOT_STARTED) {
                AdobeLogger.logVerbose("Assurance", "InboundEventQueueWorker", "Work dispatcher was already started and is in " + inboundState + " state.");
            } else {
                inboundQueue.worker.start();
            }
            EventChunker assuranceEventChunker = assuranceSession.eventChunker;
            Object lock = assuranceEventChunker.lock;
            boolean alreadyRunning = false;
            // The lock guards only the running flag; resume and start run outside it.
            synchronized (lock) {
                if (!assuranceEventChunker.running) {
                    assuranceEventChunker.running = true;
                } else {
                    AdobeLogger.logDebug("Assurance", "EventChunker", "EventQueueWorker is already running.");
                    alreadyRunning = true;
                }
            }
            // A chunker that was already running is only resumed; otherwise it is resumed and then
            // started.
            if (alreadyRunning) {
                assuranceSession.eventChunker.resume();
                return;
            }

            assuranceEventChunker.resume();
            assuranceEventChunker.start();
        }
    }

    @JavascriptInterface
    public void onMessageReceived(String msg) {
        SessionController assuranceSession = host.listener;
        if (assuranceSession != null) {
            WebViewSocket socket = hostRef.get();

            try {
                // The message is parsed in the InboundEvent constructor; encoding and JSON
                // failures are logged as warnings, and the message is dropped.
                InboundEvent event = new InboundEvent(msg);
                // A false return from enqueue means the event was not queued, and that is only
                // logged.
                if (!assuranceSession.inboundQueue.enqueue(event)) {
                    AdobeLogger.logWarning(
                            "Assurance",
                            "AssuranceSession",
                            "Cannnot process the inbound Assurance event from server, problem queuing event in inboundEventsQueue"
                    );
                }
            } catch (UnsupportedCharsetException e) {
                AdobeLogger.logWarning(
                        "Assurance",
                        "AssuranceSession",
                        TextUtils2.concatTwo("Unable to marshal inbound event due to encoding. Error - ", e.getLocalizedMessage())
                );
            } catch (JSONException e) {
                AdobeLogger.logWarning(
                        "Assurance",
                        "AssuranceSession",
                        TextUtils2.concatTwo("Unable to marshal inbound event due to json format. Error - ", e.getLocalizedMessage())
                );
            }
        }
    }

    @JavascriptInterface
    public void onSocketClosed(String reason, short code, boolean wasClean) {
        // The host is marked CLOSED before the session check, whatever the code.
        host.setState(AssuranceWebViewSocket$SocketReadyState.CLOSED);
        SessionController assuranceSession = host.listener;
        if (assuranceSession != null) {
            WebViewSocket socket = hostRef.get();

            HashSet handlerList;
            AssuranceConstants$AssuranceConnectionError connectionError;
            switch (code) {
                // Code 1000 is the WebSocket normal-closure code: the session disconnects, the
                // connector and UI are closed, each non-null listener gets onDisconnected with no
                // error, and the listener set is emptied.
                case 1000:
                    assuranceSession.disconnect();
                    assuranceSession.connector.onClosed(code);
                    assuranceSession.connectionUi.close();
                    handlerList = assuranceSession.listeners;

                    for (ConnectionListener listener : (HashSet<ConnectionListener>) handlerList) {
                        if (listener != null) {
                            listener.onDisconnected(null);
                        }
                    }

                    // Emptying the set means later closes notify none of these listeners again.
                    handlerList.clear();
                    break;

                // These codes get the same teardown as a normal close, except that the UI also
                // shows the code and listeners receive the error mapped from it.
                case 4400:
                case 4900:
                case 4901:
                case 4902:
                case 4903:
                    assuranceSession.disconnect();
                    assuranceSession.connector.onClosed(code);
                    assuranceSession.connectionUi.showError(code);
                    assuranceSession.connectionUi.close();
                    connectionError = ConnectionErrorMapper.fromCode(code);
                    handlerList = assuranceSession.listeners;
                    for (ConnectionListener listener : (HashSet<ConnectionListener>) handlerList) {
                        if (listener != null) {
                            listener.onDisconnected(connectionError);
                        }
                    }

                    handlerList.clear();
                    break;

                // Any other code counts as an abnormal closure and leads to a reconnect attempt
                // instead of teardown.
                default:
                    AdobeLogger.logWarning(
                            "Assurance",
                            "AssuranceSession",
                            "Abnornmal closure of websocket. Reason - " + reason + " and closeCode - " + code
                    );
                    // Only the first abnormal close in a cycle does this work: it stops the
                    // chunker from processing, shows the error, notifies listeners without
                    // clearing them and sets reconnecting; later closes while reconnecting only
                    // reschedule.
                    if (!assuranceSession.reconnecting) {
                        assuranceSession.eventChunker.canProcess = false;
                        assuranceSession.connectionUi.showError(code);
                        connectionError = ConnectionErrorMapper.fromCode(code);
                        for (ConnectionListener listener : (HashSet<ConnectionListener>) assuranceSession.listeners) {
                            if (listener != null) {
                                listener.onDisconnected(connectionError);
                            }
                        }

                        // A connector that is shut down ends handling here, so reconnecting stays
                        // false and no retry is posted.
                        if (assuranceSession.connector.isShutdown()) {
                            return;
                        }

                        assuranceSession.reconnecting = true;
                        ConnectionState connectionState = assuranceSession.connector.state;
                        // The connector's timer is cancelled and its state made inactive before
                        // the reconnect is announced.
                        connectionState.timer.cancel();
                        connectionState.setActive(false);

                        com.adobe.marketing.mobile.assurance.internal.e.b(AssuranceConstants$UILogColorVisibility.HIGH,
                                "Assurance disconnected, attempting to reconnect ...");
                        ConnectionEvents.bus.emit(new com.adobe.marketing.mobile.assurance.internal.b.b_2.b_3(1));
                        AdobeLogger.logWarning(
                                "Assurance",
                                "AssuranceSession",
                                "Assurance disconnected, attempting to reconnect.."
                        );
                    }

                    // Every path that reaches this point has reconnecting set, so the retry is
                    // posted after 5000 ms.
                    long timeToWait = 0L;
                    if (assuranceSession.reconnecting) {
                        timeToWait = 5000L;
                    }

                    // The retry runs as a SessionTask on the session's handler.
                    assuranceSession.handler.postDelayed(new SessionTask(assuranceSession, 9), timeToWait);
            }
        }
    }

    @JavascriptInterface
    public void onSocketError() {
        // An error only marks the host CLOSED; no teardown or reconnect starts from this callback.
        host.setState(AssuranceWebViewSocket$SocketReadyState.CLOSED);
        if (host.listener != null) {
            WebViewSocket socket = hostRef.get();
        }
    }
}

/*
 * Callback with two roles that share four untyped fields, whose meaning depends on the role. As a
 * track-info factory, the fields are a selector context, selection parameters and an int array,
 * and one TrackInfoEntry is built per track in the group. As a network response callback, they are
 * a media session, a hit type, a session-start flag and a session id. In that role it logs the
 * HTTP outcome, and after a successful session-start hit it extracts the server session id from
 * the Location header and dispatches a SessionCreated event. Then, under the session lock, it
 * decides whether to keep the queued hit for retry or drop it.
 */
package unnamed;

import com.adobe.marketing.mobile.Event;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaSessionHitCallback implements TrackInfoFactory, NetworkResponseCallback {

    /**
     * Untyped so one class serves both roles; each method casts them, and a wrong type throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Serializable third;

    public MediaSessionHitCallback(final Object first, final Object second, final boolean flag, final Serializable third) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public ImmutableList create(final int n, final TrackGroupInfo trackGroup, final int[] array) {
        final SelectorContext selectorContext = (SelectorContext)this.first;
        final SelectionParameters parameters = (SelectionParameters)this.second;
        // third must be an int[] here but a String in onResponse.
        final int[] array2 = (int[])this.third;
        final SelectionFilter filter = new SelectionFilter(selectorContext, parameters);
        // The value at position n is shared by every entry built for this group; n must be a valid
        // index into that array.
        final int n2 = array2[n];
        final ImmutableList.Builder builder = ImmutableList.builder();
        int j = 0;
        // One entry per track index j, paired with array[j], so array needs at least
        // trackGroup.length values; an empty group yields an empty list.
        while (j < trackGroup.length) {
            builder.add(new TrackInfoEntry(n, trackGroup, j, parameters, array[j], this.flag, filter, n2));
            ++j;
        }
        return builder.build();
    }

    @Override
    public void onResponse(final HttpConnection connection) {
        final MediaSessionHandler session = (MediaSessionHandler)this.first;
        final String hitType = (String)this.second;
        final boolean isSessionStart = this.flag;
        final String sessionId = (String)this.third;
        // retry stays true only when the connection is null, or when a session-start hit yields no
        // id while retries remain.
        boolean retry = true;
        String s = null;
        boolean connectionFailed;
        // With a null connection no response exists, so the hit is kept for later and retryCount
        // is not touched.
        if (connection == null) {
            AdobeLogger.logDebug("Media", "MediaSession", "trySendHit - Failed to send the (%s) hit because the connection is null (network is offline).", hitType);
            connectionFailed = true;
        }
        else {
            final int responseCode = connection.getResponseCode();
            // Only 2xx codes count as success; other codes are logged but still count as a
            // completed attempt below.
            if (responseCode >= 200 && responseCode < 300) {
                if (isSessionStart) {
                    final String headerField = connection.connection.getHeaderField("Location");
                    if (headerField == null) {
                        AdobeLogger.logDebug("Media", "MediaSession", "trySendHit - (%s) Media collection endpoint returned null location header.", hitType);
                    }
                    else {
                        // A Location of /api/v1/sessions/abc123 yields abc123 from group 2; the
                        // first group is greedy, so if several /sessions/ segments appear, the
                        // text after the last one is taken.
                        final Matcher matcher = Pattern.compile("^/api/(.*)/sessions/(.*)").matcher(headerField);
                        if (matcher.find()) {
                            s = matcher.group(2);
                            AdobeLogger.logVerbose("Media", "MediaReportHelper", "extractSessionID - Extracted session ID :%s successfully.", s);
                        }
                        else {
                            AdobeLogger.logVerbose("Media", "MediaReportHelper", "extractSessionID - Failed to extract session ID from response: %s", headerField);
                        }
                        AdobeLogger.logVerbose("Media", "MediaSession", "trySendHit - (%s) Media collection endpoint created internal session : %s.", hitType, s);
                        // The event is dispatched even when extraction failed, and then carries a
                        // null service session id.
                        final EventDispatcher dispatcher = session.dispatcher;
                        // Links the local sessionId to the id the server assigned.
                        final HashMap map = ArticleLinkLogger.hashMapOf("sessionid", sessionId, "mediaservice.sessionid", s);
                        final Event.Builder builder = new Event.Builder("Media::SessionCreated", "com.adobe.eventType.media", "com.adobe.eventsource.media.sessioncreated");
                        builder.setEventData(map);
                        dispatcher.api.dispatch(builder.build());
                    }
                }
            }
            else {
                AdobeLogger.logDebug("Media", "MediaSession", "trySendHit - (%s) Http failed with response code %d.", hitType, responseCode);
            }
            // Any response, failing codes included, counts as a connection that worked.
            connectionFailed = false;
        }
        if (connection != null) {
            // Closed before the lock is taken, on every path that had a connection.
            connection.close();
        }
        AdobeLogger.logDebug("Media", "MediaSession", "trySendHit - (%s) Finished http connection.", hitType);
        // The session's id, retry count, sending flag and hit queue are written here only while
        // holding session.lock.
        synchronized (session.lock) {
            if (!connectionFailed) {
                if (isSessionStart && s != null && !s.isEmpty()) {
                    session.sessionId = s;
                    retry = false;
                }
                else if (isSessionStart) {
                    final int g = session.retryCount;
                    // A failing session-start hit is retried while the count before this attempt
                    // is below 2: counts 0 and 1 retry, the third failure drops the hit, and the
                    // count grows every time.
                    retry = (g < 2);
                    session.retryCount = g + 1;
                }
                else {
                    retry = false;
                }
            }
            // Cleared on every path, so a later send can start.
            session.isSending = false;
            if (retry) {
                AdobeLogger.logDebug("Media", "MediaSession", "trySendHit - Will attempt to retry sending %s hit later.", hitType);
            }
            else {
                final LinkedList c = session.hits;
                // The head of the queue is removed as the finished hit; an empty queue is left
                // alone.
                if (!c.isEmpty()) {
                    c.removeFirst();
                }
            }
        }
    }
}

/*
 * Turns a subtitle cue source into TimedCues handed to a consumer. emitCuesAtEvent emits the cues
 * at one event time, lasting until the next event. emitCuesForSeek starts at a start time and
 * first emits a partial span from that time to the next event, then every later event. When
 * outputAllCues is set, it also emits the earlier events and the partial span before the start.
 */
package unnamed;

import java.util.List;

public class CueEventUtil {
    private CueEventUtil() {
    }

    public static void emitCuesAtEvent(SubtitleCueSource subtitleCueSource, int i, ObjectConsumer objectConsumer) {
        long eventTime = subtitleCueSource.getEventTime(i);
        List cues = subtitleCueSource.getCues(eventTime);
        if (cues.isEmpty()) {
            return;
        }
        // The last event has no next event to bound its duration, so non-empty cues there lead to
        // StateErrors.illegalState.
        if (i == subtitleCueSource.getEventTimeCount() - 1) {
            StateErrors.illegalState();
            return;
        }
        // Duration is the gap to the next event, e.g. events at 1000 and 3000 give 2000; a zero
        // gap emits nothing.
        long eventTime2 = subtitleCueSource.getEventTime(i + 1) - subtitleCueSource.getEventTime(i);
        if (eventTime2 > 0) {
            objectConsumer.accept(new TimedCues(cues, eventTime, eventTime2));
        }
    }

    public static void emitCuesForSeek(SubtitleCueSource subtitleCueSource, CueOutputOptions options, ObjectConsumer objectConsumer) {
        int nextEventTimeIndex;
        boolean z;
        long j = options.startTimeUs;
        // -9223372036854775807L marks an unset start time
        if (j == -9223372036854775807L) {
            nextEventTimeIndex = 0;
        } else {
            nextEventTimeIndex = subtitleCueSource.getNextEventTimeIndex(j);
            // A result of -1 is treated as past the end, so only earlier events can be emitted.
            if (nextEventTimeIndex == -1) {
                nextEventTimeIndex = subtitleCueSource.getEventTimeCount();
            }
            // When the preceding event sits exactly at the start time, the index steps back so
            // that event is emitted whole by the loop.
            if (nextEventTimeIndex > 0 && subtitleCueSource.getEventTime(nextEventTimeIndex - 1) == j) {
                nextEventTimeIndex--;
            }
        }
        if (j != -9223372036854775807L && nextEventTimeIndex < subtitleCueSource.getEventTimeCount()) {
            List cues = subtitleCueSource.getCues(j);
            long eventTime = subtitleCueSource.getEventTime(nextEventTimeIndex);
            if (cues.isEmpty()) {
                z = false;
            } else {
                long j2 = options.startTimeUs;
                z = false;
                // Emits the cues already showing at the start as a span to the next event, e.g.
                // start 1500 and next event 2000 gives 500; z records this.
                if (j2 < eventTime) {
                    objectConsumer.accept(new TimedCues(cues, j2, eventTime - j2));
                    z = true;
                }
            }
        } else {
            z = false;
        }
        for (int i = nextEventTimeIndex; i < subtitleCueSource.getEventTimeCount(); i++) {
            emitCuesAtEvent(subtitleCueSource, i, objectConsumer);
        }
        if (options.outputAllCues) {
            if (z) {
                // Because the partial span was emitted, the index drops by one, so the event
                // before the start is covered by the tail span below rather than by the loop.
                nextEventTimeIndex--;
            }
            for (int i2 = 0; i2 < nextEventTimeIndex; i2++) {
                emitCuesAtEvent(subtitleCueSource, i2, objectConsumer);
            }
            if (z) {
                // Tail from the earlier event to the start, e.g. events 1000 and 2000, start 1500
                // and index 1: index becomes 0, giving start 1000 and duration 500.
                objectConsumer.accept(new TimedCues(subtitleCueSource.getCues(j), subtitleCueSource.getEventTime(nextEventTimeIndex), j - subtitleCueSource.getEventTime(nextEventTimeIndex)));
            }
        }
    }
}

/*
 * Contract for a packet consumer, in which onFormat alone is declared to throw ParserException.
 */
package unnamed;

import androidx.media3.common.ParserException;

public interface PacketSink {
    void onFormat(ParsableData data) throws ParserException;

    void onOutput(OutputSink output, TrackIdSource idSource);

    void packetStarted(long j, int i);

    void seek();

    void setDiscardable(boolean z);
}

package unnamed;

import java.util.List;

public interface SubtitleCueSource {
   /**
    * Takes a time on the same scale as getEventTime and getNextEventTimeIndex.
    */
   List getCues(long timeUs);

   /**
    * Returns the timestamp of the event at the given index.
    */
   long getEventTime(int index);

   /**
    * Returns the number of timestamps in this source.
    */
   int getEventTimeCount();

   /**
    * Returns the next event time index after a given timestamp.
    */
   int getNextEventTimeIndex(long timeUs);
}

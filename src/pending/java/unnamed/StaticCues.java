/*
 * Cue source with one fixed cue list and a single event time at 0. getEventTimeCount always
 * reports one event, and getEventTime always returns 0 after kinds 1, 2 and 4 check that the index
 * is 0. Kinds 1, 2 and 4 expose the cues only from time 0 onward and report index 0 as the next
 * event before then. Other kinds expose the cues at all times and report no next event (-1).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StaticCues implements CueProvider, SubtitleCueSource {
  public final int kind;
  public final List cues;

  public StaticCues(int kind, ArrayList list) {
    this.kind = kind;
    // Both branches wrap the list unmodifiably, so kind 6 behaves like any other here.
    switch (kind) {
      case 6:
        this.cues = Collections.unmodifiableList(list);
        return;
      default:
        this.cues = Collections.unmodifiableList(list);
        return;
    }
  }

  public StaticCues(List list, int kind) {
    this.kind = kind;
    // The list is stored as given, without wrapping.
    this.cues = list;
  }

  @Override
  public List getCues(long timeUs) {
    switch (this.kind) {
      case 1:
        // Kind 1 at timeUs -5 gives an empty list; at 0 or later it gives the full list.
        return timeUs >= 0 ? this.cues : Collections.EMPTY_LIST;
      case 2:
        return timeUs >= 0 ? this.cues : Collections.EMPTY_LIST;
      case 3:
        return this.cues;
      case 4:
        return timeUs >= 0 ? this.cues : Collections.EMPTY_LIST;
      default:
        return this.cues;
    }
  }

  @Override
  public long getEventTime(int i) {
    switch (this.kind) {
      case 1:
        Preconditions5.checkArgument(i == 0);
        break;
      case 2:
        y00.a(i == 0);
        break;
      case 3:
        break;
      case 4:
        Preconditions5.checkArgument(i == 0);
        break;
      default:
        break;
    }
    return 0L;
  }

  @Override
  public int getEventTimeCount() {
    switch (this.kind) {
      case 1:
        return 1;
      case 2:
        return 1;
      case 3:
        return 1;
      case 4:
        return 1;
      default:
        return 1;
    }
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    switch (this.kind) {
      case 1:
        return timeUs < 0 ? 0 : -1;
      case 2:
        return timeUs < 0 ? 0 : -1;
      case 3:
        return -1;
      case 4:
        return timeUs < 0 ? 0 : -1;
      default:
        return -1;
    }
  }
}

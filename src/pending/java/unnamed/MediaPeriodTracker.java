/*
 * Tracks media period ids for playing, reading and loading, plus an ordered id list and a map from
 * each id to a timeline. resolvePlayingPeriod works out, from the player's timeline, position and
 * ad state, which tracked id is playing now. updateMediaPeriods rebuilds periodsById against a new
 * timeline through putPeriodIfPresent. That method keeps an id's earlier timeline when the new
 * timeline lacks its period. The fields are public and mutable, so callers must set periodIds and
 * the three ids before calling updateMediaPeriods.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class MediaPeriodTracker {
   /**
    * A scratch period object.
    */
   public final MediaItem2.Period period;
   public MediaPeriodId playingPeriodId;
   public MediaPeriodId readingPeriodId;
   public MediaPeriodId loadingPeriodId;
   /**
    * When non-empty, this list is the main set of ids for updateMediaPeriods; when empty, the
    * three single ids are used instead.
    */
   public ImmutableList periodIds;
   /**
    * Maps each tracked id to the timeline it was last found in; it is replaced as a whole on every
    * update.
    */
   public ImmutableMap periodsById;

   public MediaPeriodTracker(MediaItem2.Period period) {
      this.period = period;
      this.periodIds = ImmutableList.of();
      this.periodsById = ImmutableMap.of();
   }

   public static MediaPeriodId resolvePlayingPeriod(Player2 play, ImmutableList periodIds, MediaPeriodId playingPeriod, MediaItem2.Period scratchPeriod) {
      MediaItem2 timeline = play.getCurrentTimeline();
      int currentPeriodIdx = play.getCurrentPeriodIndex();
      Object periodUid;
      // An empty timeline gives a null uid, so isMatchingPeriod can only succeed for an id whose
      // periodUid equals null.
      if (timeline.isEmpty()) {
         periodUid = null;
      } else {
         periodUid = timeline.getPeriodUid(currentPeriodIdx);
      }

      int nextAdGroupIndex = -1;
      // The next ad group is only computed outside ads; while an ad plays it stays -1, because ad
      // matching uses the current ad indices instead.
      if (!play.isPlayingAd() && !timeline.isEmpty()) {
         MediaItem2.Period currentPeriod = timeline.getPeriod(currentPeriodIdx, scratchPeriod, false);
         // Converts the position from milliseconds to microseconds and removes the period's offset
         // in the window, which getPeriod wrote into scratchPeriod. For example, 2000 ms with an
         // offset of 500000 µs gives 1500000 µs.
         long timeInFirstPeriodUs = TimeUtil.msToUs(play.getCurrentPosition());
         nextAdGroupIndex = currentPeriod.adGroupIndexAfter(timeInFirstPeriodUs - scratchPeriod.positionInWindowUs);
      }

      // The first matching id in list order wins.
      for(int i = 0; i < periodIds.size(); ++i) {
         MediaPeriodId mediaPeriodId = (MediaPeriodId)periodIds.get(i);
         if (isMatchingPeriod(mediaPeriodId, periodUid, play.isPlayingAd(), play.getCurrentAdGroupIndex(), play.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return mediaPeriodId;
         }
      }

      // The stored playing period is only a fallback when no list is being tracked; with a
      // non-empty list and no match the result is null.
      if (periodIds.isEmpty() && playingPeriod != null && isMatchingPeriod(playingPeriod, periodUid, play.isPlayingAd(), play.getCurrentAdGroupIndex(), play.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
         return playingPeriod;
      } else {
         return null;
      }
   }

   public static boolean isMatchingPeriod(MediaPeriodId id, Object periodUid, boolean playingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
      Object uid = id.periodUid;
      int idAdGroupIndex = id.adGroupIndex;
      // The uids must be equal. During an ad, the ad group and the ad index must both match.
      // Otherwise the id must be a non-ad id (group -1) with the same next ad group. id.periodUid
      // must be non-null.
      return !uid.equals(periodUid) ? false : (playingAd && idAdGroupIndex == adGroupIndex && id.adIndexInAdGroup == adIndexInAdGroup || !playingAd && idAdGroupIndex == -1 && id.nextAdGroupIndex == nextAdGroupIndex);
   }

   public final void putPeriodIfPresent(ImmutableMap.Builder builder, MediaPeriodId id, MediaItem2 timeline) {
      if (id != null) {
         // A period still present in the new timeline maps to it; otherwise the earlier mapping is
         // kept if one exists, and a null id is ignored.
         if (timeline.indexOf(id.periodUid) != -1) {
            builder.put(id, timeline);
         } else {
            MediaItem2 previousTimeline = (MediaItem2)this.periodsById.get(id);
            if (previousTimeline != null) {
               builder.put(id, previousTimeline);
            }
         }
      }

   }

   public final void updateMediaPeriods(MediaItem2 timeline) {
      // Guava's ImmutableMap.Builder.build throws on duplicate keys, which is why each id below is
      // added only once.
      ImmutableMap.Builder builder = ImmutableMap.builder();
      if (this.periodIds.isEmpty()) {
         this.putPeriodIfPresent(builder, this.readingPeriodId, timeline);
         // The equality checks skip ids already added, since reading, loading and playing can be
         // the same id.
         if (!Objects.equal(this.loadingPeriodId, this.readingPeriodId)) {
            this.putPeriodIfPresent(builder, this.loadingPeriodId, timeline);
         }

         if (!Objects.equal(this.playingPeriodId, this.readingPeriodId) && !Objects.equal(this.playingPeriodId, this.loadingPeriodId)) {
            this.putPeriodIfPresent(builder, this.playingPeriodId, timeline);
         }
      } else {
         for(int i = 0; i < this.periodIds.size(); ++i) {
            MediaPeriodId periodId = (MediaPeriodId)this.periodIds.get(i);
            this.putPeriodIfPresent(builder, periodId, timeline);
         }

         // The playing id is added only when it is not already in the list, which again keeps keys
         // unique.
         if (!this.periodIds.contains(this.playingPeriodId)) {
            this.putPeriodIfPresent(builder, this.playingPeriodId, timeline);
         }
      }

      this.periodsById = builder.build();
   }
}

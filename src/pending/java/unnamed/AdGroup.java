/*
 * Describes one ad group: its position in time, how many ads it holds, per-ad states, media, URIs,
 * durations and IDs, and flags for server-side insertion and placeholder use. The constructor
 * derives the URI array from the media array. getNextAdIndexToPlay walks the per-ad states to find
 * where playback continues. equals and hashCode cover every stored field except the URIs, which
 * follow from the media.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {
   public static final String FIELD_COUNT;
   public static final String FIELD_CONTENT_RESUME_OFFSET_US;
   public static final String FIELD_DURATIONS_US;
   public static final String FIELD_IDS;
   public static final String FIELD_IS_PLACEHOLDER;
   public static final String FIELD_IS_SERVER_SIDE_INSERTED;
   public static final String FIELD_MEDIA;
   public static final String FIELD_STATES;
   public static final String FIELD_STATES_ARRAY;
   public static final String FIELD_TIME_US;
   public static final String FIELD_URIS;
   public final long contentResumeOffsetUs;
   public final int count;
   public final long[] durationsUs;
   public final String[] ids;
   public final boolean isPlaceholder;
   public final boolean isServerSideInserted;
   public final AdMediaItem[] media;
   public final int states;
   public final int[] statesArray;
   public final long timeUs;
   public final Uri[] uris;

   static {
      int sdkInt = DeviceUtil.SDK_INT;
      // The bundle field keys are base-36 strings of 0 through 10, so for example 10 becomes "a"
      // and 9 becomes "9".
      FIELD_TIME_US = Integer.toString(0, 36);
      FIELD_COUNT = Integer.toString(1, 36);
      FIELD_STATES = Integer.toString(2, 36);
      FIELD_URIS = Integer.toString(3, 36);
      FIELD_MEDIA = Integer.toString(4, 36);
      FIELD_STATES_ARRAY = Integer.toString(5, 36);
      FIELD_DURATIONS_US = Integer.toString(6, 36);
      FIELD_IDS = Integer.toString(7, 36);
      FIELD_CONTENT_RESUME_OFFSET_US = Integer.toString(8, 36);
      FIELD_IS_SERVER_SIDE_INSERTED = Integer.toString(9, 36);
      FIELD_IS_PLACEHOLDER = Integer.toString(10, 36);
   }

   public AdGroup(long timeUs, int count, int states, int[] statesArray, AdMediaItem[] media, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted, String[] ids, boolean isPlaceholder) {
      // Precondition: statesArray and media must have equal lengths, because uris is sized from
      // media while getNextAdIndexToPlay walks statesArray.
      Assertions.checkArgument(statesArray.length == media.length);
      this.timeUs = timeUs;
      this.count = count;
      this.states = states;
      this.statesArray = statesArray;
      this.media = media;
      this.durationsUs = durationsUs;
      this.contentResumeOffsetUs = contentResumeOffsetUs;
      this.isServerSideInserted = isServerSideInserted;
      // uris runs parallel to media, so uris[i] always describes media[i].
      this.uris = new Uri[media.length];

      for (int index = 0; index < this.uris.length; index++) {
         AdMediaItem mediaItem = media[index];
         Uri uri;
         // A null media slot gives a null URI instead of failing.
         if (mediaItem == null) {
            uri = null;
         } else {
            MediaProperties properties = mediaItem.properties;
            // Forces a NullPointerException when a non-null media item has no properties, so every
            // present item must carry them.
            properties.getClass();
            uri = properties.uri;
         }

         this.uris[index] = uri;
      }

      this.ids = ids;
      this.isPlaceholder = isPlaceholder;
   }

   /**
    * Starts just after the given index and skips every state other than 0 and 1. It stops at the
    * first 0 or 1, or at statesArray.length when none is left. For example, states {2,3,0} with
    * lastPlayedAdIndex -1 skip indices 0 and 1 and return 2. Passing -1 asks for the first
    * playable ad.
    */
   public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
      int nextIndex = lastPlayedAdIndex + 1;

      // When the group is server-side inserted, the loop never runs and the result is simply
      // lastPlayedAdIndex + 1.
      while(nextIndex < this.statesArray.length && !this.isServerSideInserted) {
         int state = this.statesArray[nextIndex];
         if (state != 0) {
            if (state == 1) {
               break;
            }

            ++nextIndex;
         } else {
            break;
         }
      }

      return nextIndex;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Requires the exact same runtime class, so null or any other type compares unequal.
      if (o != null && AdGroup.class == o.getClass()) {
         AdGroup other = (AdGroup)o;
         return this.timeUs == other.timeUs && this.count == other.count && this.states == other.states && Arrays.equals(this.media, other.media) && Arrays.equals(this.statesArray, other.statesArray) && Arrays.equals(this.durationsUs, other.durationsUs) && this.contentResumeOffsetUs == other.contentResumeOffsetUs && this.isServerSideInserted == other.isServerSideInserted && Arrays.equals(this.ids, other.ids) && this.isPlaceholder == other.isPlaceholder;
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Folds the same fields that equals compares with a multiplier of 31, so equal groups always
      // hash equally.
      int result = (this.count * 31 + this.states) * 31;
      // A long is folded to an int by XOR-ing its high and low 32-bit halves.
      result = (Arrays.hashCode(this.media) + (result + (int)(this.timeUs ^ this.timeUs >>> 32)) * 31) * 31;
      result = (Arrays.hashCode(this.statesArray) + result) * 31;
      result = (Arrays.hashCode(this.durationsUs) + result) * 31;
      result = ((result + (int)(this.contentResumeOffsetUs >>> 32 ^ this.contentResumeOffsetUs)) * 31 + (this.isServerSideInserted ? 1 : 0)) * 31;
      return (result + Arrays.hashCode(this.ids)) * 31 + (this.isPlaceholder ? 1 : 0);
   }
}

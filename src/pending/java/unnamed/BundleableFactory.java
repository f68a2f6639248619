/*
 * Several unrelated callback interfaces are implemented by one class, and the int type picks the
 * behaviour inside each interface method. createExtractors checks for 6 and 7, fromBundleValue
 * checks for 22 and fromBundle checks for 23; every other value, including the 0 and 1 of the two
 * shared instances, takes the default branch. parseValue is independent of type: it turns a JSON
 * body into a cache policy. The static helpers either return framework accessibility actions or
 * build a message and throw.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.prebid.mobile.AdUnit;
import org.prebid.mobile.rendering.bidding.loader.BidLoader;

public final class BundleableFactory implements ExtractorSetFactory, BundleSourceCallback, Bundleable.Creator, BidLoader.BidRefreshListener, JsonValueParser {
   /**
    * Type 0 matches no case label, so this instance gets StreamHeaderExtractor, AdGroupValues and
    * the AdGroup bundle path.
    */
   public static final BundleableFactory firstFactory = new BundleableFactory(0);
   /**
    * Type 1 also falls through to every default branch, so its results match firstFactory in every
    * method shown.
    */
   public static final BundleableFactory secondFactory = new BundleableFactory(1);
   /**
    * Only the values 6, 7, 22 and 23 change behaviour. Any other int is accepted and takes the
    * defaults.
    */
   public final int type;

   public BundleableFactory(int type) {
      this.type = type;
   }

   public static AccessibilityNodeInfo.AccessibilityAction pageDownAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
   }

   /**
    * Never returns. A malformed format also ends in an IllegalArgumentException, because
    * IllegalFormatException extends it.
    */
   public static void throwIllegalArgument(String format, Object[] args) {
      String message = String.format(format, args);
      throw new IllegalArgumentException(message);
   }

   public static AccessibilityNodeInfo.AccessibilityAction showTextSuggestionsAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
   }

   /**
    * Mutates the caller's builder before throwing. For example, rows 2, columns 3 and suffix "x"
    * append " [2 x 3] + x" to whatever the builder already held, and that whole text becomes the
    * IllegalStateException message.
    */
   public static void throwDimensionMismatch(StringBuilder builder, int rows, int columns, Object suffix) {
      builder.append(" [");
      builder.append(rows);
      builder.append(" x ");
      builder.append(columns);
      builder.append("] + ");
      builder.append(suffix);
      String message = builder.toString();
      throw new IllegalStateException(message.toString());
   }

   public static AccessibilityNodeInfo.AccessibilityAction pressAndHoldAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
   }

   /**
    * Always throws. A null message makes the toString call throw NullPointerException instead of
    * the intended IllegalStateException.
    */
   public static void throwIllegalState(Object message) {
      throw new IllegalStateException(message.toString());
   }

   public static AccessibilityNodeInfo.AccessibilityAction moveWindowAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
   }

   public static AccessibilityNodeInfo.AccessibilityAction showTooltipAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
   }

   public static AccessibilityNodeInfo.AccessibilityAction hideTooltipAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
   }

   public static AccessibilityNodeInfo.AccessibilityAction setExtendedSelectionAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
   }

   public static AccessibilityNodeInfo.AccessibilityAction imeEnterAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
   }

   public static AccessibilityNodeInfo.AccessibilityAction dragStartAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
   }

   public static AccessibilityNodeInfo.AccessibilityAction dragDropAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
   }

   public static AccessibilityNodeInfo.AccessibilityAction dragCancelAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
   }

   /**
    * The builder starts with prefix, and first is appended after it, so the parameter order
    * differs from the text order. For example, prefix "p", then "a", "b", "c", "d", "e" gives
    * "pabcde".
    */
   public static void throwIllegalStateWithParts(Object first, String prefix, Object second, Object third, Object fourth, Object fifth) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      builder.append(fifth);
      throw new IllegalStateException(builder.toString());
   }

   public static AccessibilityNodeInfo.AccessibilityAction pageLeftAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
   }

   public static AccessibilityNodeInfo.AccessibilityAction pageRightAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
   }

   public static AccessibilityNodeInfo.AccessibilityAction pageUpAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
   }

   @Override
   public Object parseValue(int flags, LinkedHashMap headers, String body) {
      if (JsonFlags.isEnabled(flags) && body != null) {
         JsonValue value = JsonValue.r(body);
         if (value != null) {
            // Reading DEFAULT initializes CacheTtlResult before parsing, and getClass() throws if
            // that field is null.
            CacheTtlResult.DEFAULT.getClass();
            return CachePolicyParser.parse(value);
         }
      }

      return null;
   }

   @Override
   public boolean canPerformRefresh() {
      // Delegates entirely; no field of this factory is consulted.
      return AdUnit.a();
   }

   @Override
   public Extractor2[] createExtractors() {
      switch(this.type) {
         case 6:
            return new Extractor2[]{new FramedAudioExtractor()};
         case 7:
            return new Extractor2[]{new PackedAudioExtractor()};
         default:
            return new Extractor2[]{new StreamHeaderExtractor()};
      }
   }

   @Override
   public BundledValue fromBundleValue(Bundle bundle) {
      // Bundle keys are Integer.toString(n, 36). For n below 10 that is just the digit, so key 3
      // is "3".
      switch(this.type) {
         case 22: {
            ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(1, 36));
            AdGroupValues[] groups;
            // A missing list gives an empty group array instead of null.
            if (groupBundles == null) {
               groups = new AdGroupValues[0];
            } else {
               groups = new AdGroupValues[groupBundles.size()];

               for(int index = 0; index < groupBundles.size(); ++index) {
                  Bundle groupBundle = (Bundle)groupBundles.get(index);
                  // Each element must be a Bundle, or the cast throws ClassCastException. Each one
                  // is rebuilt through AdGroupValues.CREATOR, which is this same fromBundleValue
                  // on an instance whose type is not 22.
                  groups[index] = (AdGroupValues)AdGroupValues.CREATOR.fromBundleValue(groupBundle);
               }
            }

            long resumePosition = bundle.getLong(Integer.toString(2, 36), 0L);
            // When the key is absent, the duration defaults to -9223372036854775807, which is
            // Long.MIN_VALUE + 1, not 0.
            long duration = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
            // A missing key yields 0, Bundle's default for getInt.
            int removedCount = bundle.getInt(Integer.toString(4, 36));
            return new AdStateValues(groups, resumePosition, duration, removedCount);
         }
         default: {
            long timeUs = bundle.getLong(Integer.toString(0, 36));
            // A missing count defaults to -1. The other missing scalars default to 0 or false.
            int count = bundle.getInt(Integer.toString(1, 36), -1);
            ArrayList uris = bundle.getParcelableArrayList(Integer.toString(2, 36));
            int[] states = bundle.getIntArray(Integer.toString(3, 36));
            long[] durations = bundle.getLongArray(Integer.toString(4, 36));
            long contentResumeOffset = bundle.getLong(Integer.toString(5, 36));
            boolean isServerSideInserted = bundle.getBoolean(Integer.toString(6, 36));
            // The bundle stores URIs under key 2 and states under key 3, but the constructor takes
            // states before URIs. Null arrays become empty arrays so the value never holds null.
            return new AdGroupValues(timeUs, count, states == null ? new int[0] : states,
               uris == null ? new Uri[0] : (Uri[])uris.toArray(new Uri[0]),
               durations == null ? new long[0] : durations, contentResumeOffset, isServerSideInserted);
         }
      }
   }

   public void reset() {
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      switch(this.type) {
         case 23:
            return AdPlaybackState.a(bundle);
         default:
            return AdPlaybackState.AdGroup.a(bundle);
      }
   }
}

/*
 * Captures every argument for SelectionHandles.draw and replays the call when invoked with a
 * composer, returning UnitResult.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class TextSelectionInvoker implements BiInvokable {
   public final TextLayoutSource textLayout;
   public final boolean singleLine;
   public final ResolvedTextDirection direction;
   public final boolean erroredComponentSinceBoot;
   public final long disableCallStateTracker;
   public final float lastActiveToast;
   public final Pipeline decodeActions;
   public final int changed;

   /**
    * Stores the arguments unchanged; nothing is drawn until invoke.
    */
   public TextSelectionInvoker(TextLayoutSource textLayout, boolean singleLine, ResolvedTextDirection direction, boolean erroredComponentSinceBoot, long disableCallStateTracker, float lastActiveToast, Pipeline decodeActions, int changed) {
      this.textLayout = textLayout;
      this.singleLine = singleLine;
      this.direction = direction;
      this.erroredComponentSinceBoot = erroredComponentSinceBoot;
      this.disableCallStateTracker = disableCallStateTracker;
      this.lastActiveToast = lastActiveToast;
      this.decodeActions = decodeActions;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ComposerState state = (ComposerState) composer;
      // changed is ORed with 1 before updateChangedFlags, so the value it receives always has bit
      // 0 set, e.g. 6 becomes 7 and 7 stays 7.
      SelectionHandles.draw(this.textLayout, this.singleLine, this.direction, this.erroredComponentSinceBoot, this.disableCallStateTracker, this.lastActiveToast, this.decodeActions, state, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
      return UnitResult.INSTANCE;
   }
}

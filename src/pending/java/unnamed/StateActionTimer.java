/*
 * Timer that, on each tick, detaches itself from model.t, applies the state actions and action map
 * when present, then calls model.A with the actions and the current layout state. Mode 0 first
 * cancels model.n when it is set; any other mode skips that step.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class StateActionTimer extends PausableTimer {
   public final int mode;
   public final com.urbanairship.android.layout.model.w model;
   public final TimedActions actions;

   public StateActionTimer(com.urbanairship.android.layout.model.w model, TimedActions actions, long duration, int mode) {
      super(duration);
      this.mode = mode;
      this.model = model;
      this.actions = actions;
   }

   @Override
   public final void onTick() {
      int mode = this.mode;
      TimedActions actions = this.actions;
      com.urbanairship.android.layout.model.w model = this.model;
      switch (mode) {
         case 0: {
            // Mode 0 also cancels the model's pending job first
            CancellableJob job = model.n;
            if (job != null) {
               CoroutineJobKey key = CoroutineJob.KEY;
               job.cancel(null);
            }

            // Removed before the actions run, so the model's list no longer holds this timer while
            // they execute.
            model.t.remove(this);
            List stateActions = actions.stateActions;
            if (stateActions != null) {
               model.v(stateActions);
            }

            Map actionMap = actions.actions;
            if (actionMap != null) {
               com.urbanairship.android.layout.model.d.p(model, actionMap);
            }

            // The layout state is read from model.m.b.a at tick time, after the actions above have
            // been applied.
            model.A(actions, (LayoutState) model.m.b.a.getValue());
            return;
         }
         default: {
            model.t.remove(this);
            List stateActions = actions.stateActions;
            if (stateActions != null) {
               model.v(stateActions);
            }

            Map actionMap = actions.actions;
            if (actionMap != null) {
               com.urbanairship.android.layout.model.d.p(model, actionMap);
            }

            model.A(actions, (LayoutState) model.m.b.a.getValue());
            return;
         }
      }
   }
}

/*
 * Evaluates events against one trigger for a campaign and keeps the trigger's progress state
 * between calls. evaluate does nothing until triggered is set. It then checks the optional start
 * and end times, matches the event on a copy of the state, and commits the copy when it changed or
 * the trigger fired. A firing yields a result with trigger data and the event JSON, a plain state
 * change yields one without, and otherwise the result is null.
 */
package unnamed;

import com.urbanairship.automation.engine.triggerprocessor.TriggerExecutionType;
import com.urbanairship.json.JsonValue;

public final class TriggerEvaluator {
    public final String campaignId;
    public final TriggerExecutionType executionType;
    public final SingletonHolder context;

    /**
     * Current progress, replaced by the matched copy whenever matching changes it or the trigger
     * fires.
     */
    public TriggerState state;
    public TriggerDefinition trigger;
    public boolean triggered;
    public LongValueWrapper startTime;
    public LongValueWrapper endTime;
    public int triggerCount;

    public TriggerEvaluator(String campaignId,
                            TriggerExecutionType executionType,
                            TriggerState oldState,
                            TriggerDefinition trigger,
                            LongValueWrapper startTime,
                            LongValueWrapper endTime,
                            int triggerCount,
                            SingletonHolder context) {
        this.campaignId = campaignId;
        this.executionType = executionType;
        this.context = context;
        this.state = oldState;
        this.trigger = trigger;
        this.triggered = false;
        this.startTime = startTime;
        this.endTime = endTime;
        this.triggerCount = triggerCount;
        // Passes the starting state to the trigger before any evaluation.
        this.trigger.attachState(oldState);
    }

    public final EventProcessResult evaluate(EvaluationContext eventContext) {
        // While triggered is false, every event returns null and the state is left untouched.
        if (this.triggered) {
            this.context.getClass();
            long currentTime = System.currentTimeMillis();

            // The time bounds are compared as unsigned values.
            if (startTime != null && Long.compareUnsigned(startTime.value, currentTime) > 0) {
                // A start time later than now skips the event; for example, start 2000 with the
                // clock at 1000 returns null.
                return null;
            }
            // An end time already passed also skips the event. Bounds equal to the current time
            // still pass.
            if (endTime != null && Long.compareUnsigned(endTime.value, currentTime) < 0) {
                return null;
            }

            boolean stateUpdated = false;
            // Matching works on a copy, so the stored state is replaced only when the copy differs
            // or the match fires.
            TriggerState newState = state.copy();

            MatchResult matchResult = trigger.match(eventContext, newState, true);
            // stateUpdated lets a changed state be reported even when nothing fired.
            if (!newState.equals(state) || (matchResult != null && matchResult.isTriggered)) {
                stateUpdated = true;
                state = newState;
            }

            if (matchResult != null && matchResult.isTriggered) {
                JsonValue jsonValue = JsonValue.b;
                // A no-value context gives no JSON, and a JSON context gives its carried value. A
                // missing value falls back to JsonValue.b, and any other context type ends in the
                // no-branch error.
                if (eventContext instanceof NoValueContext) {
                    jsonValue = null;
                } else if (eventContext instanceof JsonValueContext) {
                    jsonValue = ((JsonValueContext) eventContext).jsonValue;
                } else {
                    ModeDispatcher2.throwNoWhenBranch();
                    return null;
                }
                if (jsonValue == null) jsonValue = JsonValue.b;
                TriggerDefinition triggerDef = this.trigger;
                String type = triggerDef.type;
                double goal = triggerDef.goal;
                // The trigger's type and goal are captured with the event JSON, then stamped with
                // the time of firing.
                DeferredTriggerContext triggerContext = new DeferredTriggerContext(type, goal, jsonValue);
                long timestamp = System.currentTimeMillis();
                TimedDeferredContext timedDeferredContext = new TimedDeferredContext(triggerContext, timestamp);

                // The firing result carries the new state, the trigger data and the trigger count,
                // which evaluate does not change.
                return new EventProcessResult(newState, new TriggerData(this.campaignId, this.executionType, timedDeferredContext), this.triggerCount);
            }

            if (stateUpdated) {
                // The state changed but nothing fired, so the result reports the state with no
                // trigger data.
                return new EventProcessResult(newState, null, this.triggerCount);
            }
        }

        return null;
    }
}

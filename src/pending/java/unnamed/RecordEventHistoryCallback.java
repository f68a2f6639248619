/*
 * Handles the result of recording an event in history for a rule consequence. A true result builds
 * the consequence event from the rule and the triggering event and dispatches it through the
 * engine's dispatcher. A false result or an error only logs a warning naming the rule id and the
 * history key. The engine, rule, event and key are fixed at construction.
 */
package unnamed;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Event;

public final class RecordEventHistoryCallback implements AdobeCallbackWithError {
    public final ConsequenceProcessor engine;
    public final RuleConsequence rule;
    public final Event event;
    public final String historyKey;

    @Override
    public final void f(AdobeError adobeError) {
        // Both getClass calls throw NullPointerException if the error or the engine is null,
        // before anything is logged.
        adobeError.getClass();
        this.engine.getClass();
        // Unlike the false-result warning, this message also appends the error's detail.
        AdobeLogger.logWarning(
                "LaunchRulesEngine",
                "LaunchRulesConsequence",
                "Event History operation for id " +
                        this.rule.id +
                        " - Failed to record event in history for '" +
                        this.historyKey + "', caused by the error: " + adobeError.a
        );
    }

    @Override
    public final void call(Object obj) {
        // Unboxing throws NullPointerException on a null result, so null is never treated as
        // false.
        boolean value = ((Boolean) obj).booleanValue();
        ConsequenceProcessor engine = this.engine;
        RuleConsequence rule = this.rule;

        if (value) {
            engine.getClass();
            // The consequence event is dispatched only after the history record succeeded, so a
            // failed record produces a log line and no event.
            Event consequenceEvent = ConsequenceProcessor.buildEvent(rule, this.event);
            engine.eventDispatcher.dispatch(consequenceEvent);
        } else {
            engine.getClass();
            AdobeLogger.logWarning(
                    "LaunchRulesEngine",
                    "LaunchRulesConsequence",
                    "Event History operation for id " + rule.id + " - Failed to record event in history for '" + this.historyKey + '\''
            );
        }
    }

    public RecordEventHistoryCallback(ConsequenceProcessor engine, RuleConsequence rule, Event event, String historyKey) {
        this.engine = engine;
        this.rule = rule;
        this.event = event;
        this.historyKey = historyKey;
    }
}

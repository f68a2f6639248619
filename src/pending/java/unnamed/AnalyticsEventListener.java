/*
 * Turns layout analytics events into in-app message analytics records and sends each one, with the
 * event's context, to the sink in field a of the display adapter. Button taps, form displays, form
 * results and gestures are wrapped in LayoutAnalyticsEvent. Pager actions, summaries, swipes,
 * views and completions are wrapped in PagerAnalyticsEvent. A dismissal becomes a ResolutionEvent
 * that carries the display time, and after it is recorded the adapter is told to close the
 * display. An event of any other type is neither recorded nor acted on.
 */
package unnamed;

public final class AnalyticsEventListener implements LayoutEventListener {

    public final com.urbanairship.iam.adapter.layout.b displayAdapter;

    public AnalyticsEventListener(com.urbanairship.iam.adapter.layout.b displayAdapter) {
        this.displayAdapter = displayAdapter;
    }

    public final void reportEvent(AnalyticsEvent event) {
        com.urbanairship.iam.adapter.layout.b displayAdapter = this.displayAdapter;
        // The sink is read once here and cast to com.urbanairship.iam.analytics.d at each send, so
        // a sink of another type throws ClassCastException only when an event is actually sent.
        AnalyticsSink sink = displayAdapter.a;
        if (event instanceof ButtonTap) {
            ButtonTap buttonTap = (ButtonTap) event;
            LayoutAnalyticsEvent analyticsEvent = new LayoutAnalyticsEvent(buttonTap.data);
            EventContext context = buttonTap.context;
            ((com.urbanairship.iam.analytics.d) sink).a(analyticsEvent, context);
        } else if (event instanceof Dismissal) {
            Dismissal dismissal = (Dismissal) event;
            EventContext context = dismissal.context;
            long displayTime = dismissal.displayTime;
            AnalyticsEvent.Outcome outcome = dismissal.outcome;
            // Three outcomes are mapped to resolutions: a button outcome, Dismissed and TimedOut.
            // Any other outcome records nothing, and the second block below does not close the
            // display for it either.
            if (outcome instanceof ButtonOutcome) {
                ResolutionEventFactory factory = ResolutionEvent.FACTORY;
                ButtonOutcome buttonOutcome = (ButtonOutcome) outcome;
                String identifier = buttonOutcome.identifier;
                String description = buttonOutcome.description;
                // These getClass calls act as null checks: a null identifier or description throws
                // NullPointerException before any resolution is built or sent.
                factory.getClass();
                identifier.getClass();
                description.getClass();
                ResolutionEvent resolutionEvent = new ResolutionEvent(
                        new ResolutionData(new ButtonResolution(identifier, description), displayTime, null));
                ((com.urbanairship.iam.analytics.d) sink).a(resolutionEvent, context);
            } else if (Equality.areEqual(outcome, AnalyticsEvent.Outcome.Dismissed.INSTANCE)) {
                ResolutionEvent.FACTORY.getClass();
                ResolutionEvent resolutionEvent = new ResolutionEvent(
                        new ResolutionData(ResolutionType.Dismissed.INSTANCE, displayTime, null));
                ((com.urbanairship.iam.analytics.d) sink).a(resolutionEvent, context);
            } else if (Equality.areEqual(outcome, AnalyticsEvent.Outcome.TimedOut.INSTANCE)) {
                ResolutionEvent.FACTORY.getClass();
                ResolutionEvent resolutionEvent = new ResolutionEvent(
                        new ResolutionData(ResolutionType.TimedOut.INSTANCE, displayTime, null));
                ((com.urbanairship.iam.analytics.d) sink).a(resolutionEvent, context);
            }
        } else if (event instanceof FormDisplay) {
            FormDisplay formDisplay = (FormDisplay) event;
            LayoutAnalyticsEvent analyticsEvent = new LayoutAnalyticsEvent(formDisplay.data);
            EventContext context = formDisplay.context;
            ((com.urbanairship.iam.analytics.d) sink).a(analyticsEvent, context);
        } else if (event instanceof FormResult) {
            FormResult formResult = (FormResult) event;
            LayoutAnalyticsEvent analyticsEvent = new LayoutAnalyticsEvent(formResult.data);
            EventContext context = formResult.context;
            ((com.urbanairship.iam.analytics.d) sink).a(analyticsEvent, context);
        } else if (event instanceof GestureEvent) {
            GestureEvent gestureEvent = (GestureEvent) event;
            LayoutAnalyticsEvent analyticsEvent = new LayoutAnalyticsEvent(gestureEvent.data);
            EventContext context = gestureEvent.context;
            ((com.urbanairship.iam.analytics.d) sink).a(analyticsEvent, context);
        } else if (event instanceof PageActionEvent) {
            // Each pager-related event type goes through the same wrap-and-send step as the layout
            // events, but with PagerAnalyticsEvent as the wrapper.
            PageActionEvent pageActionEvent = (PageActionEvent) event;
            PagerAnalyticsEvent pagerEvent = new PagerAnalyticsEvent(pageActionEvent.data);
            EventContext context = pageActionEvent.context;
            ((com.urbanairship.iam.analytics.d) sink).a(pagerEvent, context);
        } else if (event instanceof PagerSummary) {
            PagerSummary pagerSummary = (PagerSummary) event;
            PagerAnalyticsEvent pagerEvent = new PagerAnalyticsEvent(pagerSummary.data);
            EventContext context = pagerSummary.context;
            ((com.urbanairship.iam.analytics.d) sink).a(pagerEvent, context);
        } else if (event instanceof PageSwipeEvent) {
            PageSwipeEvent pageSwipeEvent = (PageSwipeEvent) event;
            PagerAnalyticsEvent pagerEvent = new PagerAnalyticsEvent(pageSwipeEvent.data);
            EventContext context = pageSwipeEvent.context;
            ((com.urbanairship.iam.analytics.d) sink).a(pagerEvent, context);
        } else if (event instanceof PageViewEvent) {
            PageViewEvent pageViewEvent = (PageViewEvent) event;
            PagerAnalyticsEvent pagerEvent = new PagerAnalyticsEvent(pageViewEvent.data);
            EventContext context = pageViewEvent.context;
            ((com.urbanairship.iam.analytics.d) sink).a(pagerEvent, context);
        } else if (event instanceof PagerCompletedEvent) {
            PagerCompletedEvent pagerCompletedEvent = (PagerCompletedEvent) event;
            PagerAnalyticsEvent pagerEvent = new PagerAnalyticsEvent(pagerCompletedEvent.data);
            EventContext context = pagerCompletedEvent.context;
            ((com.urbanairship.iam.analytics.d) sink).a(pagerEvent, context);
        }
        // A dismissal also closes the display.
        if (event instanceof Dismissal) {
            // This check runs only after the resolution record has been sent, so the sink always
            // receives the record before adapter.a is called.
            AnalyticsEvent.Outcome outcome = ((Dismissal) event).outcome;
            if (outcome instanceof ButtonOutcome) {
                // A button outcome passes its own cancel flag on to the adapter. Dismissed and
                // TimedOut both pass false.
                displayAdapter.a(((ButtonOutcome) outcome).cancel);
                return;
            }
            if (Equality.areEqual(outcome, AnalyticsEvent.Outcome.Dismissed.INSTANCE)) {
                displayAdapter.a(false);
                return;
            }
            if (Equality.areEqual(outcome, AnalyticsEvent.Outcome.TimedOut.INSTANCE)) {
                displayAdapter.a(false);
            }
        }
    }
}

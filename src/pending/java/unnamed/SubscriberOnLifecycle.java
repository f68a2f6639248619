/*
 * Sits between an upstream publisher and a downstream subscriber, running hook callbacks at
 * subscribe, request and cancel time. Upstream starts unset and is replaced by the CANCELLED
 * marker on cancel or on a failing subscribe hook; terminal signals check that marker, so after
 * cancellation only onNext still reaches downstream.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class SubscriberOnLifecycle implements FlowSubscriber, ReactiveSubscription {
    public final DownstreamSubscriber downstream;
    public final ConsumerAction onSubscribeConsumer;
    public final LongConsumerAction onRequestConsumer;
    public final ActionHandler onCancelAction;
    public ReactiveSubscription upstream;

    public SubscriberOnLifecycle(DownstreamSubscriber downstream, ConsumerAction onSubscribeConsumer, LongConsumerAction onRequestConsumer, ActionHandler onCancelAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onCancelAction = onCancelAction;
        this.onRequestConsumer = onRequestConsumer;
    }

    @Override
    public final void cancel() {
        ReactiveSubscription current = this.upstream;
        SubscriptionHelper helper = SubscriptionHelper.CANCELLED;
        // Swapping to CANCELLED before running the action makes repeat cancels no-ops; a throwing
        // action is reported to RxPlugins and upstream is still cancelled.
        if (current != helper) {
            this.upstream = helper;
            try {
                onCancelAction.run();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                RxPlugins.onError(e);
            }
            current.cancel();
        }
    }

    @Override
    public final void onSubscribe(ReactiveSubscription s) {
        DownstreamSubscriber a = this.downstream;
        try {
            this.onSubscribeConsumer.accept(s);
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            // A failing hook cancels the new subscription and hands the error to downstream
            // through EmptySubscription instead of subscribing it.
            s.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
            EmptySubscription.b(th, a);
            return;
        }
        // Only when the helper check accepts s does downstream receive this wrapper rather than s,
        // so its requests and cancels pass through the hooks here.
        if (SubscriptionHelper.g(this.upstream, s)) {
            this.upstream = s;
            a.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        if (this.upstream != SubscriptionHelper.CANCELLED) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.upstream != SubscriptionHelper.CANCELLED) {
            this.downstream.onError(th);
        } else {
            // Errors after cancellation go to the global RxPlugins handler instead of downstream.
            RxPlugins.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void request(long j) {
        try {
            // The request hook is only null-checked here, not invoked; the amount goes straight
            // upstream.
            this.onRequestConsumer.getClass();
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            RxPlugins.onError(th);
        }
        this.upstream.request(j);
    }
}

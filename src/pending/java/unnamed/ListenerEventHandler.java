/*
 * Multi-role callback built with a type code. As a single-argument event invoker, it throws for
 * every code. As a FlagSet invoker, it forwards the listener and flags to AnalyticsCollector. As
 * an event receiver, it ignores null events and passes any other event to
 * MultiAdapter.throwClassCast. A static helper also casts objects to AutofillValue.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerEventHandler implements EventInvoker, EventReceiver, ListenerSet.IterationFinishedEvent {
    /**
     * Chosen at construction; only invoke(Object) reads it.
     */
    public final int type;

    public ListenerEventHandler(final int type) {
        this.type = type;
    }

    @Override
    public void invoke(final Object o) {
        // Every branch, default included, throws what classCastError builds from the argument, so
        // this method never returns normally; codes 7 and 14 land in default.
        switch (this.type) {
            default: {
                throw ActionFactory.classCastError(o);
            }
            case 17: {
                throw ActionFactory.classCastError(o);
            }
            case 16: {
                throw ActionFactory.classCastError(o);
            }
            case 15: {
                throw ActionFactory.classCastError(o);
            }
            case 13: {
                throw ActionFactory.classCastError(o);
            }
            case 12: {
                throw ActionFactory.classCastError(o);
            }
            case 11: {
                throw ActionFactory.classCastError(o);
            }
            case 10: {
                throw ActionFactory.classCastError(o);
            }
            case 9: {
                throw ActionFactory.classCastError(o);
            }
            case 8: {
                throw ActionFactory.classCastError(o);
            }
            case 6: {
                throw ActionFactory.classCastError(o);
            }
            case 5: {
                throw ActionFactory.classCastError(o);
            }
            case 4: {
                throw ActionFactory.classCastError(o);
            }
            case 3: {
                throw ActionFactory.classCastError(o);
            }
            case 2: {
                throw ActionFactory.classCastError(o);
            }
            case 1: {
                throw ActionFactory.classCastError(o);
            }
            case 0: {
                throw ActionFactory.classCastError(o);
            }
        }
    }

    public static AutofillValue toAutofillValue(Object o) {
        // Plain downcast: a non-AutofillValue argument throws ClassCastException, while null
        // passes through as null.
        return (AutofillValue) o;
    }

    @Override
    public void invoke(final Object o, final FlagSet set) {
        // The first argument must be an AnalyticsListener; the type code plays no part here.
        AnalyticsCollector.e0((AnalyticsListener)o, set);
    }

    @Override
    public void onEvent(final Object o, final EventMetadata eventMetadata) {
        // Null returns at once; every non-null object goes to MultiAdapter.throwClassCast instead.
        if (o == null) {
            return;
        }
        MultiAdapter.throwClassCast();
    }
}

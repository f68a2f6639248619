/*
 * Several unrelated roles share this class, chosen by kind and stored in the untyped first and
 * second fields plus flag. The roles are connectivity watching for a shared instance, receiver
 * registration, type-equivalence checks, text-selection updates, and future callbacks that either
 * post a built notification or hand a result to a controller. Each method casts first and second
 * to the types its own role expects, so calling it on an instance built for another role fails
 * with ClassCastException. kind is final, so the constructor fixes the role for the object's
 * lifetime.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;

import androidx.compose.foundation.text.HandleState;

import com.google.common.util.concurrent.FutureCallback;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.HashSet;
import java.util.List;

public final class ConnectivityMonitor implements FutureCallback, TypeEquality {
    /**
     * Created lazily by getInstance; volatile so that the unlocked read in the double-checked
     * pattern sees a fully built object.
     */
    public static volatile ConnectivityMonitor instance;

    /**
     * Role-specific payload, such as the context, the connectivity ButtonAction, a TypeContext, a
     * selection range or a notification builder, depending on kind.
     */
    public Object first;

    /**
     * Second role-specific payload, such as the listener set, the receiver, the selection manager
     * or the callback target; it is final, so only the constructor sets it.
     */
    public final Object second;

    // Selects which role this instance plays.
    public final int kind;

    /**
     * Meaning depends on the role: registration state for the connectivity and receiver roles, a
     * result-dropping switch for kind 3, and a value passed on to the type comparison. For kind 7
     * it starts true and is cleared once an update changes the selection.
     */
    public boolean flag;

    /**
     * Selection role: flag starts true, and first is not set here.
     */
    public ConnectivityMonitor(androidx.compose.foundation.text.selection.g g) {
        this.kind = 7;
        second = g;
        flag = true;
    }

    public ConnectivityMonitor(TypeContext firstContext, TypeContext secondContext, boolean z) {
        this.kind = 4;
        this.flag = z;
        this.first = firstContext;
        this.second = secondContext;
    }

    /**
     * Kind 2 keeps the context together with a ColorSpaceConstructors. Every other kind gets the
     * connectivity setup: an empty listener set plus a ButtonAction whose ConnectivityListener
     * refers back to this instance.
     */
    public ConnectivityMonitor(Context context, int i) {
        kind = i;
        switch (i) {
            case 2:
                first = context;
                second = new ColorSpaceConstructors(13);
                break;
            default:
                this.second = new HashSet();
                first = new ButtonAction(new MemoizedSupplier(new ContextSupplier(context, 12)), new ConnectivityListener(this));
                break;
        }
    }

    /**
     * Uses double-checked locking, so only the first caller's application context is used and
     * later contexts are ignored. Kind 0 falls into the connectivity branch of the two-argument
     * constructor.
     */
    public static ConnectivityMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                if (instance == null) {
                    instance = new ConnectivityMonitor(context.getApplicationContext(),0);
                }
            }
        }
        return instance;
    }

    private final void ignoreError(Throwable throwable) {
    }

    @Override // unnamed.TypeEquality
    public boolean areEquivalent(TypeRef left, TypeRef right) {
        boolean z = flag;
        TypeContext firstContext = (TypeContext) first;
        TypeContext secondContext = (TypeContext) second;
        TypeChecker checker = TypeChecker.INSTANCE;
        // These calls throw NullPointerException for a null argument before any comparison is
        // made.
        left.getClass();
        right.getClass();
        if (left.equals(right)) {
            return true;
        }
        // Unequal types are equivalent only when both constructors are ViewHolderAware.
        // TypeChecker then compares their parameters, using flag and a lambda that holds both
        // contexts. Any other pairing yields false.
        CopyableResource o = left.getConstructor();
        CopyableResource o2 = right.getConstructor();
        if (o instanceof ViewHolderAware) {
            if (o2 instanceof ViewHolderAware) {
                return TypeChecker.INSTANCE.compareParameters((ViewHolderAware) o, (ViewHolderAware) o2, z, new ContentLambdaInner(1, firstContext, secondContext));
            }
        }
        return false;
    }

    /**
     * Scans the list in second's first field for the first IdEntry whose id matches j, so later
     * duplicates are ignored. It returns false for an empty list or no match; otherwise it returns
     * that entry's enabled value.
     */
    public boolean isEnabledFor(long j) {
        Object obj;
        List list = (List) ((MultiTypeHolder2) second).first;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                obj = null;
                break;
            }
            obj = list.get(i);
            if (IdUtil.idsEqual(((IdEntry) obj).id, j)) {
                break;
            }
            i++;
        }
        IdEntry entry = (IdEntry) obj;
        return entry != null && entry.enabled;
    }

    /**
     * Registers the default-network callback at most once, and is skipped while flag is true or
     * while the listener set is empty.
     */
    public void registerNetworkCallback() {
        if (flag) {
            return;
        }
        HashSet set = (HashSet) this.second;
        if (set.isEmpty()) {
            return;
        }
        ButtonAction buttonAction = (ButtonAction) this.first;
        MemoizedSupplier supplier = (MemoizedSupplier) buttonAction.managerSupplier;
        // Connectivity is read before registering, so connected holds a value before any callback
        // arrives.
        buttonAction.connected = ((ConnectivityManager) supplier.get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) supplier.get()).registerDefaultNetworkCallback((NetworkCallbackDispatcher) buttonAction.callback);
            this.flag = true;
        } catch (RuntimeException e) {
            this.flag = false;
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                LogInstrumentation.w("ConnectivityMonitor", "Failed to register callback", e);
            }
        }
    }

    public void releaseHandle() {
        // Acts only while flag is still true, that is, before updateSelection saw a different
        // range.
        if (flag) {
            androidx.compose.foundation.text.selection.g.b((androidx.compose.foundation.text.selection.g) second, (SelectionRange) first);
        }
    }

    /**
     * Unregisters only while flag marks the receiver as registered, then clears flag so a repeat
     * call does not reach unregisterReceiver a second time, which throws IllegalArgumentException.
     */
    public void stopReceiving() {
        ForwardingReceiver receiver = (ForwardingReceiver) this.second;
        Context context = (Context) this.first;
        if (flag) {
            context.unregisterReceiver(receiver);
            flag = false;
        }
    }

    /**
     * Computes the new range through the manager and clears flag once it differs from the range in
     * first. It then sets the handle to Cursor for a collapsed range or Selection otherwise, and
     * returns the computed range.
     */
    public long updateSelection(TextValue value, long j, boolean z, ElementFactory2 factory) {
        androidx.compose.foundation.text.selection.g manager = (androidx.compose.foundation.text.selection.g) this.second;
        long c = androidx.compose.foundation.text.selection.g.c(manager, value, j, z, false, factory, false, null);
        if (!SelectionRange.rangeEquals(c, (SelectionRange) this.first)) {
            this.flag = false;
        }
        manager.z(SelectionRange.isCollapsed(c) ? HandleState.Cursor : HandleState.Selection);
        return c;
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public void onFailure(Throwable throwable) {
        // Only kind 3 reacts, logging a warning unless flag is set; every other kind ignores the
        // failure.
        switch (this.kind) {
            case 3:
                if (!this.flag) {
                    ErrorLogger2.warn("NotificationProvider", "Failed to load bitmap: ".concat(String.valueOf(throwable.getMessage())));
                    break;
                }
                break;
            default:
                return;
        }
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        switch (i) {
            case 3:
                Bitmap bitmap = (Bitmap) obj;
                NotificationBuilder builder = (NotificationBuilder) this.first;
                // With flag set, the bitmap is dropped and nothing is posted.
                if (this.flag) {
                    return;
                }
                builder.setLargeIcon(bitmap);
                CallbackTask callbackTask = (CallbackTask) obj2;
                NotificationHolder holder = new NotificationHolder(builder.build());
                NotificationController controller = (NotificationController) callbackTask.first;
                int index = callbackTask.intArg;
                SessionRef session = (SessionRef) callbackTask.second;
                // The built notification goes to the controller's executor, along with the index
                // and session saved in the CallbackTask.
                controller.executor.execute(new DispatchTask(controller, index, session, holder, 1));
                return;
            default:
                // Every kind except 3 lands here. It expects second to be a ControllerHolder and
                // first a ControllerCallback, as the kind-6 constructor sets them, and hands the
                // task to postOrRun with the controller's handler.
                ItemsWithStartPosition lockfileKey = (ItemsWithStartPosition) obj;
                ControllerHolder controllerHolder = (ControllerHolder) obj2;
                ControllerImpl impl = controllerHolder.impl;
                Handler handler = impl.handler;
                ControllerCallback callback = (ControllerCallback) this.first;
                boolean z = this.flag;
                SuccessTask task = new SuccessTask(this,lockfileKey,z,callback);
                AudioSessionUtil.postOrRun(handler, new SwitchRunnable(impl, callback, task));
                return;
        }
    }

    public ConnectivityMonitor(Context context, Handler handler, PlayerSurfaceListener playerSurfaceListener) {
        this.kind = 1;
        this.first = context.getApplicationContext();
        this.second = new ForwardingReceiver(this, handler, playerSurfaceListener);
    }

    /**
     * Generic form for kinds with no dedicated constructor, such as 3; flag starts false.
     */
    public ConnectivityMonitor(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public ConnectivityMonitor(ControllerHolder controllerHolder, ControllerCallback callback, boolean z) {
        this.kind = 6;
        this.second = controllerHolder;
        this.first = callback;
        this.flag = z;
    }
}

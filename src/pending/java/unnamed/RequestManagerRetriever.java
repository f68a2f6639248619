/*
 * Finds the Glide request manager that fits a Context. On the main thread, a FragmentActivity gets
 * a manager tied to its lifecycle through requestManagerFactory, and a ContextWrapper is unwrapped
 * and retried. Everything else gets one shared application-wide manager: Application contexts,
 * other contexts and any call off the main thread. That shared manager is the one piece of mutable
 * state. It is created lazily under double-checked locking on a volatile field. handleMessage
 * consumes no messages.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final DefaultRequestManagerFactory FACTORY = new DefaultRequestManagerFactory();

    public volatile GlideRequestManager requestManager;

    public final TempFragmentMap tempFragments = new TempFragmentMap();

    /**
     * The same static factory instance each retriever shares; requestManagerFactory wraps it.
     */
    public final DefaultRequestManagerFactory factory = RequestManagerRetriever.FACTORY;

    public final LifecycleManagerRetriever requestManagerFactory = new LifecycleManagerRetriever(factory);

    /**
     * Chosen once per instance. FirstFrameCallback is used only when both FrameWaiterConfig flags
     * are set; otherwise the no-op callbacks are used.
     */
    public final FragmentCallback2 connectivityMonitorFactory =
            (FrameWaiterConfig.hardwareSupported && FrameWaiterConfig.waitEnabled)
                    ? new FirstFrameCallback() : new NoOpFragmentCallbacks();

    public final GlideRequestManager get(Context context) {
        // If ErrorHelper.raise returns, the caller gets null instead of a manager.
        if (context == null) {
            ErrorHelper.raise("You cannot start a load on a null Context");
            return null;
        } else if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                return getForFragmentActivity(activity);
            } else if (context instanceof ContextWrapper
                    // Only unwrap a ContextWrapper if the baseContext has a non-null application context.
                    && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                // Recursion peels one wrapper per call. For example, a ContextWrapper around a
                // FragmentActivity recurses once and then takes the FragmentActivity branch.
                return get(((ContextWrapper) context).getBaseContext());
            }
        }
        // Reached for Application contexts, any call off the main thread, and main-thread contexts
        // that are neither a FragmentActivity nor an unwrappable wrapper.
        return getApplicationManager(context);
    }

    public final GlideRequestManager getForFragmentActivity(
            @NonNull FragmentActivity activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the application context is passed to get, which then returns
            // the shared application manager.
            return get(activity.getApplicationContext());
        } else {
            if (activity.isDestroyed()) {
                ErrorHelper.raise("You cannot start a load for a destroyed activity");
                return null;
            }
            // Notifies the selected fragment callback before the manager is looked up.
            connectivityMonitorFactory.onFragment(activity);
            Activity maybeActivity = findActivity(activity);
            // Because a FragmentActivity is itself an Activity, findActivity returns it, so the
            // flag is simply whether the activity is not finishing.
            boolean isActivityVisible = maybeActivity == null || !maybeActivity.isFinishing();
            return requestManagerFactory.getOrCreate(
                    activity,
                    Glide.get(activity.getApplicationContext()),
                    activity.getLifecycle(),
                    activity.getSupportFragmentManager(),
                    isActivityVisible);
        }
    }

    /**
     * Walks the base-context chain until it reaches an Activity. It returns null when the chain
     * ends in some other Context, or when context is null.
     */
    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return findActivity(contextWrapper.getBaseContext());
        } else {
            return null;
        }
    }

    /**
     * Maps each fragment's view to that fragment, then descends into that fragment's child
     * fragments. Null fragments and fragments without a view are skipped, but so are their
     * children. A parent is entered before its children.
     */
    public static void addFragmentViews(@Nullable List<Fragment> fragments,
                                        @NonNull Map<View, Fragment> result) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            addFragmentViews(fragment.getChildFragmentManager().c.f(), result);
        }
    }

    private GlideRequestManager getApplicationManager(
            @NonNull Context context) {
        // The unlocked check makes calls after creation cheap; the second check under the lock
        // stops two threads from each building a manager.
        if (requestManager == null) {
            synchronized (this) {
                if (requestManager == null) {
                    Glide glide = Glide.get(context.getApplicationContext());
                    // Built from the application context, so every caller shares this one manager
                    // whatever context it passed in.
                    requestManager =
                            new GlideRequestManager(
                                    glide,
                                    new AppLifecycle(),
                                    new EmptyTreeNode(),
                                    context.getApplicationContext());
                }
            }
        }
        return requestManager;
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        // Always returns false, so no message is treated as handled here.
        return false;
    }
}

/*
 * Gathers device details, binds three view layouts, and turns push-notification intents into push
 * library calls, all through one class whose untyped fields are reused for whatever each
 * constructor stores. The constructor taking only a Context records the app version, hardware
 * feature flags and display metrics. The bind methods look up required child views and pass them
 * to the six-argument constructor. The Context-and-Intent constructor parses the push message and
 * button data that processIntent and launchApp then read. processIntent only works on an instance
 * built from an intent, because it casts those fields to UAirship, Intent, NotificationInfo and
 * ButtonAction.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.MainActivity;
import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;
import com.urbanairship.push.PushMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import kotlin.text.Regex;

/**
 * Each constructor fills a different subset of the six Object fields, and the code that reads them
 * casts to the type that constructor stored. Calling a method on an instance built by another
 * constructor therefore fails with ClassCastException.
 */
public final class PushNotificationHandler implements LayoutBinding {
    public static PushNotificationHandler instance;
    public static final Object lock = new Object();
    public Object airship;
    public Object buttonAction;
    public final Object context;
    public Object executor;
    public Object intent;
    public Object notification;

    // Collects app version, device feature flags and display metrics.
    public PushNotificationHandler(Context context) {
        this.context = context;
        PackageManager packageManager = context.getPackageManager();
        Display display = null;
        String versionName = null;
        Integer versionCode;
        // If the package is not found, a warning is logged and both versionName and versionCode
        // stay null.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.warn("MixpanelAPI.SysInfo", "System information constructed with a context that apparently doesn't exist.");
            versionCode = null;
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        // The version name is kept in the intent field and the version code in the airship field;
        // this constructor stores them nowhere else.
        this.intent = versionName;
        this.airship = versionCode;
        if (labelRes == 0) {
            CharSequence nonLocalizedLabel = applicationInfo.nonLocalizedLabel;
            if (nonLocalizedLabel != null) {
                nonLocalizedLabel.toString();
            }
        } else {
            context.getString(labelRes);
        }
        // hasSystemFeature is looked up by reflection, so a missing method or a failed call leaves
        // the feature flags null instead of throwing.
        Class packageManagerClass = packageManager.getClass();
        Method hasSystemFeature = null;
        try {
            hasSystemFeature = packageManagerClass.getMethod("hasSystemFeature", String.class);
        } catch (NoSuchMethodException e) {
            // Feature flags stay unknown when the method is missing.
        }
        Boolean hasNfc;
        Boolean hasTelephony;
        if (hasSystemFeature != null) {
            // hasNfc is set to null before the calls. A failure on the first invoke leaves both
            // flags null, while a failure on the second keeps the NFC answer and nulls only
            // telephony.
            hasNfc = null;
            try {
                hasNfc = (Boolean) hasSystemFeature.invoke(packageManager, "android.hardware.nfc");
                hasTelephony = (Boolean) hasSystemFeature.invoke(packageManager, "android.hardware.telephony");
            } catch (InvocationTargetException e) {
                LogHelper.warn("MixpanelAPI.SysInfo",
                        "System version appeared to support PackageManager.hasSystemFeature, but we were unable to call it.");
                hasTelephony = null;
            } catch (IllegalAccessException e) {
                LogHelper.warn("MixpanelAPI.SysInfo",
                        "System version appeared to support PackageManager.hasSystemFeature, but we were unable to call it.");
                hasTelephony = null;
            }
        } else {
            hasTelephony = null;
            hasNfc = null;
        }
        // The NFC flag is stored in executor and the telephony flag in buttonAction.
        this.executor = hasNfc;
        this.buttonAction = hasTelephony;
        // The metrics object is stored before it is filled, so the field holds the same instance
        // that the branches below write into.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.notification = displayMetrics;
        DisplayManager displayManager = (DisplayManager) ((Context) this.context).getSystemService("display");
        if (displayManager != null) {
            // Display 0 is requested. When the display service or that display is missing, the
            // metrics are copied from the resources instead.
            display = displayManager.getDisplay(0);
        }
        if (display != null) {
            display.getMetrics(displayMetrics);
        } else {
            displayMetrics.setTo(((Context) this.context).getResources().getDisplayMetrics());
        }
    }

    /**
     * Finds the anchor, bookmark, done, refresh and share views under the root, which must be a
     * LinearLayout, and passes them with the root to the six-argument constructor. The variable i
     * holds the id being looked up, so when a lookup returns null the message names that first
     * missing view. Null is returned only if the reporting call comes back without throwing.
     */
    public static PushNotificationHandler bindBookmarkLayout(View view) {
        int i = R.id.anchor;
        View findRequiredView = ViewFinder.findRequiredView(R.id.anchor, view);
        if (findRequiredView != null) {
            i = R.id.btBookmark;
            ImageFilterButton imageFilterButton = (ImageFilterButton) ViewFinder.findRequiredView(R.id.btBookmark, view);
            if (imageFilterButton != null) {
                i = R.id.btDone;
                TextView textView = (TextView) ViewFinder.findRequiredView(R.id.btDone, view);
                if (textView != null) {
                    i = R.id.btRefresh;
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewFinder.findRequiredView(R.id.btRefresh, view);
                    if (appCompatImageButton != null) {
                        i = R.id.btShare;
                        AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewFinder.findRequiredView(R.id.btShare, view);
                        if (appCompatImageButton2 != null) {
                            return new PushNotificationHandler((LinearLayout) view, findRequiredView, imageFilterButton, textView, appCompatImageButton, appCompatImageButton2);
                        }
                    }
                }
            }
        }
        ModeDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Uses the same lookup pattern for a RelativeLayout title bar. The back group found under the
     * root is itself searched for btBack and tvBack, which become a ToolbarActionsBinding, and a
     * missing child there is reported by its own id. share_cl only has to exist and is not passed
     * on. For example, if tv_title is absent, i is set to tv_title before falling through, so the
     * message names tv_title.
     */
    public static PushNotificationHandler bindTitleLayout(View view) {
        int i = R.id.anchor;
        View findRequiredView = ViewFinder.findRequiredView(R.id.anchor, view);
        if (findRequiredView != null) {
            i = R.id.bt_navigation;
            ImageView imageView = (ImageView) ViewFinder.findRequiredView(R.id.bt_navigation, view);
            if (imageView != null) {
                i = R.id.bt_share;
                ImageButton imageButton = (ImageButton) ViewFinder.findRequiredView(R.id.bt_share, view);
                if (imageButton != null) {
                    i = R.id.groupBtBack;
                    View findRequiredView2 = ViewFinder.findRequiredView(R.id.groupBtBack, view);
                    if (findRequiredView2 == null) {
                        i = R.id.groupBtBack;
                    } else {
                        ImageView backImageView = (ImageView) ViewFinder.findRequiredView(R.id.btBack, findRequiredView2);
                        if (backImageView == null) {
                            ModeDispatcher2.throwNullPointer("Missing required view with ID: ".concat(findRequiredView2.getResources().getResourceName(R.id.btBack)));
                            return null;
                        }
                        LinearLayout linearLayout = (LinearLayout) findRequiredView2;
                        TextView textView = (TextView) ViewFinder.findRequiredView(R.id.tvBack, findRequiredView2);
                        if (textView != null) {
                            ToolbarActionsBinding toolbarActionsBinding = new ToolbarActionsBinding(linearLayout, backImageView, textView);
                            if (((ConstraintLayout) ViewFinder.findRequiredView(R.id.share_cl, view)) != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                TextView textView2 = (TextView) ViewFinder.findRequiredView(R.id.tv_title, view);
                                if (textView2 != null) {
                                    return new PushNotificationHandler(relativeLayout, findRequiredView, imageView, imageButton, toolbarActionsBinding, textView2);
                                }
                                i = R.id.tv_title;
                            } else {
                                i = R.id.share_cl;
                            }
                        } else {
                            ModeDispatcher2.throwNullPointer("Missing required view with ID: ".concat(findRequiredView2.getResources().getResourceName(R.id.tvBack)));
                            return null;
                        }
                    }
                }
            }
        }
        ModeDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Uses the same pattern for a Toolbar root with different ids. The back group is handed to
     * EmojiMetadataRepo.bind instead of being searched here, and the toolbar title is the last
     * required lookup.
     */
    public static PushNotificationHandler bindToolbarLayout(View view) {
        int i = R.id.anchor;
        View findRequiredView = ViewFinder.findRequiredView(R.id.anchor, view);
        if (findRequiredView != null) {
            i = R.id.bt_navigation;
            ImageButton imageButton = (ImageButton) ViewFinder.findRequiredView(R.id.bt_navigation, view);
            if (imageButton != null) {
                i = R.id.bt_share;
                ImageButton imageButton2 = (ImageButton) ViewFinder.findRequiredView(R.id.bt_share, view);
                if (imageButton2 != null) {
                    i = R.id.group_bt_back;
                    View findRequiredView2 = ViewFinder.findRequiredView(R.id.group_bt_back, view);
                    if (findRequiredView2 != null) {
                        EmojiMetadataRepo bind = EmojiMetadataRepo.bind(findRequiredView2);
                        if (((ConstraintLayout) ViewFinder.findRequiredView(R.id.share_cl, view)) != null) {
                            Toolbar toolbar = (Toolbar) view;
                            TextView textView = (TextView) ViewFinder.findRequiredView(R.id.tv_toolbar_title, view);
                            if (textView != null) {
                                return new PushNotificationHandler(toolbar, findRequiredView, imageButton, imageButton2, bind, textView);
                            }
                            i = R.id.tv_toolbar_title;
                        } else {
                            i = R.id.share_cl;
                        }
                    }
                }
            }
        }
        ModeDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Prefers the notification's own content intent. If that intent was canceled, this logs and
     * falls back to the launch intent.
     */
    public void launchApp() {
        PendingIntent pendingIntent;
        Context context = (Context) this.context;
        Intent intent = (Intent) this.intent;
        if (intent.getExtras() != null && (pendingIntent = (PendingIntent) intent.getExtras().get("com.urbanairship.push.EXTRA_NOTIFICATION_CONTENT_INTENT")) != null) {
            try {
                pendingIntent.send();
                return;
            } catch (PendingIntent.CanceledException e) {
                UALog.d("Failed to send notification's contentIntent, already canceled.");
            }
        }
        // The launch intent is started only when airship.d.r is true; otherwise the method ends
        // with nothing launched.
        if (((UAirship) this.airship).d.r) {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(UAirship.d());
            if (launchIntentForPackage == null) {
                UALog.i("Unable to launch application. Launch intent is unavailable.");
                return;
            }
            launchIntentForPackage.setFlags(805306368);
            // The push message bundle is attached under the same extra key that the intent
            // constructor reads, so the launch intent carries the message.
            launchIntentForPackage.putExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE",
                    ((PushMessage) ((NotificationInfo) this.notification).message).e());
            // setPackage(null) removes any package restriction from the launch intent before it is
            // started.
            launchIntentForPackage.setPackage(null);
            UALog.i("Starting application's launch intent.");
            context.startActivity(launchIntentForPackage);
        }
    }

    /**
     * Handles one notification intent and reports through the returned ResultFuture. The result is
     * false for a missing action, a missing message or an unknown action, and true at once for a
     * dismissal. For a response, the result is left to completionTask, which is either handed to
     * the actions task or run directly when there are no actions.
     */
    public ResultFuture processIntent() {
        UAirship airship = (UAirship) this.airship;
        NotificationInfo notificationInfo = (NotificationInfo) this.notification;
        ResultFuture resultFuture = new ResultFuture();
        Intent intent = (Intent) this.intent;
        if (intent.getAction() == null || notificationInfo == null) {
            UALog.e("NotificationIntentProcessor - invalid intent %s", intent);
            resultFuture.setResult(Boolean.FALSE);
            return resultFuture;
        }
        PushMessage pushMessage = (PushMessage) notificationInfo.message;
        UALog.v("Processing intent: %s", intent.getAction());
        String action = intent.getAction();
        int situation = 0;
        // A dismissal forwards the notification's own delete intent if one was attached; if that
        // intent was canceled, this is only logged.
        if (action.equals("com.urbanairship.push.ACTION_NOTIFICATION_DISMISSED")) {
            UALog.i("Notification dismissed: %s", notificationInfo);
            if (intent.getExtras() != null) {
                PendingIntent deleteIntent = (PendingIntent) intent.getExtras()
                        .get("com.urbanairship.push.EXTRA_NOTIFICATION_DELETE_INTENT");
                if (deleteIntent != null) {
                    try {
                        deleteIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        UALog.d("Failed to send notification's deleteIntent, already canceled.");
                    }
                }
            }
            resultFuture.setResult(Boolean.TRUE);
            return resultFuture;
        }
        if (!action.equals("com.urbanairship.push.ACTION_NOTIFICATION_RESPONSE")) {
            UALog.e("NotificationIntentProcessor - Invalid intent action: %s", intent.getAction());
            resultFuture.setResult(Boolean.FALSE);
            return resultFuture;
        }
        CompletionTask completionTask = new CompletionTask(resultFuture, 16);
        ButtonAction buttonAction = (ButtonAction) this.buttonAction;
        UALog.i("Notification response: %s, %s", notificationInfo, buttonAction);
        // A tap on the notification body (no button) or on a foreground button passes the
        // message's send id and its metadata value to airship.e.
        if (buttonAction == null || buttonAction.foreground) {
            airship.e.j(pushMessage.g());
            airship.e.i((String) pushMessage.b.get("com.urbanairship.metadata"));
        }
        NotificationListener listener = airship.h.r;
        // Three branches follow. A button records an interaction event, removes the notification
        // by tag and id, and opens the app only for foreground buttons. With no button and a
        // listener set, MainActivity is opened with the push URL. Otherwise launchApp runs.
        if (buttonAction != null) {
            InteractionEvent interactionEvent = new InteractionEvent(notificationInfo, buttonAction);
            airship.e.e(interactionEvent);
            NotificationManagerWrapper managerWrapper = new NotificationManagerWrapper((Context) this.context);
            managerWrapper.notificationManager.cancel((String) notificationInfo.tag, notificationInfo.id);
            if (buttonAction.foreground) {
                launchApp();
            }
        } else if (listener != null) {
            Context appContext = UAirship.b();
            Intent launchIntent = new Intent(appContext, MainActivity.class);
            Set<String> keys = pushMessage.e().keySet();
            // Keys such as "Url " or "u r l" match after whitespace is removed and case is
            // ignored, so their value is read; with no match, the literal "url" key is tried.
            String urlKey = "url";
            if (keys != null) {
                // Pick the extra whose key reads "url", ignoring case and whitespace.
                String matchedKey = null;
                for (String key : keys) {
                    if (new Regex("\\s").replace(key, "").equalsIgnoreCase("url")) {
                        matchedKey = key;
                        break;
                    }
                }
                if (matchedKey != null) {
                    urlKey = matchedKey;
                }
            }
            String url = (String) pushMessage.b.get(urlKey);
            // The URL gets isApp=1 appended as a query parameter, so a value like a/b?c=1 becomes
            // a/b?c=1&isApp=1. A missing value leaves the intent without data.
            if (url != null) {
                launchIntent.setData(Uri.parse(url).buildUpon().appendQueryParameter("isApp", "1").build());
            }
            launchIntent.addFlags(268435456);
            // The activity start is posted to the main thread's looper and delayed by 800 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new StartActivityTask(0, appContext, launchIntent), 800L);
        } else {
            launchApp();
        }
        // Each registered holder receives a MessageIdEvent carrying the send id; when the message
        // has no send id, nothing is sent.
        for (ListenerHolder holder : (CopyOnWriteArrayList<ListenerHolder>) airship.h.v) {
            EventSink target = holder.target;
            String sendId = pushMessage.g();
            if (sendId != null) {
                MessageIdEvent event = new MessageIdEvent(sendId);
                ((EventChannel) target).send(event);
            }
        }
        Bundle metadata = new Bundle();
        metadata.putParcelable("com.urbanairship.PUSH_MESSAGE", pushMessage);
        HashMap actions;
        // Button responses take their actions from the JSON payload extra, keyed by action name,
        // while taps without a button use the message's own actions. situation is 5 for a
        // background button, 4 for a foreground button and 2 for a body tap; it stays 0 only when
        // a button payload is empty.
        if (buttonAction != null) {
            String payload = intent.getStringExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ACTIONS_PAYLOAD");
            if (!TextUtil.isEmpty(payload)) {
                actions = new HashMap<>();
                try {
                    JsonEntries entries = JsonValue.r(payload).l();
                    if (entries != null) {
                        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                            actions.put((String) entry.getKey(), new ActionValue((JsonValue) entry.getValue()));
                        }
                    }
                } catch (JsonException e) {
                    UALog.e(e, "Failed to parse actions for push.");
                }
                // Results typed into a remote-input reply field are carried in the metadata
                // bundle.
                Bundle remoteInput = (Bundle) buttonAction.remoteInput;
                if (remoteInput != null) {
                    metadata.putBundle("com.urbanairship.REMOTE_INPUT", remoteInput);
                }
                situation = buttonAction.foreground ? 4 : 5;
            } else {
                actions = null;
            }
        } else {
            actions = pushMessage.c();
            situation = 2;
        }
        // Non-empty actions run on the executor with completionTask handed over; otherwise
        // completionTask runs at once on the calling thread.
        if (actions != null && !actions.isEmpty()) {
            ((Executor) this.executor).execute(new RunActionsTask(actions, metadata, situation, completionTask));
        } else {
            completionTask.run();
        }
        return resultFuture;
    }

    /**
     * Builds the processing state from a notification intent. A missing bundle extra or a
     * BadParcelableException leaves notification null, which processIntent treats as invalid, and
     * the notification id defaults to -1 when absent. buttonAction is set only when a button id
     * extra exists; its foreground flag defaults to true and any remote-input results are
     * attached.
     */
    public PushNotificationHandler(Context context, Intent intent) {
        this.context = context;
        this.airship = UAirship.h();
        this.executor = ExecutorProvider.executor;
        this.intent = intent;
        PushMessage pushMessage = null;
        try {
            Bundle bundleExtra = intent.getBundleExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE");
            pushMessage = bundleExtra != null ? new PushMessage(bundleExtra) : pushMessage;
        } catch (BadParcelableException e) {
            UALog.e(e, "Failed to parse push message from intent.", new Object[0]);
        }
        this.notification = pushMessage == null ? null : new NotificationInfo(pushMessage, intent.getStringExtra("com.urbanairship.push.NOTIFICATION_TAG"), intent.getIntExtra("com.urbanairship.push.NOTIFICATION_ID", -1), 11);
        String stringExtra = intent.getStringExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID");
        this.buttonAction = stringExtra != null ? new ButtonAction(RemoteInput.getResultsFromIntent(intent), stringExtra, intent.getStringExtra("com.urbanairship.push.EXTRA_NOTIFICATION_ACTION_BUTTON_DESCRIPTION"), intent.getBooleanExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_FOREGROUND", true)) : null;
    }

    /**
     * Keeps a required string in intent and the holder in context; a null string throws
     * NullPointerException.
     */
    public PushNotificationHandler(String str, ContextHolder2 contextHolder2) {
        Objects.requireNonNull(str);
        this.intent = str;
        this.context = contextHolder2;
    }

    /**
     * Stores its arguments by position. The bind methods pass the root view first, then the
     * anchor, then their other views in the order they were looked up.
     */
    public PushNotificationHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        this.context = obj;
        this.executor = obj2;
        this.buttonAction = obj3;
        this.notification = obj4;
        this.intent = obj5;
        this.airship = obj6;
    }

    /**
     * Keeps a lifecycle object and three bindings; airship and intent stay null.
     */
    public PushNotificationHandler(androidx.lifecycle.e eVar, LifecycleCallback lifecycleCallback, ViewHolderBinding viewHolderBinding, ContentBinding contentBinding) {
        this.context = eVar;
        this.executor = lifecycleCallback;
        this.buttonAction = viewHolderBinding;
        this.notification = contentBinding;
    }
}

/*
 * Packs many unrelated callback interfaces into one class whose instances hold a target object and
 * an integer kind. Each callback casts the target to the type it expects and then either forwards
 * to a static helper or runs its own logic. Callbacks that serve several kinds switch on the kind,
 * and their default branch covers whatever kind is left. The creator must pair each kind with a
 * target of the matching type, because a mismatch only fails with a ClassCastException when the
 * callback fires.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionEventListener;
import com.adobe.marketing.mobile.SharedStateResolution;
import com.adobe.marketing.mobile.SharedStateResult;
import com.adobe.marketing.mobile.SharedStateStatus;
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants$UILogColorVisibility;
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.LiveButtonController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment;
import com.valnedor.sg.channel8news.ui.main.MainFragment;
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment;
import com.valnedor.sg.channel8news.utils.UiUtilsKt;
import com.urbanairship.messagecenter.Message;
import com.urbanairship.messagecenter.ui.MessageActivity;
import com.urbanairship.messagecenter.ui.MessageCenterFragment;
import com.urbanairship.messagecenter.ui.MessageCenterMessageFragment;
import com.urbanairship.messagecenter.ui.widget.MessageListItem;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Pattern;

import org.prebid.mobile.api.mediation.MediationBannerAdUnit;
import org.prebid.mobile.api.rendering.InterstitialView;
import org.prebid.mobile.rendering.bidding.loader.BidLoader;
import org.prebid.mobile.rendering.interstitial.DialogEventListener;
import org.prebid.mobile.rendering.loading.FileDownloadListener;
import org.prebid.mobile.rendering.sdk.JSLibraryManager;
import org.prebid.mobile.rendering.sdk.scripts.DownloadListenerCreator;

/**
 * Callbacks with a single behaviour ignore switchKind entirely and rely only on the runtime type
 * of target.
 */
public final class CallbackAdapter implements AdobeCallback, TabLayoutMediator.TabConfigurationStrategy, DialogEventListener, DownloadListenerCreator, ExtensionEventListener, xo7, EventListener, CanvasCompat.CanvasOperation, MaterialShapeDrawable.OnCornerSizeChangeListener, bm6, am6, ho6, du6, sq1, bu6, BidLoader.BidRefreshListener, hva, i6, b39 {
    /**
     * Selects the branch inside multi-case callbacks; the cases handled here are 1, 6, 9, 12, 14,
     * 15, 16, 18 and 20, and any other value takes the default branch of whichever method is
     * called.
     */
    public final int switchKind;
    /**
     * Object every callback casts before use; the same instance is reused for every call, so its
     * type must suit the method and kind the adapter was created for.
     */
    public final Object target;

    /**
     * The int argument is ignored and the kind is fixed at 15, which routes d() to the branch that
     * stores the pending intent.
     */
    public CallbackAdapter(int i, PendingIntent pendingIntent) {
        this.switchKind = 15;
        this.target = pendingIntent;
    }

    /**
     * Target comes first and the kind second here, the reverse of the other constructor's argument
     * order.
     */
    public CallbackAdapter(Object target, int switchKind) {
        this.switchKind = switchKind;
        this.target = target;
    }

    /**
     * Hands only the player on to the target, treated as an sq1 consumer; the controller argument
     * is dropped.
     */
    @Override
    public void a(ib8 player, mr6 controller) {
        ((sq1) this.target).accept(player);
    }

    /**
     * Here the target must be a Surface, and the incoming object is cast to ib8 to receive it as
     * its video surface.
     */
    @Override
    public void accept(Object obj) {
        Surface surface = (Surface) this.target;
        ((ib8) obj).setVideoSurface(surface);
    }

    /**
     * Returns a future for the session command; the kind decides whether the target is a list, a
     * task or a rating.
     */
    @Override
    public Object b(ps6 session, mr6 controller, int i) {
        int i2 = this.switchKind;
        Object obj = this.target;
        switch (i2) {
            case 18:
                return session.k(controller, (ImmutableList) obj);
            case 20:
                bu6 task = (bu6) obj;
                // When session.i() holds, the task is skipped but a completed future is still
                // returned, so callers always get a non-null result.
                if (session.i()) {
                    return Futures.immediateVoidFuture();
                }
                task.a(session.t, controller);
                // Runs after the task, with the same controller and the int argument i passed
                // through unchanged.
                eu6.a1(controller, i, new qm9(0));
                return Futures.immediateVoidFuture();
            default:
                ko8 rating = (ko8) obj;
                // The callback's future is handed to y00.e together with a non-null message before
                // being returned as is.
                ListenableFuture future = session.e.onSetRating(session.k, session.s(controller), rating);
                y00.e(future, "Callback.onSetRating must return non-null future");
                return future;
        }
    }

    /**
     * Inserts IME-supplied content into the target view and reports whether that succeeded. A
     * permission failure returns false before anything is inserted. Otherwise the result is true
     * only when hkb.n returns null for the built payload.
     */
    public boolean commitContent(w64 contentInfo, int i, Bundle bundle) {
        gu target = (gu) this.target;
        int i2 = Build.VERSION.SDK_INT;
        // On API 25+ the read permission for the content has to be requested before inserting it
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                ((z15) contentInfo.b_4).f();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((z15) contentInfo.b_4).b();
            // The caller's bundle is copied rather than changed, and a null bundle becomes a fresh
            // empty one, so the extra can always be added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        z15 content = (z15) contentInfo.b_4;
        // The clip holds exactly one item, built from content.d(), and uses the content's own
        // description.
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.d()));
        pt1 builder;
        // API 31 and above use the ot1 builder; older levels fill the qt1 fields directly, and
        // both are given the same source value, 2.
        if (i2 >= 31) {
            builder = new ot1(clipData, 2);
        } else {
            qt1 compatBuilder = new qt1();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.b(content.g());
        builder.setExtras(bundle);
        // A non-null result from hkb.n counts as a failure, so this method returns false in that
        // case even though insertion was attempted.
        return hkb.n(target, builder.build()) == null;
    }

    /**
     * Handles one incoming Assurance event. A "startEventForwarding" event switches on forwarding,
     * updates the status UI, notifies listeners and may send shared-state snapshots. Any other
     * event is routed to the plugins registered under its vendor.
     */
    @Override
    public void call(Object obj) {
        xpb holder = (xpb) this.target;
        q20 assuranceEvent = (q20) obj;
        boolean equals = "startEventForwarding".equals(assuranceEvent.b());
        j30 assurance = (j30) holder.b_4;
        if (equals) {
            gu7 worker = assurance.e_2;
            // The flag is raised first, so the a() call that follows already runs with it set.
            worker.i = true;
            worker.a();
            com.adobe.marketing.mobile.assurance.internal.e presentation = assurance.k;
            presentation.getClass();
            f20.d.a(com.adobe.marketing.mobile.assurance.internal.b.b_2.a.a);
            u20 statusUi = presentation.b;
            statusUi.b.i();
            statusUi.b(true);
            com.adobe.marketing.mobile.assurance.internal.e.b(AssuranceConstants$UILogColorVisibility.LOW, "Assurance connection established.");
            // Null entries in the listener set are skipped rather than allowed to throw.
            for (p30 listener : (HashSet<p30>) assurance.l) {
                if (listener != null) {
                    listener.a();
                }
            }
            // Shared-state snapshots are gathered and sent only when assurance.p is true;
            // otherwise the connection setup goes on without them.
            if (assurance.p) {
                u30 stateCollector = assurance.a;
                stateCollector.getClass();
                ArrayList arrayList = new ArrayList();
                // The event hub state is read with resolution ANY, and it is used only when its
                // status is SET and its map is non-null and non-empty.
                SharedStateResult t = stateCollector.a_3.e("com.adobe.module.eventhub", stateCollector.c, false, SharedStateResolution.ANY);
                Map map = t == null ? null : t.b;
                if (t != null && t.a == SharedStateStatus.SET && map != null && !map.isEmpty()) {
                    arrayList.addAll(stateCollector.b("com.adobe.module.eventhub", "EventHub State"));
                    Map extensions = z32.l(Object.class, map, "extensions", null);
                    if (extensions != null) {
                        for (String extensionName : (Set<String>) extensions.keySet()) {
                            extensionName.getClass();
                            String str = extensionName;
                            // Each extension's label comes from its "friendlyName" entry. If the
                            // entry is missing, the extension value is not a Map, or the name is
                            // not a String, the exception is swallowed and the key itself is used.
                            // For example, key "a" with friendlyName "Analytics" gives "Analytics
                            // State", and without it gives "a State".
                            try {
                                Object extension = extensions.get(extensionName);
                                extension.getClass();
                                Object friendlyName = ((Map) extension).get("friendlyName");
                                friendlyName.getClass();
                                str = (String) friendlyName;
                            } catch (Exception unused) {
                                // falls back to the extension name
                            }
                            arrayList.addAll(stateCollector.b(extensionName, str.concat(" State")));
                        }
                    }
                }
                // Collected events are sent one by one through assurance.d in the order they were
                // gathered: the hub first, then each extension.
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    assurance.d((q20) it2.next());
                }
            }
            Iterator it3 = ((ConcurrentHashMap) assurance.j.b_4).values().iterator();
            while (it3.hasNext()) {
                for (d30 plugin : (ConcurrentLinkedQueue<d30>) it3.next()) {
                    plugin.getClass();
                }
            }
            return;
        }
        // Plugins are looked up by the event's field b, which the log message below calls the
        // vendor; this is not the value returned by b().
        ConcurrentLinkedQueue plugins = (ConcurrentLinkedQueue) ((ConcurrentHashMap) assurance.j.b_4).get(assuranceEvent.b);
        if (plugins == null) {
            vb6.a("Assurance", "AssurancePluginManager", sj1.l("There are no plugins registered to handle incoming Assurance event with vendor : ", assuranceEvent.b));
            return;
        }
        Iterator it4 = plugins.iterator();
        while (it4.hasNext()) {
            d30 plugin = (d30) it4.next();
            String d = plugin.d();
            // A plugin receives the event only if its d() is non-empty, is not "none", and is
            // either "wildcard" or equal to the event's b(). For an event whose b() is "x",
            // plugins reporting "x" or "wildcard" get it, while "none" or "" do not.
            if (!d.isEmpty() && !d.equals("none") && (d.equals("wildcard") || d.equals(assuranceEvent.b()))) {
                plugin.a(assuranceEvent);
            }
        }
    }

    /**
     * Forwards the refresh decision to the banner ad unit's static helper.
     */
    @Override
    public boolean canPerformRefresh() {
        return MediationBannerAdUnit.a((MediationBannerAdUnit) this.target);
    }

    /**
     * Delegates listener creation to the library manager's static helper, passing the string
     * argument through.
     */
    @Override
    public FileDownloadListener create(String str) {
        return JSLibraryManager.a((JSLibraryManager) this.target, str);
    }

    /**
     * Applies one kind of session update to the controller implementation. Kinds 14, 15 and 16
     * change state only while impl is connected. The default branch performs the one-time handling
     * of the connection result.
     */
    @Override
    public void d(xn6 impl) {
        int i = this.switchKind;
        Object obj = this.target;
        switch (i) {
            case 14:
                jm9 timelineAtTime = (jm9) obj;
                // A timeline is applied only while connected and while impl.k is empty. It must
                // also have a larger c than the current one and pass ov6.a against it. For
                // example, current c=5 with incoming c=7 may apply, but an incoming c=5 never
                // does.
                if (impl.isConnected() && impl.k.isEmpty()) {
                    jm9 current = impl.o.c_3;
                    if (current.c < timelineAtTime.c && ov6.a(timelineAtTime, current)) {
                        impl.o = impl.o.j(timelineAtTime);
                    }
                }
                return;
            case 15:
                PendingIntent pendingIntent = (PendingIntent) obj;
                // An equal pending intent, by Objects.equals, leaves impl untouched, so repeated
                // identical updates are ignored.
                if (impl.isConnected() && !Objects.equals(impl.p, pendingIntent)) {
                    impl.p = pendingIntent;
                    pm6 controller = impl.a;
                    controller.getClass();
                    // Whether the calling thread's looper is the controller's looper is handed to
                    // y00.f.
                    y00.f(Looper.myLooper() == controller.e.getLooper());
                    controller.d.getClass();
                    return;
                }
                return;
            case 16:
                Bundle extras = (Bundle) obj;
                pm6 sessionController = impl.a;
                if (!impl.isConnected()) {
                    return;
                }
                ImmutableList s = impl.s;
                ImmutableList t = impl.t;
                impl.I = extras;
                // s is rebuilt from the new extras first, and t is then derived from that fresh s,
                // so the order of the two assignments matters.
                impl.t = xn6.z(impl.s = xn6.A(impl.r, impl.q, impl.u, impl.x, extras), impl.q, impl.I, impl.u, impl.x);
                boolean equals = impl.s.equals(s);
                impl.t.equals(t);
                sessionController.getClass();
                y00.f(Looper.myLooper() == sessionController.e.getLooper());
                nm6 listener = sessionController.d;
                listener.getClass();
                // Only a change in s triggers listener.c(); an update that leaves s equal does not
                // notify the listener.
                if (!equals) {
                    listener.c();
                    return;
                }
                return;
            default:
                fo1 connectionState = (fo1) obj;
                sm9 sessionToken = impl.e;
                pm6 owner = impl.a;
                // The connection result is accepted only once; a second delivery, detected by
                // impl.C already being set, logs and releases the owner instead.
                if (impl.C != null) {
                    xb6.d("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    owner.release();
                    return;
                }
                ep4 sessionBinder = connectionState.c;
                ImmutableList list = connectionState.n;
                Bundle bundle = connectionState.i;
                impl.C = sessionBinder;
                impl.p = connectionState.d;
                impl.u = connectionState.e;
                impl.v = connectionState.f;
                impl.w = connectionState.g;
                impl.x = xn6.h(connectionState.f, connectionState.g);
                ImmutableList list2 = connectionState.k;
                impl.r = connectionState.l;
                impl.q = list2;
                // x has to be computed before s and t, because both are derived from it together
                // with the lists and extras stored just above.
                impl.s = xn6.A(impl.r, list2, connectionState.e, impl.x, bundle);
                ImmutableList immutableList = impl.q;
                impl.t = xn6.z(impl.s, immutableList, bundle, impl.u, impl.x);
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                for (int i2 = 0; i2 < list.size(); i2++) {
                    sf1 button = (sf1) list.get(i2);
                    al9 command = button.a;
                    // Only buttons whose command is non-null and has a equal to 0 are put into the
                    // map. buildOrThrow throws if two of them share the same key b.
                    if (command != null && command.a == 0) {
                        builder.put(command.b, button);
                    }
                }
                builder.buildOrThrow();
                impl.o = connectionState.j;
                MediaSession.Token token = connectionState.m;
                // When the connection state carries no session token, the one from the stored
                // session token is used. A MediaController is created only if either source yields
                // a token.
                if (token == null) {
                    token = sessionToken.a.g();
                }
                if (token != null) {
                    impl.D = new MediaController(impl.d, token);
                }
                // If linking to binder death fails, the owner is released and the method returns
                // before impl.l is set or owner.a() is called.
                try {
                    connectionState.c.asBinder().linkToDeath(impl.g, 0);
                } catch (RemoteException unused) {
                    owner.release();
                    return;
                }
                impl.l = new sm9(sessionToken.a.getUid(), connectionState.a, connectionState.b, sessionToken.a.d(), connectionState.c, connectionState.h, token);
                impl.I = bundle;
                // owner.a() runs last, after every field from the connection state is in place.
                owner.a();
                return;
        }
    }

    /**
     * Records the event's timestamp as the app close time, throttled to at most one write per 2000
     * of the timestamp's units. For example, with a last write at 10000, an event at 11500 is
     * skipped and one at 12000 is written and becomes the new baseline. A null store writes
     * nothing and leaves the baseline unchanged.
     */
    @Override
    public void e(Event event) {
        a46 tracker = ((LifecycleExtension) this.target).d.a;
        long j = event.f;
        db7 store = (db7) tracker.c;
        if (store != null && j - tracker.b >= 2000) {
            ((vw7) store).E(j, "v2AppCloseTimestampMillis");
            tracker.b = j;
        }
    }

    /**
     * Scores a codec for the target format, where higher is better: 1 for a match and 0 for no
     * match. The default kind also returns -1 when the capability query throws.
     */
    @Override
    public int getScore(Object obj) {
        int i = this.switchKind;
        Object obj2 = this.target;
        switch (i) {
            case 12:
                androidx.media3.common.a mediaFormat = (androidx.media3.common.a) obj2;
                androidx.media3.exoplayer.mediacodec.a mediaCodecInfo = (androidx.media3.exoplayer.mediacodec.a) obj;
                HashMap hashMap = MediaCodecUtil.a_3;
                String str = mediaCodecInfo.b_4;
                // All three tests must pass. The codec's b_4 must equal either the format's n or
                // MediaCodecUtil.b(format), and both c(format, false) and d(format) must return
                // true. If any test fails, the score is 0.
                return (str.equals(mediaFormat.n) || str.equals(MediaCodecUtil.b(mediaFormat))) && mediaCodecInfo.c(mediaFormat, false) && mediaCodecInfo.d(mediaFormat) ? 1 : 0;
            default:
                pz3 melsadexFormat = (pz3) obj2;
                tv.melsadex.android.exoplayer2.mediacodec.a melsadexCodecInfo = (tv.melsadex.android.exoplayer2.mediacodec.a) obj;
                Pattern pattern = tv.melsadex.android.exoplayer2.mediacodec.MediaCodecUtil.a_3;
                try {
                    return melsadexCodecInfo.c(melsadexFormat) ? 1 : 0;
                } catch (tv.melsadex.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException unused) {
                    // -1 keeps a failed capability query apart from a plain mismatch, which scores
                    // 0.
                    return -1;
                }
        }
    }

    /**
     * Kind 6 ignores the incoming insets and replaces them with insets built from n25.e for the
     * mask 519. The default kind dispatches the received insets to its content view unchanged.
     */
    @Override
    public wtb onApplyWindowInsets(View view, wtb insets) {
        int i = this.switchKind;
        Object obj = this.target;
        switch (i) {
            case 6:
                l56 container = (l56) obj;
                view.getClass();
                jtb insetsBuilder = new btb().a;
                insetsBuilder.d(519, n25.e);
                wtb newInsets = insetsBuilder.b();
                newInsets.getClass();
                int childCount = container.getChildCount();
                // Each child gets the same newly built insets, and the method returns those rather
                // than the originals.
                for (int i2 = 0; i2 < childCount; i2++) {
                    hkb.d(container.getChildAt(i2), newInsets);
                }
                return newInsets;
            default:
                rb1 content = (rb1) obj;
                view.getClass();
                return hkb.d(content, insets);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        Context requireContext;
        int i2;
        int i3 = this.switchKind;
        Object obj = this.target;
        switch (i3) {
            case 1:
                InboxFragment fragment = (InboxFragment) obj;
                int i4 = InboxFragment.i;
                tab.getClass();
                // Only position 0 gets the news label; every other position, not just 1, gets the
                // entertainment label.
                if (i == 0) {
                    requireContext = fragment.requireContext();
                    i2 = R.string.label_video_news;
                } else {
                    requireContext = fragment.requireContext();
                    i2 = R.string.label_video_entertainment;
                }
                String string = requireContext.getString(i2);
                tab.setText(string);
                // Inflated without a parent, so no parent layout params are applied before the
                // view becomes the tab's custom view.
                View inflate = fragment.getLayoutInflater().inflate(R.layout.tab_item_inbox, (ViewGroup) null);
                View view = inflate;
                if (inflate != null) {
                    TextView it = (TextView) view;
                    // The text scale follows the navigation view model's current text size, and
                    // the tab text set above is copied into the custom view.
                    UiUtilsKt.setCommonTextScaleX2(it, fragment.getNavigationViewModel().getCurrentTextSize());
                    it.setText(tab.getText());
                    tab.setCustomView(view);
                    return;
                }
                // Reached only when inflation returns null; rjb.j is called with "rootView" and
                // the tab keeps no custom view.
                rjb.j("rootView");
                return;
            case 9:
                MainFragment.configureTabView((MainFragment) obj, tab, i);
                return;
            default:
                MenuFragment.configureTabItem((MenuFragment) obj, tab, i);
                return;
        }
    }

    /**
     * Passes the new corner size straight to the button's static handler.
     */
    @Override
    public void onCornerSizeChange(float f) {
        MaterialButton.g((MaterialButton) this.target, f);
    }

    /**
     * Forwards the dialog event type unchanged to the interstitial view's static handler.
     */
    @Override
    public void onEvent(DialogEventListener.EventType eventType) {
        InterstitialView.a((InterstitialView) this.target, eventType);
    }

    /**
     * Handles only the delete item; any other id returns false so the click is left unconsumed. A
     * delete click returns true even when no message is currently shown.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        MessageCenterMessageFragment messageCenterMessageFragment = (MessageCenterMessageFragment) this.target;
        MessageCenterMessageFragment.a companion = MessageCenterMessageFragment.k;
        if (menuItem.getItemId() != R.id.delete) {
            return false;
        }
        Message message = messageCenterMessageFragment.f().u();
        if (message != null) {
            lu6 deleteCallback = messageCenterMessageFragment.h;
            if (deleteCallback != null) {
                // Kind 2 of the delete callback removes the message, shows a "deleted" toast and
                // closes the activity. Every other kind passes the same text to the message center
                // fragment and then calls its g().
                switch (deleteCallback.a_3) {
                    case 2:
                        MessageCenterMessageFragment messageCenterMessageFragment2 = (MessageCenterMessageFragment) deleteCallback.b_4;
                        MessageActivity messageActivity = (MessageActivity) deleteCallback.c;
                        int activityConstant = MessageActivity.b;
                        messageCenterMessageFragment2.f().t(message);
                        // Quantity 1 selects the singular form and also fills the single count
                        // placeholder.
                        String quantityString2 = messageActivity.getResources().getQuantityString(R.plurals.ua_mc_description_deleted, 1, 1);
                        quantityString2.getClass();
                        Toast.makeText(messageActivity, quantityString2, 0).show();
                        messageActivity.finish();
                        break;
                    default:
                        MessageCenterFragment messageCenterFragment = (MessageCenterFragment) deleteCallback.b_4;
                        Fragment fragment = (MessageCenterMessageFragment) deleteCallback.c;
                        MessageCenterFragment.a centerCompanion = MessageCenterFragment.b_4;
                        String quantityString = fragment.getResources().getQuantityString(R.plurals.ua_mc_description_deleted, 1, 1);
                        quantityString.getClass();
                        messageCenterFragment.l(quantityString);
                        messageCenterFragment.g();
                        break;
                }
            }
            messageCenterMessageFragment.f().t(message);
        }
        return true;
    }

    /**
     * Runs the received script in the bridge's WebView. Nothing happens if the script is null or
     * if bridge.a.get() no longer yields a view. The null callback means the script's result is
     * discarded.
     */
    @Override
    public void onResult(Object obj) {
        qpb bridge = (qpb) this.target;
        String script = (String) obj;
        if (script != null) {
            WebView webView = (WebView) bridge.a.get();
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        }
    }

    /**
     * Runs the stored action and reports the accessibility action as handled; the view and
     * arguments are not used.
     */
    @Override
    public boolean perform(View view, a6 commandArguments) {
        t44 action = (t44) this.target;
        DateFormat dateFormat = MessageListItem.l;
        action.invoke();
        return true;
    }

    /**
     * Forwards each player event to the live button controller's static handler.
     */
    @Override
    public void processEvent(com.brightcove.player.event.Event event) {
        LiveButtonController.a((LiveButtonController) this.target, event);
    }

    /**
     * Hands the canvas to the frame layout's static drawing helper.
     */
    @Override
    public void run(Canvas canvas) {
        MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
    }
}

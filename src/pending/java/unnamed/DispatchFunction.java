/*
 * Packs many unrelated one-argument functions into one Function1, and the kind fixed at
 * construction selects which one runs. invoke casts the argument to the type that the chosen case
 * expects and either returns a value at once or breaks out to return the argument, which case 27
 * replaces first. The cases restore saved text and style lists, build keyframe rotation
 * animations, filter PROCESS_TEXT handlers, read HTTP response bodies, look up navigation data on
 * views and build animation specs. Every throwable is rethrown as it is, checked ones included.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationViewModel;
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu;
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationVH;
import com.valnedor.sg.channel8news.ui.main.profile.ProfileFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

// Each value of kind selects an unrelated function body in invoke.
public final class DispatchFunction implements Function1 { public final int kind;

    /**
     * Always selects kind 15, so invoke throws whatever Failures.unexpected builds from its
     * argument.
     */
    public DispatchFunction(ErrorToken token) {
        this.kind = 15;
    }

    /**
     * Any int is accepted. A value outside 0 to 28 reaches the default case, which expects an
     * Integer argument.
     */
    public DispatchFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // The catch-all lets checked exceptions, such as the IOException from getInputStream in
        // case 7, escape through sneakyThrow without a throws clause.
        try {
            int variant = this.kind;
            int index = 0;
            String text = null;
            TextStyleValue fourthStyle = null;
            // Stays null unless a case assigns it, so cases 3, 4 and 11 return null when they find
            // nothing.
            Object result = null;
            switch (variant) {
                // The argument is a saved list of the form [text, items]. The items are restored
                // through Savers.LIST unless they were saved as FALSE or null. For example,
                // ["abc", false] gives AnnotatedText(null, "abc").
                case 28: {
                    object.getClass();
                    List list = (List) object;
                    Object second = list.get(1);
                    SaverHolder listSaver = Savers.LIST;
                    List items = Equality.areEqual(second, Boolean.FALSE) || second == null ? null
                            : (List) ((Function1) listSaver.restore).invoke(second);
                    Object first = list.get(0);
                    if (first != null) {
                        text = (String) first;
                        result = text;
                    }
                    // A null first element leaves result null, so this throws NullPointerException
                    // after the items have already been restored.
                    result.getClass();
                    return new AnnotatedText(items, text);
                }
                case 27: {
                    object.getClass();
                    List list = (List) object;
                    Object first = list.get(0);
                    Function1 restore = (Function1) Savers.STYLE.restore;
                    Boolean noValue = Boolean.FALSE;
                    // Each of the four slots is restored separately. A slot saved as FALSE or null
                    // becomes a null style, and any other value goes through Savers.STYLE.
                    TextStyleValue firstStyle = Equality.areEqual(first, noValue) || first == null ? null
                            : (TextStyleValue) restore.invoke(first);
                    Object second = list.get(1);
                    TextStyleValue secondStyle = Equality.areEqual(second, noValue) || second == null ? null
                            : (TextStyleValue) restore.invoke(second);
                    Object third = list.get(2);
                    TextStyleValue thirdStyle = Equality.areEqual(third, noValue) || third == null ? null
                            : (TextStyleValue) restore.invoke(third);
                    Object fourth = list.get(3);
                    if (!Equality.areEqual(fourth, noValue) && fourth != null) {
                        fourthStyle = (TextStyleValue) restore.invoke(fourth);
                        result = fourthStyle;
                    }
                    // The argument is replaced here, and the break then returns the new
                    // TextSpanStyle through the return after the switch.
                    object = new TextSpanStyle(firstStyle, secondStyle, thirdStyle, fourthStyle);
                    break;
                }
                case 26:
                    // Identity: the argument is returned unchanged.
                    break;
                case 25: {
                    Map map = (Map) object;
                    return new SaveableStateStore(map);
                }
                case 24: {
                    StyledValue styledValue = (StyledValue) object;
                    styledValue.getClass();
                    return StyleResolver.resolve(StyleKind.DEFAULT, styledValue.value);
                }
                case 23: {
                    ConsumableEvent event = (ConsumableEvent) object;
                    event.getClass();
                    // Sets the event's consumed flag in place, and returns Unit rather than the
                    // event.
                    event.consumed = true;
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    SemanticsReceiver receiver = (SemanticsReceiver) object;
                    SemanticRole.COMPANION.getClass();
                    SemanticRole role = SemanticRole.DEFAULT_ROLE;
                    PropertyReference[] properties = androidx.compose.ui.semantics.c.a;
                    SemanticsProperties.a.getClass();
                    androidx.compose.ui.semantics.d key = SemanticsProperties.d;
                    PropertyReference property = androidx.compose.ui.semantics.c.a[1];
                    key.getClass();
                    // Stores the default role on the receiver under the semantics key
                    // SemanticsProperties.d.
                    receiver.set(key, role);
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    KeyframeConfig config = (KeyframeConfig) object;
                    // Builds a 6000 ms cycle of four quarter turns. Each turn takes 300 ms and is
                    // followed by a 1200 ms hold: 90 degrees at 300 held to 1500, then 180 at 1800
                    // held to 3000, then 270 at 3300 held to 4500, then 360 at 4800 held to 6000.
                    // Only the 300 ms keyframe is given RotationEasing.
                    config.durationMillis = 6000;
                    Float quarter = 90.0F;
                    Keyframe keyframe = config.keyframe(300, quarter);
                    RotationEasing.INSTANCE.getClass();
                    keyframe.easing = RotationEasing.EASING;
                    config.keyframe(1500, quarter);
                    Float half = 180.0F;
                    config.keyframe(1800, half);
                    config.keyframe(3000, half);
                    Float threeQuarters = 270.0F;
                    config.keyframe(3300, threeQuarters);
                    config.keyframe(4500, threeQuarters);
                    Float full = 360.0F;
                    config.keyframe(4800, full);
                    config.keyframe(6000, full);
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    KeyframeConfig config = (KeyframeConfig) object;
                    config.durationMillis = 1332;
                    config.keyframe(666, 0.0F).easing = ArcEasing.EASING;
                    Float end = 290.0F;
                    // The end keyframe is placed at durationMillis, so it follows any change to
                    // the 1332 set above.
                    config.keyframe(config.durationMillis, end);
                    return UnitValue.INSTANCE;
                }
                case 19: {
                    KeyframeConfig config = (KeyframeConfig) object;
                    config.durationMillis = 1332;
                    // This is the counterpart of case 20 and covers the first 666 ms of the same
                    // 1332 ms span. It runs from 0 with ArcEasing to 290 at 666, whereas case 20
                    // holds 0 at 666 and reaches 290 at 1332.
                    config.keyframe(0, 0.0F).easing = ArcEasing.EASING;
                    config.keyframe(666, 290.0F);
                    return UnitValue.INSTANCE;
                }
                case 18:
                    return ProfileFragment.onDialogAction((DialogInterface) object);
                case 17: {
                    Context context = (Context) object;
                    ProcessTextActions actions = ProcessTextActions.INSTANCE;
                    PackageManager packageManager = context.getPackageManager();
                    ProcessTextActions.INSTANCE.getClass();
                    // Lists every activity that accepts a PROCESS_TEXT intent for plain text.
                    // Passing 0 means no extra match flags are set.
                    List<ResolveInfo> list = packageManager.queryIntentActivities(new Intent()
                            .setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                    int size = list.size();
                    ArrayList<Object> arrayList = new ArrayList<>(size);
                    int count = ((Collection) list).size();
                    // Keep this app's own handlers and other apps' exported, permitted ones.
                    for (; index < count; index++) {
                        Object item = list.get(index);
                        ResolveInfo resolveInfo = (ResolveInfo) item;
                        if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            if (!activityInfo.exported) {
                                continue;
                            }
                            String permission = activityInfo.permission;
                            // checkSelfPermission returns 0 only when the permission is granted,
                            // so a handler that needs a permission this app lacks is skipped.
                            if (permission != null && context.checkSelfPermission(permission) != 0) {
                                continue;
                            }
                        }
                        arrayList.add(item);
                    }
                    return arrayList;
                }
                case 16:
                    return PreferenceDataStoreDelegateKt.a((Context) object);
                case 15:
                    throw Failures.unexpected(object);
                case 14: {
                    PositionedMessage message = (PositionedMessage) object;
                    message.getClass();
                    // Builds a text that starts with "position 3: '" when the position is 3. The
                    // message is taken by invoking the message supplier, and it is passed on with
                    // the closing quote character.
                    return StringBuilders.appendAndFinish(
                            new StringBuilder("position ").append(message.position).append(": '"),
                            (String) message.message.invoke(), '\'');
                }
                case 13: {
                    Supplier2 action = (Supplier2) object;
                    action.getClass();
                    action.invoke();
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    // The placement scope is cast and then ignored, so this function places
                    // nothing and just returns Unit.
                    androidx.compose.ui.layout.q.a placement = (androidx.compose.ui.layout.q.a) object;
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    LocalConsumerNode node = (LocalConsumerNode) object;
                    int flags = CompositionFlags.VALUE;
                    ViewLocalKey viewLocalKey = AndroidCompositionLocals_androidKt.b;
                    node.getClass();
                    // Reads the context, the density and the overscroll settings from composition
                    // locals at this node. It returns an EdgeEffectOverscroll only when settings
                    // are present, and null otherwise.
                    Context context = (Context) LocalConsumers.currentValue(node, viewLocalKey);
                    DensityInfo density = (DensityInfo) LocalConsumers.currentValue(node, androidx.compose.ui.platform.q.h);
                    OverscrollSettings settings = (OverscrollSettings) LocalConsumers.currentValue(node, OverscrollLocals.SETTINGS);
                    if (settings != null) {
                        long glowColor = settings.glowColor;
                        PaddingSpec padding = settings.padding;
                        result = new EdgeEffectOverscroll(context, density, glowColor, padding);
                    }
                    return result;
                }
                case 10: {
                    ((Long) object).longValue();
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    Supplier2 callback = ((CallbackHolder) object).callback;
                    // The callback is optional: a holder without one still returns Unit.
                    if (callback != null) {
                        callback.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    ((HttpURLConnection) object).getClass();
                    int marker = Result.b;
                    UnitValue unit = UnitValue.INSTANCE;
                    return new Result<>(unit);
                }
                case 7: {
                    URLConnection connection = (HttpURLConnection) object;
                    connection.getClass();
                    InputStream inputStream = connection.getInputStream();
                    // InputStreamReader without a charset decodes with the platform default
                    // charset.
                    InputStreamReader reader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(reader);
                    String body;
                    try {
                        body = StreamText.readAll(bufferedReader);
                    } catch (Throwable throwable) {
                        // On a read failure the reader is closed through closeFinally with the
                        // failure attached, and then the original throwable propagates. On success
                        // the reader is closed before the body is wrapped in a successful Result.
                        try {
                            throw throwable;
                        } finally {
                            SharedUtils.closeFinally(bufferedReader, throwable);
                        }
                    }
                    bufferedReader.close();
                    return new Result<>(body);
                }
                case 6:
                    return NavigationViewModel.toBackEvent((Boolean) object);
                case 5:
                    return NavigationVH.fromMenu((NavigationMenu) object);
                case 4: {
                    View view = (View) object;
                    NavigationLookup lookup = NavigationLookup.INSTANCE;
                    view.getClass();
                    NavigationLookup.INSTANCE.getClass();
                    // The controller may be stored under this tag either directly or through a
                    // WeakReference. A cleared reference, a missing tag or a tag of another type
                    // all give null.
                    Object tag = view.getTag(R.id.nav_controller_view_tag);
                    if (tag instanceof WeakReference) {
                        result = (NavigationController) ((WeakReference) tag).get();
                    } else if (tag instanceof NavigationController) {
                        result = (NavigationController) tag;
                    }
                    return result;
                }
                case 3: {
                    View view = (View) object;
                    NavigationLookup lookup = NavigationLookup.INSTANCE;
                    view.getClass();
                    ViewParent parent = view.getParent();
                    // Returns the parent only when it is itself a View, and null otherwise.
                    return parent instanceof View ? (View) parent : result;
                }
                case 2: {
                    androidx.compose.animation.c scope = (androidx.compose.animation.c) object;
                    // Cases 2 and 0 build their specs from the same 700 ms tween but pass it to
                    // different factories, k.b here and k.a in case 0.
                    return androidx.compose.animation.k.b(AnimationSpecs.tweenSpec(700, 6, null), 2);
                }
                case 1:
                    return ((BackStackEntry) object).arguments;
                case 0: {
                    androidx.compose.animation.c scope = (androidx.compose.animation.c) object;
                    return androidx.compose.animation.k.a(AnimationSpecs.tweenSpec(700, 6, null), 2);
                }
                default: {
                    object.getClass();
                    // Unboxing rejects a null or non-Integer argument before the value is wrapped.
                    int intValue = (Integer) object;
                    return new IntValue(intValue);
                }
            }
            // Only cases 27 and 26 break out of the switch and get here.
            return object;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

/*
 * Packs many one-argument functions into one class, and kind picks the branch that invoke runs.
 * The branches cover DAO statements on a connection, context and view helpers, view model and
 * fragment callbacks, text formatting, and cases that just return UnitValue. The argument must
 * have the type that the chosen branch casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.valnedor.reusablecodes.agesignal.repository.AgeConfigRepository;
import com.valnedor.sg.channel8news.content.database.dao.AdDisplayDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDetailsDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.BookmarkDao_Impl;
import com.valnedor.sg.channel8news.content.model.PostMessageData;
import com.valnedor.sg.channel8news.content.model.wrapper.Resource;
import com.valnedor.sg.channel8news.content.repository.BookmarkRepository;
import com.valnedor.sg.channel8news.ui.ads.compose.AdHostKt;
import com.valnedor.sg.channel8news.ui.author.AuthorListingFetchRequest;
import com.valnedor.sg.channel8news.ui.author.AuthorViewModel;
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkFragment;
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkViewModel;
import com.valnedor.sg.channel8news.ui.main.webview.compose.AppWebViewKt;
import com.valnedor.sg.channel8news.ui.shorts.compose.BrightcoveShortsPlayerHostKt;
import com.valnedor.sg.channel8news.ui.splash.AgeRestrictedFragment;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {

    public final int kind;

    /**
     * The argument is ignored, and this constructor always yields the label-formatting branch,
     * kind 7.
     */
    public SwitchFunction(TypedWrapper obj) {
        this.kind = 7;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Context) obj).getClass();
                if (obj instanceof ContextWrapper) {
                    return ((ContextWrapper) obj).getBaseContext();
                }
                return null;
            case 1:
                return AdDisplayDao_Impl.deleteAllStatement((SqlConnection) obj);
            case 2:
                return AdDisplayDao_Impl.deleteUnusedStatement((SqlConnection) obj);
            case 3:
                return AdHostKt.updateAdHostLayout((FrameLayout) obj);
            case 4:
                return AgeConfigRepository.createRealAgeSignalManager((Context) obj);
            case 5:
                return AgeConfigRepository.createRealAgeSignalManagerForContext((Context) obj);
            case 6:
                return AgeRestrictedFragment.onBackPressed((BackPressedEvent) obj);
            case 7:
                // The detail is appended in parentheses only when present: text "Size" with detail
                // "large" gives "Size (large)", and with a null detail just "Size".
                LabeledText labeled = (LabeledText) obj;
                labeled.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append(labeled.text);
                String str = labeled.detail;
                if (str != null) {
                    StringBuilderHelper.appendAll(sb, " (", str, ")");
                }
                return sb.toString();
            case 8:
                ((HttpsURLConnection) obj).getClass();
                return UnitValue.INSTANCE;
            case 9:
                ((HttpURLConnection) obj).getClass();
                return UnitValue.INSTANCE;
            case 10:
                ((Long) obj).longValue();
                return UnitValue.INSTANCE;
            case 11:
                // True exactly when the span is not an AnnotationMarker, and a null span gives
                // true because instanceof is false for null.
                return Boolean.valueOf(!((AnnotatedSpan) obj instanceof AnnotationMarker));
            case 12:
                return AppWebViewKt.onPostMessage((PostMessageData) obj);
            case 13:
                return AppWebViewKt.matchParentLayout((WebView) obj);
            case 14:
                ((CharSequence) obj).getClass();
                // Returns the boxed character count, and a null argument throws at the getClass
                // check.
                return Integer.valueOf(((CharSequence) obj).length());
            case 15:
                return AstrologyDao_Impl.deleteAllStatement((SqlConnection) obj);
            case 16:
                return AstrologyDetailsDao_Impl.deleteAllRows((SqlConnection) obj);
            case 17:
                // Reading the singleton forces its class to initialize, and nothing else happens;
                // case 27 does the same with ScopeMarker.
                LayoutScopeMarker marker = LayoutScopeMarker.INSTANCE;
                return UnitValue.INSTANCE;
            case 18:
                // Returns its argument unchanged after the cast.
                return (coil.compose.a) obj;
            case 19:
                return AuthorViewModel.readRefreshCount((AuthorListingFetchRequest) obj);
            case 20:
                return UnitValue.INSTANCE;
            case 21:
                return BookmarkDao_Impl.queryAllBookmarks((SqlConnection) obj);
            case 22:
                return BookmarkDao_Impl.deleteAllTransaction((SqlConnection) obj);
            case 23:
                return BookmarkFragment.onDeleteDialogCancel((DialogInterface) obj);
            case 24:
                return BookmarkRepository.formatNidTerm((String) obj);
            case 25:
                return BookmarkViewModel.toBookmarkEvent((Resource) obj);
            case 26:
                ((Releasable) obj).release();
                return UnitValue.INSTANCE;
            case 27:
                ScopeMarker marker2 = ScopeMarker.INSTANCE;
                return UnitValue.INSTANCE;
            case 28:
                return UnitValue.INSTANCE;
            default:
                // Kind 29 and any kind not listed above end up here.
                return BrightcoveShortsPlayerHostKt.createPooledHostLayout((Context) obj);
        }
    }

    /**
     * Serves as the entry point for every branch except the fixed kind 7 constructor. The kind is
     * not range-checked, so out-of-range values fall to the default branch.
     */
    public SwitchFunction(int kind) {
        this.kind = kind;
    }
}

/*
 * Routes a one-argument callback to one of many unrelated actions, chosen by an integer type fixed
 * at construction and applied to the stored target. Many cases forward the argument to a static or
 * instance method of the target's class. Others do the work inline, such as updating a selection
 * scope under a lock, drawing a drawable sized to a drawing scope, clamping a delta within a
 * range, or filling a default style into link annotations. Any type other than 0 through 28 falls
 * to the default case.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import androidx.compose.foundation.text.o;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent;
import com.valnedor.sg.channel8news.ui.article.YouTubeFullscreenVideoActivity;
import com.valnedor.sg.channel8news.ui.article.adapter.MelsadexSuggestionVH;
import com.valnedor.sg.channel8news.ui.custom.World8Webview;
import com.valnedor.sg.channel8news.ui.custom.melsadex.MelsadexSuggestionView;
import com.valnedor.sg.channel8news.ui.fast.compose.TooltipUiKt;
import com.valnedor.sg.channel8news.ui.main.compose.AppColors;
import com.valnedor.sg.channel8news.ui.ugc.UgcFragment;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeFragment;

import kotlin.jvm.functions.Function1;

import p.haeg.w.l1$a;

import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementMediaNative;
import tv.melsadex.sdk.renderer.NativeAdView;

// Single-argument callback whose behaviour is selected by type.
public final class DispatchFunction1 implements Function1 {
   public final int type;
   public final Object target;

   /**
    * This constructor always sets type 7 and ignores the function argument. The wrapped
    * DispatchFunction1 becomes the callback that receives text context menu data.
    */
   public DispatchFunction1(DispatchFunction1 target, Function1 function) {
      this.type = 7;
      this.target = target;
   }

   public DispatchFunction1(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      int type = this.type;
      // Only case 7 assigns this result.
      Boolean handled = null;
      Object target = this.target;
      switch(type) {
      case 0: {
         TraceReporterConsumer consumer = (TraceReporterConsumer)target;
         // Holding the consumer's lock makes the check for a missing scope, its creation and
         // registration, and the update one step, so concurrent calls cannot each create a scope.
         synchronized(consumer.lock) {
            SelectionState state = consumer.state;
            // The getClass() calls on state and key act as null checks and fail with
            // NullPointerException.
            state.getClass();
            Object key = state.key;
            key.getClass();
            int index = state.index;
            SelectionScope scope = state.scope;
            // When there is no current scope, one is created, stored as the current scope and
            // registered in the scopes map under the current key. Later calls reuse it.
            if(scope == null) {
               scope = new SelectionScope(null);
               state.scope = scope;
               state.scopes.put(key, scope);
               UnitResult unit = UnitResult.INSTANCE;
            }

            state.update(arg, index, key, scope);
         }

         return UnitResult.INSTANCE;
      }
      case 1: {
         Callback2 callback = (Callback2)target;
         ContextMenuProvider converter = SharedUtils.RANGE_1_18;
         ParameterizedEvent event = (ParameterizedEvent)arg;
         // Passes the event's state value, along with its raw value mapped through the shared
         // converter's transform.
         callback.invoke(((MutableValueState)event.state).getValue(), converter.transform.invoke(event.rawValue));
         return UnitResult.INSTANCE;
      }
      // This case and the other forwarding cases cast the target and argument to the types the
      // called method takes. A target or argument of the wrong class for the type throws
      // ClassCastException.
      case 2:
         return MelsadexAdPlacementMediaNative.a((MelsadexAdPlacementMediaNative)target, (NativeAdView)arg);
      case 3:
         return MelsadexSuggestionVH.handleMelsadexContentClick((MelsadexSuggestionVH)target, (MelsadexContent)arg);
      case 4:
         return MelsadexSuggestionView.onAdapterItemClick((MelsadexSuggestionView)target, (MelsadexContent)arg);
      case 5: {
         Drawable drawable = (Drawable)target;
         DrawingScope scope = (DrawingScope)arg;
         DrawDefaults defaults = DrawDefaults.INSTANCE;
         CanvasHolder canvas = scope.drawContext().canvas();
         // The scope size packs two floats into one long: the width's bits sit in the high 32 bits
         // and the height's in the low 32. For a 100 by 50 size, shifting right 32 and reading the
         // bits as a float gives 100.0, masking the low word gives 50.0, and both are truncated to
         // int bounds.
         drawable.setBounds(0, 0, (int)Float.intBitsToFloat((int)(scope.size() >> 32)), (int)Float.intBitsToFloat((int)(scope.size() & 4294967295L)));
         drawable.draw(CanvasConverter.nativeCanvas(canvas));
         return UnitResult.INSTANCE;
      }
      case 6: {
         DualStateHolder holder = (DualStateHolder)target;
         ((Function1)arg).invoke(holder);
         return UnitResult.INSTANCE;
      }
      case 7: {
         DispatchFunction1 inner = (DispatchFunction1)target;
         ContextMenuNode node = (ContextMenuNode)arg;
         // Only text context menu nodes carry menu data. Their data goes to the wrapped callback
         // and the result is TRUE.
         if(node instanceof TextContextMenuNode) {
            inner.invoke(((TextContextMenuNode)node).menuData);
            handled = Boolean.TRUE;
         } else {
            ThrowHelpers.throwIllegalStateMessage("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
         }

         return handled;
      }
      case 8: {
         o range = (o)target;
         float delta = (Float)arg;
         FloatStateHolder current = range.a;
         // Applies the delta while keeping the value between 0 and the limit, and returns the
         // delta actually applied. With current 80, limit 100 and delta 30, next is 110, so the
         // delta becomes 20 and the value ends at 100. With current 10 and delta -25, next is -15,
         // so the delta becomes -10 and the value ends at 0.
         float next = current.getFloatValue() + delta;
         FloatStateHolder limit = range.b;
         if(next > limit.getFloatValue()) {
            delta = limit.getFloatValue() - current.getFloatValue();
         } else if(next < 0.0F) {
            delta = -current.getFloatValue();
         }

         current.setFloatValue(current.getFloatValue() + delta);
         return delta;
      }
      case 9: {
         TextSpanStyle style = (TextSpanStyle)target;
         AnnotatedRange range = (AnnotatedRange)arg;
         AnnotatedSpan span = (AnnotatedSpan)range.item;
         // A link annotation without its own style is copied with the given style and returned at
         // once. One that already has a style falls through and comes back unchanged.
         if(span instanceof LinkAnnotationItem) {
            LinkAnnotationItem link = (LinkAnnotationItem)span;
            if(link.style == null) {
               return AnnotatedRange.copy(range, new LinkAnnotationItem(link.value, style), 0, 14);
            }
         }

         // URL annotations get the same treatment. Any other item, or one that already has a
         // style, is returned as is.
         if(span instanceof UrlAnnotationItem) {
            UrlAnnotationItem url = (UrlAnnotationItem)span;
            if(url.style == null) {
               range = AnnotatedRange.copy(range, new UrlAnnotationItem(url.value, style), 0, 14);
            }
         }

         return range;
      }
      case 10:
         return ThemeModeFragment.onBackPressed((ThemeModeFragment)target, (BackPressedEvent)arg);
      case 11:
         return TooltipUiKt.drawArrow((AppColors)target, (DrawingScope)arg);
      case 12: {
         ThreePartMessage message = (ThreePartMessage)target;
         ProtoEncoder encoder = (ProtoEncoder)arg;
         encoder.getClass();
         // Adds the three element descriptors in the order first, second, third, one for each of
         // the message's serializers.
         ProtoEncoder.addElement(encoder, "first", message.firstSerializer.getDescriptor());
         ProtoEncoder.addElement(encoder, "second", message.secondSerializer.getDescriptor());
         ProtoEncoder.addElement(encoder, "third", message.thirdSerializer.getDescriptor());
         return UnitResult.INSTANCE;
      }
      case 13:
         return UgcFragment.onBackPressed((UgcFragment)target, (BackPressedEvent)arg);
      case 14:
         return World8Webview.configureRenderedWebView((World8Webview)target, (WebView)arg);
      case 15:
         return YouTubeFullscreenVideoActivity.bindPlayerView((YouTubeFullscreenVideoActivity)target, (com.valnedor.androidyoutubeplayer.core.player.views.c)arg);
      case 16:
         return ((p.haeg.w.bk)target).d((Activity)arg);
      case 17:
         return ((p.haeg.w.de)target).a(((Boolean)arg).booleanValue());
      case 18:
         return p.haeg.w.f1.e((p.haeg.w.f1)target, (OnPaidEventListener)arg);
      case 19:
         return ((p.haeg.w.fi)target).d(arg);
      case 20:
         return ((p.haeg.w.g8.a)target).a((WebView)arg);
      case 21:
         return p.haeg.w.gv.g((p.haeg.w.gv)target, (WebView)arg);
      case 22:
         return p.haeg.w.h4.g((p.haeg.w.h4)target, (WebView)arg);
      case 23:
         return ((p.haeg.w.ii)target).d(arg);
      case 24:
         return ((p.haeg.w.l1)target).a(((Boolean)arg).booleanValue());
      case 25:
         return l1$a.a((InterstitialAd)target, (OnPaidEventListener)arg);
      case 26:
         return p.haeg.w.ld.m((p.haeg.w.ld)target, (OnPaidEventListener)arg);
      case 27:
         return ((p.haeg.w.mk)target).a((WebView)arg);
      case 28:
         return ((p.haeg.w.n1)target).a((WebView)arg);
      // Every type not matched above, including negative values, lands here and expects the target
      // to be of this class.
      default:
         return ((p.haeg.w.nm)target).a(arg);
      }
   }
}

/*
 * Adapts four CategoryLandingFragment handlers to a single Function1. The kind fixed at
 * construction picks which static handler receives the fragment and the incoming value, and that
 * handler's return value is passed back unchanged.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.ScrollAttribute;
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryLandingFragment;
import com.valnedor.sg.channel8news.utils.WebViewClientStatus;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class CategoryLandingDispatcher implements Function1 {
   /**
    * Selects the handler: 0 is web view status, 1 is back press, 2 is the web view response pair,
    * and any other value is scroll attribute.
    */
   public final int kind;
   public final CategoryLandingFragment fragment;

   public CategoryLandingDispatcher(CategoryLandingFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.kind;
      CategoryLandingFragment target = this.fragment;
      // Each branch casts the value to its handler's parameter type, so a value of another type
      // throws ClassCastException.
      switch (mode) {
         case 0:
            return CategoryLandingFragment.onWebViewStatusChanged(target, (WebViewClientStatus)value);
         case 1:
            return CategoryLandingFragment.onBackPressed(target, (BackPressedEvent)value);
         case 2:
            return CategoryLandingFragment.onWebViewResponse(target, (Pair)value);
         default:
            return CategoryLandingFragment.onScrollAttributeChanged(target, (ScrollAttribute)value);
      }
   }
}

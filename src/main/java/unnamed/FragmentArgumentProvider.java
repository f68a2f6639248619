/*
 * Supplies a value read from an inbox tab fragment's arguments when invoked, chosen by the type
 * code fixed at construction. Type 0 yields the category string, falling back to "news". Any other
 * type yields the stored screen theme and fails if it is absent.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme;
import com.valnedor.sg.channel8news.inbox.ui.InboxTabFragment;

public final class FragmentArgumentProvider implements kotlin.jvm.functions.Function0<Object> {
   public final int type;
   public final InboxTabFragment fragment;

   public FragmentArgumentProvider(InboxTabFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      Fragment fragment = this.fragment;
      switch(type) {
      // If there is no arguments bundle or no CATEGORY entry, the result is the default "news"
      // rather than null.
      case 0: {
         BaseBundle arguments = fragment.getArguments();
         if(arguments != null) {
            String category = arguments.getString("CATEGORY");
            if(category != null) {
               return category;
            }
         }

         return "news";
      }
      default: {
         Bundle arguments = fragment.getArguments();
         ScreenTheme theme = null;
         ScreenTheme storedTheme;
         if(arguments != null) {
            // A missing bundle and a missing entry both leave storedTheme null, which the next
            // check turns into an IllegalArgumentException.
            storedTheme = androidx.core.os.BundleCompat.getSerializable(arguments, "SCREEN_THEME", ScreenTheme.class);
         } else {
            storedTheme = null;
         }

         if(storedTheme != null) {
            theme = storedTheme;
         } else {
            throw ThrowHelpers.throwIllegalArgumentMessage("Required value was null.");
         }

         return theme;
      }
      }
   }
}

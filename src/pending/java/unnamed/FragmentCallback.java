/*
 * Function bound to one BaseFragment that forwards its argument to a static BaseFragment handler
 * picked by type. The argument is cast to AuthState for 0, to Locale for 1 and to BackPressedEvent
 * for any other value.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.AuthState;
import com.valnedor.sg.channel8news.ui.BaseFragment;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class FragmentCallback implements Function1 {
  public final int type;
  public final BaseFragment fragment;

  public FragmentCallback(BaseFragment baseFragment, int type) {
    this.type = type;
    this.fragment = baseFragment;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.type) {
      case 0:
        return BaseFragment.onAuthStateChanged(this.fragment, (AuthState) obj);
      case 1:
        return BaseFragment.onLocaleChanged(this.fragment, (Locale) obj);
      default:
        return BaseFragment.onBackPressedEvent(this.fragment, (BackPressedEvent) obj);
    }
  }
}

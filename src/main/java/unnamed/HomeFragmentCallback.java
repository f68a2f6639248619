/*
 * Adapts HomeFragment's static handlers to a Kotlin one-argument function, with callbackId
 * choosing the handler: 0 menu list, 1 selected tab, 2 top-nav icon color, any other value weather
 * state.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.HomeMenu;
import com.valnedor.sg.channel8news.ui.ThemeViewModel;
import com.valnedor.sg.channel8news.ui.main.home.HomeFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class HomeFragmentCallback implements Function1
{
	public final HomeFragment fragment;
	public final int callbackId;

	public HomeFragmentCallback(final HomeFragment fragment, final int callbackId) {
		this.callbackId = callbackId;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object weatherState)
	{
		int callbackId = this.callbackId;
		HomeFragment fragment = this.fragment;
		// Each branch casts the argument to its handler's type, so an id paired with the wrong
		// value type throws ClassCastException. The handler's result is returned unchanged.
		switch (callbackId)
		{
			case 0:
				return HomeFragment.onMenuListChanged(fragment, (Pair) weatherState);
			case 1:
				return HomeFragment.onSelectedTabChanged(fragment, (HomeMenu) weatherState);
			case 2:
				return HomeFragment.onTopNavIconColorChanged(fragment, (Integer) weatherState);
			default:
				return HomeFragment.onWeatherStateChanged(fragment, (ThemeViewModel.WeatherState) weatherState);
		}
	}
}

/*
 * Static one-line wrappers over platform members: configuration font weight adjustment and color
 * mode, bitmap configs, a blend mode, and the autofill and back-dispatcher types. Callers reach
 * them all through this one class. The class also acts as an AlignmentSpec.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.view.autofill.AutofillManager;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.ui.unit.LayoutDirection;

public final class CompatApis implements AlignmentSpec
{
	public static int getFontWeightAdjustment(Configuration configuration)
	{
		return configuration.fontWeightAdjustment;
	}
	
	public static Bitmap.Config getRgbaF16Config()
	{
		return Bitmap.Config.RGBA_F16;
	}
	
	/**
	 * A plain cast; an object of another type throws ClassCastException. The dispatcher cast below
	 * works the same way.
	 */
	public static AutofillManager asAutofillManager(Object obj)
	{
		return (AutofillManager) obj;
	}
	
	public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object obj)
	{
		return (OnBackInvokedDispatcher) obj;
	}
	
	public static Class getAutofillManagerClass()
	{
		return AutofillManager.class;
	}
	
	public static void setColorMode(Configuration configuration, int i)
	{
		configuration.colorMode = i;
	}
	
	public static int getColorMode(Configuration configuration)
	{
		return configuration.colorMode;
	}
	
	public static Bitmap.Config getHardwareConfig()
	{
		return Bitmap.Config.HARDWARE;
	}
	
	public static BlendMode getSrcOverBlendMode()
	{
		return BlendMode.SRC_OVER;
	}
	
	
	/**
	 * The factory and companion touched in the first two lines do not affect the result. The
	 * offset comes from TOP_BIAS.align, called with 0, the given offset and the layout direction.
	 */
	@Override
	public int adjustOffset(int offset, LayoutDirection dir)
	{
		AlignmentFactory defaults = AlignmentFactory.INSTANCE;
		BiasAlignments.Companion.getClass();
		return AlignmentPresets.TOP_BIAS.align(0, offset, dir);
	}
}

/*
 * Provides a DisplayModel and builds a view from a context, attributes and continuation; building
 * the view can throw DisplayException.
 */
package unnamed;

import android.content.Context;

import com.urbanairship.android.layout.display.DisplayException;

public interface ViewFactory
{
  DisplayModel getModel();
  Object createView(Context context, ViewAttributes attributes, Continuation2 callback)
          throws DisplayException;
}

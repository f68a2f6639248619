/*
 * Sends a click to one of two static handlers on a VideoCreativeView. Action 0 calls b; every
 * other action calls c. Several listeners can share one view, each told apart by the action given
 * when it was built.
 */
package unnamed;

import android.view.View;

import org.prebid.mobile.rendering.video.VideoCreativeView;

public final class VideoCreativeClickListener implements View.OnClickListener
{
  public final int action;
  public final VideoCreativeView creativeView;

  public VideoCreativeClickListener(VideoCreativeView creativeView, int action)
  {
    this.action = action;
    this.creativeView = creativeView;
  }

  @Override
  public final void onClick(View v)
  {
    int action = this.action;
    VideoCreativeView creativeView = this.creativeView;
    switch (action)
    {
      case 0:
        VideoCreativeView.b(creativeView, v);
        return;
      default:
        VideoCreativeView.c(creativeView, v);
        return;
    }
  }
}

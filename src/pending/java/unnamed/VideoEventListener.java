package unnamed;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BaseVideoView;

/**
 * Event listener bound to a BaseVideoView that forwards each event to one of nine static
 * BaseVideoView handlers, passing the view and the event. The handler is chosen by eventType,
 * which is fixed at construction, so a given listener always routes events to the same handler.
 */
public final class VideoEventListener implements EventListener {
    public final int eventType;
    public final BaseVideoView view;

    public VideoEventListener(BaseVideoView videoView, int eventType) {
        this.eventType = eventType;
        this.view = videoView;
    }

    @Override
    public final void processEvent(Event event) {
        BaseVideoView videoView = this.view;
        // eventType 0 to 7 map to h, i, d, g, j, a, f and c in that order, and every other value,
        // including negatives, goes to e.
        switch (this.eventType) {
            case 0:
                BaseVideoView.h(videoView, event);
                break;
            case 1:
                BaseVideoView.i(videoView, event);
                break;
            case 2:
                BaseVideoView.d(videoView, event);
                break;
            case 3:
                BaseVideoView.g(videoView, event);
                break;
            case 4:
                BaseVideoView.j(videoView, event);
                break;
            case 5:
                BaseVideoView.a(videoView, event);
                break;
            case 6:
                BaseVideoView.f(videoView, event);
                break;
            case 7:
                BaseVideoView.c(videoView, event);
                break;
            default:
                BaseVideoView.e(videoView, event);
                break;
        }
    }
}

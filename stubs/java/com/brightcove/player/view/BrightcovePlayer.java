// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): the activity base that hosts a video view and
// forwards the activity's lifecycle to it.
package com.brightcove.player.view;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.brightcove.player.event.EventType;

/**
 * Only create, start, resume, pause, stop and destroy reach the view here; the SDK's activity also
 * forwards saved state and configuration changes.
 */
public abstract class BrightcovePlayer extends AppCompatActivity {
    protected BaseVideoView brightcoveVideoView;

    public BaseVideoView getBaseVideoView() { return brightcoveVideoView; }

    private void emit(String type) {
        if (brightcoveVideoView != null) brightcoveVideoView.getEventEmitter().emit(type);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emit(EventType.ACTIVITY_CREATED);
    }

    @Override protected void onStart() { super.onStart(); emit(EventType.ACTIVITY_STARTED); }

    @Override protected void onResume() { super.onResume(); emit(EventType.ACTIVITY_RESUMED); }

    @Override protected void onPause() {
        super.onPause();
        emit(EventType.ACTIVITY_PAUSED);
        if (brightcoveVideoView != null) brightcoveVideoView.pause();
    }

    @Override protected void onStop() { super.onStop(); emit(EventType.ACTIVITY_STOPPED); }

    @Override protected void onDestroy() {
        emit(EventType.ACTIVITY_DESTROYED);
        if (brightcoveVideoView != null) brightcoveVideoView.release();
        super.onDestroy();
    }
}

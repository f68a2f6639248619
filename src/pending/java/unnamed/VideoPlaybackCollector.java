/*
 * Flow collector for a layout model, with two behaviours picked by kind. Kind 0 ignores the
 * emitted value and passes the model to the static d.g. Any other kind reads a visibility state
 * and pauses or plays the video in the listener's web view by running a script chosen by the video
 * source ordinal. A missing listener, a missing web view or an ordinal outside 1 to 3 does
 * nothing, and each emission returns the void result.
 */
package unnamed;

import android.webkit.WebView;

import com.urbanairship.android.layout.property.EventHandler$Type;

public final class VideoPlaybackCollector implements ValueCollector {
    public final int kind;
    public final com.urbanairship.android.layout.model.q model;

    public VideoPlaybackCollector(com.urbanairship.android.layout.model.q qVar, int i) {
        this.kind = i;
        this.model = qVar;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        com.urbanairship.android.layout.model.d layoutModel = this.model;
        switch (this.kind) {
            case 0: {
                EventHandler$Type.a type = EventHandler$Type.b;
                com.urbanairship.android.layout.model.d.g(layoutModel);
                return VoidResult.INSTANCE;
            }
            default: {
                // A pause request always pauses; otherwise the video is resumed only when its
                // options allow play, so null options or playEnabled false leave it as it is.
                boolean pauseRequested = ((LayoutVisibilityState) obj).pauseRequested;
                LayoutListener listener = layoutModel.e;
                if (pauseRequested) {
                    // The listener must be a BackgroundDecorator or null; any other type fails
                    // this cast with ClassCastException.
                    BackgroundDecorator backgroundDecorator = (BackgroundDecorator) listener;
                    if (backgroundDecorator != null) {
                        // Ordinals 1, 2 and 3 select the videoElement, player and vimeoPlayer
                        // calls, so ordinal 2 runs player.pauseVideo(); ordinal 0 or a higher
                        // value leaves script null.
                        int ordinal = ((VideoInfo) backgroundDecorator.model.model).source.ordinal();
                        String script;
                        if (ordinal == 1) {
                            script = "videoElement.pause();";
                        } else if (ordinal == 2) {
                            script = "player.pauseVideo();";
                        } else if (ordinal == 3) {
                            script = "vimeoPlayer.pause();";
                        } else {
                            script = null;
                        }
                        if (script != null) {
                            WebView webView = backgroundDecorator.view.webView;
                            if (webView != null) {
                                // evaluateJavascript runs asynchronously, and the null callback
                                // discards any result.
                                webView.evaluateJavascript(script, null);
                            }
                        }
                    }
                } else {
                    BackgroundDecorator backgroundDecorator2 = (BackgroundDecorator) listener;
                    if (backgroundDecorator2 != null) {
                        VideoInfo videoInfo = (VideoInfo) backgroundDecorator2.model.model;
                        VideoOptions options = videoInfo.options;
                        // Resume only when playback is enabled for this video.
                        if (options != null && options.playEnabled) {
                            // Same ordinal mapping as the pause branch, with the play calls
                            // instead.
                            int ordinal = videoInfo.source.ordinal();
                            String script;
                            if (ordinal == 1) {
                                script = "videoElement.play();";
                            } else if (ordinal == 2) {
                                script = "player.playVideo();";
                            } else if (ordinal == 3) {
                                script = "vimeoPlayer.play();";
                            } else {
                                script = null;
                            }
                            if (script != null) {
                                WebView webView = backgroundDecorator2.view.webView;
                                if (webView != null) {
                                    webView.evaluateJavascript(script, null);
                                }
                            }
                        }
                    }
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}

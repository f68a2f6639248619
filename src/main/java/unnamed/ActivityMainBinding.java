/*
 * Holds the main screen's views: the ConstraintLayout root, a bottom view, the fragment container
 * for navigation and the text-to-speech player view. The caller builds it from views it already
 * has, and getRoot returns the stored root.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.valnedor.sg.channel8news.texttospeech.view.TTSBeyondWordsPlayerView;

/**
 * The views of activity_main, bound by hand in MainActivity.onCreate.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View bottomView;
    public final FragmentContainerView mainNavHostFragment;
    public final TTSBeyondWordsPlayerView ttsPlayerView;

    /**
     * Stores each reference as given; no lookup or null check happens here.
     */
    public ActivityMainBinding(ConstraintLayout root, View bottomView, FragmentContainerView mainNavHostFragment,
            TTSBeyondWordsPlayerView ttsPlayerView) {
        this.root = root;
        this.bottomView = bottomView;
        this.mainNavHostFragment = mainNavHostFragment;
        this.ttsPlayerView = ttsPlayerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

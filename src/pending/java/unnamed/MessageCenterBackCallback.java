/*
 * Back-press callback that forwards each handled back press to the message center fragment's g
 * method, and also listens for pane slides.
 */
package unnamed;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.urbanairship.messagecenter.ui.MessageCenterFragment;

public final class MessageCenterBackCallback extends BackPressCallback implements PaneSlideListener {
    public final MessageCenterFragment fragment;

    public MessageCenterBackCallback(MessageCenterFragment messageCenterFragment, SlidingPaneLayout slidingPaneLayout) {
        // Starts enabled only when slidingPaneLayout.e is true and d() returns true at
        // construction time.
        super(slidingPaneLayout.e && slidingPaneLayout.d());
        this.fragment = messageCenterFragment;
        // Registers this object in the layout's n collection at construction; nothing shown
        // removes it.
        slidingPaneLayout.n.add(this);
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.g();
    }
}

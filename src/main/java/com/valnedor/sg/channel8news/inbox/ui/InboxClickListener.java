/*
 * Dispatches inbox button clicks by an action code fixed at construction. Codes 0 and 1 act
 * through an InboxFragment's view model, and any other code enables notifications through an
 * InboxTabFragment.
 */
package com.valnedor.sg.channel8news.inbox.ui;

import android.view.View;

import com.valnedor.sg.channel8news.ui.main.MainTabFragment;


/**
 * A click listener shared by the inbox screens: enables notifications or selects all items.
 */
public final class InboxClickListener implements View.OnClickListener {
    public final int action;
    public final MainTabFragment<?> fragment;

    public InboxClickListener(MainTabFragment<?> fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment must match the code or the cast throws ClassCastException; for example, the
        // page listener passes code 0 with an InboxFragment.
        switch (action) {
            case 0: {
                InboxFragment inboxFragment = (InboxFragment) fragment;
                InboxViewModel inboxViewModel = inboxFragment.getInboxViewModel();
                inboxViewModel.onNotificationEnabled();
                break;
            }
            case 1: {
                InboxFragment inboxFragment = (InboxFragment) fragment;
                InboxViewModel inboxViewModel = inboxFragment.getInboxViewModel();
                inboxViewModel.onSelectAll();
                // After all items are selected, the fragment refreshes its edit actions so they
                // match the new selection.
                inboxFragment.updateEditActions();
                break;
            }
            default: {
                InboxTabFragment tabFragment = (InboxTabFragment) fragment;
                InboxViewModel inboxViewModel = tabFragment.getInboxViewModel();
                inboxViewModel.onNotificationEnabled();
                break;
            }
        }
    }
}

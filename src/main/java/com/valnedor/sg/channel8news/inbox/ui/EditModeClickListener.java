package com.valnedor.sg.channel8news.inbox.ui;

import android.view.View;

import com.valnedor.sg.channel8news.R;

import unnamed.FragmentInboxBinding;

/**
 * A click listener to handle the toggle between enabling or disabling edit mode.
 * It performs the following actions:
 * - Toggles the state of the flag `isInitialized`
 * - Changes the text of `tvCancelEdit` accordingly
 * - Launches the edit mode toggle of the associated view model
 */
public final class EditModeClickListener implements View.OnClickListener {
    public final InboxFragment fragment;
    public final FragmentInboxBinding binding;

    public EditModeClickListener(InboxFragment fragment, FragmentInboxBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // Toggle edit mode status and update UI
        fragment.isInitialized = !fragment.isInitialized;
        if (fragment.isInitialized) {
            binding.tvCancelEdit.setText(fragment.getString(R.string.action_cancel));
        } else {
            binding.tvCancelEdit.setText(fragment.getString(R.string.action_edit));
        }

        // Toggle edit mode in the view model
        InboxViewModel inboxViewModel = fragment.getInboxViewModel();
        // The view model toggles its own state separately from the fragment flag. Both must start
        // in the same state, or the label shows the opposite of the real mode.
        inboxViewModel.toggleEditMode();
    }
}

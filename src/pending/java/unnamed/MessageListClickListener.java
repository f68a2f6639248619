/*
 * Click handler for a message list being edited: kind 0 wraps the adapter's selected items in
 * MarkMessagesRead, and any other kind wraps them in SelectedMessagesAction. The action goes to
 * listView.a, cast to ui.c, only when that field is non-null, and then editing is switched off.
 */
package unnamed;

import android.view.View;

import com.urbanairship.messagecenter.ui.view.MessageListView;

public final class MessageListClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageListView listView;
    public final MessageListHolder host;

    public MessageListClickListener(MessageListView listView, MessageListHolder host, int kind) {
        this.kind = kind;
        this.listView = listView;
        this.host = host;
    }

    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                MessageListHolder messageList = this.host;
                MessageListView listView = this.listView;
                int listViewMode = MessageListView.c;
                MessageListListener previewStyle = listView.a;
                if (previewStyle != null) {
                    // The selection is read at click time, before editing is switched off.
                    SelectedMessagesAction action = new SelectedMessagesAction(messageList.adapter.getSelectedItems());
                    ((com.urbanairship.messagecenter.ui.c) previewStyle).a(action);
                }
                // Editing ends even when no listener received the action.
                listView.setEditing(false);
                break;
            }

            // Same flow as the default branch with a different action type; as the last case it
            // needs no break.
            case 0: {
                MessageListHolder messageList = this.host;
                MessageListView listView = this.listView;
                int listViewMode = MessageListView.c;
                MessageListListener previewStyle = listView.a;
                if (previewStyle != null) {
                    MarkMessagesRead action = new MarkMessagesRead(messageList.adapter.getSelectedItems());
                    ((com.urbanairship.messagecenter.ui.c) previewStyle).a(action);
                }
                listView.setEditing(false);
            }
        }
    }
}

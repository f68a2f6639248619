/*
 * Binds the single-button dialog: bind finds the message TextView and the OK Button under the
 * given root and keeps them with the root in final fields.
 */
package com.valnedor.sg.channel8news.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valnedor.sg.channel8news.R;

/**
 * The views of dialog_single_button: the message and its one button.
 */
public final class DialogSingleButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvMessage;
    public final Button btOk;

    private DialogSingleButtonBinding(LinearLayout rootView, TextView tvMessage, Button btOk) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.btOk = btOk;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSingleButtonBinding bind(View view) {
        // Each lookup is checked at once, so a missing message fails before the button is looked
        // up. The exception gives the id's resource name.
        TextView message = view.findViewById(R.id.tv_message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_message));
        }
        Button ok = view.findViewById(R.id.bt_ok);
        if (ok == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bt_ok));
        }
        // The root is cast to LinearLayout, so bind must get the layout's own root.
        return new DialogSingleButtonBinding((LinearLayout) view, message, ok);
    }
}

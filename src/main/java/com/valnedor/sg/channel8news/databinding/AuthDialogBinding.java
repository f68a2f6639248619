/*
 * Holds the HTTP-auth dialog layout's views in typed fields. inflate creates the layout without a
 * parent and passes it to bind, which looks up the five required children by id in a loop and
 * throws at the first one missing. The private constructor forces every instance through bind.
 */
package com.valnedor.sg.channel8news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valnedor.sg.channel8news.R;

/**
 * The views of auth_dialog: the HTTP-auth title, user name and password fields and two buttons.
 */
public final class AuthDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final Button cancelButton;
    public final Button okButton;

    private AuthDialogBinding(LinearLayout rootView, TextView titleText, EditText usernameInput,
                              EditText passwordInput, Button cancelButton, Button okButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AuthDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are dropped, and the caller must
        // place the root in a dialog or parent itself.
        return bind(inflater.inflate(R.layout.auth_dialog, null, false));
    }

    public static AuthDialogBinding bind(View view) {
        // The order of this array fixes the indexes the constructor call reads: 0 title, 1 user
        // name, 2 password, 3 cancel and 4 ok.
        int[] ids = {R.id.title_text, R.id.username_input, R.id.password_input, R.id.cancel_button, R.id.ok_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            // The loop stops at the first missing view, so ids after it are not checked.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The casts depend on the layout's view types; for example, a plain TextView at index 1
        // fails the cast to EditText, and a root that is not a LinearLayout fails too.
        return new AuthDialogBinding((LinearLayout) view, (TextView) views[0], (EditText) views[1],
                (EditText) views[2], (Button) views[3], (Button) views[4]);
    }
}

/*
 * Shows five push-alert switches, one master and four news sections, and keeps them in step with a
 * private preferences file and with ServerUtilities calls. initView reads each stored flag, treats
 * a missing flag as on, sets the toggles and registers the fragment as their click listener.
 * onClickEvent then handles each change. The master switch rewrites all five flags and turns the
 * push service and every section tag on or off, while a section switch adds or removes only its
 * own section and stores its flag. initView must run before any click, because the click code
 * reads the toggle fields that it fills.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ServerUtilities;

public class SettingFragmentAlert extends BaseFragment {
    /**
     * Set by the hosting screen; when true, onResumeEx paints a row with the selected-panel
     * background.
     */
    boolean tabletRequest = false;
    ToggleButton toggle, toggle2, toggle3, toggle4, toggle5;
    View.OnClickListener listener;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment after a
     * configuration change or process restart.
     */
    public SettingFragmentAlert(   ) {
    }

    @SuppressLint("ValidFragment")
    public SettingFragmentAlert(View.OnClickListener listener) {
        this.listener=listener;
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the alert layout without attaching it; the fragment manager adds the returned
        // view to the container itself.
        return inflater.inflate(R.layout.fragment_setting_alert, null);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView because initView reaches them
        // through getView(), which is set only after onCreateView has returned.
        initView();
    }

    @Override
    public void initView() {
        mainView = getView();
        // The file name and keys must match the ones onClickEvent writes, or the switches will
        // show values other than the stored ones.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("notificationPref",
                Context.MODE_PRIVATE);
        // A missing key reads as true, so on first launch every switch starts on.
        boolean notification = sharedPref.getBoolean(getString(R.string.eng_notification_service), true);
        boolean singapore = sharedPref.getBoolean(getString(R.string.eng_sg_section), true);
        boolean international = sharedPref.getBoolean(getString(R.string.eng_int_section), true);
        boolean business = sharedPref.getBoolean(getString(R.string.eng_biz_section), true);
        boolean popular = sharedPref.getBoolean(getString(R.string.eng_popular_section), true);
        appEx.isRadioPlaying();

        toggle = (ToggleButton) mainView.findViewById(R.id.alert_setting_toggle);
        toggle2 = (ToggleButton) mainView.findViewById(R.id.alert_setting_toggle2);
        toggle3 = (ToggleButton) mainView.findViewById(R.id.alert_setting_toggle3);
        toggle4 = (ToggleButton) mainView.findViewById(R.id.alert_setting_toggle4);
        toggle5 = (ToggleButton) mainView.findViewById(R.id.alert_setting_toggle5);

        toggle.setChecked(notification);
        toggle2.setChecked(singapore);
        toggle3.setChecked(international);
        toggle4.setChecked(business);
        toggle5.setChecked(popular);

        // The fragment itself listens to all five toggles, and onClickEvent tells them apart by
        // view id.
        toggle.setOnClickListener(this);
        toggle2.setOnClickListener(this);
        toggle3.setOnClickListener(this);
        toggle4.setOnClickListener(this);
        toggle5.setOnClickListener(this);
    }

    public void setTabletRequest(boolean tabletRequest) {
        this.tabletRequest = tabletRequest;
    }

    /**
     * Paints the view with the given id in this fragment's layout as selected, and leaves other
     * rows' backgrounds alone; the id must exist in this layout.
     */
    public void menuClick(int id) {
        mainView.findViewById(id).setBackgroundResource(R.drawable.panel_blue_noborder);
    }


    @Override
    public void onClickEvent(View v) {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("notificationPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        boolean settoggle = true;
        // A ToggleButton flips its checked state before its click is delivered, so isChecked()
        // here already gives the state the user chose.
        switch (v.getId()) {
            case R.id.alert_setting_toggle: {
                // Master switch off: all five flags become false, the section toggles are cleared
                // to match, the push service stops and every section tag is removed.
                if (!toggle.isChecked()) {
                    settoggle = false;
                    editor.putBoolean(getString(R.string.eng_sg_section), settoggle);
                    editor.putBoolean(getString(R.string.eng_int_section), settoggle);
                    editor.putBoolean(getString(R.string.eng_biz_section), settoggle);
                    editor.putBoolean(getString(R.string.eng_popular_section), settoggle);
                    editor.putBoolean(getString(R.string.eng_notification_service), settoggle);

                    toggle.setChecked(settoggle);
                    toggle2.setChecked(settoggle);
                    toggle3.setChecked(settoggle);
                    toggle4.setChecked(settoggle);
                    toggle5.setChecked(settoggle);

                    ServerUtilities.OffPushService();
                    ServerUtilities.removeTagAllSection(getContext());
                } else {
                    // Master switch on: the reverse, so every flag and toggle turns on, the push
                    // service restarts and all section tags are added back.
                    settoggle = true;
                    editor.putBoolean(getString(R.string.eng_sg_section), settoggle);
                    editor.putBoolean(getString(R.string.eng_int_section), settoggle);
                    editor.putBoolean(getString(R.string.eng_biz_section), settoggle);
                    editor.putBoolean(getString(R.string.eng_popular_section), settoggle);
                    editor.putBoolean(getString(R.string.eng_notification_service), settoggle);

                    toggle.setChecked(settoggle);
                    toggle2.setChecked(settoggle);
                    toggle3.setChecked(settoggle);
                    toggle4.setChecked(settoggle);
                    toggle5.setChecked(settoggle);

                    ServerUtilities.OnPushService(getContext());
                    ServerUtilities.addTagAllSection(getContext());
                }
                // commit() writes synchronously, so the stored flags match the toggles before the
                // handler returns.
                editor.commit();
                break;
            }
            // Each section case follows one pattern: add or remove that section remotely, store
            // its flag, then, if all four sections are now off, force the master toggle and its
            // flag off and stop the push service. Turning a section on leaves the master toggle as
            // it is.
            case R.id.alert_setting_toggle2: {
                if (!toggle2.isChecked()) {
                    settoggle = false;
                    ServerUtilities.removeSection(getString(R.string.eng_sg_section));
                } else {
                    ServerUtilities.addSection(getString(R.string.eng_sg_section));
                }
                editor.putBoolean(getString(R.string.eng_sg_section), settoggle);
                if (!toggle2.isChecked() && !toggle3.isChecked() && !toggle4.isChecked() && !toggle5.isChecked()) {
                    toggle.setChecked(false);
                    editor.putBoolean(getString(R.string.eng_notification_service), false);
                    ServerUtilities.OffPushService();
                }
                editor.commit();

                break;
            }
            // Same pattern for the international section key.
            case R.id.alert_setting_toggle3: {
                if (!toggle3.isChecked()) {
                    settoggle = false;
                    ServerUtilities.removeSection(getString(R.string.eng_int_section));
                } else {

                    ServerUtilities.addSection(getString(R.string.eng_int_section));
                }
                editor.putBoolean(getString(R.string.eng_int_section), settoggle);
                if (!toggle2.isChecked() && !toggle3.isChecked() && !toggle4.isChecked() && !toggle5.isChecked()) {
                    toggle.setChecked(false);
                    editor.putBoolean(getString(R.string.eng_notification_service), false);
                    ServerUtilities.OffPushService();
                }
                editor.commit();

                break;
            }

            // Same pattern for the business section key.
            case R.id.alert_setting_toggle4: {
                if (!toggle4.isChecked()) {
                    settoggle = false;
                    ServerUtilities.removeSection(getString(R.string.eng_biz_section));
                } else {
                    ServerUtilities.addSection(getString(R.string.eng_biz_section));
                }
                editor.putBoolean(getString(R.string.eng_biz_section), settoggle);
                // Example: with only the business toggle still on, switching it off makes all four
                // checks false, so the master switch goes off here.
                if (!toggle2.isChecked() && !toggle3.isChecked() && !toggle4.isChecked() && !toggle5.isChecked()) {
                    toggle.setChecked(false);
                    editor.putBoolean(getString(R.string.eng_notification_service), false);
                    ServerUtilities.OffPushService();
                }
                editor.commit();

                break;
            }
            // Same pattern for the popular section key.
            case R.id.alert_setting_toggle5: {

                if (!toggle5.isChecked()) {
                    settoggle = false;
                    ServerUtilities.removeSection(getString(R.string.eng_popular_section));
                } else {
                    ServerUtilities.addSection(getString(R.string.eng_popular_section));
                }
                editor.putBoolean(getString(R.string.eng_popular_section), settoggle);
                if (!toggle2.isChecked() && !toggle3.isChecked() && !toggle4.isChecked() && !toggle5.isChecked()) {
                    toggle.setChecked(false);
                    editor.putBoolean(getString(R.string.eng_notification_service), false);
                    ServerUtilities.OffPushService();
                }
                editor.commit();

                break;
            }
        }


    }

    @Override
    public void onResumeEx() {
        // Uses the same background drawable as menuClick, so the about row looks selected when the
        // fragment is used on a tablet.
        if (tabletRequest)
            mainView.findViewById(R.id.about_layout).setBackgroundResource(R.drawable.panel_blue_noborder);
    }

    @Override
    public void onDestroyEx() {


    }

    @Override
    public void onPauseEx() {

    }

    @Override
    public void refresh() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void submitNews(String attachment) {

    }

    @Override
    public String getFragmentClassName() {
        // Built from the class literal rather than a string, so it follows a rename of the class.
        return SettingFragmentAlert.class.getName();
    }


}

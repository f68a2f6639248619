package com.valnedor.sg.channel8news.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lotame.android.CrowdControl;

/**
 * The legacy app's splash screen, which its push notifications open. It starts the Lotame session
 * (the app's client id, over HTTPS) that the legacy screens send their segments through.
 */
public class SplashActivity extends Activity {
    public static CrowdControl CCHTTPS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CCHTTPS = new CrowdControl(getApplicationContext(), 6175, CrowdControl.Protocol.HTTPS);
        CCHTTPS.startSession();
    }
}

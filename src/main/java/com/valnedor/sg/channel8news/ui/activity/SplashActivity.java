package com.valnedor.sg.channel8news.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lotame.android.CrowdControl;
import com.velneria.channel8news.util.Const;

/**
 * The legacy app's splash screen, which its push notifications open. It starts the Lotame session
 * (the legacy app's client id, over HTTPS) that the legacy screens send their segments through.
 */
public class SplashActivity extends Activity {
    public static CrowdControl CCHTTPS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CCHTTPS = new CrowdControl(getApplicationContext(), Const.LOTAME_CLIENTID, CrowdControl.Protocol.HTTPS);
        CCHTTPS.startSession();
    }
}

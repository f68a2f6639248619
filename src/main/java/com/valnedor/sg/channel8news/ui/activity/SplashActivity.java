package com.valnedor.sg.channel8news.ui.activity;

import android.app.Activity;

/** The legacy app's splash screen, which its push notifications open. */
public class SplashActivity extends Activity {
}

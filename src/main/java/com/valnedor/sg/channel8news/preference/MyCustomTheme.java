/*
 * Supplies MCPushTheme with a Bundle holding this app's icons and the default notification sound.
 * The no-argument constructor builds that Bundle and hands it to the Bundle constructor.
 */
package com.valnedor.sg.channel8news.preference;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.valnedor.mobilepushlibrary.data.MCPushTheme;
import com.valnedor.sg.channel8news.R;

public class MyCustomTheme extends MCPushTheme {

    public MyCustomTheme() {
        this(getBundle());
    }

    public MyCustomTheme(Bundle data) {
        super(data);
    }

    /**
     * The icons are stored as drawable resource IDs and the sound as a Uri parcelable, under the
     * mc_push_ keys passed to MCPushTheme.
     */
    private static Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("mc_push_large_icon", R.drawable.appicon);
        bundle.putInt("mc_push_small_icon", R.drawable.ch8news_large2);

        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        bundle.putParcelable("mc_push_sound", defaultRingtoneUri);
        return bundle;
    }
}

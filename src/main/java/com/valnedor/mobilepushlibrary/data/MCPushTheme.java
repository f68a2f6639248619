/*
 * Holds how a notification looks: a large and small icon resource int, an accent color int and a
 * sound Uri. The values are read from a Bundle by the key constants or passed as a Parcelable.
 * init sets only the keys the bundle contains, so fields otherwise stay 0 or null. Parcel reading
 * and writing use the same field order, and the Uri is written with writeParcelable and read back
 * with Uri's class loader.
 */
package com.valnedor.mobilepushlibrary.data;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class MCPushTheme implements Parcelable {

    //Bundle Keys
    public static final String LARGE_ICON = "mc_push_large_icon";
    public static final String SMALL_ICON = "mc_push_small_icon";
    public static final String ACCENT_COLOR = "mc_push_accent_color";
    public static final String SOUND = "mc_push_sound";

    public int iconLarge = 0;
    public int iconSmall = 0;
    public int accentColor = 0;
    public Uri sound = null;


    public MCPushTheme(Bundle bundle) {
        init(bundle);
    }

    public void init(Bundle bundle) {
        if(bundle.containsKey(LARGE_ICON)) this.iconLarge = bundle.getInt(LARGE_ICON);
        if(bundle.containsKey(SMALL_ICON)) this.iconSmall = bundle.getInt(SMALL_ICON);
        if(bundle.containsKey(ACCENT_COLOR)) this.accentColor = bundle.getInt(ACCENT_COLOR);
        if(bundle.containsKey(SOUND)) this.sound = bundle.getParcelable(SOUND);
    }

    /**
     * Must mirror writeToParcel, three ints then the Uri; a null sound written by writeParcelable
     * reads back as null.
     */
    protected MCPushTheme(Parcel in) {
        iconLarge = in.readInt();
        iconSmall = in.readInt();
        accentColor = in.readInt();
        sound = (Uri) in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconLarge);
        dest.writeInt(iconSmall);
        dest.writeInt(accentColor);
        // flags is passed through so the Uri is flattened with the same parcel flags as this
        // object.
        dest.writeParcelable(sound, flags);
    }

    public static final Parcelable.Creator<MCPushTheme> CREATOR = new Parcelable.Creator<MCPushTheme>() {
        @Override
        public MCPushTheme createFromParcel(Parcel in) {
            return new MCPushTheme(in);
        }

        @Override
        public MCPushTheme[] newArray(int size) {
            return new MCPushTheme[size];
        }
    };
}

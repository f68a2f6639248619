/*
 * Holds the four text fields of a push notification (url, title, msg, id). They are filled from an
 * Android Bundle under the key constants, or carried between components as a Parcelable. init
 * copies only the keys the bundle holds, so any absent key keeps the field's current value, which
 * is the empty string on a new object. The Parcel constructor and writeToParcel handle the same
 * four strings in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.valnedor.mobilepushlibrary.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class MCPushMessage implements Parcelable {

    //Bundle Keys
    public static final String URL = "mc_push_msg_url";
    public static final String TITLE = "mc_push_msg_title";
    public static final String MSG = "mc_push_msg_summary";
    public static final String ID = "mc_push_msg_id";

    //Common use bundle key
    public static final String PUSHMESSAGE = "mc_push_message";

    public String url = "";
    public String title = "";
    public String msg = "";
    public String id = "";

    public MCPushMessage(Bundle bundle) {
        init(bundle);
    }


    /**
     * Can run again on an existing object and overwrites only the fields whose key the new bundle
     * has; for example, a bundle with just TITLE changes title and leaves url, msg and id
     * untouched.
     */
    public void init(Bundle bundle) {
        if(bundle.containsKey(URL)) this.url = bundle.getString(URL);
        if(bundle.containsKey(TITLE)) this.title = bundle.getString(TITLE);
        if(bundle.containsKey(MSG)) this.msg = bundle.getString(MSG);
        if(bundle.containsKey(ID)) this.id = bundle.getString(ID);
    }


    @Override
    public String toString() {
        // Gives four labelled lines such as "url: x", joined by newlines, with no newline after
        // the id line.
        StringBuffer str = new StringBuffer();
        str.append("url: ");
        str.append(url);
        str.append("\n");
        str.append("title: ");
        str.append(title);
        str.append("\n");
        str.append("msg: ");
        str.append(msg);
        str.append("\n");
        str.append("id: ");
        str.append(id);
        return str.toString();
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one order without the other
     * would shift values into the wrong fields.
     */
    protected MCPushMessage(Parcel in) {
        url = in.readString();
        title = in.readString();
        msg = in.readString();
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(msg);
        dest.writeString(id);
    }

    public static final Parcelable.Creator<MCPushMessage> CREATOR = new Parcelable.Creator<MCPushMessage>() {
        @Override
        public MCPushMessage createFromParcel(Parcel in) {
            return new MCPushMessage(in);
        }

        @Override
        public MCPushMessage[] newArray(int size) {
            return new MCPushMessage[size];
        }
    };
}

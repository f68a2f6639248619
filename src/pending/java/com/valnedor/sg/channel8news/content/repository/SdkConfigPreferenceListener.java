/*
 * Listens for SharedPreferences changes and forwards each one to
 * SdkConfigRepository$getIsSdkConfigEnabledFlow$1.onPreferenceChanged, together with the callback,
 * config type and repository it was built with.
 */
package com.valnedor.sg.channel8news.content.repository;

import android.content.SharedPreferences;

import com.valnedor.sg.channel8news.content.model.SDKConfigType;

import unnamed.ListenerCallback;

public final class SdkConfigPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final ListenerCallback callback;

    public final SDKConfigType configType;

    public final SdkConfigRepository repository;

    /**
     * All three values are kept in public final fields and never change after construction.
     */
    public SdkConfigPreferenceListener(ListenerCallback listenerCallback, SDKConfigType sDKConfigType, SdkConfigRepository sdkConfigRepository) {
        this.callback = listenerCallback;
        this.configType = sDKConfigType;
        this.repository = sdkConfigRepository;
    }

    /**
     * Android holds registered listeners only weakly, so whoever registers this must keep a strong
     * reference, or changes stop arriving.
     */
    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SdkConfigRepository$getIsSdkConfigEnabledFlow$1.onPreferenceChanged(this.callback, this.configType, this.repository, sharedPreferences, str);
    }
}

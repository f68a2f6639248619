package com.brightcove.ima;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/** Makes the container in which IMA shows its ads over the video view. */
public class AdDisplayContainerFactory {
    public AdDisplayContainer create(ViewGroup container, VideoAdPlayer player) {
        return ImaSdkFactory.createAdDisplayContainer(container, player);
    }
}

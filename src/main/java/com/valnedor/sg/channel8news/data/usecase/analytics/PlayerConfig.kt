package com.valnedor.sg.channel8news.data.usecase.analytics

/**
 * The video player's settings as the Koin container hands them out (`PlayerConfigProvider`);
 * its only caller reads no member of it.
 */
class PlayerConfig

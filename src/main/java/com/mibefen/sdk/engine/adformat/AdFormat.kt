package com.mibefen.sdk.engine.adformat

enum class AdFormat { BANNER, INTERSTITIAL, REWARDED, NATIVE }

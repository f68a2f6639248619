// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): no
// Firebase project answers here, so every key keeps its static default.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    fun getBoolean(key: String): Boolean = false

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic fun getInstance(): FirebaseRemoteConfig = shared
    }
}

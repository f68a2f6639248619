/*
 * Singleton setting whose url is recomputed through AppInitializer on every read, never cached.
 */
package com.valnedor.sg.channel8news.domain.model

import com.valnedor.sg.channel8news.util.AppInitializer

object ChangePasswordSetting : MeConnectSetting {

    override val url: String get() {
        val initializer = AppInitializer.instance
        return initializer.buildUrl(initializer.changePasswordPath())
                .toString()
    }
}

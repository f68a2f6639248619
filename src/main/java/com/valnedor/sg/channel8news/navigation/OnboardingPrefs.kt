package com.valnedor.sg.channel8news.navigation

import android.content.Context
import com.valnedor.sg.channel8news.di.module.AppModule
import com.valnedor.sg.channel8news.manager.AppManager

/** Whether the onboarding was shown: the preference that AppManager.shownOnBoarding reads. */
object OnboardingPrefs {
    fun setOnboardingShown(context: Context, shown: Boolean) =
        context.getSharedPreferences(AppModule.DEP_PREF_APP, Context.MODE_PRIVATE).edit()
            .putBoolean(AppManager.PREF_SHOWN_ONBOARDING, shown).apply()
}

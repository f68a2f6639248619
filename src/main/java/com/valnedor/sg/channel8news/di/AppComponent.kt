/*
 * Declares the application-wide singleton Dagger component, built from eleven modules. Its
 * generated code injects instances passed to inject and exposes the SdkConfigRepository binding
 * directly. It is created through the nested factory, which binds the MainApp instance into the
 * graph so every module can request it.
 */
package com.valnedor.sg.channel8news.di

import com.valnedor.sg.channel8news.MainApp
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule
import com.valnedor.sg.channel8news.di.module.AnalyticsModule
import com.valnedor.sg.channel8news.di.module.AppModule
import com.valnedor.sg.channel8news.di.module.DatabaseModule
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.di.module.NotificationModule
import com.valnedor.sg.channel8news.di.module.SharedPreferencesModule
import com.valnedor.sg.channel8news.di.module.TimerModule
import com.valnedor.sg.channel8news.di.module.ViewModelFactoryModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import vh.BindingModule

@Singleton
@Component(
    modules = [
        AppModule::class,
        SharedPreferencesModule::class,
        NetworkModule::class,
        AnalyticsModule::class,
        AlgoliaSearchModule::class,
        AndroidSupportInjectionModule::class,
        ViewModelFactoryModule::class,
        DatabaseModule::class,
        TimerModule::class,
        NotificationModule::class,
        BindingModule::class
    ]
)

interface AppComponent : AndroidInjector<Any> {
    @Component.Factory
    interface Builder {
        fun buildAppComponent(@BindsInstance application: MainApp): AppComponent
    }

    override fun inject(instance: Any)

    /**
     * Provision method: code holding the component can fetch the repository without being injected
     * itself.
     */
    fun sdkConfigRepository(): SdkConfigRepository
}

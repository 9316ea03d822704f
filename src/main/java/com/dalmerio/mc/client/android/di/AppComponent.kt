/*
 * Declares the Dagger graph built from the listed modules, with members-injection entry points for
 * the application, services, uploader and adapter. The Application is supplied through the
 * builder, and every @Singleton binding lives as long as one component instance.
 */
package com.dalmerio.mc.client.android.di

import android.app.Application
import com.dalmerio.mc.client.android.McAndroidApplication
import com.dalmerio.mc.client.android.di.module.AppModule
import com.dalmerio.mc.client.android.di.module.ConnectivityModule
import com.dalmerio.mc.client.android.di.module.FactoriesModule
import com.dalmerio.mc.client.android.di.module.RepositoriesModule
import com.dalmerio.mc.client.android.di.module.UseCasesModule
import com.dalmerio.mc.client.android.di.module.UtilityModule
import com.dalmerio.mc.client.android.di.module.ViewModelsModule
import com.dalmerio.mc.client.android.dispatch.injection.RunListAdapter
import com.dalmerio.mc.client.android.factories.LogUploader
import com.dalmerio.mc.client.android.service.CoreForegroundService
import com.dalmerio.mc.client.android.service.LogsStatusService
import com.dalmerio.mc.client.android.service.SenderService
import com.dalmerio.mc.client.android.service.websocket.WebSocketService
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

/**
 * Dagger註解的componnent
 */
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        FactoriesModule::class,
        RepositoriesModule::class,
        ConnectivityModule::class,
        UseCasesModule::class,
        UtilityModule::class,
        ViewModelsModule::class
    ]
)
@Singleton
interface AppComponent {
    fun inject(application: McAndroidApplication)
    fun inject(jobHandler: LogUploader)
    fun inject(service: WebSocketService)
    fun inject(service: SenderService)
    fun inject(service: CoreForegroundService)
    fun inject(service: LogsStatusService)
    fun inject(target: RunListAdapter)

    @Component.Builder
    interface Builder {
        // BindsInstance puts the Application into the graph, which AppModule's methods taking
        // Application rely on; build() fails if it was not set.
        @BindsInstance
        fun setApplication(application: Application): Builder
        fun build(): AppComponent
    }
}

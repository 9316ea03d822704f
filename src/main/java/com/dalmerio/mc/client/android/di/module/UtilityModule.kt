package com.dalmerio.mc.client.android.di.module

import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.util.DeviceInfo
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers
import com.dalmerio.mc.client.android.util.coroutines.DefaultCoroutineDispatchers
import com.dalmerio.mc.client.android.util.performance.FirebaseTracer
import com.dalmerio.mc.client.android.util.performance.Tracer
import com.dalmerio.mc.client.android.util.tracking.WorkTimeTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * This is a Dagger module. We use this to pass in the context dependencies to the
 * [AppComponent].
 */
@Module
open class UtilityModule {

    /**
     * Let Dagger know how to create our WorkTimeTracker when it's required.
     */
    @Provides
    @Singleton
    @Suppress("ktlint:standard:comment-wrapping")
    fun provideWorkTimeTracker(settings: AppSettings, deviceUtils: DeviceInfo): WorkTimeTracker =
        WorkTimeTracker(settings, deviceUtils)

    /**
     * Let Dagger know how to create our CoroutineDispatchers when they are required.
     */
    @Provides
    @Singleton
    @Suppress("ktlint:standard:comment-wrapping")
    fun provideCoroutineDispatchers(): CoroutineDispatchers = DefaultCoroutineDispatchers

    /**
     * Let Dagger know how to create our Tracer when it's required.
     */
    @Provides
    @Singleton
    @Suppress("ktlint:standard:comment-wrapping")
    fun provideTracer(): Tracer = FirebaseTracer()
}

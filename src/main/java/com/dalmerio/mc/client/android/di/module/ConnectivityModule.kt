package com.dalmerio.mc.client.android.di.module

import android.net.ConnectivityManager
import com.dalmerio.mc.client.android.database.network.ConnectionRepository
import com.dalmerio.mc.client.android.database.network.NetworkConnectionRepository
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * This is a Dagger module. We use this to pass in the connectivity dependencies to the
 * [AppComponent].
 */
@Module
open class ConnectivityModule {

    /**
     * Let Dagger know how to create our ConnectionRepository when it's required.
     */
    @Provides
    @Singleton
    fun provideConnectivityMonitor(
        connectivityManager: ConnectivityManager,
        analyticsLog: AnalyticsLogger
    ): ConnectionRepository {
        // Callers depend on the ConnectionRepository interface, so the implementation can be
        // swapped here alone. It shares the singleton ConnectivityManager and AnalyticsLogger from
        // AppModule.
        return NetworkConnectionRepository(connectivityManager, analyticsLog)
    }
}

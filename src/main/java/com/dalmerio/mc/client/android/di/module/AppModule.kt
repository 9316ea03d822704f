/*
 * Supplies the app-wide objects for AppComponent, most marked @Singleton so each is created once
 * per component and shared. Dependencies chain through parameters: SharedPreferences feeds
 * SettingsEditor, both feed AppSettings with DeviceInfo, and AppSettings with the Room database
 * feeds LocationProvider. AppSettings also feeds HttpClient, together with ConnectionManager.
 * Methods marked open can be overridden by a subclass module.
 */
package com.dalmerio.mc.client.android.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import androidx.room.Room
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.connection.ConnectionManager
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.mc.client.android.http.LoginManager
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.util.DateFormatter
import com.dalmerio.mc.client.android.util.DeviceInfo
import com.dalmerio.mc.client.android.util.NonValidStatusReporter
import com.dalmerio.mc.client.android.util.RouteBundles
import com.dalmerio.mc.client.android.util.SearchTabsSubject
import com.dalmerio.mc.client.android.util.ServerUrlBuilder
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.TabsSubject
import com.dalmerio.mc.client.android.util.WebSocketMessageCodec
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Singleton

/**
 * This is a Dagger module. We use this to pass in the context dependencies to the
 * [AppComponent].
 */
@Module
open class AppModule {

    /**
     * Let Dagger know how to create our ApplicationContext when it's required. Because this,
     * and all other objects in this module, are supplied to the
     * [AppComponent]
     * those objects will be around for the entire lifetime of the application and can be passed
     * in as Context parameters.
     */
    @Provides
    open fun provideApplicationContext(application: Application): Context {
        // Unscoped, but returns the application-wide Context, so holders do not keep an Activity
        // alive.
        return application.applicationContext
    }

    /**
     * The subject holders are singletons, so publishers and subscribers injected anywhere share
     * one instance.
     */
    @Provides
    @Singleton
    fun provideSubjectHolder(): SubjectHolder {
        return SubjectHolder()
    }

    @Provides
    @Singleton
    fun provideRouteBundles(): RouteBundles {
        return RouteBundles()
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalyticsLog(): AnalyticsLogger {
        return AnalyticsLogger(provideRouteBundles())
    }

    @Provides
    @Singleton
    open fun provideHttpClient(
        settings: AppSettings,
        loginManager: LoginManager,
        urlUtils: ServerUrlBuilder,
        settingsBuilder: AppSettings.SettingsEditor,
        dateFormatUtils: DateFormatter,
        firebaseAnalyticsLog: AnalyticsLogger,
        connectionManager: ConnectionManager
    ): HttpClient {
        // Built from the shared singletons, so the HttpClient sees the same settings, login
        // manager and ConnectionManager as the rest of the app.
        return HttpClient(
            settings,
            loginManager,
            urlUtils,
            settingsBuilder,
            dateFormatUtils,
            firebaseAnalyticsLog,
            connectionManager
        )
    }

    @Provides
    @Singleton
    open fun provideLocale(application: Application): Locale {
        // Read once when first requested; as a singleton, this Locale stays unchanged if the
        // device language changes later.
        return application.resources.configuration.locale
    }

    @Singleton
    @Provides
    open fun provideMxDb(application: Application): MxDb {
        // Opens the Room database file mx-room-db; on a schema version change without a migration,
        // Room drops and recreates the tables, losing stored rows.
        return Room.databaseBuilder(
            application,
            MxDb::class.java,
            "mx-room-db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideNonValidStatusReporter(): NonValidStatusReporter {
        return NonValidStatusReporter()
    }

    @Provides
    @Singleton
    fun provideTabsSubject(): TabsSubject {
        return TabsSubject()
    }

    @Provides
    @Singleton
    fun provideSearchTabsSubject(): SearchTabsSubject {
        return SearchTabsSubject()
    }

    @Provides
    @Singleton
    open fun provideSettings(
        settingsBuilder: AppSettings.SettingsEditor,
        sharedPreferences: SharedPreferences,
        deviceUtils: DeviceInfo
    ): AppSettings {
        // AppSettings and its SettingsEditor both receive the same SharedPreferences singleton.
        return AppSettings(settingsBuilder, sharedPreferences, deviceUtils)
    }

    @Provides
    @Singleton
    open fun provideSettingsBuilder(sharedPreferences: SharedPreferences): AppSettings.SettingsEditor {
        return AppSettings.SettingsEditor(sharedPreferences)
    }

    @Provides
    @Singleton
    open fun provideSharedPreferences(application: Application): SharedPreferences {
        // The app's default preferences file, shared by every consumer.
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    @Provides
    @Singleton
    open fun provideConnectionManager(): ConnectionManager {
        // Built with its constructor; Dagger does not fill @Inject fields of objects returned from
        // provides methods, so analyticsLog is not set here.
        return ConnectionManager()
    }

    @Singleton
    @Provides
    open fun provideConnectivityManager(context: Context): ConnectivityManager {
        // Throws NullPointerException at injection time if the system returns no
        // ConnectivityManager.
        return context.getSystemService(ConnectivityManager::class.java)!!
    }

    @Provides
    @Singleton
    open fun provideLocationProvider(
        application: Application,
        mxDb: MxDb,
        deviceUtils: DeviceInfo,
        settings: AppSettings
    ): LocationProvider {
        // Gets the application context rather than the Application itself, along with the shared
        // database, device info and settings.
        return LocationProvider(application.applicationContext, mxDb, deviceUtils, settings)
    }

    @Provides
    @Singleton
    open fun provideWebSocketMessageCodec(): WebSocketMessageCodec {
        return WebSocketMessageCodec()
    }
}

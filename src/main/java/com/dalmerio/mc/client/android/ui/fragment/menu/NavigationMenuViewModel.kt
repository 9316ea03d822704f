/*
 * Backs the navigation menu screen. It loads the stored navigator and sound preference into
 * LiveData, writes changes back through the settings editor, and exposes per-navigator streams and
 * a sounds stream for the view to observe. Every navigator selection goes through saveNavigator,
 * which persists the name, updates the LiveData and then logs the stored settings; the public
 * select methods also record an analytics event. Closing and logging out both stop the core
 * service before signalling the view through one-shot events. Logout runs its HTTP request on the
 * IO scheduler behind a flag that blocks overlapping requests, and the subscription is kept so
 * onCleared can dispose of it.
 */
package com.dalmerio.mc.client.android.ui.fragment.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.service.CoreServiceController
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.nonNull
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Handles main menu actions: logging out, closing the app, choosing the navigation app and the sounds setting.
 */
internal class NavigationMenuViewModel(
    private val settings: AppSettings,
    private val settingsEditor: AppSettings.SettingsEditor,
    private val httpClient: HttpClient,
    private val serviceHolder: CoreServiceController,
    private val analytics: AnalyticsLogger
) : ViewModel() {

    /**
     * Triggered when the driver closes the application.
     */
    val closeEvent = SingleLiveEvent<Void>()
    /**
     * Signalled only after the server logout request succeeds, not when it fails.
     */
    val logoutEvent = SingleLiveEvent<Void>()

    /**
     * Seeded once from the stored navigator and afterwards changed only by saveNavigator, so every
     * navigator stream below follows it.
     */
    private val selectedNavigator = MutableLiveData<String?>(settings.navigator)
    /**
     * Seeded from the stored key text, with null replaced by an empty string so the length check
     * below never sees null.
     */
    private val textSetting = MutableLiveData<String>(settings.yandexRsaPrivateKey.orEmpty())

    // Each of these emits the selected navigator only while it is the given one.
    val googleNavigator = selectedNavigator.mapLiveData { navigator ->
        if (navigator == "google_navigator") navigator else null
    }.nonNull()

    val yandexNavigator = selectedNavigator.mapLiveData { navigator ->
        if (navigator == "yandex_navigator") navigator else null
    }.nonNull()

    val yandexMaps = selectedNavigator.mapLiveData { navigator ->
        if (navigator == "yandex_maps") navigator else null
    }.nonNull()

    val wazeNavigator = selectedNavigator.mapLiveData { navigator ->
        if (navigator == "waze_navigator") navigator else null
    }.nonNull()

    val sygicNavigator = selectedNavigator.mapLiveData { navigator ->
        if (navigator == "sygic_navigator") navigator else null
    }.nonNull()

    /**
     * True only for text longer than 20 characters: 21 characters gives true, while 20 characters
     * or an empty string gives false.
     */
    val hasLongValue = textSetting.mapLiveData { it.length > 0 && it.length > 20 }

    /** Whether logout is currently in progress. */
    private var logoutInProgress: Boolean = false
    /**
     * Holds the running logout request so onCleared can end it with dispose() when the view model goes
     * away.
     */
    private var disposable: Disposable? = null


    /**
     * Seeded from settings and afterwards updated only by setSoundsEnabled; observers see it
     * through the read-only soundsEnabled.
     */
    private val soundsEnabledLive = MutableLiveData(settings.isNotificationTurnOn)
    val soundsEnabled: LiveData<Boolean> = soundsEnabledLive

    override fun onCleared() {
        super.onCleared()
        // Cancels a logout request that is still running when the view model is cleared; it does
        // nothing if logout was never called.
        disposable?.dispose()
    }

    /**
     * "Sounds and notifications" toggle.
     */
    fun setSoundsEnabled(isOn: Boolean) {
        // Persists the choice first, then publishes it to observers of soundsEnabled.
        settingsEditor.isNotificationTurnOn = isOn
        settingsEditor.apply()
        soundsEnabledLive.value = isOn

        trackSettingsChange()
        logSettingsChanged()
    }

    /**
     * Current "Sounds and notifications" setting.
     */
    fun areSoundsOn(): Boolean = settings.isNotificationTurnOn

    fun selectGoogleNavigator() {
        saveNavigator("google_navigator")
        trackSettingsChange()
    }

    fun selectYandexMaps() {
        saveNavigator("yandex_maps")
        trackSettingsChange()
    }

    fun selectYandexNavigator() {
        saveNavigator("yandex_navigator")
        trackSettingsChange()
    }

    fun selectWazeNavigator() {
        saveNavigator("waze_navigator")
        trackSettingsChange()
    }

    fun selectSygicNavigator() {
        saveNavigator("sygic_navigator")
        trackSettingsChange()
    }

    /** "Close" button listener. */
    fun onApplicationClosed() {
        logDebug("      Driver closed application",logTag())
        analytics.logEvent("application_close")
        // The core service is stopped before the view is told to close.
        serviceHolder.stopCoreService()
        closeEvent.clear()
    }

    /** "Logout" button listener. */
    fun logout() {
        // Ignore repeated logout requests while one is running
        if (logoutInProgress) {
            return
        }

        // Set before any work starts, so a second tap during the request returns early at the
        // check above.
        logoutInProgress = true
        logDebug("      Driver manually logged out",logTag())
        analytics.logEvent("logout")

        // The service is stopped right away, before the server answers, and is not restarted if
        // the request fails.
        serviceHolder.stopCoreService()

        // Subscribed on the IO scheduler, and the result is kept so onCleared can dispose of a
        // request that is still running.
        disposable = httpClient.logout()
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    logoutEvent.clear()

                    // Cleared on success so that logout can be requested again.
                    logoutInProgress = false
                },
                {error ->
                    error.message?.let { logError(it, logTag(), error) }
                    // Also cleared on failure so the driver can retry; the error is logged only
                    // when it has a message.
                    logoutInProgress = false
                },

            )

    }


    /**
     * Persists the name, then pushes it to selectedNavigator so that only the matching navigator
     * stream emits, and then logs the stored settings.
     */
    internal fun saveNavigator(name: String) {
        settingsEditor.navigator = name
        settingsEditor.apply()
        selectedNavigator.value = name

        logSettingsChanged()
    }

    private fun trackSettingsChange() {
        analytics.logEvent("settings_change")
    }

    /**
     * Prints a "Driver changed app settings" line to the log, including the current preferences.
     */
    private fun logSettingsChanged() {
        // Maps the stored navigator to a log label; any other value, including null or
        // "yandex_maps", falls to "Picked by user".
        val mapAppSetting = when (settings.navigator) {
            "yandex_navigator" -> "Yandex"
            "waze_navigator" -> "Waze"
            "sygic_navigator" -> "Sygic"
            "google_navigator" -> "Google"
            else -> "Picked by user"
        }
        // Both values are read from settings, so the log shows the stored state rather than the
        // LiveData values.
        logDebug(
            "      Driver changed app settings\n        Navigation app: $mapAppSetting\n        Sounds and notifications: ${if (settings.isNotificationTurnOn) "On" else "Off"}",logTag()
        )
    }

}

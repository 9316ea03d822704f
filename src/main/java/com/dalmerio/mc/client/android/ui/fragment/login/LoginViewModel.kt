/*
 * Drives the login screen. It cleans and checks the typed credentials, tears down the core
 * service, then either accepts matching stored credentials when the device is offline or sends a
 * login request on an RxJava IO thread. On success both paths end in completeLogin, which restarts
 * the core service. The connection flow from ConnectionRepository is collected from construction
 * on and updates the connected flag that gates every attempt. Results reach the UI only through
 * the paired progress LiveData and the single-shot success and error events. appVersion must be
 * assigned before any login can succeed.
 */
package com.dalmerio.mc.client.android.ui.fragment.login

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.network.ConnectionRepository
import com.dalmerio.mc.client.android.exception.DriverInvalidException
import com.dalmerio.mc.client.android.exception.ErrorParser
import com.dalmerio.mc.client.android.factories.YandexCredentials
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.service.CoreServiceController
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.DeviceInfo
import com.dalmerio.mc.client.android.util.SoundEffect
import com.dalmerio.mc.client.android.util.SoundPlayer
import com.dalmerio.mc.client.android.util.events.LoginEvent
import com.dalmerio.mc.client.android.util.events.SessionParam
import com.dalmerio.mc.client.android.util.logInfo
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.slf4jLogger
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale

class LoginViewModel(
    private val settings: AppSettings,
    private val httpClient: HttpClient,
    private val serviceHolder: CoreServiceController,
    private val settingsBuilder: AppSettings.SettingsEditor,
    private val deviceUtils: DeviceInfo,
    private val accountSettingsProvider: YandexCredentials,
    private val notificationPlayer: SoundPlayer,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val connectionRepository: ConnectionRepository
) : ViewModel() {

    var pendingLogin: String? = null

    /**
     * progressVisible and progressHidden are always posted together as opposites by
     * setProgressVisible.
     */
    val progressVisible = MutableLiveData<Boolean>()
    val progressHidden = MutableLiveData<Boolean>()
    val loginSuccessEvent = SingleLiveEvent<Void>()
    /**
     * Carries the local codes 3, 5 and 6 or a code produced by ErrorParser from a failed request.
     */
    val errorEvent = SingleLiveEvent<Int>()

    /**
     * Read by completeLogin, so a successful login before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appVersion: String

    /**
     * Starts as true, so login is allowed before the connection flow emits its first value.
     */
    private var connected: Boolean = true

    /**
     * The collector runs in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    init {
        observeConnectionState()
    }

    private fun saveLanguage() {
        firebaseAnalyticsLog.setUserProperty(
            SessionParam.Language.name,
            Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())
        )
    }

    private fun saveUserName(userName: String) {
        firebaseAnalyticsLog.setUserProperty(SessionParam.UserName.name, userName)
    }

    /**
     * Uses postValue because it is also called from the Rx callbacks, which run off the main
     * thread.
     */
    private fun setProgressVisible(visible: Boolean) {
        progressVisible.postValue(visible)
        progressHidden.postValue(!visible)
    }

    /**
     * Exact, case-sensitive match against the string "performer".
     */
    private fun requirePerformerRole(roles: List<String>) {
        if (!roles.contains("performer")) {
            throw DriverInvalidException()
        }
    }

    /**
     * Shared end point of both the offline and the network login paths.
     */
    private fun completeLogin() {
        logInfo("Successful logged in account", logTag())

        firebaseAnalyticsLog.logEvent("login")

        slf4jLogger().logSuccessfulLogin(
            appVersion,
            deviceUtils.osVersion,
            deviceUtils.deviceModel,
            settings.account,
            settings.login,
            settings.globalId
        )

        // Restarts the core service that login stopped before the attempt.
        serviceHolder.startCoreService()
        loginSuccessEvent.clear()

        setProgressVisible(false)

        if (settings.isNotificationTurnOn) {
            notificationPlayer.playSound(SoundEffect.NEW_RUN)
        }
    }

    private fun observeConnectionState() {
        viewModelScope.launch {
            connectionRepository.connectionState.collect {
                connected = it
                saveConnectionStatus(it)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun login(accountRaw:String, loginRaw:String, passwordRaw:String) {
        // Whitespace is removed from account and login, not only trimmed, so " ab c " becomes
        // "abc" for both the offline comparison and the request. The password stays as typed.
        val account = accountRaw.filterNot { it.isWhitespace() }
        val login = loginRaw.filterNot { it.isWhitespace() }

        val password = passwordRaw

        var error: Int? = null

        // Error codes: 3 - no connection, 5 - empty login, 6 - empty password
        when {
            !connected -> error = 3
            login.isBlank() -> error = 5
            password.isBlank() -> error = 6
        }

        if (error != null) {
            firebaseAnalyticsLog.logEvent("unsuccessful_login")
            errorEvent.postValue(error)
            return
        }

        // The core service is stopped, the API client is rebuilt, and the new login is saved with
        // an empty API key before any request is made.
        setProgressVisible(true)

        serviceHolder.stopCoreService()
        httpClient.recreateApiServiceClient()

        settingsBuilder.apply {
            setLogin(login)
            setApiKey("")
            apply()
        }

        // Without network, accept the previously stored credentials
        if (!deviceUtils.isNetworkConnected()
            && settings.apiKey.isNullOrBlank()
            && account == settings.account
            && login == settings.login
            && settings.decryptedPassword != ""
            && password == settings.decryptedPassword
        ) {
            // Offline login returns here without contacting the server or updating the stored
            // session.
            completeLogin()
            return
        }

        // There is no observeOn, so both callbacks run on the IO scheduler thread.
        httpClient.login(account, login, password)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { session ->
                    val isError: Boolean = session == HttpClient.SESSION_ERROR
                    // The SESSION_ERROR value is reported with the same code as a lost connection.
                    if (isError) {
                        firebaseAnalyticsLog.logEvent("unsuccessful_login")
                        errorEvent.postValue(3)
                        setProgressVisible(false)
                        return@subscribe
                    }

                    // If the session has no roles list, the performer check is skipped.
                    session.roles?.let { requirePerformerRole(it) }

                    // Stores the session id as the API key and saves the password exactly as typed
                    // under "user.password".
                    settingsBuilder.apply {
                        setApiKey(session.sessionId)
                        putString("user.password", password)
                        apply()
                    }

                    settings.saveSession(session)
                    accountSettingsProvider.loadCredentials()
                    saveUserName(login)

                    completeLogin()
                },
                { error ->
                    val errorCode: Int = ErrorParser.toErrorCode(error)
                    firebaseAnalyticsLog.logEvent("unsuccessful_login")
                    errorEvent.postValue(errorCode)
                    setProgressVisible(false)
                }
            )
    }

    /**
     * Called on every emission of the connection flow, as well as by any external caller.
     */
    fun saveConnectionStatus(connection: Boolean) {
        firebaseAnalyticsLog.setUserProperty(SessionParam.ConnectionStatus.name, connection.toString())
    }

    fun logLoginFailed() {
        firebaseAnalyticsLog.logEvent(LoginEvent.LoginFailed.name)
    }

    fun logLoginSuccess() {
        firebaseAnalyticsLog.logEvent(LoginEvent.LoginSuccess.name)
    }

    /**
     * Opening the screen also records the device display language, lowercased.
     */
    fun logOpenLoginScreen() {
        firebaseAnalyticsLog.logEvent(LoginEvent.OpenLoginScreen.name)
        saveLanguage()
    }

    fun logClickSettings() {
        firebaseAnalyticsLog.logEvent(LoginEvent.ClickSettings.name)
    }

    fun getSettingPassword(): String = settings.settingPassword

    fun getLogin(): String = settings.login

    fun getLocale(): String = settings.locale
}

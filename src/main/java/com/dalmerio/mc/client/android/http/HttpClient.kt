/*
 * Builds the Retrofit services the app uses to reach its server and wraps their calls so that
 * failures can lead to a fresh login or a forced logout. recreateApiServiceClient must run before
 * anything else works. It installs a mock service in offline mode, or builds one OkHttp client
 * with body logging and header injection and then two Retrofit services, one on the REST v5 path
 * and one on the update host. Each public call first checks that its service exists and otherwise
 * returns a fixed fallback. Most Observable calls go through execute, which gives AuthRetryWhen
 * the refresh login and terminateSession.
 */
package com.dalmerio.mc.client.android.http

import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.config.AppSettings.SettingsEditor
import com.dalmerio.mc.client.android.connection.ConnectionManager
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.db.room.records.OrderActionRecord
import com.dalmerio.mc.client.android.http.interception.BodyLoggingInterceptor
import com.dalmerio.mc.client.android.http.interception.HeadersInterceptor
import com.dalmerio.mc.client.android.http.json.JsonSerializer
import com.dalmerio.mc.client.android.http.model.AccountSettings
import com.dalmerio.mc.client.android.http.model.DriverReport
import com.dalmerio.mc.client.android.http.model.OrderActionResult
import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.http.model.Route
import com.dalmerio.mc.client.android.http.model.Session
import com.dalmerio.mc.client.android.http.model.TelemetryRecord
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.util.DateFormatter
import com.dalmerio.mc.client.android.util.ServerUrlBuilder
import com.dalmerio.mc.client.android.util.events.SessionParam
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

open class HttpClient(
    private val settings: AppSettings,
    private val loginManager: LoginManager,
    private val urlUtils: ServerUrlBuilder,
    private val settingsBuilder: SettingsEditor,
    private val dateTimeFormatUtils: DateFormatter,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val connectionManager: ConnectionManager
) {

    /**
     * Only recreateApiServiceClient assigns this field, so the isInitialized checks below decide
     * between a real call and the fallback value.
     */
    private lateinit var serviceClient: ApiServiceClient
    /**
     * Assigned only in the online branch and only after the main service was built without an
     * IllegalArgumentException. In offline mode it stays unset, so uploadLogs returns an empty
     * stream.
     */
    private lateinit var updateApiClient: UpdateApiClient

    /**
     * A single client is built per recreate call and shared by both Retrofit services, so the
     * 600-second timeouts and the connection retry apply to both.
     */
    private fun configureHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor(BodyLoggingInterceptor())
        logging.level = HttpLoggingInterceptor.Level.BODY
        val timeoutSeconds = 600L
        return OkHttpClient.Builder().apply {
            readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            // OkHttp runs application interceptors in the order they are added, so the logger sees
            // each request before HeadersInterceptor acts on it.
            addInterceptor(logging)
            addInterceptor(HeadersInterceptor(settings))
        }.build()
    }

    @Suppress("MemberNameEqualsClassName")
    private fun configureRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
        return Retrofit.Builder().apply {
            client(client)
            baseUrl(baseUrl)
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(GsonConverterFactory.create(JsonSerializer.createGson()))
        }.build()
    }

    /**
     * Each call gets its own AuthRetryWhen, and settingsBuilder is set on it after construction.
     */
    private fun <T> Observable<T>.execute(): Observable<T> {
        return retryWhen(AuthRetryWhen(refresh(), ::terminateSession).also { it.settingsBuilder = settingsBuilder })
    }

    /**
     * Credentials are read from settings when execute assembles the call, not when a retry
     * happens, because login builds its request right away.
     */
    private fun refresh(): Observable<Session> {
        logDebug("SessionRefreshed", logTag)
        val account = settings.account
        val login = settings.login
        val password = settings.userPassword

        return login(account, login, password)
            .map { session ->
                settingsBuilder.setApiKey(session.sessionId)
                settingsBuilder.apply()
                session
            }
    }

    /**
     * Passed to AuthRetryWhen as a function reference. It records the auto-logout event, posts an
     * offline state and hands this client to the logout.
     */
    private fun terminateSession() {
        firebaseAnalyticsLog.logEvent("auto_logout")
        connectionManager.postOnlineState(false)
        loginManager.doLogout(this)
    }

    /**
     * Single-returning calls skip execute, so they get no re-login retry.
     */
    fun deleteAttachment(orderReference: String, attachmentReference: String): Single<Boolean> =
        if (::serviceClient.isInitialized) serviceClient.deleteAttachment(orderReference, attachmentReference) else Single.just(false)

    fun getAccountSettings(): Observable<AccountSettings> =
        if (::serviceClient.isInitialized) serviceClient.accountSettings.execute() else Observable.empty()

    /**
     * observeOn is placed before execute, so the retry logic and everything downstream run on the
     * io scheduler.
     */
    fun getJobs(): Observable<List<Route>> = if (::serviceClient.isInitialized) serviceClient.listCurrentUserSchedule(true)
        .observeOn(Schedulers.io())
        .execute() else Observable.just(emptyList())

    fun getRoute(points: List<Point>): Observable<List<Point>> =
        if (::serviceClient.isInitialized) serviceClient.updateRoute(points).execute() else Observable.just(emptyList())

    open fun isOfflineVersion(): Boolean = settings.isOfflineVersion

    fun loadAccountSettings(): Observable<Session> =
        if (::serviceClient.isInitialized) serviceClient.settings.execute() else Observable.just(Session())

    fun login(account: String, login: String, password: String): Observable<Session> {
        // When no service exists yet, it is built now, but this call still returns SESSION_ERROR,
        // so the caller must log in again to reach the server.
        if (!::serviceClient.isInitialized) {
            recreateApiServiceClient()
            return Observable.just(SESSION_ERROR)
        }

        return serviceClient.login(LoginRecord().apply {
            setAccount(account)
            setLogin(login)
            setPassword(password)
        })
    }

    fun logout(): Observable<Boolean> =
        if (::serviceClient.isInitialized) serviceClient.logout() else Observable.just(false)

    fun recreateApiServiceClient() {
        if (isOfflineVersion()) {
            serviceClient = MockApiServiceClient()
        } else {
            val httpClient = configureHttpClient()

            // Retrofit's baseUrl throws IllegalArgumentException for a URL it cannot parse or one
            // that does not end in "/". Such an error is only logged, and the fields keep their
            // earlier values.
            try {
                serviceClient = configureRetrofit(httpClient, urlUtils.buildUrl("/api/rest/v5/"))
                    .create<ApiServiceClient>(ApiServiceClient::class.java)
                // The account host is recorded as an analytics user property only once the main
                // service has been created.
                firebaseAnalyticsLog.setUserProperty(SessionParam.AccountUrl.name, settings.finalHost)

                updateApiClient = configureRetrofit(httpClient, chooseMicroserviceUrl())
                    .create<UpdateApiClient>(UpdateApiClient::class.java)
            } catch (e: IllegalArgumentException) {
                e.localizedMessage?.let { logError(it, logTag) }
            }
        }
    }

    // The update service is the configured server unless the update.host setting names another
    private fun chooseMicroserviceUrl(): String {
        // Only an empty string falls back, so a value made only of spaces is used as given.
        return settings.updateHost.ifEmpty { urlUtils.buildUrl("/") }
    }

    fun sendDriverAppReport(driverReport: DriverReport): Observable<Boolean> =
        if (::serviceClient.isInitialized) serviceClient.sendDriverAppReport(driverReport).execute() else Observable.just(false)

    fun sendOrderActions(orderActionRecords: List<OrderActionRecord>): Observable<List<OrderActionResult>> =
        if (::serviceClient.isInitialized) serviceClient.sendActions(orderActionRecords).execute() else Observable.just(emptyList())

    fun sendTelemetry(telemetryRecords: List<TelemetryRecord>): Observable<Boolean> =
        if (::serviceClient.isInitialized) serviceClient.sendTelemetry(telemetryRecords).execute() else Observable.just(false)

    fun updateComment(orderReference: String, attachmentReference: String, xPhotoComment: String): Single<AttachmentEntity> =
        if (::serviceClient.isInitialized) serviceClient.updateComment(orderReference, attachmentReference, xPhotoComment) else Single.never()

    /**
     * The photo date is sent as an ISO date-time string produced by dateTimeFormatUtils.
     */
    fun uploadImage(orderReference: String, xPhotoComment: String, xOrderAttachVisualName: String, xOrderAttachName: String, xPhotoDate: Date, xPhotoThumb: Boolean?, filePart: MultipartBody.Part): Single<AttachmentEntity> =
        if (::serviceClient.isInitialized) serviceClient.uploadAttachment(
            orderReference, xPhotoComment, xOrderAttachVisualName, xOrderAttachName, dateTimeFormatUtils.formatIsoDateTime(xPhotoDate), xPhotoThumb, filePart) else Single.never()

    /**
     * This call depends on the update service rather than serviceClient, so it can still return
     * empty when the main service exists.
     */
    fun uploadLogs(token: String, filePart: MultipartBody.Part): Observable<Void> =
        if (::updateApiClient.isInitialized) updateApiClient.uploadLog(token, filePart).execute() else Observable.empty()

    companion object {
        // One shared Session instance that login returns whenever it had to build the service
        // first.
        val SESSION_ERROR = Session()

    }
}

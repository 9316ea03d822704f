/*
 * Keeps an OkHttp WebSocket to the server's /api/sockets endpoint open while the device is online,
 * and turns incoming messages into app actions. onCreate collects the connection state and calls
 * connect on every true value. connect drops any existing socket before opening a new one, so the
 * webSocket field holds the only current socket. On open, the socket sends the auth token and
 * reports online. Messages are routed by type to attach handling, job reload, log upload or forced
 * logout. A failure of the current socket triggers reconnect, which connects again only if the
 * state reads online.
 */
package com.dalmerio.mc.client.android.service.websocket

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.dalmerio.mc.client.android.McAndroidApplication
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.connection.AttachMessageSubject
import com.dalmerio.mc.client.android.connection.ConnectionManager
import com.dalmerio.mc.client.android.database.network.NetworkConnectionRepository
import com.dalmerio.mc.client.android.factories.JobsProvider
import com.dalmerio.mc.client.android.factories.LogUploader
import com.dalmerio.mc.client.android.http.LoginManager
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.service.websocket.messages.MessageType
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.NotificationHelper
import com.dalmerio.mc.client.android.util.ServerUrlBuilder
import com.dalmerio.mc.client.android.util.WebSocketMessageCodec
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logInfo
import com.dalmerio.mc.client.android.util.logTag
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import javax.inject.Inject

class WebSocketService : LifecycleService() {

    @Inject
    lateinit var jobsProvider: JobsProvider

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var urlUtils: ServerUrlBuilder

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var requestManager: AttachMessageSubject

    @Inject
    lateinit var logsProvider: LogUploader

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var messagesUtils: WebSocketMessageCodec

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var analyticsLog: AnalyticsLogger

    @Inject
    lateinit var connectionRepo: NetworkConnectionRepository

    /**
     * Uses default client settings, and every socket opened by connect shares this client.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .build()

    private var webSocket: WebSocket? = null

    /**
     * A message whose date cannot be parsed is dropped without uploading.
     */
    private fun uploadLogs(text: String) {
        logInfo("      Log upload request received", logTag())
        messagesUtils.parseLogMessage(text)
            .also { message ->
                formatUtils.parseDate(message.date)?.let { date ->
                    logsProvider.uploadLogs(message.token, date)
                }
            }
    }

    // Connects again once the current connection state reports being online
    private fun reconnect() {
        // Checks only one value of the state, and if it is offline, nothing is retried here.
        val connectionState = connectionRepo.connectionState
        lifecycleScope.launch {
            if (connectionState.first()) {
                connect()
            }
        }
    }

    private fun connect() {
        // Clears the field before cancel, so the old socket's resulting failure callback fails the
        // identity check in onFailure and does not start a reconnect.
        webSocket?.let { webSocket = null; it.cancel() }
        val request = Request.Builder()
            .url(urlUtils.buildUrl("/api/sockets"))
            .build()
        webSocket = okHttpClient.newWebSocket(
            request,
            object : WebSocketListener() {
                val logTag = "WebSocket Service"

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    logDebug("Connection open", logTag)
                    // Authenticates before anything else is sent, then reports the connection as
                    // online.
                    webSocket.send(messagesUtils.toAuthJson(settings.authToken))
                    connectionManager.postOnlineState(true)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    logDebug("Connection failure by ${t.localizedMessage}", logTag)
                    // Ignores failures of sockets that connect or handleTerminated has already
                    // replaced or dropped.
                    if (webSocket === this@WebSocketService.webSocket) {
                        reconnect()
                    }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    // Answers the server's close with the same code and reason to finish the
                    // closing handshake.
                    webSocket.close(code, reason)
                    logDebug("Connection closed by $reason", logTag)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    // Messages with no recognised type, and types not listed below, are ignored.
                    messagesUtils.getMessageType(text)?.let { messageType ->
                        when (messageType) {
                            MessageType.ATTACH_REQUEST -> {
                                attachJob(text)
                            }
                            MessageType.SCHEDULE -> handleServerUpdate()
                            MessageType.TERMINATED_MESSAGE -> {
                                handleTerminated()
                            }
                            MessageType.LOG_REQUEST_MESSAGE -> uploadLogs(text)
                            else -> {}
                        }
                    }
                }

                private fun handleTerminated() {
                    // Drops the socket the same way connect does, so its failure callback does not
                    // reconnect, then reports offline and logs out.
                    webSocket?.let { webSocket = null; it.cancel() }
                    logDebug("Terminated Logout", logTag)
                    analyticsLog.logEvent("auto_logout")
                    connectionManager.postOnlineState(false)
                    loginManager.doLogout(notificationHelper)
                }
            }
        )
    }

    private fun attachJob(text: String) {
        // Publishes the parsed message through attachMessages to its subscribers.
        messagesUtils.parseAttachMessage(text)
            .also(requestManager.attachMessages::onNext)
    }

    private fun handleServerUpdate() {
        analyticsLog.logEvent("server_update")
        jobsProvider.loadFromServer()
    }

    override fun onBind(intent: Intent): IBinder {
        // Calling super lets LifecycleService update its lifecycle for the bind.
        super.onBind(intent)
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        // Injection happens here, before the collector below reads connectionRepo.
        McAndroidApplication.appComponent.inject(this)

        lifecycleScope.launch {
            // Each online value opens a fresh socket that replaces the current one, while offline
            // values leave the socket as it is.
            connectionRepo.connectionState.collect {
                if (it) {
                    connect()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webSocket?.cancel()
    }
}

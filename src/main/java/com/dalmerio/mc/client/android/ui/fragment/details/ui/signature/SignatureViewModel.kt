/*
 * Backs a signature capture screen for one order on a route point. loadRoutePoint sets the order
 * reference and the route point id. These drive a chain from the route point record to the
 * matching order and then to that order's first stored signature. That chain feeds the name, image
 * and emptiness streams the screen observes, and its current value is what deleteSignature
 * removes. submitSignature checks the inputs, upserts a new signature off the main thread,
 * navigates back and reports completion through analytics and backPressSubject.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.signature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.SignatureEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.factories.ResourceHelper
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.ObservableLiveData
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.distinctUntilChanged
import com.dalmerio.mc.client.android.util.events.SessionParam
import com.dalmerio.mc.client.android.util.events.SignatureEvent
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logMessage
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.observeOnce
import com.dalmerio.mc.client.android.util.switchMapLiveData
import com.dalmerio.mc.client.android.util.toIsoString
import com.dalmerio.mc.client.android.util.events.logOrderEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class SignatureViewModel(
    private val mxDb: MxDb,
    private val routesRepository: RouteRepository,
    private val backPressSubject: SubjectHolder,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val resourceProvider: ResourceHelper,
) : ViewModel() {

    /**
     * Set only by loadRoutePoint; the order lookup and saveSignature both read it, so they fail if
     * they run before it is set.
     */
    private lateinit var orderReference: String

    val messageEvent = SingleLiveEvent<String>()

    /**
     * Passed to logOrderEvent as onSubscribe; each call replaces disposableSubject, so
     * disposeSubscription cancels only the most recent logging subscription.
     */
    private val disposableConsumer: (Disposable) -> Unit = { newDisposable ->
        disposableSubject = newDisposable
    }

    fun logConnectionStatus(value: Boolean) {
        // The flag is stored as the text true or false under the ConnectionStatus property name.
        firebaseAnalyticsLog.setUserProperty(SessionParam.ConnectionStatus.name, value.toString())
    }

    fun clearSignature() {
        deleteSignature()
    }

    fun onSignatureOpened() {
        firebaseAnalyticsLog.logEvent(SignatureEvent.OpenSignature.name)
        // Once the order and route point are loaded, logs the back-from-signature event with
        // inTimeIsNeed set and backPressSubject as updater, but only for orders that have time
        // windows.
        observeOrderOnce(SignatureEvent.BackFromSignatureScreen, true, backPressSubject)
    }

    private val _signatureVisible = MutableLiveData<Boolean>()

    val signatureVisible: LiveData<Boolean> = _signatureVisible
    private val _signatureHidden = MutableLiveData<Boolean>()

    val signatureHidden: LiveData<Boolean> = _signatureHidden

    /**
     * A true value goes to signatureVisible and a false value to signatureHidden, so each stream
     * only ever carries one value; in both cases the stored signature is deleted.
     */
    fun setSignatureDisplayed(isDisplay: Boolean) {
        if (isDisplay) {
            _signatureVisible.value = isDisplay
        } else {
            _signatureHidden.value = isDisplay
        }
        deleteSignature()
    }

    fun deleteSignature() {
        // Uses the last value of the signature chain; when no signature is loaded, nothing is
        // deleted and no thread is started.
        val signatureEntity = signatureLiveData.value
        if (signatureEntity != null) {
            Observable.fromCallable {
                mxDb.signatureDao().delete(signatureEntity)
            }
                .subscribeOn(Schedulers.newThread())
                .subscribe({ }) { error ->
                    (error.message)?.logError(logTag(), error)
                }
        }
    }

    fun disposeSubscription() {
        // The check keeps the lateinit field from being read before any logOrderEvent subscription
        // has been made.
        if (::disposableSubject.isInitialized) {
            disposableSubject.dispose()
        }
    }

    private lateinit var disposableSubject: Disposable

    /**
     * Repeated ids are filtered out, so loading the same route point twice does not query the
     * repository again.
     */
    private val routePointReference = MutableLiveData<String>().distinctUntilChanged()
    private val routePointLiveData: ObservableLiveData<RoutePointRecord>
    private val orderRecordLiveData: LiveData<OrderRecord?>

    private val signatureLiveData: LiveData<SignatureEntity?>
    private var isNeedDefaultSignatureNameLoaded = true

    init {
        routePointLiveData = routePointReference
            .switchMapLiveData { routePointId ->
                routesRepository.getRoutePoint(routePointId)
            }
            .nonNull()

        // Flattens the orders of every allocation and picks the first one whose reference equals
        // orderReference, or null when none matches.
        orderRecordLiveData = routePointLiveData.mapLiveData { routePoint ->
            routePoint.allocations
                .flatMap { it.orders }
                .firstOrNull { it.orderEntity.reference == orderReference }
        }

        // Null when the order is missing or has no signatures; otherwise the first stored
        // signature.
        signatureLiveData = orderRecordLiveData.mapLiveData { order ->
            order?.signature?.firstOrNull()
        }
    }

    fun saveSignature(name: String, bitmap: String) {
        Observable.fromCallable {
            val currentDate = Date()
            val dateString = currentDate.toIsoString()
            // The date is taken when the callable runs on the io thread and formatted as ISO text,
            // and the signature is tied to the current orderReference.
            val signatureEntity = SignatureEntity(name, dateString, bitmap, orderReference)
            mxDb.signatureDao().upsert(signatureEntity)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ }) { error ->
                (error.message)?.logError(logTag(), error)
            }
    }

    private fun observeOrderOnce(
        nameOfEvent: SignatureEvent, inTimeIsNeed: Boolean = false,
        backPressSubject: SubjectHolder? = null,
    ) {
        // Each observeOnce takes a single value, so a later order change does not log again; a
        // null record or null entity skips logging.
        orderRecordLiveData.observeOnce { orderRecord ->
            if (orderRecord != null) {
                val order = orderRecord.orderEntity
                if (order != null) {
                    routePointLiveData.observeOnce { routePointRecord ->
                        if (order.timeWindows.isNotEmpty()) {
                            logOrderEvent(
                                routePointRecord,
                                orderRecord,
                                firebaseAnalyticsLog,
                                nameOfEvent.name,
                                SignatureEvent.BackFromSignatureScreen.name,
                                inTimeIsNeed,
                                updater = backPressSubject,
                                onSubscribe = disposableConsumer,
                            )
                        }
                    }
                }
            }
        }
    }

    fun loadRoutePoint(routePointReference: String, orderReference: String) {
        // orderReference must be set before the id is posted, because the id change can run the
        // order lookup, which reads orderReference.
        this.orderReference = orderReference
        this.routePointReference.value = routePointReference
    }

    /**
     * A tap on the name field; it is only written to the local log.
     */
    fun onScreenLeft() = "Signature name field tapped".logMessage(logTag)

    fun resetSignature() {
        deleteSignature()
    }

    fun updateSignatureBase64(signAsBase64: String) {
        // postValue lets this be called from any thread; observers of signatureBase64 receive the
        // value on the main thread.
        _signatureBase64.postValue(signAsBase64)
    }

    // Emits true only once, when the order has no saved signature yet
    val signatureEmpty: LiveData<Boolean> = signatureLiveData.map {
            // The flag is cleared on the first value either way. A first null gives true. A null
            // that arrives later, for example after a delete, gives null, which nonNull drops. So
            // the default-name step runs at most once.
            if (it == null && isNeedDefaultSignatureNameLoaded) {
                isNeedDefaultSignatureNameLoaded = false
                true
            } else {
                isNeedDefaultSignatureNameLoaded = false
                null
            }
        }
        .nonNull()

    /**
     * Declared below the init block so signatureLiveData is already assigned, since Kotlin runs
     * initializers in source order; when the signature is missing the name is null, which nonNull
     * keeps from observers.
     */
    val signatureName: LiveData<String> = signatureLiveData.map {
            it?.signatureName
        }
        .nonNull()

    /**
     * Starts from the stored image and can be overwritten by updateSignatureBase64 while the user
     * draws.
     */
    private val _signatureBase64: MutableLiveData<String> = signatureLiveData.map {
            it?.signatureBase64
        }
        .nonNull()
    val signatureBase64: LiveData<String> = _signatureBase64

    fun submitSignature(nav: NavController, name: String, signBase64: String, isSignatureEmpty: Boolean) {
        validateAndSubmit(nav, name, signBase64, isSignatureEmpty)
    }

    /**
     * Checks run in order, so an empty signature takes precedence over an empty name: with both
     * empty, only the empty_signature message is posted.
     */
    private fun validateAndSubmit(navController: NavController, username: String, signAsBase64: String, isEmpty: Boolean) {
        when {
            isEmpty -> {
                messageEvent.postValue(resourceProvider.getString(R.string.empty_signature))
            }
            username.isEmpty() -> {
                messageEvent.postValue(resourceProvider.getString(R.string.fail_username_is_empty))
            }
            else -> {
                // Saving is asynchronous, so navigation does not wait for the upsert to finish.
                saveSignature(username, signAsBase64)
                navController.navigateUp()
                finishSigning()
            }
        }
    }

    private fun finishSigning() {
        // Logs ClickSignDone with no time check and no updater, then tells backPressSubject
        // subscribers that the screen was left.
        observeOrderOnce(SignatureEvent.ClickSignDone)
        backPressSubject
            .subject
            .onNext(SignatureEvent.BackFromSignatureScreen.name)
    }
}

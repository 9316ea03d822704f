package com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.http.HttpClient
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.switchMapLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * ViewModel for handling attachments data and state for an order.
 */
class AttachmentsViewModel(
    private val database: MxDb,
    private val httpClient: HttpClient,
    private val analyticsLog: AnalyticsLogger
) : ViewModel() {

    val orderActiveEvent = SingleLiveEvent<Boolean>()
    val emptyListEvent = SingleLiveEvent<Unit>()

    // Composite disposable to manage RxJava subscriptions
    private val disposables = CompositeDisposable()

    // LiveData holding the current order reference input
    private val orderReferenceInput = SingleLiveEvent<String>()

    // Live data for order record retrieved by orderReference
    private val orderRecord: LiveData<OrderRecord> =
        orderReferenceInput.switchMapLiveData { reference ->
            database.orderDao().getOrderRecord(reference)
        }

    // Live data for UI status of the order
    private val orderStatus: LiveData<OrderUiStatus> = orderRecord.mapLiveData { orderRecord ->
        orderRecord.orderEntity.uiStatus
    }

    // Boolean indicating if order is active (not cancelled, suspended, or completed)
    private val orderActive: LiveData<Boolean> = orderStatus.mapLiveData { status ->
        status !in listOf(
            OrderUiStatus.CANCELLED,
            OrderUiStatus.SUSPENDED,
            OrderUiStatus.COMPLETED
        )
    }

    // Live data holding list of attachments for order
    private val attachmentsSource: LiveData<List<AttachmentEntity>> =
        orderReferenceInput.switchMapLiveData { reference ->
            database.attachmentDao().getAttachments(reference)
        }

    // Flags controlling the empty list handling and the pre-delivery tracking
    private var attachEmpty = true
    /**
     * Cleared after the first active emission, so the pre-delivery event is logged at most once
     * per ViewModel.
     */
    private var trackPreDelivery = true

    // Combined data of order active state and attachment list passed to UI
    val attachmentsWithState = MediatorLiveData<Pair<Boolean, List<AttachmentEntity>>>().apply {
        // Emits only once both sources have a value; a change in either one is paired with the
        // latest value of the other.
        addSource(attachmentsSource) { attachments ->
            orderActive.value?.let { isActive ->
                this@apply.setValue(Pair<Boolean, List<AttachmentEntity>>(isActive, attachments))
            }
        }
        addSource(orderActive) { isActive ->
            attachmentsSource.value?.let { attachments ->
                this@apply.setValue(Pair(isActive, attachments))
            }
        }
    }

    /**
     * LiveData exposing delete permission state,
     * based on orderActive flag.
     */
    val canDelete: LiveData<Boolean> = orderActive.mapLiveData { isActive ->
        if (isActive) {
            // Signals the empty list and active order events depending on the flags
            if (attachEmpty && !trackPreDelivery && orderRecord.value?.attachments?.isEmpty() == true) {
                // Fires only after the first active emission has passed, when the caller asked for
                // empty handling and the order's own attachments, read with it, are empty (the list
                // this screen held before its reload may be older).
                emptyListEvent.clear()
            }
            if (trackPreDelivery && attachEmpty) {
                // Fires only on the first active emission, and only when empty handling is
                // requested.
                orderActiveEvent.clear()
            }
            // Logs predelivery event
            trackPreDelivery()
            // Must come after trackPreDelivery(), which checks this flag before logging.
            trackPreDelivery = false
            true
        } else {
            false
        }
    }

    /**
     * Logs an analytics event when predelivery tracking is enabled
     * and order status is not cancelled, arrived, or completed.
     */
    private fun trackPreDelivery() {
        if (trackPreDelivery) {
            orderRecord.value?.let {
                val status = it.orderEntity.uiStatus
                // ARRIVED still counts as active for deleting, but it is excluded here, so only
                // active orders that have not yet arrived are logged.
                if (status != OrderUiStatus.CANCELLED && status != OrderUiStatus.ARRIVED && status != OrderUiStatus.COMPLETED) {
                    analyticsLog.logEvent("attachments_pre_delivery")
                }
            }
        }
    }

    override fun onCleared() {
        // Release all subscriptions
        disposables.dispose()
    }

    /**
     * Deletes attachment and its thumbnail from local storage
     * and database, and deletes attachment on backend via HTTP.
     */
    fun deleteAttachment(attachment: AttachmentEntity) {
        // Errors are only logged, and an error with a null message is not logged at all.
        disposables.add(
            Observable.fromCallable {
                database.attachmentDao().delete(attachment)
                // Delete the attached file and its thumbnail
                File(attachment.name).delete()
                // The thumbnail path is the file path plus "_thumb", e.g. "/a/p.jpg" becomes
                // "/a/p.jpg_thumb"; a missing file is ignored.
                File("${attachment.name}_thumb").delete()
            }
                .flatMap {
                    // The backend delete is skipped when visualName is null, and only the local
                    // copy is removed.
                    attachment.visualName?.let { httpClient.deleteAttachment(attachment.orderReference, it).toObservable() }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({},{ error ->
                    error.message?.let { logError(it, logTag(), error) }
                })
        )
    }

    /**
     * Starts loading attachments for specific order reference.
     *
     * @param orderReference Unique reference of the order to load attachments for.
     * @param attachEmpty Flag indicating whether to treat empty list differently.
     */
    fun loadAttachments(orderReference: String, attachEmpty: Boolean) {
        orderReferenceInput.postValue(orderReference)
        // canDelete reads this flag the next time orderActive emits.
        this.attachEmpty = attachEmpty
    }
}

/*
 * Backs a screen where a driver can attach one photo and a comment before confirming a failed or
 * cancelled order. startConfirmation stores the references it is given, checks the order's stored
 * status, restores any earlier photo path and comment, and loads the route point and order used
 * for analytics. Photos come either from a picked Uri or from a file created by createPhotoFile.
 * Each accepted photo gets a thumbnail copy and is published through attachedPhoto, while a photo
 * over the size limit is deleted and reported through sizeLimitSignal. confirmCancellation writes
 * the attachment rows on an IO thread and emits a navigation event chosen by the reason string.
 * startConfirmation must run first, because the photo and confirm methods read its lateinit
 * references.
 */
package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation

import android.content.ContentResolver
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.util.ContextInitializer
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.OrderActionProcessor
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.AttachmentActionEntity
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.db.room.entities.CommentAttachmentActionEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.ui.fragment.cancelation.FailType
import com.dalmerio.mc.client.android.util.ContentResolverUtils
import com.dalmerio.mc.client.android.util.ImageFileManager
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logMessage
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.observeOnce
import com.dalmerio.mc.client.android.util.events.AttachmentsEvent
import com.dalmerio.mc.client.android.util.events.SessionParam
import com.dalmerio.mc.client.android.util.events.logOrderEvent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * view models holds data required to attach a photo and add a comment to Failed orders
 * [ConfirmationFragment]
 */
class ConfirmationViewModel(
    private val settings: AppSettings,
    private val db: MxDb,
    orderActionProcessor: OrderActionProcessor,
    private val routesRepository: RouteRepository,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val backPressSubject: SubjectHolder,
    private val photoUtils: ImageFileManager
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Subscription made in observeBackPress. It is kept so that disposeBackPress can end it.
     */
    private var disposableBackPressure: Disposable? = null
    /**
     * Target or source file of the current photo. Photos created here get a random UUID name in
     * the order's storage directory. removeAttachment clears it, and so does a failed copy in
     * attachPhotoFromUri.
     */
    private var photoFile: File? = null
    /**
     * Always named after the photo with a "_thumb" suffix.
     */
    private var thumbnailFile: File? = null
    /**
     * routePoint and order are filled asynchronously by loadOrderForRoutePoint. Until the route
     * loads, both stay null and trackAttachmentEvent logs nothing.
     */
    private var routePoint: RoutePointRecord? = null
    private var order: OrderRecord? = null
    private lateinit var orderReference: String

    private lateinit var routeReference: String
    private lateinit var routePointReference: String
    private lateinit var failReason: String
    private lateinit var photoPath: String
    private lateinit var comment: String
    /**
     * Set only by setPhotoAndComment when the restored comment is non-blank, and never reset.
     * saveCommentAction writes nothing while it is false.
     */
    private var hasComment = false

    // attachment limit
    private val attachmentSizeLimit = settings.attachmentMaxSizeMb
    /**
     * Holds the limit read once at construction and is exposed as attachmentSizeLimitLive.
     */
    private val attachmentSizeLimitSource = MutableLiveData(attachmentSizeLimit)
    /**
     * Restores a previous state. A blank path leaves photoFile untouched. The thumbnail path
     * appends "_thumb" to the full path, so "/dir/abc" gives "/dir/abc_thumb". That matches what
     * createThumbnail builds when the photo sits in the order's storage directory. Posting
     * attachedPhotoEvent shows the photo and feeds canConfirmMediator.
     */
    private fun setPhotoAndComment(photoPath: String, comment: String) {
        if (photoPath.isNotBlank()) {
            photoFile = File(photoPath)
            thumbnailFile = File("${photoPath}_thumb")
            photoFile?.let { attachedPhotoEvent.value = it }
        }
        if (comment.isNotBlank()) {
            hasComment = true
        }
    }

    /**
     * Discards the current logback configuration and runs its default auto-configuration again.
     * The cast throws ClassCastException if the SLF4J binding in use is not logback.
     */
    fun resetLogging() {
        // reset and init logging config
        val context = LoggerFactory.getILoggerFactory() as LoggerContext
        context.reset()
        val configurator = ContextInitializer(context)
        configurator.autoConfig()
    }

    /**
     * The references are assigned before anything else because every later call reads them.
     * checkOrderStatus and loadOrderForRoutePoint both return at once and deliver their results
     * later.
     */
    fun startConfirmation(
        orderRef: String,
        routePointRef: String,
        routeRef: String,
        fail: String,
        path: String,
        comm: String,
        reason: String
    ) {
        orderReference = orderRef
        routeReference = routeRef
        routePointReference = routePointRef
        failReason = fail
        photoPath = path
        comment = comm
        checkOrderStatus(orderRef)
        setPhotoAndComment(photoPath, comment)
        loadOrderForRoutePoint(routeReference, routePointReference, orderReference)
    }

    /**
     * Signal for navigating back
     */
    val navigationEvents = SingleLiveEvent<NavDirections>()
    /**
     * Emitted by confirmCancellation only when the reason maps to FAIL_ORDER.
     */
    val orderFailNavigation = SingleLiveEvent<NavDirections>()

    /**
     * Makes the same clear call on navigationEvents that confirmCancellation makes for every
     * reason other than FAIL_ORDER.
     */
    fun navigateBack() {
        navigationEvents.clear()
    }

    // attach photo
    val uploadStateEvent = SingleLiveEvent<UploadState>()
    /**
     * Set by checkOrderStatus to true only when the stored order is FAILED or CLOSED. It is false
     * for any other status and for a missing order.
     */
    val confirmEnabled = SingleLiveEvent<Boolean>()
    /**
     * Emitted by createPhotoFile with a fresh target file. capturePhoto later size-checks that
     * same file.
     */
    private val photoFileEvent = SingleLiveEvent<File>()
    val photoFileSource: LiveData<File> = photoFileEvent
    val closeEvent = SingleLiveEvent<Unit>()

    private val confirmEvent = SingleLiveEvent<Unit>()
    val confirmSignal: LiveData<Unit> = confirmEvent

    fun emitClose() {
        closeEvent.clear()
    }

    fun emitConfirm() {
        confirmEvent.clear()
    }

    fun markUploaded() {
        uploadStateEvent.value = UploadState.UPLOADED
    }

    /**
     * Posted after an oversize photo has already been deleted.
     */
    private val sizeLimitEvent = SingleLiveEvent<AttachmentErrorType>()
    val sizeLimitSignal: LiveData<AttachmentErrorType> = sizeLimitEvent
    private val attachedPhotoEvent = SingleLiveEvent<File>()

    /**
     * Copies the content behind uri into photoFile, creating the file if it is absent, then
     * size-checks the copy. There are three outcomes. A failed copy deletes the file, clears
     * photoFile and sets the ERROR state. An oversize copy is deleted and reported. Otherwise the
     * copy gets a thumbnail and is published.
     */
    fun attachPhotoFromUri(uri: Uri?, contentResolver: ContentResolver) {
        if (photoFile == null) photoFile = File(
            photoUtils.getStorageDir(orderReference, true),
            UUID.randomUUID().toString()
        )
        photoFile?.let {
            // copy the picked content into the photo file; a failed copy leaves no photo
            try {
                ContentResolverUtils.copyUriToFile(contentResolver, uri, it)
            } catch (e: Exception) {
                it.delete()
                photoFile = null
                handleError(e)
                return
            }
            // Both the source uri and the copied file are passed to ImageFileManager, which
            // decides against attachmentSizeLimit in MB.
            val largerThanMb =
                photoUtils.isLargerThanMb(
                    contentResolver,
                    uri,
                    it,
                    attachmentSizeLimit
                )
            // On oversize, photoFile keeps its reference, so the next attach reuses the same path.
            if (largerThanMb) {
                it.delete()
                sizeLimitEvent.value = AttachmentErrorType.PHOTO_ATTACH_SIZE_LIMIT
            } else {
                // The thumbnail is built before publishing, so thumbnailFile already points at it
                // when observers react.
                createThumbnail(it)
                attachedPhotoEvent.value = it
            }
        }
    }

    /**
     * Copies nothing. It checks whatever is already at photoFile, normally the target emitted by
     * createPhotoFile. If photoFile was null, a new file is made first and then checked as it is.
     */
    fun capturePhoto(contentResolver: ContentResolver) {
        if (photoFile == null) photoFile = File(
            photoUtils.getStorageDir(orderReference, true),
            UUID.randomUUID().toString()
        )
        photoFile?.let {
            val uri = Uri.fromFile(it)
            val largerThanMb =
                photoUtils.isLargerThanMb(
                    contentResolver,
                    uri,
                    it,
                    attachmentSizeLimit
                )
            if (largerThanMb) {
                it.delete()
                sizeLimitEvent.value = AttachmentErrorType.PHOTO_ATTACH_SIZE_LIMIT
            } else {
                createThumbnail(it)
                attachedPhotoEvent.value = it
            }
        }
    }

    /**
     * Copies the full photo to the thumbnail path and calls saveThumbnail with 50 and 200 on that
     * copy, so the original photo is left as it was.
     */
    private fun createThumbnail(photoFile: File) {
        thumbnailFile = File(
            photoUtils.getStorageDir(orderReference, true),
            "${photoFile.name}_thumb",
        )
        thumbnailFile?.let {
            photoUtils.copyFile(photoFile, it)
            photoUtils.saveThumbnail(it, 50, 200)
        }
    }

    /**
     * Always picks a new UUID name and replaces any earlier photoFile reference without deleting
     * the earlier file. The thumbnail path is only prepared here; createThumbnail writes it later.
     */
    fun createPhotoFile() {
        photoFile = File(
            photoUtils.getStorageDir(orderReference, true),
            UUID.randomUUID().toString()
        )
        photoFile?.let {
            thumbnailFile = File(
                photoUtils.getStorageDir(orderReference, true),
                "${it.name}_thumb",
            )
            photoFileEvent.value = it
        }
    }

    /**
     * Deletes both files and clears both references. It then signals removedFlag and logs the
     * remove event. attachedPhoto is not posted, so canConfirmLive keeps its last value.
     */
    fun removeAttachment() {
        photoFile?.delete()
        thumbnailFile?.delete()
        photoFile = null
        thumbnailFile = null
        removedEvent.value = true
        trackRemoveAttachment()
    }

    /**
     * Unlike removeAttachment, this keeps both references and sends no events.
     */
    private fun deletePhotoFiles() {
        photoFile?.delete()
        thumbnailFile?.delete()
    }

    val attachedPhoto: LiveData<File> = attachedPhotoEvent

    // remove
    private val removedEvent = SingleLiveEvent<Boolean>()
    val removedFlag: LiveData<Boolean> = removedEvent

    /**
     * Looks up the attachment row for this path on an IO thread, and deletePhotoFiles runs only
     * from the error callback. In RxJava 2, a callable that returns null signals an error. So if
     * getAttachmentSync returns null, the files are deleted; if it finds a row, they are kept.
     */
    fun discardPhotoAttachment() {
        photoFile?.let {
            Single.fromCallable {
                db.attachmentDao().getAttachmentSync(it.path)
            }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({}, { deletePhotoFiles() })
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so assigning confirmEnabled.value here is
     * allowed. A missing record gives false.
     */
    private fun checkOrderStatus(orderRef: String) = viewModelScope.launch {
        val canConfirm = db.orderDao().getOrderRecordSuspend(orderRef).let {
            it?.orderEntity?.status == OrderStatus.FAILED ||
                it?.orderEntity?.status == OrderStatus.CLOSED
        }
        confirmEnabled.value = canConfirm
    }

    /**
     * Does nothing without a photoFile, even if a thumbnail exists. Both rows are written off the
     * main thread, and the call returns before they are stored.
     */
    private fun uploadPhotoAttachment(orderReference: String, reason: String, comment: String) {
        if (photoFile == null && thumbnailFile == null) return
        // One timestamp is shared by the attachment row and the action row.
        val uploadAt = Date()
        photoFile?.let { attachment ->
            Single.fromCallable {
                // A reason of "FAIL_ORDER" stores "FAIL_ORDER" as the action's visual name.
                // "ATTACHMENT", or any unknown string such as "xyz" (which maps to FAIL_ITEM),
                // stores the photo's file name instead.
                val actionName = when (toFailReason(reason)) {
                    CancelProblem.FAIL_ORDER -> reason
                    CancelProblem.ATTACHMENT,
                    CancelProblem.FAIL_ITEM -> attachment.name
                }
                // insert action
                val action = AttachmentActionEntity(
                    orderReference = orderReference,
                    name = attachment.path,
                    visualName = actionName,
                    isThumbUploaded = false,
                    thumbFileName = thumbnailFile?.path,
                    comment = comment,
                    date = uploadAt
                )
                // The attachment row is upserted before the action is inserted. It always uses the
                // file name as its visual name and the full path as its name.
                db.attachmentDao().upsert(
                    AttachmentEntity(
                        orderReference = orderReference,
                        visualName = attachment.name,
                        name = attachment.path,
                        isThumbUploaded = false,
                        thumbFileName = thumbnailFile?.path,
                        comment = comment,
                        date = uploadAt
                    )
                )

                // If either write throws, the rest is skipped and the error callback logs the
                // message. After both writes succeed, the template below calls logMessage while it
                // is being built. The resulting string is the Single's value, which the empty
                // success callback ignores.
                db.attachmentActionDao().insert(action)
                """Driver attached a photo
        Order: $orderReference
        Name: $actionName
${logMessage("        Comment: $comment", logTag(this))}"""
            }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { throwable ->
                    throwable.message?.let { message -> logError(message, logTag(this), throwable) }
                })
        }
    }

    /**
     * Compares only the first order of each allocation with orderReference and takes that order.
     * If nothing matches, order becomes null; the same happens to routePoint when no point has the
     * reference.
     */
    private fun loadOrderForRoutePoint(
        routeReference: String,
        routePointReference: String,
        orderReference: String
    ) {
        routesRepository.getRoute(routeReference).observeOnce { route ->
            val rp = route.routePoints.firstOrNull {
                it.routePointEntity.reference == routePointReference
            }
            routePoint = rp
            order =
                rp?.allocations?.firstOrNull { allocationRecord ->
                    allocationRecord.orders.firstOrNull()?.orderEntity?.reference == orderReference
                }?.orders?.firstOrNull()
        }
    }

    /**
     * Logs only when routePoint and order have both loaded and the order has at least one time
     * window. Otherwise the event is dropped.
     */
    private fun trackAttachmentEvent(nameOfEvent: String) {
        order?.let { order ->
            routePoint?.let {
                if (order.orderEntity.timeWindows.isNotEmpty()) {
                    logOrderEvent(
                        it,
                        order,
                        firebaseAnalyticsLog,
                        nameOfEvent
                    )
                }
            }
        }
    }

    fun trackAddAttachment() {
        trackAttachmentEvent(AttachmentsEvent.ClickAddAttachment.name)
    }

    private fun trackDoneAttachment() {
        trackAttachmentEvent(AttachmentsEvent.ClickDoneAttachment.name)
    }

    fun trackRemoveAttachment() {
        trackAttachmentEvent(AttachmentsEvent.ClickRemoveAttachment.name)
    }

    /**
     * Stores the flag as the string "true" or "false".
     */
    fun trackConnectionStatus(connection: Boolean) {
        firebaseAnalyticsLog.setUserProperty(
            SessionParam.ConnectionStatus.name,
            connection.toString()
        )
    }

    /**
     * Logs the open event at once, then logs a back click for each emission of the subject until
     * disposeBackPress runs.
     */
    fun observeBackPress() {
        trackAttachmentEvent(AttachmentsEvent.OpenAttachmentsScreen.name)
        disposableBackPressure = backPressSubject.subject.subscribe {
            trackAttachmentEvent(AttachmentsEvent.ClickAttachmentsBack.name)
        }
    }

    fun disposeBackPress() {
        disposableBackPressure?.dispose()
    }

    // attachment comment
    fun saveCommentAction(orderReference: String, comment: String) {
        // The row is keyed by the photo's file name, not its full path. Nothing is written unless
        // a comment was restored and a photo is set.
        if (hasComment)
            photoFile?.let {
                Single.fromCallable {
                    db.commentActionDao().insert(
                        CommentAttachmentActionEntity(
                            orderReference = orderReference,
                            name = it.name,
                            comment = comment
                        )
                    )
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe({}) { throwable ->
                        throwable.message?.let { message ->
                            logError(
                                message,
                                logTag(this),
                                throwable
                            )
                        }
                    }
            }
    }

    // confirm
    fun confirmCancellation(reason: String, comment: String) {
        // Tracking runs first. The attachment writes then start in the background, and navigation
        // is emitted without waiting for them to finish.
        trackDoneAttachment()
        uploadPhotoAttachment(orderReference, reason, comment)
        when (toFailReason(reason)) {
            CancelProblem.FAIL_ORDER -> {
                orderFailNavigation.value = ConfirmationFragmentDirections
                    .actionSuccessCancelOrder(
                        FailType.ORDER_FAIL.name,
                        routeReference,
                        routePointReference,
                        orderReference,
                        failReason,
                        comment
                    )
            }
            else -> navigationEvents.clear()
        }
    }

    /**
     * Logs only when the exception has a message, but always sets the ERROR state.
     */
    fun handleError(e: Exception) {
        e.message?.let { logError(it, logTag(this), e) }
        uploadStateEvent.value = UploadState.ERROR
    }

    /**
     * Matches exact, case-sensitive enum names. Any other string, such as "fail_order", falls back
     * to FAIL_ITEM.
     */
    private fun toFailReason(reason: String) = try {
        CancelProblem.valueOf(reason)
    } catch (e: IllegalArgumentException) {
        CancelProblem.FAIL_ITEM
    }

    val attachmentSizeLimitLive: LiveData<Int> = attachmentSizeLimitSource

    // true when a photo is attached and the order is neither failed nor closed
    private val canConfirmMediator: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Both sources run the same check. Nothing is emitted until a photo and confirmEnabled both
     * have values, and the emitted value is the negation of confirmEnabled. For example, a FAILED
     * order gives confirmEnabled true, so canConfirmLive becomes false.
     */
    init {
        canConfirmMediator.addSource(attachedPhoto) {
            val photo = attachedPhoto.value
            val enabled = confirmEnabled.value
            if (photo != null && enabled != null) {
                canConfirmMediator.value = !enabled
            }
        }
        canConfirmMediator.addSource(confirmEnabled) {
            val photo = attachedPhoto.value
            val enabled = confirmEnabled.value
            if (photo != null && enabled != null) {
                canConfirmMediator.value = !enabled
            }
        }
    }

    val canConfirmLive: LiveData<Boolean> = canConfirmMediator

    // dispose all disposables
    override fun onCleared() {
        // disposableBackPressure is not part of this composite, so disposeBackPress has to be
        // called on its own.
        compositeDisposable.dispose()
    }

    /**
     * An enum for attachment item errors
     */
    enum class AttachmentErrorType(@StringRes val stringResId: Int) {
        /**
         * stringResId is the string resource for the size-limit message.
         */
        PHOTO_ATTACH_SIZE_LIMIT(R.string.photo_attach_size_limit)
    }
}

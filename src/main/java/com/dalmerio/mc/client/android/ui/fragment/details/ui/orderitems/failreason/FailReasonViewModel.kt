/*
 * Supplies the reason list from app settings and saves a chosen reason onto an order item.
 * loadFailReasons pushes the settings list into a live event that the fragment reads through
 * getFailReasons. reportFailReason loads the item by its ID on an IO thread, sets the reason and
 * upserts it, then hands the item name to FailReasonNavigator on the main thread. Subscriptions
 * are held in one composite disposable, which is disposed when the view model is cleared, so a
 * save still pending at that point does not navigate.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FailReasonViewModel(
        private val mxDb: MxDb,
        private val settings: AppSettings
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Writable side kept private; callers only get the read-only failReasons view.
     */
    private val _failReasons = SingleLiveEvent<ArrayList<String>>()
    private val failReasons: LiveData<ArrayList<String>> = _failReasons

    override fun onCleared() {
        disposables.dispose()
    }

    private fun getSettingsFailReasons(): ArrayList<String> =
        settings.failReasons as ArrayList<String>

    fun getFailReasons(): LiveData<ArrayList<String>> = failReasons

    // Stores the chosen reason on the current order item, then opens the confirmation screen
    fun reportFailReason(
        nav: NavController,
        args: ItemFailReasonFragmentArgs,
        failReason: String
    ) {
        // If the read or upsert throws, the error goes to the logging consumer and no navigation
        // happens.
        disposables.add(Single
            .fromCallable {
                // A blocking database read is acceptable here because fromCallable runs on the IO
                // scheduler chosen below.
                val orderItem: OrderItemEntity = mxDb.orderItemDao().getCurrentOrderItemSync(args.itemID)
                orderItem.failReason = failReason
                mxDb.orderItemDao().upsert(orderItem)
                // A null name becomes an empty string, because an RxJava Single cannot emit null.
                orderItem.name ?: ""
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FailReasonNavigator(
                    nav,
                    failReason,
                    args
                ),
                Consumer<Throwable> { e -> logError(e.toString(), logTag(), e) }
            )
        )
    }

    fun loadFailReasons() {
        // Uses setValue rather than postValue, so this must be called on the main thread, as
        // onViewCreated does.
        _failReasons.setValue(getSettingsFailReasons())
    }
}

/*
 * Supplies SuccessfulCancellationViewModel instances from four providers: the database, the order
 * action processor, the analytics logger and the coroutine dispatchers. The constructor and create
 * only store the providers. get() hands them to newInstance, which resolves them and builds the
 * view model, so scoping or reuse has to be arranged outside this class.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dalmerio.mc.client.android.db.OrderActionProcessor;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

/**
 * Each provider's type argument is what it yields. The four are passed positionally to the
 * SuccessfulCancellationViewModel constructor in the order declared here.
 */
public final class SuccessfulCancellationViewModel_Factory implements Factory<SuccessfulCancellationViewModel> {
  private final Provider<MxDb> mxDbProvider;

  private final Provider<OrderActionProcessor> orderActionProcessorProvider;

  private final Provider<AnalyticsLogger> appExecutorsProvider;

  private final Provider<CoroutineDispatchers> connectivityMonitorProvider;

  public SuccessfulCancellationViewModel_Factory(Provider<MxDb> mxDbProvider,
      Provider<OrderActionProcessor> orderActionProcessorProvider,
      Provider<AnalyticsLogger> appExecutorsProvider,
      Provider<CoroutineDispatchers> connectivityMonitorProvider) {
    // The providers are stored without null checks, so a null provider fails with
    // NullPointerException only when get() first resolves it.
    this.mxDbProvider = mxDbProvider;
    this.orderActionProcessorProvider = orderActionProcessorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  /**
   * Adds no checks or caching over the constructor and keeps the same parameter order.
   */
  public static SuccessfulCancellationViewModel_Factory create(Provider<MxDb> mxDbProvider,
      Provider<OrderActionProcessor> orderActionProcessorProvider,
      Provider<AnalyticsLogger> appExecutorsProvider,
      Provider<CoroutineDispatchers> connectivityMonitorProvider) {
    return new SuccessfulCancellationViewModel_Factory(mxDbProvider, orderActionProcessorProvider, appExecutorsProvider, connectivityMonitorProvider);
  }

  /**
   * Calls get() on every provider per call, so each invocation builds a fresh ViewModel from
   * whatever the providers return at that moment.
   */
  public static SuccessfulCancellationViewModel newInstance(Provider<MxDb> mxDbProvider, Provider<OrderActionProcessor> orderActionProcessorProvider, Provider<AnalyticsLogger> appExecutorsProvider, Provider<CoroutineDispatchers> connectivityMonitorProvider) {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are not called and no view model is built.
    return new SuccessfulCancellationViewModel(mxDbProvider.get(), orderActionProcessorProvider.get(), appExecutorsProvider.get(), connectivityMonitorProvider.get());
  }

  @Override
  public SuccessfulCancellationViewModel get() {
    // The four type arguments all differ, so swapping two of these fields fails to compile instead
    // of passing a dependency of the wrong type.
    return newInstance(mxDbProvider, orderActionProcessorProvider, appExecutorsProvider, connectivityMonitorProvider);
  }
}

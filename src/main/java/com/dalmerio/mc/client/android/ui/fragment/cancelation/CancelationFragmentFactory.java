package com.dalmerio.mc.client.android.ui.fragment.cancelation;

import com.dalmerio.mc.client.android.db.OrderActionProcessor;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

/**
 * Each provider's type argument is what it yields. The four are passed positionally to the
 * SuccessfulCancellationViewModel constructor in the order declared here.
 */
public final class CancelationFragmentFactory implements e.b.d_2<SuccessfulCancellationViewModel> {
  private final g.a.a<MxDb> mxDbProvider;

  private final g.a.a<OrderActionProcessor> orderActionProcessorProvider;

  private final g.a.a<AnalyticsLogger> appExecutorsProvider;

  private final g.a.a<CoroutineDispatchers> connectivityMonitorProvider;

  public CancelationFragmentFactory(g.a.a<MxDb> mxDbProvider,
      g.a.a<OrderActionProcessor> orderActionProcessorProvider,
      g.a.a<AnalyticsLogger> appExecutorsProvider,
      g.a.a<CoroutineDispatchers> connectivityMonitorProvider) {
    this.mxDbProvider = mxDbProvider;
    this.orderActionProcessorProvider = orderActionProcessorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static CancelationFragmentFactory create(g.a.a<MxDb> mxDbProvider,
      g.a.a<OrderActionProcessor> orderActionProcessorProvider,
      g.a.a<AnalyticsLogger> appExecutorsProvider,
      g.a.a<CoroutineDispatchers> connectivityMonitorProvider) {
    return new CancelationFragmentFactory(mxDbProvider, orderActionProcessorProvider, appExecutorsProvider, connectivityMonitorProvider);
  }

  /**
   * Calls get() on every provider per call, so each invocation builds a fresh ViewModel from
   * whatever the providers return at that moment.
   */
  public static SuccessfulCancellationViewModel newInstance(g.a.a<MxDb> mxDbProvider, g.a.a<OrderActionProcessor> orderActionProcessorProvider, g.a.a<AnalyticsLogger> appExecutorsProvider, g.a.a<CoroutineDispatchers> connectivityMonitorProvider) {
    return new SuccessfulCancellationViewModel(mxDbProvider.get(), orderActionProcessorProvider.get(), appExecutorsProvider.get(), connectivityMonitorProvider.get());
  }

  @Override
  public SuccessfulCancellationViewModel get() {
    return newInstance(mxDbProvider, orderActionProcessorProvider, appExecutorsProvider, connectivityMonitorProvider);
  }
}

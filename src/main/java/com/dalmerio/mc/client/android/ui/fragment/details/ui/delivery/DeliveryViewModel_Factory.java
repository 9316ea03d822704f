/*
 * Builds DeliveryViewModel instances for Dagger. The constructor or create stores nine Providers.
 * Each get() call hands them to provideInstance, which calls get() on every Provider and passes
 * the results to the DeliveryViewModel constructor. The factory caches nothing, so every get()
 * yields a new view model. Whether the dependencies inside it are shared depends on how their own
 * Providers are bound.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.db.OrderActionProcessor;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.OrderActionPolicy;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryViewModel_Factory implements Factory<DeliveryViewModel> {
  /**
   * Each Provider is kept unresolved, and get() is called on it only when a view model is built,
   * so dependencies are fetched late and once per view model.
   */
  private final Provider<MxDb> dbProvider;

  private final Provider<RouteRepository> apiProvider;

  private final Provider<OrderActionProcessor> orderActionProcessorProvider;

  private final Provider<OrderActionPolicy> utilProvider;

  private final Provider<AppSettings> clientProvider;

  private final Provider<FormatUtils> resourceProvider;

  private final Provider<AnalyticsLogger> preferencesProvider;

  private final Provider<JobsProvider> serviceProvider;

  private final Provider<CoroutineDispatchers> executorProvider;

  /**
   * Only stores the nine Providers and resolves nothing yet, so constructing the factory does not
   * touch any dependency.
   */
  public DeliveryViewModel_Factory(Provider<MxDb> dbProvider, Provider<RouteRepository> apiProvider,
      Provider<OrderActionProcessor> orderActionProcessorProvider,
      Provider<OrderActionPolicy> utilProvider, Provider<AppSettings> clientProvider,
      Provider<FormatUtils> resourceProvider, Provider<AnalyticsLogger> preferencesProvider,
      Provider<JobsProvider> serviceProvider,
      Provider<CoroutineDispatchers> executorProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.orderActionProcessorProvider = orderActionProcessorProvider;
    this.utilProvider = utilProvider;
    this.clientProvider = clientProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Static equivalent of the constructor, which lets component code obtain the factory without
   * calling new directly.
   */
  public static DeliveryViewModel_Factory create(Provider<MxDb> dbProvider,
      Provider<RouteRepository> apiProvider,
      Provider<OrderActionProcessor> orderActionProcessorProvider,
      Provider<OrderActionPolicy> utilProvider, Provider<AppSettings> clientProvider,
      Provider<FormatUtils> resourceProvider, Provider<AnalyticsLogger> preferencesProvider,
      Provider<JobsProvider> serviceProvider,
      Provider<CoroutineDispatchers> executorProvider) {
    return new DeliveryViewModel_Factory(dbProvider, apiProvider, orderActionProcessorProvider, utilProvider, clientProvider, resourceProvider, preferencesProvider, serviceProvider, executorProvider);
  }

  /**
   * Static, so code holding the Providers can build a view model without a factory instance.
   * Arguments are passed by position, so their order must match the DeliveryViewModel constructor.
   */
  public static DeliveryViewModel provideInstance(Provider<MxDb> dbProvider,
                                         Provider<RouteRepository> apiProvider,
                                         Provider<OrderActionProcessor> orderActionProcessorProvider,
                                         Provider<OrderActionPolicy> utilProvider,
                                         Provider<AppSettings> clientProvider,
                                         Provider<FormatUtils> resourceProvider,
                                         Provider<AnalyticsLogger> preferencesProvider,
                                         Provider<JobsProvider> serviceProvider,
                                         Provider<CoroutineDispatchers> executorProvider) {
    // Java evaluates these get() calls left to right, so a Provider that throws stops construction
    // before any later dependency is fetched.
    return new DeliveryViewModel(dbProvider.get(), apiProvider.get(), orderActionProcessorProvider.get(), utilProvider.get(), clientProvider.get(), resourceProvider.get(), preferencesProvider.get(), serviceProvider.get(), executorProvider.get());
  }

  /**
   * Implements Provider<DeliveryViewModel>. Each call builds a fresh view model from the stored
   * Providers rather than returning an earlier one.
   */
  @Override
  public DeliveryViewModel get() {
    return provideInstance(dbProvider, apiProvider, orderActionProcessorProvider, utilProvider, clientProvider, resourceProvider, preferencesProvider, serviceProvider, executorProvider);
  }
}

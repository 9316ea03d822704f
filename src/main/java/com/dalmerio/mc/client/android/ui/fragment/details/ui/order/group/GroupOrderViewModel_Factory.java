/*
 * Builds GroupOrderViewModel instances for Dagger from ten stored providers. The constructor and
 * create only keep the providers, and get() passes them to newInstance, which resolves each one
 * and calls the view model constructor. Between calls the factory keeps nothing but the providers.
 * Whether two view models share a dependency therefore depends only on how each provider is bound.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.db.OrderActionProcessor;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator;
import com.dalmerio.mc.client.android.util.OrderActionPolicy;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GroupOrderViewModel from ten providers. Each get() call constructs a new view model and
 * calls get() on every provider again.
 */
public final class GroupOrderViewModel_Factory implements Factory<GroupOrderViewModel> {
  /**
   * Tell these providers apart by their declared types, not by their field names. The constructor
   * and create rely on parameter position.
   */
  private final Provider<RouteRepository> settingsProvider;

  private final Provider<FormatUtils> resourcesProvider;

  private final Provider<OrderActionPolicy> localeProvider;

  /**
   * This provider is resolved twice for every view model built, in the fourth and the ninth
   * constructor slot. If its binding is unscoped, one view model may receive two distinct
   * LocationProvider objects.
   */
  private final Provider<LocationProvider> orderProvider;

  private final Provider<OrderActionProcessor> orderActionProcessorProvider;

  private final Provider<AppSettings> dialogTypeProvider;

  private final Provider<RunNavigator> validatorProvider;

  private final Provider<AnalyticsLogger> storageProvider;

  /**
   * This supplies the settings editor, which is passed as the tenth constructor argument, just
   * before the JobsProvider.
   */
  private final Provider<AppSettings.SettingsEditor> dialogDataProvider;

  private final Provider<JobsProvider> attachmentsProvider;

  /**
   * Each of the ten parameter types appears only once in this list. A misplaced argument therefore
   * fails to compile rather than silently swapping two dependencies.
   */
  public GroupOrderViewModel_Factory(Provider<RouteRepository> settingsProvider,
      Provider<FormatUtils> resourcesProvider, Provider<OrderActionPolicy> localeProvider,
      Provider<LocationProvider> orderProvider, Provider<OrderActionProcessor> orderActionProcessorProvider,
      Provider<AppSettings> dialogTypeProvider, Provider<RunNavigator> validatorProvider, Provider<AnalyticsLogger> storageProvider, Provider<AppSettings.SettingsEditor> dialogDataProvider, Provider<JobsProvider> attachmentsProvider) {
    // No provider is checked for null here. A null provider only fails with a NullPointerException
    // once get() reaches it inside newInstance.
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
    this.localeProvider = localeProvider;
    this.orderProvider = orderProvider;
    this.orderActionProcessorProvider = orderActionProcessorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
    this.validatorProvider = validatorProvider;
    this.storageProvider = storageProvider;
    this.dialogDataProvider = dialogDataProvider;
    this.attachmentsProvider = attachmentsProvider;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static GroupOrderViewModel_Factory create(
      Provider<RouteRepository> settingsProvider, Provider<FormatUtils> resourcesProvider,
      Provider<OrderActionPolicy> localeProvider, Provider<LocationProvider> orderProvider,
      Provider<OrderActionProcessor> orderActionProcessorProvider,
      Provider<AppSettings> dialogTypeProvider, Provider<RunNavigator> validatorProvider,
       Provider<AnalyticsLogger> storageProvider,  Provider<AppSettings.SettingsEditor> dialogDataProvider, Provider<JobsProvider> attachmentsProvider) {
    // This is a plain wrapper around the constructor, and each call returns a separate factory
    // holding the same providers.
    return new GroupOrderViewModel_Factory(settingsProvider, resourcesProvider, localeProvider, orderProvider, orderActionProcessorProvider, dialogTypeProvider, validatorProvider, storageProvider, dialogDataProvider, attachmentsProvider);
  }

  /**
   * This takes providers rather than instances. Java evaluates the arguments left to right, so the
   * providers' get() calls run in constructor order, with orderProvider called fourth and again
   * ninth.
   */
  public static GroupOrderViewModel newInstance(
      Provider<RouteRepository> settingsProvider, Provider<FormatUtils> resourcesProvider,
      Provider<OrderActionPolicy> localeProvider, Provider<LocationProvider> orderProvider,
      Provider<OrderActionProcessor> orderActionProcessorProvider, Provider<AppSettings> dialogTypeProvider,
      Provider<RunNavigator> validatorProvider, Provider<AnalyticsLogger> storageProvider,Provider<AppSettings.SettingsEditor> dialogDataProvider,Provider<JobsProvider> attachmentsProvider) {
    // The argument order must match GroupOrderViewModel's constructor. orderProvider.get() fills
    // both the fourth and the ninth slot, so ten providers supply eleven arguments.
    return new GroupOrderViewModel(settingsProvider.get(), resourcesProvider.get(), localeProvider.get(), orderProvider.get(), orderActionProcessorProvider.get(), dialogTypeProvider.get(), validatorProvider.get(), storageProvider.get(), orderProvider.get(), dialogDataProvider.get(), attachmentsProvider.get());
  }

  /**
   * Every call resolves all providers again, so two get() calls never return the same view model.
   */
  @Override
  public GroupOrderViewModel get() {
    // Delegates to newInstance so that construction lives in one place.
    return newInstance(settingsProvider, resourcesProvider,
        localeProvider, orderProvider,
        orderActionProcessorProvider, dialogTypeProvider,
        validatorProvider, storageProvider, dialogDataProvider, attachmentsProvider);
  }
}

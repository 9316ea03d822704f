/*
 * Supplies OrderItemInformationViewModel instances for injection. The constructor and create()
 * keep five providers. get() forwards them to newInstance(), which resolves each one and passes
 * the values to the view model constructor.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem;

import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Stores its five constructor arguments and calls get() on them only inside get(), so each call
 * builds a new OrderItemInformationViewModel.
 */
public final class OrderItemInformationViewModel_Factory implements Factory<OrderItemInformationViewModel> {
	  private final Provider<MxDb> dbProvider;

	  /**
	   * sessionProvider supplies the ResourceHelper, the second constructor argument.
	   */
	  private final Provider<ResourceHelper> sessionProvider;

	  private final Provider<AppSettings> dataProvider;

	  /**
	   * prefsProvider supplies the AnalyticsLogger as the fourth argument, and resourceProvider
	   * supplies the CoroutineDispatchers as the fifth.
	   */
	  private final Provider<AnalyticsLogger> prefsProvider;

	  private final Provider<CoroutineDispatchers> resourceProvider;

	  public OrderItemInformationViewModel_Factory(Provider<MxDb> dbProvider,
	      Provider<ResourceHelper> sessionProvider,
	      Provider<AppSettings> dataProvider,
	      Provider<AnalyticsLogger> prefsProvider,
	      Provider<CoroutineDispatchers> resourceProvider) {
	    // The providers are stored as passed, with no null checks. A null provider fails with
	    // NullPointerException only when newInstance calls get() on it.
	    this.dbProvider = dbProvider;
	    this.sessionProvider = sessionProvider;
	    this.dataProvider = dataProvider;
	    this.prefsProvider = prefsProvider;
	    this.resourceProvider = resourceProvider;
	  }

	  @Override
	  public OrderItemInformationViewModel get() {
	    // Passes the providers rather than their values, so nothing is resolved until newInstance
	    // runs.
	    return newInstance(dbProvider, sessionProvider, dataProvider, prefsProvider, resourceProvider);
	  }

	  public static OrderItemInformationViewModel_Factory create(
	        Provider<MxDb> dbProvider,
	        Provider<ResourceHelper> sessionProvider,
	        Provider<AppSettings> dataProvider,
	        Provider<AnalyticsLogger> prefsProvider,
	        Provider<CoroutineDispatchers> resourceProvider) {
	    // Gives the same result as calling the constructor directly, with the arguments in the
	    // same order.
	    return new OrderItemInformationViewModel_Factory(dbProvider, sessionProvider, dataProvider, prefsProvider, resourceProvider);
	  }

	  /**
	   * If one provider throws, the later ones are not asked and no view model is built.
	   */
	  public static OrderItemInformationViewModel newInstance(Provider<MxDb> dbProvider,
			  Provider<ResourceHelper> sessionProvider,
			  Provider<AppSettings> dataProvider,
			  Provider<AnalyticsLogger> prefsProvider,
			  Provider<CoroutineDispatchers> resourceProvider) {
	    // Arguments are passed in the view model constructor's order: MxDb, ResourceHelper,
	    // AppSettings, AnalyticsLogger, CoroutineDispatchers. get() is called on each of them once
	    // per call.
	    return new OrderItemInformationViewModel(dbProvider.get(), sessionProvider.get(), dataProvider.get(), prefsProvider.get(), resourceProvider.get());
	  }
}

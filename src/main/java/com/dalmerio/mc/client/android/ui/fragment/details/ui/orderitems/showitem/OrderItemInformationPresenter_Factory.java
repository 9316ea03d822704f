package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem;

import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

/**
 * Stores its five constructor arguments and calls get() on them only inside get(), so each call
 * builds a new OrderItemInformationViewModel.
 */
public final class OrderItemInformationPresenter_Factory implements e.b.d_2 <OrderItemInformationViewModel> {
	  private final g.a.a <MxDb> dbProvider;

	  private final g.a.a <ResourceHelper> sessionProvider;

	  private final g.a.a <AppSettings> dataProvider;

	  private final g.a.a <AnalyticsLogger> prefsProvider;

	  private final g.a.a <CoroutineDispatchers> resourceProvider;

	  public OrderItemInformationPresenter_Factory(g.a.a <MxDb> dbProvider,
	      g.a.a <ResourceHelper> sessionProvider,
	      g.a.a <AppSettings> dataProvider,
	      g.a.a <AnalyticsLogger> prefsProvider,
	      g.a.a <CoroutineDispatchers> resourceProvider) {
	    this.dbProvider = dbProvider;
	    this.sessionProvider = sessionProvider;
	    this.dataProvider = dataProvider;
	    this.prefsProvider = prefsProvider;
	    this.resourceProvider = resourceProvider;
	  }

	  @Override
	  public OrderItemInformationViewModel get() {
	    return newInstance(dbProvider, sessionProvider, dataProvider, prefsProvider, resourceProvider);
	  }

	  public static OrderItemInformationPresenter_Factory create(
	        g.a.a <MxDb> dbProvider,
	        g.a.a <ResourceHelper> sessionProvider,
	        g.a.a <AppSettings> dataProvider,
	        g.a.a <AnalyticsLogger> prefsProvider,
	        g.a.a <CoroutineDispatchers> resourceProvider) {
	    return new OrderItemInformationPresenter_Factory(dbProvider, sessionProvider, dataProvider, prefsProvider, resourceProvider);
	  }

	  public static OrderItemInformationViewModel newInstance(g.a.a <MxDb> dbProvider,
			  g.a.a <ResourceHelper> sessionProvider,
			  g.a.a <AppSettings> dataProvider,
			  g.a.a <AnalyticsLogger> prefsProvider,
			  g.a.a <CoroutineDispatchers> resourceProvider) {
	    // Arguments are passed in the view model constructor's order: MxDb, ResourceHelper,
	    // AppSettings, AnalyticsLogger, CoroutineDispatchers. get() is called on each of them once
	    // per call.
	    return new OrderItemInformationViewModel(dbProvider.get(), sessionProvider.get(), dataProvider.get(), prefsProvider.get(), resourceProvider.get());
	  }
}

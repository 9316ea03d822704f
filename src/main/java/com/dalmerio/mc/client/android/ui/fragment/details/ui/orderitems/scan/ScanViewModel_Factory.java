/*
 * Supplies ScanViewModel instances for injection from four stored providers. The constructor and
 * create() only keep them. get() passes them to newInstance(), which resolves each one and calls
 * the view model constructor.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.SoundPlayer;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ScanViewModel. Nothing is cached between calls.
 */
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<MxDb> dbProvider;

  // repositoryProvider supplies AppSettings as the second argument. settingsProvider, below,
  // supplies the AnalyticsLogger as the fourth.
  private final Provider<AppSettings> repositoryProvider;

  private final Provider<SoundPlayer> utilsProvider;

  private final Provider<AnalyticsLogger> settingsProvider;

  public ScanViewModel_Factory(Provider<MxDb> dbProvider,
      Provider<AppSettings> repositoryProvider, Provider<SoundPlayer> utilsProvider,
      Provider<AnalyticsLogger> settingsProvider) {
    // The providers are stored without null checks. A null one only fails, with
    // NullPointerException, when newInstance calls get() on it.
    this.dbProvider = dbProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ScanViewModel get() {
    return newInstance(dbProvider, repositoryProvider, utilsProvider, settingsProvider);
  }

  public static ScanViewModel_Factory create(Provider<MxDb> dbProvider,
      Provider<AppSettings> repositoryProvider, Provider<SoundPlayer> utilsProvider,
      Provider<AnalyticsLogger> settingsProvider) {
    // Takes the same argument order as the constructor and adds nothing beyond calling it.
    return new ScanViewModel_Factory(dbProvider, repositoryProvider, utilsProvider, settingsProvider);
  }

  // Calls get() on each holder once, in parameter order, and passes the results by position. The
  // order must match ScanViewModel's constructor: MxDb, AppSettings, SoundPlayer, AnalyticsLogger.
  public static ScanViewModel newInstance(Provider<MxDb> dbProvider,
      Provider<AppSettings> repositoryProvider, Provider<SoundPlayer> utilsProvider,
      Provider<AnalyticsLogger> settingsProvider) {
    // A throwing provider ends the call before the later providers are asked, and no view model is
    // returned.
    return new ScanViewModel(dbProvider.get(), repositoryProvider.get(), utilsProvider.get(), settingsProvider.get());
  }
}

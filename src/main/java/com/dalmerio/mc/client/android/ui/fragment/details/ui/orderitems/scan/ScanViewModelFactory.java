package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.util.SoundPlayer;

import e.b.d_2;
import g.a.a;

/**
 * Each get() builds a new ScanViewModel. Nothing is cached between calls.
 */
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class ScanViewModelFactory implements d_2<ScanViewModel> {
  private final a<MxDb> dbProvider;

  private final a<AppSettings> repositoryProvider;

  private final a<SoundPlayer> utilsProvider;

  private final a<AnalyticsLogger> settingsProvider;

  public ScanViewModelFactory(a<MxDb> dbProvider,
      a<AppSettings> repositoryProvider, a<SoundPlayer> utilsProvider,
      a<AnalyticsLogger> settingsProvider) {
    this.dbProvider = dbProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ScanViewModel get() {
    return newInstance(dbProvider, repositoryProvider, utilsProvider, settingsProvider);
  }

  public static ScanViewModelFactory create(a<MxDb> dbProvider,
      a<AppSettings> repositoryProvider, a<SoundPlayer> utilsProvider,
      a<AnalyticsLogger> settingsProvider) {
    return new ScanViewModelFactory(dbProvider, repositoryProvider, utilsProvider, settingsProvider);
  }

  // Calls get() on each holder once, in parameter order, and passes the results by position. The
  // order must match ScanViewModel's constructor: MxDb, AppSettings, SoundPlayer, AnalyticsLogger.
  public static ScanViewModel newInstance(a<MxDb> dbProvider,
      a<AppSettings> repositoryProvider, a<SoundPlayer> utilsProvider,
      a<AnalyticsLogger> settingsProvider) {
    return new ScanViewModel(dbProvider.get(), repositoryProvider.get(), utilsProvider.get(), settingsProvider.get());
  }
}

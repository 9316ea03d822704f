package com.dalmerio.mc.client.android.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import com.dalmerio.mc.client.android.McAndroidApplication;
import com.dalmerio.mc.client.android.McAndroidApplication_MembersInjector;
import com.dalmerio.mc.client.android.connection.AttachMessageSubject;
import com.dalmerio.mc.client.android.common.AttachMessageSubject_Factory;
import com.dalmerio.mc.client.android.common.Clock;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.data.RouteRepository_Factory;
import com.dalmerio.mc.client.android.database.network.ConnectionRepository;
import com.dalmerio.mc.client.android.database.network.NetworkConnectionRepository;
import com.dalmerio.mc.client.android.data.network.NetworkConnectionRepository_Factory;
import com.dalmerio.mc.client.android.db.JobSaver;
import com.dalmerio.mc.client.android.db.JobSaver_Factory;
import com.dalmerio.mc.client.android.db.OrderActionProcessor;
import com.dalmerio.mc.client.android.db.OrderActionProcessor_Factory;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.di.module.AppModule;
import com.dalmerio.mc.client.android.di.module.AppSettingsFactory;
import com.dalmerio.mc.client.android.di.module.ClockFactory;
import com.dalmerio.mc.client.android.di.module.ConnectionRepositoryFactory;
import com.dalmerio.mc.client.android.di.module.ConnectivityManagerFactory;
import com.dalmerio.mc.client.android.di.module.ConnectivityModule;
import com.dalmerio.mc.client.android.di.module.ContextFactory;
import com.dalmerio.mc.client.android.di.module.CoroutineDispatchersFactory;
import com.dalmerio.mc.client.android.di.module.DatabaseFactory;
import com.dalmerio.mc.client.android.di.module.EventLoggerFactory;
import com.dalmerio.mc.client.android.di.module.HttpClientFactory;
import com.dalmerio.mc.client.android.di.module.JobSaverConfigFactory;
import com.dalmerio.mc.client.android.di.module.JobsStoreFactory;
import com.dalmerio.mc.client.android.di.module.LocaleFactory;
import com.dalmerio.mc.client.android.di.module.NonValidStatusReporterFactory;
import com.dalmerio.mc.client.android.di.module.PreferencesFactory;
import com.dalmerio.mc.client.android.di.module.RunSorterFactory;
import com.dalmerio.mc.client.android.di.module.SearchHistoryStoreFactory;
import com.dalmerio.mc.client.android.di.module.SettingsEditorFactory;
import com.dalmerio.mc.client.android.di.module.TaskSchedulerFactory;
import com.dalmerio.mc.client.android.di.module.UtilityModule;
import com.dalmerio.mc.client.android.di.module.WebSocketMessageCodecFactory;
import com.dalmerio.mc.client.android.di.module.WorkTimeTrackerFactory;
import com.dalmerio.mc.client.android.domain.JobRunner;
import com.dalmerio.mc.client.android.domain.JobRunner_Factory;
import com.dalmerio.mc.client.android.domain.JobsStore;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.domain.LocalizationUtils_Factory;
import com.dalmerio.mc.client.android.domain.LocationTracker;
import com.dalmerio.mc.client.android.domain.LocationTracker_Factory;
import com.dalmerio.mc.client.android.factories.LogUploader;
import com.dalmerio.mc.client.android.domain.LoginInteractor;
import com.dalmerio.mc.client.android.domain.LoginInteractor_Factory;
import com.dalmerio.mc.client.android.domain.RouteLoader;
import com.dalmerio.mc.client.android.domain.RouteLoader_Factory;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.http.LoginManager;
import com.dalmerio.mc.client.android.http.LoginManager_Factory;
import com.dalmerio.mc.client.android.http.OrderPhotoHttpHelper;
import com.dalmerio.mc.client.android.http.OrderPhotoHttpHelper_Factory;
import com.dalmerio.mc.client.android.infra.logging.EventLogger;
import com.dalmerio.mc.client.android.service.CoreForegroundService;
import com.dalmerio.mc.client.android.service.CoreForegroundService_MembersInjector;
import com.dalmerio.mc.client.android.service.CoreServiceController;
import com.dalmerio.mc.client.android.service.CoreServiceController_Factory;
import com.dalmerio.mc.client.android.service.LogsStatusService;
import com.dalmerio.mc.client.android.service.LogsStatusService_MembersInjector;
import com.dalmerio.mc.client.android.service.SenderService;
import com.dalmerio.mc.client.android.service.SenderService_MembersInjector;
import com.dalmerio.mc.client.android.service.websocket.WebSocketService;
import com.dalmerio.mc.client.android.service.websocket.WebSocketService_MembersInjector;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.ui.activity.MainActivity;
import com.dalmerio.mc.client.android.ui.activity.MainActivity_MembersInjector;
import com.dalmerio.mc.client.android.ui.activity.MainViewModel;
import com.dalmerio.mc.client.android.ui.activity.MainViewModel_Factory;
import com.dalmerio.mc.client.android.ui.activity.base.BaseActivity;
import com.dalmerio.mc.client.android.ui.activity.base.BaseActivity_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.account.AccountScreenFragment;
import com.dalmerio.mc.client.android.ui.fragment.account.AccountScreenFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.account.AccountViewModel;
import com.dalmerio.mc.client.android.ui.fragment.account.AccountViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.SuccessfulCancellationFragment;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.SuccessfulCancellationViewModel;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.SuccessfulCancellationViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.order.OrderFailReasonFragment;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.order.OrderFailReasonViewModel;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.order.OrderFailReasonViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderDetailsFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderDetailsFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderDetailsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderDetailsViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderFormatter;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single.OrderDetailsFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single.OrderDetailsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single.OrderDetailsViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.OrderItemsFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.OrderItemsFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.OrderItemsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.OrderItemsViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.NewOrderItemFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.NewOrderItemFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.NewOrderItemViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.NewOrderItemViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan.ScanFieldFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan.ScanFieldViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan.ScanFieldViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.descriptions.DescriptionOrderItemFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason.ItemFailReasonFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason.ItemFailReasonViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason.ItemFailReasonViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.ScanFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.ScanViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.ScanViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem.OrderItemInformationFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem.OrderItemInformationFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem.OrderItemInformationViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem.OrderItemInformationViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.RunDetailsFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.RunDetailsFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.RunDetailsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.RunDetailsViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.signature.SignatureFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.signature.SignatureFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.signature.SignatureViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.signature.SignatureViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.instructions.InstructionsFragment;
import com.dalmerio.mc.client.android.ui.fragment.login.LoginScreenFragment;
import com.dalmerio.mc.client.android.ui.fragment.login.LoginScreenFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.login.LoginViewModel;
import com.dalmerio.mc.client.android.ui.fragment.login.LoginViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.MapRunDetailsFragment;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.MapRunDetailsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.MapRunDetailsViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.runs.item.MapRunItemFragment;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.runs.item.MapRunItemFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.runs.item.MapRunItemViewModel;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.runs.item.MapRunItemViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.menu.MenuFragment;
import com.dalmerio.mc.client.android.ui.fragment.menu.MenuFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.menu.MenuViewModel;
import com.dalmerio.mc.client.android.ui.fragment.menu.MenuViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.ConfirmationFragment;
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.ConfirmationFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.ConfirmationViewModel;
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.ConfirmationViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListScreenFragment;
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListScreenFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListViewModel;
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.runlist.detail.CurrentRunListFragment;
import com.dalmerio.mc.client.android.ui.fragment.runlist.detail.CurrentRunListViewModel;
import com.dalmerio.mc.client.android.ui.fragment.runlist.current.CurrentRunListViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.runlist.menu.HistoryRunListFragment;
import com.dalmerio.mc.client.android.ui.fragment.runlist.menu.HistoryRunListViewModel;
import com.dalmerio.mc.client.android.ui.fragment.runlist.history.HistoryRunListViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.search.OrderListFragment;
import com.dalmerio.mc.client.android.ui.fragment.search.OrderListViewModel;
import com.dalmerio.mc.client.android.ui.fragment.search.OrderListViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.search.SearchFragment;
import com.dalmerio.mc.client.android.ui.fragment.search.SearchFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.search.SearchViewModel;
import com.dalmerio.mc.client.android.ui.fragment.search.SearchViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.settings.SettingsFragment;
import com.dalmerio.mc.client.android.ui.fragment.settings.SettingsFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.settings.SettingsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.settings.SettingsViewModel_Factory;
import com.dalmerio.mc.client.android.util.ActivityUtils;
import com.dalmerio.mc.client.android.util.ActivityUtils_Factory;
import com.dalmerio.mc.client.android.util.ContextHelper_Factory;
import com.dalmerio.mc.client.android.util.DateFormatter;
import com.dalmerio.mc.client.android.util.DateFormatter_Factory;
import com.dalmerio.mc.client.android.util.DeviceInfo;
import com.dalmerio.mc.client.android.util.DeviceInfo_Factory;
import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.FormatUtils_Factory;
import com.dalmerio.mc.client.android.util.ImageFileManager;
import com.dalmerio.mc.client.android.util.ImageFileManager_Factory;
import com.dalmerio.mc.client.android.util.ImageLoader;
import com.dalmerio.mc.client.android.util.ImageLoader_Factory;
import com.dalmerio.mc.client.android.util.JobSaverConfig;
import com.dalmerio.mc.client.android.util.NonValidStatusReporter;
import com.dalmerio.mc.client.android.util.NotificationHelper;
import com.dalmerio.mc.client.android.util.OrderPolicy;
import com.dalmerio.mc.client.android.util.OrderPolicy_Factory;
import com.dalmerio.mc.client.android.util.RunSorter;
import com.dalmerio.mc.client.android.util.SearchHistoryStore;
import com.dalmerio.mc.client.android.util.SessionStore;
import com.dalmerio.mc.client.android.util.SessionStore_Factory;
import com.dalmerio.mc.client.android.util.SoundPlayer;
import com.dalmerio.mc.client.android.util.SoundPlayer_Factory;
import com.dalmerio.mc.client.android.util.WebSocketMessageCodec;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;
import com.dalmerio.mc.client.android.util.navigation.NavigatorLauncher;
import com.dalmerio.mc.client.android.util.navigation.NavigatorLauncher_Factory;
import com.dalmerio.mc.client.android.util.navigation.NavigatorSelector;
import com.dalmerio.mc.client.android.util.navigation.NavigatorSelector_Factory;
import com.dalmerio.mc.client.android.util.order.OrderActionHandler;
import com.dalmerio.mc.client.android.util.order.OrderActionHandler_Factory;
import com.dalmerio.mc.client.android.util.scheduling.TaskScheduler;
import com.dalmerio.mc.client.android.util.update.UpdateChecker;
import com.dalmerio.mc.client.android.util.update.UpdateChecker_Factory;
import com.dalmerio.mc.client.android.util.worktime.WorkTimeTracker;
import com.dalmerio.mc.client.android.view.AppViewModel;
import com.dalmerio.mc.client.android.view.AppViewModel_Factory;
import com.dalmerio.mc.client.android.view.base.BaseFragment_MembersInjector;
import com.dalmerio.mc.client.android.view.base.Navigator;
import com.dalmerio.mc.client.android.view.base.Navigator_Factory;
import com.dalmerio.mc.client.android.view.base.details.order.common.OrderDetailsBaseFragment_MembersInjector;
import com.dalmerio.mc.client.android.dialog.AttachmentDialog;
import com.dalmerio.mc.client.android.dialog.InputDialog;
import com.dalmerio.mc.client.android.view.map.common.MapHelper_Factory;
import com.dalmerio.mc.client.android.inject.repository.GoogleMapFragment;
import com.dalmerio.mc.client.android.view.map.google.GoogleMapViewModel;
import com.dalmerio.mc.client.android.view.map.google.GoogleMapViewModel_Factory;
import com.dalmerio.mc.client.android.inject.service.RouteMapFragment;
import com.dalmerio.mc.client.android.view.map.route.RouteMapViewModel;
import com.dalmerio.mc.client.android.view.map.route.RouteMapViewModel_Factory;
import com.dalmerio.mc.client.android.view.widget.OrderActionView;
import com.dalmerio.mc.client.android.view.widget.OrderActionView_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import java.util.Locale;
import java.util.Map;

/**
 * The Dagger component for the app. It creates one provider per binding in initialize and
 * initialize2, then injects the application, four services, OrderActionView, two activities and
 * the fragments registered for them.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Provider fields are assigned only in initialize and initialize2 and are not reassigned
     * afterwards.
     */
    private g.a.a<JobSaver> jobSaverProvider;
    private g.a.a<SearchHistoryStore> searchHistoryStoreProvider;
    private g.a.a<SoundPlayer> soundPlayerProvider;
    private SearchViewModel_Factory searchViewModelProvider;
    private g.a.a<CoroutineDispatchers> coroutineDispatchersProvider;
    private OrderListViewModel_Factory orderListViewModelProvider;
    private g.a.a<JobRunner> jobRunnerProvider;
    private OrderDetailsViewModel_Factory orderDetailsViewModelProvider;
    private g.a.a<AttachMessageSubject> attachMessageSubjectProvider;
    private MapRunDetailsViewModel_Factory mapRunDetailsViewModelProvider;
    private g.a.a<WebSocketMessageCodec> webSocketMessageCodecProvider;
    private g.a.a<LocationTracker> locationTrackerProvider;
    private g.a.a<ConnectivityManager> connectivityManagerProvider;
    private SignatureViewModel_Factory signatureViewModelProvider;
    private g.a.a<NetworkConnectionRepository> networkConnectionRepositoryProvider;
    private MapRunItemViewModel_Factory mapRunItemViewModelProvider;
    private g.a.a<OrderPhotoHttpHelper> orderPhotoHttpHelperProvider;
    private GroupOrderDetailsViewModel_Factory groupOrderDetailsViewModelProvider;
    private g.a.a<ImageFileManager> imageFileManagerProvider;
    private HistoryRunListViewModel_Factory historyRunListViewModelProvider;
    private g.a.a<WorkTimeTracker> workTimeTrackerProvider;
    private CurrentRunListViewModel_Factory currentRunListViewModelProvider;
    private g.a.a<ActivityUtils> activityUtilsProvider;
    private OrderFailReasonViewModel_Factory orderFailReasonViewModelProvider;
    private g.a.a<AccountScreenFragmentSubcomponent.Builder> accountScreenFragmentBuilderProvider;
    private ConfirmationViewModel_Factory confirmationViewModelProvider;
    private g.a.a<LoginScreenFragmentSubcomponent.Builder> loginScreenFragmentBuilderProvider;
    private AccountViewModel_Factory accountViewModelProvider;
    private g.a.a<MenuFragmentSubcomponent.Builder> menuFragmentBuilderProvider;
    private AppViewModel_Factory appViewModelProvider;
    private g.a.a<RunDetailsFragmentSubcomponent.Builder> runDetailsFragmentBuilderProvider;
    private DeliveryViewModel_Factory deliveryViewModelProvider;
    private g.a.a<RunListScreenFragmentSubcomponent.Builder> runListScreenFragmentBuilderProvider;
    private ContextHelper_Factory contextHelperProvider;
    private g.a.a<MapRunDetailsFragmentSubcomponent.Builder> mapRunDetailsFragmentBuilderProvider;
    private MainViewModel_Factory mainViewModelProvider;
    private g.a.a<SearchFragmentSubcomponent.Builder> searchFragmentBuilderProvider;
    private AttachmentsViewModel_Factory attachmentsViewModelProvider;
    private g.a.a<OrderListFragmentSubcomponent.Builder> orderListFragmentBuilderProvider;
    private OrderItemsViewModel_Factory orderItemsViewModelProvider;
    private g.a.a<MapRunItemFragmentSubcomponent.Builder> mapRunItemFragmentBuilderProvider;
    private NewOrderItemViewModel_Factory newOrderItemViewModelProvider;
    private g.a.a<OrderDetailsFragmentSubcomponent.Builder> orderDetailsFragmentBuilderProvider;
    private OrderItemInformationViewModel_Factory orderItemInformationViewModelProvider;
    private g.a.a<GroupOrderDetailsFragmentSubcomponent.Builder> groupOrderDetailsFragmentBuilderProvider;
    private ItemFailReasonViewModel_Factory itemFailReasonViewModelProvider;
    private g.a.a<SignatureFragmentSubcomponent.Builder> signatureFragmentBuilderProvider;
    private SettingsViewModel_Factory settingsViewModelProvider;
    private g.a.a<CurrentRunListFragmentSubcomponent.Builder> currentRunListFragmentBuilderProvider;
    private ScanViewModel_Factory scanViewModelProvider;
    private g.a.a<HistoryRunListFragmentSubcomponent.Builder> historyRunListFragmentBuilderProvider;
    private ScanFieldViewModel_Factory scanFieldViewModelProvider;
    private g.a.a<BaseActivitySubcomponent.Builder> activityBuilderProvider;
    private g.a.a<InstructionsFragmentSubcomponent.Builder> instructionsFragmentBuilderProvider;
    private MapHelper_Factory mapHelperProvider;
    private g.a.a<MainActivitySubcomponent.Builder> mainActivityBuilderProvider;
    private g.a.a<InputDialogSubcomponent.Builder> inputDialogBuilderProvider;
    private g.a.a<RouteLoader> routeLoaderProvider;
    private g.a.a<Application> applicationInstanceProvider;
    private g.a.a<AttachmentDialogSubcomponent.Builder> attachmentDialogBuilderProvider;
    private GoogleMapViewModel_Factory googleMapViewModelProvider;
    private g.a.a<SharedPreferences> sharedPreferencesProvider;
    private g.a.a<OrderFailReasonFragmentSubcomponent.Builder> orderFailReasonFragmentBuilderProvider;
    private RouteMapViewModel_Factory routeMapViewModelProvider;
    private g.a.a<AppSettings.SettingsEditor> settingsEditorProvider;
    private g.a.a<ConfirmationFragmentSubcomponent.Builder> confirmationFragmentBuilderProvider;
    private SuccessfulCancellationViewModel_Factory successfulCancellationViewModelProvider;
    private g.a.a<DeviceInfo> deviceInfoProvider;
    private g.a.a<SuccessfulCancellationFragmentSubcomponent.Builder> successfulCancellationFragmentBuilderProvider;
    private g.a.a<Map<Class<? extends androidx.lifecycle.g0>, g.a.a<androidx.lifecycle.g0>>> viewModelMapProvider;
    /**
     * Despite its name, this field supplies AppSettings, not the Application. Every member
     * injected as "settings" comes from here. The Application itself is
     * applicationInstanceProvider.
     */
    private g.a.a<AppSettings> applicationProvider;
    private g.a.a<DeliveryFragmentSubcomponent.Builder> deliveryFragmentBuilderProvider;
    private g.a.a<ViewModelFactory> viewModelFactoryProvider;
    private g.a.a<Context> contextProvider;
    private g.a.a<AttachmentsFragmentSubcomponent.Builder> attachmentsFragmentBuilderProvider;
    private g.a.a<Navigator> navigatorProvider;
    private g.a.a<CoreServiceController> coreServiceControllerProvider;
    private g.a.a<OrderItemsFragmentSubcomponent.Builder> orderItemsFragmentBuilderProvider;
    private g.a.a<UpdateChecker> updateCheckerProvider;
    private g.a.a<LoginManager> loginManagerProvider;
    private g.a.a<NewOrderItemFragmentSubcomponent.Builder> newOrderItemFragmentBuilderProvider;
    private g.a.a<NavigatorSelector> navigatorSelectorProvider;
    private g.a.a<SessionStore> sessionStoreProvider;
    private g.a.a<DescriptionOrderItemFragmentSubcomponent.Builder> descriptionOrderItemFragmentBuilderProvider;
    private g.a.a<NavigatorLauncher> navigatorLauncherProvider;
    private g.a.a<Locale> localeProvider;
    private g.a.a<OrderItemInformationFragmentSubcomponent.Builder> orderItemInformationFragmentBuilderProvider;
    private g.a.a<ImageLoader> imageLoaderProvider;
    private g.a.a<DateFormatter> dateFormatterProvider;
    private g.a.a<ItemFailReasonFragmentSubcomponent.Builder> itemFailReasonFragmentBuilderProvider;
    private g.a.a<EventLogger> eventLoggerProvider;
    private g.a.a<SettingsFragmentSubcomponent.Builder> settingsFragmentBuilderProvider;
    private g.a.a<Clock> clockProvider;
    private g.a.a<ScanFragmentSubcomponent.Builder> scanFragmentBuilderProvider;
    private g.a.a<HttpClient> httpClientProvider;
    private g.a.a<ScanFieldFragmentSubcomponent.Builder> scanFieldFragmentBuilderProvider;
    private g.a.a<LocalizationUtils> localizationUtilsProvider;
    private g.a.a<GoogleMapFragmentSubcomponent.Builder> googleMapFragmentBuilderProvider;
    private g.a.a<FormatUtils> formatUtilsProvider;
    private g.a.a<RouteMapFragmentSubcomponent.Builder> routeMapFragmentBuilderProvider;
    private g.a.a<MxDb> mxDbProvider;
    private g.a.a<LoginInteractor> loginInteractorProvider;
    private g.a.a<OrderPolicy> orderPolicyProvider;
    private g.a.a<ConnectionRepository> connectionRepositoryProvider;
    private g.a.a<JobsStore> jobsStoreProvider;
    private LoginViewModel_Factory loginViewModelProvider;
    private g.a.a<OrderActionProcessor> orderActionProcessorProvider;
    private MenuViewModel_Factory menuViewModelProvider;
    private g.a.a<OrderActionHandler> orderActionHandlerProvider;
    private g.a.a<NonValidStatusReporter> nonValidStatusReporterProvider;
    private g.a.a<RouteRepository> routeRepositoryProvider;
    private RunDetailsViewModel_Factory runDetailsViewModelProvider;
    private g.a.a<TaskScheduler> taskSchedulerProvider;
    private g.a.a<RunSorter> runSorterProvider;
    private g.a.a<JobSaverConfig> jobSaverConfigProvider;
    private RunListViewModel_Factory runListViewModelProvider;

    /**
     * A fresh Builder is returned on each call. Components built from separate builders share no
     * providers.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * A new dispatching injector is built on each call from the activity factory map. In this
     * class it is called only when McAndroidApplication is injected.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return dagger.android.c_2.a(activityInjectorFactories());
    }

    /**
     * A new LogUploader is created on every call from the current HttpClient and AppSettings. Each
     * WebSocketService injection therefore gets its own instance.
     */
    private LogUploader logUploader() {
        return new LogUploader(httpClientProvider.get(), applicationProvider.get());
    }

    /**
     * Only BaseActivity and MainActivity are registered. An activity class absent from this map
     * has no injector factory here. The raw casts let each builder provider fit the map's wildcard
     * value type.
     */
    private Map<Class<? extends Activity>, g.a.a<dagger.android.b_2.b_3<? extends Activity>>> activityInjectorFactories() {
        return com.google.common.collect.j_2.g(BaseActivity.class, (g.a.a) activityBuilderProvider,
                MainActivity.class, (g.a.a) mainActivityBuilderProvider);
    }

    /**
     * A new NotificationHelper is created on every call from jobRunnerProvider and
     * contextProvider. CoreForegroundService and WebSocketService each receive a separate
     * instance.
     */
    private NotificationHelper notificationHelper() {
        return new NotificationHelper(jobRunnerProvider.get(), contextProvider.get());
    }

    /**
     * Providers are assigned in dependency order. Each factory receives the provider fields as
     * they stand when create is called, so a field must be assigned above every line that passes
     * it on. A binding moved below one of its consumers leaves that consumer holding null.
     */
    private void initialize(Builder builder) {
        // Each get() returns a new builder. The activity set on one builder is therefore never
        // seen by another injection.
        activityBuilderProvider = new g.a.a<BaseActivitySubcomponent.Builder>() {
            @Override
            public BaseActivitySubcomponent.Builder get() {
                return new BaseActivitySubcomponentBuilder();
            }
        };
        mainActivityBuilderProvider = new g.a.a<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        // The Application given to the Builder is the root of every context-based binding below:
        // preferences, Context, Locale, the database, device info, localization and image files
        // all derive from it.
        applicationInstanceProvider = e.b.e_2.a(builder.application);
        // Preferences come straight from the Application. The settings editor and AppSettings both
        // read them, so this is assigned before either.
        sharedPreferencesProvider = e.b.c_2.a(PreferencesFactory.create(builder.appModule, applicationInstanceProvider));
        // The settings editor is built on the same preferences provider that AppSettings receives
        // next.
        settingsEditorProvider = e.b.c_2.a(SettingsEditorFactory.create(builder.appModule, sharedPreferencesProvider));
        deviceInfoProvider = e.b.c_2.a(DeviceInfo_Factory.create(applicationInstanceProvider));
        // AppSettings takes the settings editor, shared preferences and device info, so those
        // three providers must stay above this line. Almost every later binding takes
        // applicationProvider, so this line must stay near the top.
        applicationProvider = e.b.c_2.a(AppSettingsFactory.create(builder.appModule, settingsEditorProvider,
                sharedPreferencesProvider, deviceInfoProvider));
        // Context is derived from the Application through AppModule. CoreServiceController,
        // SoundPlayer, ConnectivityManager, LocationTracker, ContextHelper and NotificationHelper
        // all take it.
        contextProvider = e.b.c_2.a(ContextFactory.create(builder.appModule, applicationInstanceProvider));
        coreServiceControllerProvider = e.b.c_2.a(CoreServiceController_Factory.create(contextProvider));
        // LoginManager takes CoreServiceController, which takes Context. Both must therefore be in
        // place before the HTTP client, which takes LoginManager.
        loginManagerProvider = e.b.c_2.a(LoginManager_Factory.create(coreServiceControllerProvider));
        // SessionStore takes AppSettings and the settings editor. HttpClient and WebSocketService
        // take it.
        sessionStoreProvider = e.b.c_2.a(SessionStore_Factory.create(applicationProvider, settingsEditorProvider));
        localeProvider = e.b.c_2.a(LocaleFactory.create(builder.appModule, applicationInstanceProvider));
        // DateFormatter depends on the Locale assigned just above.
        dateFormatterProvider = e.b.c_2.a(DateFormatter_Factory.create(localeProvider));
        eventLoggerProvider = e.b.c_2.a(EventLoggerFactory.create(builder.appModule));
        clockProvider = e.b.c_2.a(ClockFactory.create(builder.appModule));
        // HttpClient is built only after AppSettings, LoginManager, SessionStore, the settings
        // editor, DateFormatter, EventLogger and Clock exist. LoginInteractor, JobRunner,
        // OrderPhotoHttpHelper, RouteLoader, LogUploader and several view models take it later.
        httpClientProvider = e.b.c_2.a(HttpClientFactory.create(builder.appModule, applicationProvider,
                loginManagerProvider, sessionStoreProvider, settingsEditorProvider, dateFormatterProvider,
                eventLoggerProvider, clockProvider));
        localizationUtilsProvider = e.b.c_2.a(LocalizationUtils_Factory.create(applicationInstanceProvider));
        formatUtilsProvider = e.b.c_2.a(FormatUtils_Factory.create(localizationUtilsProvider, dateFormatterProvider,
                applicationProvider));
        // The database takes only the Application. JobsStore, OrderActionProcessor,
        // RouteRepository and JobSaver all take it, so it precedes them.
        mxDbProvider = e.b.c_2.a(DatabaseFactory.create(builder.appModule, applicationInstanceProvider));
        orderPolicyProvider = e.b.c_2.a(OrderPolicy_Factory.create(applicationProvider));
        // JobsStore needs the database, device info and AppSettings, all of which are assigned
        // above.
        jobsStoreProvider = e.b.c_2.a(JobsStoreFactory.create(builder.appModule, applicationInstanceProvider,
                mxDbProvider, deviceInfoProvider, applicationProvider));
        // OrderActionProcessor needs OrderPolicy and JobsStore as well as the database, so it
        // follows both of them.
        orderActionProcessorProvider = e.b.c_2.a(OrderActionProcessor_Factory.create(mxDbProvider,
                orderPolicyProvider, applicationProvider, jobsStoreProvider));
        // OrderActionHandler wraps the processor built on the line above.
        orderActionHandlerProvider = e.b.c_2.a(OrderActionHandler_Factory.create(orderActionProcessorProvider));
        // RouteRepository is built from the database only. Many view models and JobSaver take it.
        routeRepositoryProvider = e.b.c_2.a(RouteRepository_Factory.create(mxDbProvider));
        taskSchedulerProvider = e.b.c_2.a(TaskSchedulerFactory.create(builder.utilityModule));
        jobSaverConfigProvider = e.b.c_2.a(JobSaverConfigFactory.create(builder.appModule));
        // JobSaver needs the task scheduler from utilityModule and its own config from appModule.
        // Both are assigned on the two lines above.
        jobSaverProvider = e.b.c_2.a(JobSaver_Factory.create(mxDbProvider, routeRepositoryProvider,
                taskSchedulerProvider, applicationProvider, jobSaverConfigProvider));
        soundPlayerProvider = e.b.c_2.a(SoundPlayer_Factory.create(contextProvider));
        coroutineDispatchersProvider = e.b.c_2.a(CoroutineDispatchersFactory.create(builder.utilityModule));
        // JobRunner closes a long chain: HttpClient, JobSaver, LocalizationUtils, AppSettings,
        // SoundPlayer, Clock and the coroutine dispatchers must all be assigned first.
        // NotificationHelper, WebSocketService and several view models and fragments take it.
        jobRunnerProvider = e.b.c_2.a(JobRunner_Factory.create(httpClientProvider, jobSaverProvider,
                localizationUtilsProvider, applicationProvider, soundPlayerProvider, clockProvider,
                coroutineDispatchersProvider));
        attachMessageSubjectProvider = e.b.c_2.a(AttachMessageSubject_Factory.create());
        webSocketMessageCodecProvider = e.b.c_2.a(WebSocketMessageCodecFactory.create(builder.appModule));
        // ConnectivityManager is obtained through Context, so contextProvider must already be
        // assigned. Both connection repositories depend on it.
        connectivityManagerProvider = e.b.c_2.a(ConnectivityManagerFactory.create(builder.appModule, contextProvider));
        // This repository and connectionRepositoryProvider are separate bindings built from the
        // same ConnectivityManager and EventLogger. RunListViewModel and WebSocketService take
        // this one; LoginViewModel takes the other.
        networkConnectionRepositoryProvider = e.b.c_2.a(NetworkConnectionRepository_Factory.create(
                connectivityManagerProvider, eventLoggerProvider));
        orderPhotoHttpHelperProvider = e.b.c_2.a(OrderPhotoHttpHelper_Factory.create(httpClientProvider));
        imageFileManagerProvider = e.b.c_2.a(ImageFileManager_Factory.create(applicationInstanceProvider));
        // WorkTimeTracker comes from utilityModule and takes AppSettings and device info.
        // MainViewModel and SenderService take it.
        workTimeTrackerProvider = e.b.c_2.a(WorkTimeTrackerFactory.create(builder.utilityModule, applicationProvider,
                deviceInfoProvider));
        activityUtilsProvider = e.b.c_2.a(ActivityUtils_Factory.create());
        // As with the activity builders, every fragment builder provider hands out a new builder
        // per get(). A builder's fragment field belongs to one injection only.
        accountScreenFragmentBuilderProvider = new g.a.a<AccountScreenFragmentSubcomponent.Builder>() {
            @Override
            public AccountScreenFragmentSubcomponent.Builder get() {
                return new AccountScreenFragmentSubcomponentBuilder();
            }
        };
        loginScreenFragmentBuilderProvider = new g.a.a<LoginScreenFragmentSubcomponent.Builder>() {
            @Override
            public LoginScreenFragmentSubcomponent.Builder get() {
                return new LoginScreenFragmentSubcomponentBuilder();
            }
        };
        menuFragmentBuilderProvider = new g.a.a<MenuFragmentSubcomponent.Builder>() {
            @Override
            public MenuFragmentSubcomponent.Builder get() {
                return new MenuFragmentSubcomponentBuilder();
            }
        };
        runDetailsFragmentBuilderProvider = new g.a.a<RunDetailsFragmentSubcomponent.Builder>() {
            @Override
            public RunDetailsFragmentSubcomponent.Builder get() {
                return new RunDetailsFragmentSubcomponentBuilder();
            }
        };
        runListScreenFragmentBuilderProvider = new g.a.a<RunListScreenFragmentSubcomponent.Builder>() {
            @Override
            public RunListScreenFragmentSubcomponent.Builder get() {
                return new RunListScreenFragmentSubcomponentBuilder();
            }
        };
        mapRunDetailsFragmentBuilderProvider = new g.a.a<MapRunDetailsFragmentSubcomponent.Builder>() {
            @Override
            public MapRunDetailsFragmentSubcomponent.Builder get() {
                return new MapRunDetailsFragmentSubcomponentBuilder();
            }
        };
        searchFragmentBuilderProvider = new g.a.a<SearchFragmentSubcomponent.Builder>() {
            @Override
            public SearchFragmentSubcomponent.Builder get() {
                return new SearchFragmentSubcomponentBuilder();
            }
        };
        orderListFragmentBuilderProvider = new g.a.a<OrderListFragmentSubcomponent.Builder>() {
            @Override
            public OrderListFragmentSubcomponent.Builder get() {
                return new OrderListFragmentSubcomponentBuilder();
            }
        };
        mapRunItemFragmentBuilderProvider = new g.a.a<MapRunItemFragmentSubcomponent.Builder>() {
            @Override
            public MapRunItemFragmentSubcomponent.Builder get() {
                return new MapRunItemFragmentSubcomponentBuilder();
            }
        };
        orderDetailsFragmentBuilderProvider = new g.a.a<OrderDetailsFragmentSubcomponent.Builder>() {
            @Override
            public OrderDetailsFragmentSubcomponent.Builder get() {
                return new OrderDetailsFragmentSubcomponentBuilder();
            }
        };
        groupOrderDetailsFragmentBuilderProvider = new g.a.a<GroupOrderDetailsFragmentSubcomponent.Builder>() {
            @Override
            public GroupOrderDetailsFragmentSubcomponent.Builder get() {
                return new GroupOrderDetailsFragmentSubcomponentBuilder();
            }
        };
        signatureFragmentBuilderProvider = new g.a.a<SignatureFragmentSubcomponent.Builder>() {
            @Override
            public SignatureFragmentSubcomponent.Builder get() {
                return new SignatureFragmentSubcomponentBuilder();
            }
        };
        currentRunListFragmentBuilderProvider = new g.a.a<CurrentRunListFragmentSubcomponent.Builder>() {
            @Override
            public CurrentRunListFragmentSubcomponent.Builder get() {
                return new CurrentRunListFragmentSubcomponentBuilder();
            }
        };
        historyRunListFragmentBuilderProvider = new g.a.a<HistoryRunListFragmentSubcomponent.Builder>() {
            @Override
            public HistoryRunListFragmentSubcomponent.Builder get() {
                return new HistoryRunListFragmentSubcomponentBuilder();
            }
        };
        instructionsFragmentBuilderProvider = new g.a.a<InstructionsFragmentSubcomponent.Builder>() {
            @Override
            public InstructionsFragmentSubcomponent.Builder get() {
                return new InstructionsFragmentSubcomponentBuilder();
            }
        };
        inputDialogBuilderProvider = new g.a.a<InputDialogSubcomponent.Builder>() {
            @Override
            public InputDialogSubcomponent.Builder get() {
                return new InputDialogSubcomponentBuilder();
            }
        };
        attachmentDialogBuilderProvider = new g.a.a<AttachmentDialogSubcomponent.Builder>() {
            @Override
            public AttachmentDialogSubcomponent.Builder get() {
                return new AttachmentDialogSubcomponentBuilder();
            }
        };
        orderFailReasonFragmentBuilderProvider = new g.a.a<OrderFailReasonFragmentSubcomponent.Builder>() {
            @Override
            public OrderFailReasonFragmentSubcomponent.Builder get() {
                return new OrderFailReasonFragmentSubcomponentBuilder();
            }
        };
        confirmationFragmentBuilderProvider = new g.a.a<ConfirmationFragmentSubcomponent.Builder>() {
            @Override
            public ConfirmationFragmentSubcomponent.Builder get() {
                return new ConfirmationFragmentSubcomponentBuilder();
            }
        };
        successfulCancellationFragmentBuilderProvider = new g.a.a<SuccessfulCancellationFragmentSubcomponent.Builder>() {
            @Override
            public SuccessfulCancellationFragmentSubcomponent.Builder get() {
                return new SuccessfulCancellationFragmentSubcomponentBuilder();
            }
        };
        deliveryFragmentBuilderProvider = new g.a.a<DeliveryFragmentSubcomponent.Builder>() {
            @Override
            public DeliveryFragmentSubcomponent.Builder get() {
                return new DeliveryFragmentSubcomponentBuilder();
            }
        };
        attachmentsFragmentBuilderProvider = new g.a.a<AttachmentsFragmentSubcomponent.Builder>() {
            @Override
            public AttachmentsFragmentSubcomponent.Builder get() {
                return new AttachmentsFragmentSubcomponentBuilder();
            }
        };
        orderItemsFragmentBuilderProvider = new g.a.a<OrderItemsFragmentSubcomponent.Builder>() {
            @Override
            public OrderItemsFragmentSubcomponent.Builder get() {
                return new OrderItemsFragmentSubcomponentBuilder();
            }
        };
        newOrderItemFragmentBuilderProvider = new g.a.a<NewOrderItemFragmentSubcomponent.Builder>() {
            @Override
            public NewOrderItemFragmentSubcomponent.Builder get() {
                return new NewOrderItemFragmentSubcomponentBuilder();
            }
        };
        descriptionOrderItemFragmentBuilderProvider = new g.a.a<DescriptionOrderItemFragmentSubcomponent.Builder>() {
            @Override
            public DescriptionOrderItemFragmentSubcomponent.Builder get() {
                return new DescriptionOrderItemFragmentSubcomponentBuilder();
            }
        };
        orderItemInformationFragmentBuilderProvider = new g.a.a<OrderItemInformationFragmentSubcomponent.Builder>() {
            @Override
            public OrderItemInformationFragmentSubcomponent.Builder get() {
                return new OrderItemInformationFragmentSubcomponentBuilder();
            }
        };
        itemFailReasonFragmentBuilderProvider = new g.a.a<ItemFailReasonFragmentSubcomponent.Builder>() {
            @Override
            public ItemFailReasonFragmentSubcomponent.Builder get() {
                return new ItemFailReasonFragmentSubcomponentBuilder();
            }
        };
        settingsFragmentBuilderProvider = new g.a.a<SettingsFragmentSubcomponent.Builder>() {
            @Override
            public SettingsFragmentSubcomponent.Builder get() {
                return new SettingsFragmentSubcomponentBuilder();
            }
        };
        scanFragmentBuilderProvider = new g.a.a<ScanFragmentSubcomponent.Builder>() {
            @Override
            public ScanFragmentSubcomponent.Builder get() {
                return new ScanFragmentSubcomponentBuilder();
            }
        };
        scanFieldFragmentBuilderProvider = new g.a.a<ScanFieldFragmentSubcomponent.Builder>() {
            @Override
            public ScanFieldFragmentSubcomponent.Builder get() {
                return new ScanFieldFragmentSubcomponentBuilder();
            }
        };
        googleMapFragmentBuilderProvider = new g.a.a<GoogleMapFragmentSubcomponent.Builder>() {
            @Override
            public GoogleMapFragmentSubcomponent.Builder get() {
                return new GoogleMapFragmentSubcomponentBuilder();
            }
        };
        routeMapFragmentBuilderProvider = new g.a.a<RouteMapFragmentSubcomponent.Builder>() {
            @Override
            public RouteMapFragmentSubcomponent.Builder get() {
                return new RouteMapFragmentSubcomponentBuilder();
            }
        };
        loginInteractorProvider = e.b.c_2.a(LoginInteractor_Factory.create(httpClientProvider, settingsEditorProvider));
        // This is the connectivityModule binding. Only LoginViewModel takes it. RunListViewModel
        // and WebSocketService take networkConnectionRepositoryProvider instead.
        connectionRepositoryProvider = e.b.c_2.a(ConnectionRepositoryFactory.create(builder.connectivityModule,
                connectivityManagerProvider, eventLoggerProvider));
        // View model factories are stored as the factory object itself, not passed through
        // e.b.c_2.a as the shared services above are. They are then registered by class in the map
        // built in initialize2.
        loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, httpClientProvider,
                coreServiceControllerProvider, settingsEditorProvider, deviceInfoProvider, loginInteractorProvider,
                soundPlayerProvider, eventLoggerProvider, connectionRepositoryProvider);
        menuViewModelProvider = MenuViewModel_Factory.create(applicationProvider, settingsEditorProvider,
                httpClientProvider, coreServiceControllerProvider, eventLoggerProvider);
        // NonValidStatusReporter is assigned here because the run details view model factory on
        // the next line takes it. Several later view models and MainActivity take it too.
        nonValidStatusReporterProvider = e.b.c_2.a(NonValidStatusReporterFactory.create(builder.appModule));
        runDetailsViewModelProvider = RunDetailsViewModel_Factory.create(routeRepositoryProvider, formatUtilsProvider,
                dateFormatterProvider, orderActionHandlerProvider, applicationProvider, eventLoggerProvider,
                nonValidStatusReporterProvider, jobRunnerProvider);
        // RunSorter is assigned before the run list view model. The history and current run list
        // view models also take it.
        runSorterProvider = e.b.c_2.a(RunSorterFactory.create(builder.appModule));
        runListViewModelProvider = RunListViewModel_Factory.create(jobRunnerProvider, applicationProvider,
                eventLoggerProvider, runSorterProvider, networkConnectionRepositoryProvider);
        // SearchHistoryStore is shared by the search and order list view model factories that
        // follow.
        searchHistoryStoreProvider = e.b.c_2.a(SearchHistoryStoreFactory.create(builder.appModule));
        searchViewModelProvider = SearchViewModel_Factory.create(routeRepositoryProvider, dateFormatterProvider,
                localizationUtilsProvider, orderActionHandlerProvider, formatUtilsProvider, eventLoggerProvider,
                applicationProvider, searchHistoryStoreProvider);
        orderListViewModelProvider = OrderListViewModel_Factory.create(eventLoggerProvider, searchHistoryStoreProvider,
                nonValidStatusReporterProvider);
        orderDetailsViewModelProvider = OrderDetailsViewModel_Factory.create(routeRepositoryProvider,
                formatUtilsProvider, localizationUtilsProvider, applicationProvider, orderPolicyProvider,
                jobsStoreProvider, orderActionProcessorProvider, orderActionHandlerProvider, eventLoggerProvider,
                nonValidStatusReporterProvider, mxDbProvider, settingsEditorProvider, jobRunnerProvider,
                coroutineDispatchersProvider);
        mapRunDetailsViewModelProvider = MapRunDetailsViewModel_Factory.create(routeRepositoryProvider,
                applicationProvider, formatUtilsProvider, jobsStoreProvider, orderActionHandlerProvider,
                eventLoggerProvider);
        // LocationTracker is first needed by the signature view model factory. It must also
        // precede MapHelper and the map view models in initialize2, and the Navigator.
        locationTrackerProvider = e.b.c_2.a(LocationTracker_Factory.create(contextProvider));
        signatureViewModelProvider = SignatureViewModel_Factory.create(mxDbProvider, routeRepositoryProvider,
                nonValidStatusReporterProvider, eventLoggerProvider, locationTrackerProvider);
        mapRunItemViewModelProvider = MapRunItemViewModel_Factory.create(applicationProvider, eventLoggerProvider);
        groupOrderDetailsViewModelProvider = GroupOrderDetailsViewModel_Factory.create(routeRepositoryProvider,
                formatUtilsProvider, orderPolicyProvider, jobsStoreProvider, orderActionProcessorProvider,
                applicationProvider, orderActionHandlerProvider, eventLoggerProvider, settingsEditorProvider,
                jobRunnerProvider);
        historyRunListViewModelProvider = HistoryRunListViewModel_Factory.create(routeRepositoryProvider,
                eventLoggerProvider, runSorterProvider);
        currentRunListViewModelProvider = CurrentRunListViewModel_Factory.create(routeRepositoryProvider,
                eventLoggerProvider, runSorterProvider);
        orderFailReasonViewModelProvider = OrderFailReasonViewModel_Factory.create(applicationProvider,
                routeRepositoryProvider, eventLoggerProvider);
        confirmationViewModelProvider = ConfirmationViewModel_Factory.create(applicationProvider, mxDbProvider,
                orderActionProcessorProvider, routeRepositoryProvider, eventLoggerProvider,
                nonValidStatusReporterProvider, imageFileManagerProvider);
        accountViewModelProvider = AccountViewModel_Factory.create(applicationProvider, settingsEditorProvider);
        appViewModelProvider = AppViewModel_Factory.create(clockProvider);
        deliveryViewModelProvider = DeliveryViewModel_Factory.create(mxDbProvider, routeRepositoryProvider,
                orderActionProcessorProvider, orderPolicyProvider, applicationProvider, formatUtilsProvider,
                eventLoggerProvider, jobRunnerProvider, coroutineDispatchersProvider);
        // This factory feeds only MainViewModel. It is kept in a field so the next line can pass
        // it on.
        contextHelperProvider = ContextHelper_Factory.create(contextProvider);
        mainViewModelProvider = MainViewModel_Factory.create(loginManagerProvider, workTimeTrackerProvider,
                settingsEditorProvider, contextHelperProvider);
        attachmentsViewModelProvider = AttachmentsViewModel_Factory.create(mxDbProvider, httpClientProvider,
                eventLoggerProvider);
        orderItemsViewModelProvider = OrderItemsViewModel_Factory.create(routeRepositoryProvider, applicationProvider,
                mxDbProvider, eventLoggerProvider, coroutineDispatchersProvider);
        newOrderItemViewModelProvider = NewOrderItemViewModel_Factory.create(mxDbProvider, applicationProvider,
                eventLoggerProvider);
        orderItemInformationViewModelProvider = OrderItemInformationViewModel_Factory.create(mxDbProvider,
                locationTrackerProvider, applicationProvider, eventLoggerProvider, coroutineDispatchersProvider);
    }

    private void initialize2(Builder builder) {
        itemFailReasonViewModelProvider = ItemFailReasonViewModel_Factory.create(mxDbProvider, applicationProvider);
        settingsViewModelProvider = SettingsViewModel_Factory.create(applicationProvider, settingsEditorProvider,
                eventLoggerProvider);
        scanViewModelProvider = ScanViewModel_Factory.create(mxDbProvider, applicationProvider, soundPlayerProvider,
                eventLoggerProvider);
        scanFieldViewModelProvider = ScanFieldViewModel_Factory.create(mxDbProvider, applicationProvider,
                soundPlayerProvider);
        // MapHelper needs Context, LocationTracker and DateFormatter from initialize. The
        // GoogleMap and RouteMap view model factories below share it.
        mapHelperProvider = MapHelper_Factory.create(contextProvider, locationTrackerProvider, dateFormatterProvider);
        // RouteLoader must be assigned before the two map view model factories that take it.
        routeLoaderProvider = e.b.c_2.a(RouteLoader_Factory.create(httpClientProvider, jobsStoreProvider));
        // The Google map view model receives shared preferences directly as well as AppSettings.
        googleMapViewModelProvider = GoogleMapViewModel_Factory.create(mxDbProvider, jobsStoreProvider,
                routeRepositoryProvider, mapHelperProvider, routeLoaderProvider, sharedPreferencesProvider,
                applicationProvider, locationTrackerProvider);
        // This takes the same inputs as the Google map view model, except for LocationTracker.
        routeMapViewModelProvider = RouteMapViewModel_Factory.create(mxDbProvider, jobsStoreProvider,
                routeRepositoryProvider, mapHelperProvider, routeLoaderProvider, sharedPreferencesProvider,
                applicationProvider);
        successfulCancellationViewModelProvider = SuccessfulCancellationViewModel_Factory.create(mxDbProvider,
                orderActionProcessorProvider, eventLoggerProvider, coroutineDispatchersProvider);
        // View model class -> view model provider, used by the shared ViewModelFactory.
        e.b.f_2.b_2 viewModels = e.b.f_2.b(30);
        viewModels.c(LoginViewModel.class, loginViewModelProvider);
        viewModels.c(MenuViewModel.class, menuViewModelProvider);
        viewModels.c(RunDetailsViewModel.class, runDetailsViewModelProvider);
        viewModels.c(RunListViewModel.class, runListViewModelProvider);
        viewModels.c(SearchViewModel.class, searchViewModelProvider);
        viewModels.c(OrderListViewModel.class, orderListViewModelProvider);
        viewModels.c(OrderDetailsViewModel.class, orderDetailsViewModelProvider);
        viewModels.c(MapRunDetailsViewModel.class, mapRunDetailsViewModelProvider);
        viewModels.c(SignatureViewModel.class, signatureViewModelProvider);
        viewModels.c(MapRunItemViewModel.class, mapRunItemViewModelProvider);
        viewModels.c(GroupOrderDetailsViewModel.class, groupOrderDetailsViewModelProvider);
        viewModels.c(HistoryRunListViewModel.class, historyRunListViewModelProvider);
        viewModels.c(CurrentRunListViewModel.class, currentRunListViewModelProvider);
        viewModels.c(OrderFailReasonViewModel.class, orderFailReasonViewModelProvider);
        viewModels.c(ConfirmationViewModel.class, confirmationViewModelProvider);
        viewModels.c(AccountViewModel.class, accountViewModelProvider);
        viewModels.c(AppViewModel.class, appViewModelProvider);
        viewModels.c(DeliveryViewModel.class, deliveryViewModelProvider);
        viewModels.c(MainViewModel.class, mainViewModelProvider);
        viewModels.c(AttachmentsViewModel.class, attachmentsViewModelProvider);
        viewModels.c(OrderItemsViewModel.class, orderItemsViewModelProvider);
        viewModels.c(NewOrderItemViewModel.class, newOrderItemViewModelProvider);
        viewModels.c(OrderItemInformationViewModel.class, orderItemInformationViewModelProvider);
        viewModels.c(ItemFailReasonViewModel.class, itemFailReasonViewModelProvider);
        viewModels.c(SettingsViewModel.class, settingsViewModelProvider);
        viewModels.c(ScanViewModel.class, scanViewModelProvider);
        viewModels.c(ScanFieldViewModel.class, scanFieldViewModelProvider);
        viewModels.c(GoogleMapViewModel.class, googleMapViewModelProvider);
        viewModels.c(RouteMapViewModel.class, routeMapViewModelProvider);
        viewModels.c(SuccessfulCancellationViewModel.class, successfulCancellationViewModelProvider);
        // The map provider is taken only after all 30 entries are added. A view model class
        // without an entry has no provider in this component.
        viewModelMapProvider = viewModels.b();
        // The ViewModelFactory is built from the finished map. Every fragment and activity
        // injection reads it, so it must be assigned before any inject call, which the constructor
        // ensures.
        viewModelFactoryProvider = e.b.c_2.a(ViewModelFactory_Factory.create(viewModelMapProvider));
        // Navigator takes LocalizationUtils and LocationTracker, both assigned in initialize.
        // Nearly every fragment and both activities take it.
        navigatorProvider = e.b.c_2.a(Navigator_Factory.create(localizationUtilsProvider, locationTrackerProvider));
        updateCheckerProvider = e.b.c_2.a(UpdateChecker_Factory.create(applicationProvider));
        navigatorSelectorProvider = e.b.c_2.a(NavigatorSelector_Factory.create(applicationProvider));
        // NavigatorLauncher needs NavigatorSelector, assigned just above, plus Context and
        // JobsStore.
        navigatorLauncherProvider = e.b.c_2.a(NavigatorLauncher_Factory.create(applicationProvider,
                navigatorSelectorProvider, contextProvider, jobsStoreProvider));
        imageLoaderProvider = e.b.c_2.a(ImageLoader_Factory.create());
    }

    /**
     * CoreForegroundService gets AppSettings and JobsStore from providers and a new
     * NotificationHelper built for this injection.
     */
    private CoreForegroundService injectCoreForegroundService(CoreForegroundService service) {
        CoreForegroundService_MembersInjector.injectSettings(service, applicationProvider.get());
        CoreForegroundService_MembersInjector.injectJobsStore(service, jobsStoreProvider.get());
        CoreForegroundService_MembersInjector.injectNotificationHelper(service, notificationHelper());
        return service;
    }

    /**
     * OrderActionView takes FormatUtils and OrderActionHandler, the same bindings the order view
     * models use.
     */
    private OrderActionView injectOrderActionView(OrderActionView view) {
        OrderActionView_MembersInjector.injectFormatUtils(view, formatUtilsProvider.get());
        OrderActionView_MembersInjector.injectOrderActionHandler(view, orderActionHandlerProvider.get());
        return view;
    }

    /**
     * LogsStatusService receives AppSettings, the database and JobsStore.
     */
    private LogsStatusService injectLogsStatusService(LogsStatusService service) {
        LogsStatusService_MembersInjector.injectSettings(service, applicationProvider.get());
        LogsStatusService_MembersInjector.injectDatabase(service, mxDbProvider.get());
        LogsStatusService_MembersInjector.injectJobsStore(service, jobsStoreProvider.get());
        return service;
    }

    /**
     * The activity injector is assembled here, at injection time, from the two activity builder
     * providers. Those providers are assigned at the top of initialize, so the application must be
     * injected only after construction.
     */
    private McAndroidApplication injectMcAndroidApplication(McAndroidApplication application) {
        McAndroidApplication_MembersInjector.injectActivityInjector(application, activityInjector());
        McAndroidApplication_MembersInjector.injectSettings(application, applicationProvider.get());
        McAndroidApplication_MembersInjector.injectSettingsEditor(application, settingsEditorProvider.get());
        McAndroidApplication_MembersInjector.injectHttpClient(application, httpClientProvider.get());
        return application;
    }

    /**
     * SenderService receives fourteen members. Each is read from its provider at the moment of
     * injection, so all of these providers must already be assigned.
     */
    private SenderService injectSenderService(SenderService service) {
        SenderService_MembersInjector.injectSettings(service, applicationProvider.get());
        SenderService_MembersInjector.injectDatabase(service, mxDbProvider.get());
        SenderService_MembersInjector.injectSettingsEditor(service, settingsEditorProvider.get());
        SenderService_MembersInjector.injectHttpClient(service, httpClientProvider.get());
        SenderService_MembersInjector.injectOrderPhotoHttpHelper(service, orderPhotoHttpHelperProvider.get());
        SenderService_MembersInjector.injectImageFileManager(service, imageFileManagerProvider.get());
        SenderService_MembersInjector.injectDeviceInfo(service, deviceInfoProvider.get());
        SenderService_MembersInjector.injectWorkTimeTracker(service, workTimeTrackerProvider.get());
        SenderService_MembersInjector.injectDateFormatter(service, dateFormatterProvider.get());
        SenderService_MembersInjector.injectJobsStore(service, jobsStoreProvider.get());
        SenderService_MembersInjector.injectClock(service, clockProvider.get());
        SenderService_MembersInjector.injectAttachMessageSubject(service, attachMessageSubjectProvider.get());
        SenderService_MembersInjector.injectEventLogger(service, eventLoggerProvider.get());
        SenderService_MembersInjector.injectTaskScheduler(service, taskSchedulerProvider.get());
        return service;
    }

    /**
     * WebSocketService gets a new LogUploader and NotificationHelper on each injection. Its other
     * members come from their providers. Its connection repository is
     * networkConnectionRepositoryProvider, not connectionRepositoryProvider.
     */
    private WebSocketService injectWebSocketService(WebSocketService service) {
        WebSocketService_MembersInjector.injectJobRunner(service, jobRunnerProvider.get());
        WebSocketService_MembersInjector.injectLogUploader(service, logUploader());
        WebSocketService_MembersInjector.injectSettings(service, applicationProvider.get());
        WebSocketService_MembersInjector.injectSessionStore(service, sessionStoreProvider.get());
        WebSocketService_MembersInjector.injectFormatUtils(service, formatUtilsProvider.get());
        WebSocketService_MembersInjector.injectClock(service, clockProvider.get());
        WebSocketService_MembersInjector.injectAttachMessageSubject(service, attachMessageSubjectProvider.get());
        WebSocketService_MembersInjector.injectNotificationHelper(service, notificationHelper());
        WebSocketService_MembersInjector.injectLoginManager(service, loginManagerProvider.get());
        WebSocketService_MembersInjector.injectWebSocketMessageCodec(service, webSocketMessageCodecProvider.get());
        WebSocketService_MembersInjector.injectEventLogger(service, eventLoggerProvider.get());
        WebSocketService_MembersInjector.injectNetworkConnectionRepository(service,
                networkConnectionRepositoryProvider.get());
        return service;
    }

    @Override
    public void inject(LogsStatusService service) {
        injectLogsStatusService(service);
    }

    @Override
    public void inject(McAndroidApplication application) {
        injectMcAndroidApplication(application);
    }

    @Override
    public void inject(WebSocketService service) {
        injectWebSocketService(service);
    }

    @Override
    public void inject(SenderService service) {
        injectSenderService(service);
    }

    @Override
    public void inject(CoreForegroundService service) {
        injectCoreForegroundService(service);
    }

    @Override
    public void inject(OrderActionView view) {
        injectOrderActionView(view);
    }

    /**
     * initialize must run before initialize2. initialize2 passes fields such as mxDbProvider,
     * applicationProvider, jobsStoreProvider, locationTrackerProvider and soundPlayerProvider into
     * new factories. Java hands over each field's value at that moment, so swapping these two
     * calls would give those factories null.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    @Override
    public void inject(LogUploader logUploader) {}

    /**
     * Only the ViewModelFactory is injected; the route map's dependencies reach it through
     * RouteMapViewModel.
     */
    private final class RouteMapFragmentSubcomponentImpl implements RouteMapFragmentSubcomponent {
        private RouteMapFragment injectRouteMapFragment(RouteMapFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(RouteMapFragment fragment) {
            injectRouteMapFragment(fragment);
        }

        private RouteMapFragmentSubcomponentImpl(RouteMapFragmentSubcomponentBuilder builder) {}
    }

    private final class RouteMapFragmentSubcomponentBuilder extends RouteMapFragmentSubcomponent.Builder {
        private RouteMapFragment fragment;

        /**
         * b() throws IllegalStateException if c() was never called. The message names the fragment
         * class by its canonical name. The same check is repeated in every subcomponent builder
         * below.
         */
        @Override
        public RouteMapFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(RouteMapFragment.class.getCanonicalName() + " must be set");
            }
            return new RouteMapFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(RouteMapFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Only the ViewModelFactory is injected; the Google map's dependencies reach it through
     * GoogleMapViewModel.
     */
    private final class GoogleMapFragmentSubcomponentImpl implements GoogleMapFragmentSubcomponent {
        private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(GoogleMapFragment fragment) {
            injectGoogleMapFragment(fragment);
        }

        private GoogleMapFragmentSubcomponentImpl(GoogleMapFragmentSubcomponentBuilder builder) {}
    }

    private final class GoogleMapFragmentSubcomponentBuilder extends GoogleMapFragmentSubcomponent.Builder {
        private GoogleMapFragment fragment;

        @Override
        public GoogleMapFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(GoogleMapFragment.class.getCanonicalName() + " must be set");
            }
            return new GoogleMapFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(GoogleMapFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class ScanFieldFragmentSubcomponentImpl implements ScanFieldFragmentSubcomponent {
        private ScanFieldFragment injectScanFieldFragment(ScanFieldFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(ScanFieldFragment fragment) {
            injectScanFieldFragment(fragment);
        }

        private ScanFieldFragmentSubcomponentImpl(ScanFieldFragmentSubcomponentBuilder builder) {}
    }

    private final class ScanFieldFragmentSubcomponentBuilder extends ScanFieldFragmentSubcomponent.Builder {
        private ScanFieldFragment fragment;

        @Override
        public ScanFieldFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(ScanFieldFragment.class.getCanonicalName() + " must be set");
            }
            return new ScanFieldFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(ScanFieldFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class ScanFragmentSubcomponentImpl implements ScanFragmentSubcomponent {
        private ScanFragment injectScanFragment(ScanFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(ScanFragment fragment) {
            injectScanFragment(fragment);
        }

        private ScanFragmentSubcomponentImpl(ScanFragmentSubcomponentBuilder builder) {}
    }

    private final class ScanFragmentSubcomponentBuilder extends ScanFragmentSubcomponent.Builder {
        private ScanFragment fragment;

        @Override
        public ScanFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(ScanFragment.class.getCanonicalName() + " must be set");
            }
            return new ScanFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(ScanFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Settings screens get an HttpClient in addition to the ViewModelFactory.
     */
    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
        private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            SettingsFragment_MembersInjector.injectHttpClient(fragment, httpClientProvider.get());
            return fragment;
        }

        @Override
        public void a(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {}
    }

    private final class SettingsFragmentSubcomponentBuilder extends SettingsFragmentSubcomponent.Builder {
        private SettingsFragment fragment;

        @Override
        public SettingsFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new SettingsFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(SettingsFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class ItemFailReasonFragmentSubcomponentImpl implements ItemFailReasonFragmentSubcomponent {
        private ItemFailReasonFragment injectItemFailReasonFragment(ItemFailReasonFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(ItemFailReasonFragment fragment) {
            injectItemFailReasonFragment(fragment);
        }

        private ItemFailReasonFragmentSubcomponentImpl(ItemFailReasonFragmentSubcomponentBuilder builder) {}
    }

    private final class ItemFailReasonFragmentSubcomponentBuilder extends ItemFailReasonFragmentSubcomponent.Builder {
        private ItemFailReasonFragment fragment;

        @Override
        public ItemFailReasonFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(ItemFailReasonFragment.class.getCanonicalName() + " must be set");
            }
            return new ItemFailReasonFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(ItemFailReasonFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Besides the ViewModelFactory, this injects only the Navigator.
     */
    private final class OrderItemInformationFragmentSubcomponentImpl implements OrderItemInformationFragmentSubcomponent {
        private OrderItemInformationFragment injectOrderItemInformationFragment(OrderItemInformationFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            OrderItemInformationFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            return fragment;
        }

        @Override
        public void a(OrderItemInformationFragment fragment) {
            injectOrderItemInformationFragment(fragment);
        }

        private OrderItemInformationFragmentSubcomponentImpl(OrderItemInformationFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderItemInformationFragmentSubcomponentBuilder
            extends OrderItemInformationFragmentSubcomponent.Builder {
        private OrderItemInformationFragment fragment;

        @Override
        public OrderItemInformationFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(OrderItemInformationFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderItemInformationFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(OrderItemInformationFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class DescriptionOrderItemFragmentSubcomponentImpl implements DescriptionOrderItemFragmentSubcomponent {
        private DescriptionOrderItemFragment injectDescriptionOrderItemFragment(DescriptionOrderItemFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(DescriptionOrderItemFragment fragment) {
            injectDescriptionOrderItemFragment(fragment);
        }

        private DescriptionOrderItemFragmentSubcomponentImpl(DescriptionOrderItemFragmentSubcomponentBuilder builder) {}
    }

    private final class DescriptionOrderItemFragmentSubcomponentBuilder
            extends DescriptionOrderItemFragmentSubcomponent.Builder {
        private DescriptionOrderItemFragment fragment;

        @Override
        public DescriptionOrderItemFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(DescriptionOrderItemFragment.class.getCanonicalName() + " must be set");
            }
            return new DescriptionOrderItemFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(DescriptionOrderItemFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * NewOrderItemFragment gets the Navigator and LocalizationUtils.
     */
    private final class NewOrderItemFragmentSubcomponentImpl implements NewOrderItemFragmentSubcomponent {
        private NewOrderItemFragment injectNewOrderItemFragment(NewOrderItemFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            NewOrderItemFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            NewOrderItemFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            return fragment;
        }

        @Override
        public void a(NewOrderItemFragment fragment) {
            injectNewOrderItemFragment(fragment);
        }

        private NewOrderItemFragmentSubcomponentImpl(NewOrderItemFragmentSubcomponentBuilder builder) {}
    }

    private final class NewOrderItemFragmentSubcomponentBuilder extends NewOrderItemFragmentSubcomponent.Builder {
        private NewOrderItemFragment fragment;

        @Override
        public NewOrderItemFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(NewOrderItemFragment.class.getCanonicalName() + " must be set");
            }
            return new NewOrderItemFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(NewOrderItemFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * OrderItemsFragment also receives AppSettings directly, besides the Navigator and
     * LocalizationUtils.
     */
    private final class OrderItemsFragmentSubcomponentImpl implements OrderItemsFragmentSubcomponent {
        private OrderItemsFragment injectOrderItemsFragment(OrderItemsFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            OrderItemsFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            OrderItemsFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            OrderItemsFragment_MembersInjector.injectSettings(fragment, applicationProvider.get());
            return fragment;
        }

        @Override
        public void a(OrderItemsFragment fragment) {
            injectOrderItemsFragment(fragment);
        }

        private OrderItemsFragmentSubcomponentImpl(OrderItemsFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderItemsFragmentSubcomponentBuilder extends OrderItemsFragmentSubcomponent.Builder {
        private OrderItemsFragment fragment;

        @Override
        public OrderItemsFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(OrderItemsFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderItemsFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(OrderItemsFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class AttachmentsFragmentSubcomponentImpl implements AttachmentsFragmentSubcomponent {
        private AttachmentsFragment injectAttachmentsFragment(AttachmentsFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(AttachmentsFragment fragment) {
            injectAttachmentsFragment(fragment);
        }

        private AttachmentsFragmentSubcomponentImpl(AttachmentsFragmentSubcomponentBuilder builder) {}
    }

    private final class AttachmentsFragmentSubcomponentBuilder extends AttachmentsFragmentSubcomponent.Builder {
        private AttachmentsFragment fragment;

        @Override
        public AttachmentsFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(AttachmentsFragment.class.getCanonicalName() + " must be set");
            }
            return new AttachmentsFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(AttachmentsFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * DeliveryFragment gets the Navigator, ImageLoader and LocationTracker.
     */
    private final class DeliveryFragmentSubcomponentImpl implements DeliveryFragmentSubcomponent {
        private DeliveryFragment injectDeliveryFragment(DeliveryFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            DeliveryFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            DeliveryFragment_MembersInjector.injectImageLoader(fragment, imageLoaderProvider.get());
            DeliveryFragment_MembersInjector.injectLocationTracker(fragment, locationTrackerProvider.get());
            return fragment;
        }

        @Override
        public void a(DeliveryFragment fragment) {
            injectDeliveryFragment(fragment);
        }

        private DeliveryFragmentSubcomponentImpl(DeliveryFragmentSubcomponentBuilder builder) {}
    }

    private final class DeliveryFragmentSubcomponentBuilder extends DeliveryFragmentSubcomponent.Builder {
        private DeliveryFragment fragment;

        @Override
        public DeliveryFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(DeliveryFragment.class.getCanonicalName() + " must be set");
            }
            return new DeliveryFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(DeliveryFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class SuccessfulCancellationFragmentSubcomponentImpl
            implements SuccessfulCancellationFragmentSubcomponent {
        private SuccessfulCancellationFragment injectSuccessfulCancellationFragment(
                SuccessfulCancellationFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(SuccessfulCancellationFragment fragment) {
            injectSuccessfulCancellationFragment(fragment);
        }

        private SuccessfulCancellationFragmentSubcomponentImpl(
                SuccessfulCancellationFragmentSubcomponentBuilder builder) {}
    }

    private final class SuccessfulCancellationFragmentSubcomponentBuilder
            extends SuccessfulCancellationFragmentSubcomponent.Builder {
        private SuccessfulCancellationFragment fragment;

        @Override
        public SuccessfulCancellationFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(SuccessfulCancellationFragment.class.getCanonicalName() + " must be set");
            }
            return new SuccessfulCancellationFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(SuccessfulCancellationFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * ConfirmationFragment gets the Navigator and ImageFileManager. ImageFileManager is the same
     * binding used by the confirmation view model and SenderService.
     */
    private final class ConfirmationFragmentSubcomponentImpl implements ConfirmationFragmentSubcomponent {
        private ConfirmationFragment injectConfirmationFragment(ConfirmationFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            ConfirmationFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            ConfirmationFragment_MembersInjector.injectImageFileManager(fragment, imageFileManagerProvider.get());
            return fragment;
        }

        @Override
        public void a(ConfirmationFragment fragment) {
            injectConfirmationFragment(fragment);
        }

        private ConfirmationFragmentSubcomponentImpl(ConfirmationFragmentSubcomponentBuilder builder) {}
    }

    private final class ConfirmationFragmentSubcomponentBuilder extends ConfirmationFragmentSubcomponent.Builder {
        private ConfirmationFragment fragment;

        @Override
        public ConfirmationFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(ConfirmationFragment.class.getCanonicalName() + " must be set");
            }
            return new ConfirmationFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(ConfirmationFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class OrderFailReasonFragmentSubcomponentImpl implements OrderFailReasonFragmentSubcomponent {
        private OrderFailReasonFragment injectOrderFailReasonFragment(OrderFailReasonFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(OrderFailReasonFragment fragment) {
            injectOrderFailReasonFragment(fragment);
        }

        private OrderFailReasonFragmentSubcomponentImpl(OrderFailReasonFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderFailReasonFragmentSubcomponentBuilder extends OrderFailReasonFragmentSubcomponent.Builder {
        private OrderFailReasonFragment fragment;

        @Override
        public OrderFailReasonFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(OrderFailReasonFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderFailReasonFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(OrderFailReasonFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * a() sets nothing on the dialog. The builder still demands a dialog before b() will build
     * this subcomponent.
     */
    private final class AttachmentDialogSubcomponentImpl implements AttachmentDialogSubcomponent {
        private AttachmentDialogSubcomponentImpl(AttachmentDialogSubcomponentBuilder builder) {}

        @Override
        public void a(AttachmentDialog dialog) {}
    }

    private final class AttachmentDialogSubcomponentBuilder extends AttachmentDialogSubcomponent.Builder {
        private AttachmentDialog dialog;

        @Override
        public AttachmentDialogSubcomponent b() {
            if (dialog == null) {
                throw new IllegalStateException(AttachmentDialog.class.getCanonicalName() + " must be set");
            }
            return new AttachmentDialogSubcomponentImpl(this);
        }

        @Override
        public void c(AttachmentDialog dialog) {
            e.b.g_2.a(dialog);
            this.dialog = dialog;
        }
    }

    /**
     * a() sets nothing on the dialog, but the builder still requires one before b().
     */
    private final class InputDialogSubcomponentImpl implements InputDialogSubcomponent {
        private InputDialogSubcomponentImpl(InputDialogSubcomponentBuilder builder) {}

        @Override
        public void a(InputDialog dialog) {}
    }

    private final class InputDialogSubcomponentBuilder extends InputDialogSubcomponent.Builder {
        private InputDialog dialog;

        @Override
        public InputDialogSubcomponent b() {
            if (dialog == null) {
                throw new IllegalStateException(InputDialog.class.getCanonicalName() + " must be set");
            }
            return new InputDialogSubcomponentImpl(this);
        }

        @Override
        public void c(InputDialog dialog) {
            e.b.g_2.a(dialog);
            this.dialog = dialog;
        }
    }

    private final class InstructionsFragmentSubcomponentImpl implements InstructionsFragmentSubcomponent {
        private InstructionsFragment injectInstructionsFragment(InstructionsFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(InstructionsFragment fragment) {
            injectInstructionsFragment(fragment);
        }

        private InstructionsFragmentSubcomponentImpl(InstructionsFragmentSubcomponentBuilder builder) {}
    }

    private final class InstructionsFragmentSubcomponentBuilder extends InstructionsFragmentSubcomponent.Builder {
        private InstructionsFragment fragment;

        @Override
        public InstructionsFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(InstructionsFragment.class.getCanonicalName() + " must be set");
            }
            return new InstructionsFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(InstructionsFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class HistoryRunListFragmentSubcomponentImpl implements HistoryRunListFragmentSubcomponent {
        private HistoryRunListFragment injectHistoryRunListFragment(HistoryRunListFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(HistoryRunListFragment fragment) {
            injectHistoryRunListFragment(fragment);
        }

        private HistoryRunListFragmentSubcomponentImpl(HistoryRunListFragmentSubcomponentBuilder builder) {}
    }

    private final class HistoryRunListFragmentSubcomponentBuilder extends HistoryRunListFragmentSubcomponent.Builder {
        private HistoryRunListFragment fragment;

        @Override
        public HistoryRunListFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(HistoryRunListFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new HistoryRunListFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(HistoryRunListFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class CurrentRunListFragmentSubcomponentImpl implements CurrentRunListFragmentSubcomponent {
        private CurrentRunListFragment injectCurrentRunListFragment(CurrentRunListFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(CurrentRunListFragment fragment) {
            injectCurrentRunListFragment(fragment);
        }

        private CurrentRunListFragmentSubcomponentImpl(CurrentRunListFragmentSubcomponentBuilder builder) {}
    }

    private final class CurrentRunListFragmentSubcomponentBuilder extends CurrentRunListFragmentSubcomponent.Builder {
        private CurrentRunListFragment fragment;

        @Override
        public CurrentRunListFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(CurrentRunListFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new CurrentRunListFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(CurrentRunListFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * SignatureFragment gets LocationTracker and ImageLoader.
     */
    private final class SignatureFragmentSubcomponentImpl implements SignatureFragmentSubcomponent {
        private SignatureFragment injectSignatureFragment(SignatureFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            SignatureFragment_MembersInjector.injectLocationTracker(fragment, locationTrackerProvider.get());
            SignatureFragment_MembersInjector.injectImageLoader(fragment, imageLoaderProvider.get());
            return fragment;
        }

        @Override
        public void a(SignatureFragment fragment) {
            injectSignatureFragment(fragment);
        }

        private SignatureFragmentSubcomponentImpl(SignatureFragmentSubcomponentBuilder builder) {}
    }

    private final class SignatureFragmentSubcomponentBuilder extends SignatureFragmentSubcomponent.Builder {
        private SignatureFragment fragment;

        @Override
        public SignatureFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(SignatureFragment.class.getCanonicalName() + " must be set");
            }
            return new SignatureFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(SignatureFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class GroupOrderDetailsFragmentSubcomponentImpl implements GroupOrderDetailsFragmentSubcomponent {
        /**
         * A new GroupOrderFormatter is created on every call from DateFormatter, FormatUtils and
         * AppSettings. Each group order details fragment gets its own.
         */
        private GroupOrderFormatter groupOrderFormatter() {
            return new GroupOrderFormatter(dateFormatterProvider.get(), formatUtilsProvider.get(),
                    applicationProvider.get());
        }

        /**
         * Members go in from the most general to the most specific type: BaseFragment, then
         * OrderDetailsBaseFragment, then GroupOrderDetailsFragment.
         */
        private GroupOrderDetailsFragment injectGroupOrderDetailsFragment(GroupOrderDetailsFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            OrderDetailsBaseFragment_MembersInjector.injectDeviceInfo(fragment, deviceInfoProvider.get());
            OrderDetailsBaseFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            OrderDetailsBaseFragment_MembersInjector.injectNavigatorLauncher(fragment, navigatorLauncherProvider.get());
            GroupOrderDetailsFragment_MembersInjector.injectGroupOrderFormatter(fragment, groupOrderFormatter());
            return fragment;
        }

        @Override
        public void a(GroupOrderDetailsFragment fragment) {
            injectGroupOrderDetailsFragment(fragment);
        }

        private GroupOrderDetailsFragmentSubcomponentImpl(GroupOrderDetailsFragmentSubcomponentBuilder builder) {}
    }

    private final class GroupOrderDetailsFragmentSubcomponentBuilder
            extends GroupOrderDetailsFragmentSubcomponent.Builder {
        private GroupOrderDetailsFragment fragment;

        @Override
        public GroupOrderDetailsFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(GroupOrderDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new GroupOrderDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(GroupOrderDetailsFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class OrderDetailsFragmentSubcomponentImpl implements OrderDetailsFragmentSubcomponent {
        /**
         * This takes the same BaseFragment and OrderDetailsBaseFragment members as the group
         * details fragment, without a GroupOrderFormatter.
         */
        private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            OrderDetailsBaseFragment_MembersInjector.injectDeviceInfo(fragment, deviceInfoProvider.get());
            OrderDetailsBaseFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            OrderDetailsBaseFragment_MembersInjector.injectNavigatorLauncher(fragment, navigatorLauncherProvider.get());
            return fragment;
        }

        @Override
        public void a(OrderDetailsFragment fragment) {
            injectOrderDetailsFragment(fragment);
        }

        private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderDetailsFragmentSubcomponentBuilder extends OrderDetailsFragmentSubcomponent.Builder {
        private OrderDetailsFragment fragment;

        @Override
        public OrderDetailsFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(OrderDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(OrderDetailsFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class MapRunItemFragmentSubcomponentImpl implements MapRunItemFragmentSubcomponent {
        /**
         * MapRunItemFragment takes its ViewModelFactory through its own injector, not
         * BaseFragment_MembersInjector as the other fragments here do.
         */
        private MapRunItemFragment injectMapRunItemFragment(MapRunItemFragment fragment) {
            MapRunItemFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(MapRunItemFragment fragment) {
            injectMapRunItemFragment(fragment);
        }

        private MapRunItemFragmentSubcomponentImpl(MapRunItemFragmentSubcomponentBuilder builder) {}
    }

    private final class MapRunItemFragmentSubcomponentBuilder extends MapRunItemFragmentSubcomponent.Builder {
        private MapRunItemFragment fragment;

        @Override
        public MapRunItemFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(MapRunItemFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new MapRunItemFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(MapRunItemFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class OrderListFragmentSubcomponentImpl implements OrderListFragmentSubcomponent {
        private OrderListFragment injectOrderListFragment(OrderListFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(OrderListFragment fragment) {
            injectOrderListFragment(fragment);
        }

        private OrderListFragmentSubcomponentImpl(OrderListFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderListFragmentSubcomponentBuilder extends OrderListFragmentSubcomponent.Builder {
        private OrderListFragment fragment;

        @Override
        public OrderListFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(OrderListFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new OrderListFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(OrderListFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * SearchFragment gets LocalizationUtils.
     */
    private final class SearchFragmentSubcomponentImpl implements SearchFragmentSubcomponent {
        private SearchFragment injectSearchFragment(SearchFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            SearchFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            return fragment;
        }

        @Override
        public void a(SearchFragment fragment) {
            injectSearchFragment(fragment);
        }

        private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {}
    }

    private final class SearchFragmentSubcomponentBuilder extends SearchFragmentSubcomponent.Builder {
        private SearchFragment fragment;

        @Override
        public SearchFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
            }
            return new SearchFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(SearchFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class MapRunDetailsFragmentSubcomponentImpl implements MapRunDetailsFragmentSubcomponent {
        private MapRunDetailsFragment injectMapRunDetailsFragment(MapRunDetailsFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(MapRunDetailsFragment fragment) {
            injectMapRunDetailsFragment(fragment);
        }

        private MapRunDetailsFragmentSubcomponentImpl(MapRunDetailsFragmentSubcomponentBuilder builder) {}
    }

    private final class MapRunDetailsFragmentSubcomponentBuilder extends MapRunDetailsFragmentSubcomponent.Builder {
        private MapRunDetailsFragment fragment;

        @Override
        public MapRunDetailsFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(MapRunDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new MapRunDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(MapRunDetailsFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * RunListScreenFragment gets the Navigator, LocalizationUtils, LocationTracker and JobRunner.
     */
    private final class RunListScreenFragmentSubcomponentImpl implements RunListScreenFragmentSubcomponent {
        private RunListScreenFragment injectRunListScreenFragment(RunListScreenFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            RunListScreenFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            RunListScreenFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            RunListScreenFragment_MembersInjector.injectLocationTracker(fragment, locationTrackerProvider.get());
            RunListScreenFragment_MembersInjector.injectJobRunner(fragment, jobRunnerProvider.get());
            return fragment;
        }

        @Override
        public void a(RunListScreenFragment fragment) {
            injectRunListScreenFragment(fragment);
        }

        private RunListScreenFragmentSubcomponentImpl(RunListScreenFragmentSubcomponentBuilder builder) {}
    }

    private final class RunListScreenFragmentSubcomponentBuilder extends RunListScreenFragmentSubcomponent.Builder {
        private RunListScreenFragment fragment;

        @Override
        public RunListScreenFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(RunListScreenFragment.class.getCanonicalName() + " must be set");
            }
            return new RunListScreenFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(RunListScreenFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * RunDetailsFragment gets LocationTracker, the Navigator, device info and JobRunner.
     */
    private final class RunDetailsFragmentSubcomponentImpl implements RunDetailsFragmentSubcomponent {
        private RunDetailsFragment injectRunDetailsFragment(RunDetailsFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            RunDetailsFragment_MembersInjector.injectLocationTracker(fragment, locationTrackerProvider.get());
            RunDetailsFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            RunDetailsFragment_MembersInjector.injectDeviceInfo(fragment, deviceInfoProvider.get());
            RunDetailsFragment_MembersInjector.injectJobRunner(fragment, jobRunnerProvider.get());
            return fragment;
        }

        @Override
        public void a(RunDetailsFragment fragment) {
            injectRunDetailsFragment(fragment);
        }

        private RunDetailsFragmentSubcomponentImpl(RunDetailsFragmentSubcomponentBuilder builder) {}
    }

    private final class RunDetailsFragmentSubcomponentBuilder extends RunDetailsFragmentSubcomponent.Builder {
        private RunDetailsFragment fragment;

        @Override
        public RunDetailsFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(RunDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new RunDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(RunDetailsFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * MenuFragment gets LocalizationUtils.
     */
    private final class MenuFragmentSubcomponentImpl implements MenuFragmentSubcomponent {
        private MenuFragment injectMenuFragment(MenuFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            MenuFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            return fragment;
        }

        @Override
        public void a(MenuFragment fragment) {
            injectMenuFragment(fragment);
        }

        private MenuFragmentSubcomponentImpl(MenuFragmentSubcomponentBuilder builder) {}
    }

    private final class MenuFragmentSubcomponentBuilder extends MenuFragmentSubcomponent.Builder {
        private MenuFragment fragment;

        @Override
        public MenuFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(MenuFragment.class.getCanonicalName() + " must be set");
            }
            return new MenuFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(MenuFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * LoginScreenFragment gets the Navigator, UpdateChecker, LocalizationUtils and AppSettings.
     */
    private final class LoginScreenFragmentSubcomponentImpl implements LoginScreenFragmentSubcomponent {
        private LoginScreenFragment injectLoginScreenFragment(LoginScreenFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            LoginScreenFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            LoginScreenFragment_MembersInjector.injectUpdateChecker(fragment, updateCheckerProvider.get());
            LoginScreenFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            LoginScreenFragment_MembersInjector.injectSettings(fragment, applicationProvider.get());
            return fragment;
        }

        @Override
        public void a(LoginScreenFragment fragment) {
            injectLoginScreenFragment(fragment);
        }

        private LoginScreenFragmentSubcomponentImpl(LoginScreenFragmentSubcomponentBuilder builder) {}
    }

    private final class LoginScreenFragmentSubcomponentBuilder extends LoginScreenFragmentSubcomponent.Builder {
        private LoginScreenFragment fragment;

        @Override
        public LoginScreenFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(LoginScreenFragment.class.getCanonicalName() + " must be set");
            }
            return new LoginScreenFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(LoginScreenFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * AccountScreenFragment gets the Navigator.
     */
    private final class AccountScreenFragmentSubcomponentImpl implements AccountScreenFragmentSubcomponent {
        private AccountScreenFragment injectAccountScreenFragment(AccountScreenFragment fragment) {
            BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            AccountScreenFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
            return fragment;
        }

        @Override
        public void a(AccountScreenFragment fragment) {
            injectAccountScreenFragment(fragment);
        }

        private AccountScreenFragmentSubcomponentImpl(AccountScreenFragmentSubcomponentBuilder builder) {}
    }

    private final class AccountScreenFragmentSubcomponentBuilder extends AccountScreenFragmentSubcomponent.Builder {
        private AccountScreenFragment fragment;

        @Override
        public AccountScreenFragmentSubcomponent b() {
            if (fragment == null) {
                throw new IllegalStateException(AccountScreenFragment.class.getCanonicalName() + " must be set");
            }
            return new AccountScreenFragmentSubcomponentImpl(this);
        }

        @Override
        public void c(AccountScreenFragment fragment) {
            e.b.g_2.a(fragment);
            this.fragment = fragment;
        }
    }

    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        /**
         * A new fragment injector is built each time a MainActivity is injected, and each activity
         * instance holds its own.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.c_2.a(fragmentInjectorFactories());
        }

        /**
         * This map is sized for exactly 32 fragment classes, and 32 put calls follow. It must list
         * the same classes as the map in BaseActivitySubcomponentImpl if a fragment is to be
         * injectable under both activities.
         */
        private Map<Class<? extends Fragment>, g.a.a<dagger.android.b_2.b_3<? extends Fragment>>> fragmentInjectorFactories() {
            com.google.common.collect.j_2.a factories = com.google.common.collect.j_2.a(32);
            factories.c(AccountScreenFragment.class, accountScreenFragmentBuilderProvider);
            factories.c(LoginScreenFragment.class, loginScreenFragmentBuilderProvider);
            factories.c(MenuFragment.class, menuFragmentBuilderProvider);
            factories.c(RunDetailsFragment.class, runDetailsFragmentBuilderProvider);
            factories.c(RunListScreenFragment.class, runListScreenFragmentBuilderProvider);
            factories.c(MapRunDetailsFragment.class, mapRunDetailsFragmentBuilderProvider);
            factories.c(SearchFragment.class, searchFragmentBuilderProvider);
            factories.c(OrderListFragment.class, orderListFragmentBuilderProvider);
            factories.c(MapRunItemFragment.class, mapRunItemFragmentBuilderProvider);
            factories.c(OrderDetailsFragment.class, orderDetailsFragmentBuilderProvider);
            factories.c(GroupOrderDetailsFragment.class, groupOrderDetailsFragmentBuilderProvider);
            factories.c(SignatureFragment.class, signatureFragmentBuilderProvider);
            factories.c(CurrentRunListFragment.class, currentRunListFragmentBuilderProvider);
            factories.c(HistoryRunListFragment.class, historyRunListFragmentBuilderProvider);
            factories.c(InstructionsFragment.class, instructionsFragmentBuilderProvider);
            factories.c(InputDialog.class, inputDialogBuilderProvider);
            factories.c(AttachmentDialog.class, attachmentDialogBuilderProvider);
            factories.c(OrderFailReasonFragment.class, orderFailReasonFragmentBuilderProvider);
            factories.c(ConfirmationFragment.class, confirmationFragmentBuilderProvider);
            factories.c(SuccessfulCancellationFragment.class, successfulCancellationFragmentBuilderProvider);
            factories.c(DeliveryFragment.class, deliveryFragmentBuilderProvider);
            factories.c(AttachmentsFragment.class, attachmentsFragmentBuilderProvider);
            factories.c(OrderItemsFragment.class, orderItemsFragmentBuilderProvider);
            factories.c(NewOrderItemFragment.class, newOrderItemFragmentBuilderProvider);
            factories.c(DescriptionOrderItemFragment.class, descriptionOrderItemFragmentBuilderProvider);
            factories.c(OrderItemInformationFragment.class, orderItemInformationFragmentBuilderProvider);
            factories.c(ItemFailReasonFragment.class, itemFailReasonFragmentBuilderProvider);
            factories.c(SettingsFragment.class, settingsFragmentBuilderProvider);
            factories.c(ScanFragment.class, scanFragmentBuilderProvider);
            factories.c(ScanFieldFragment.class, scanFieldFragmentBuilderProvider);
            factories.c(GoogleMapFragment.class, googleMapFragmentBuilderProvider);
            factories.c(RouteMapFragment.class, routeMapFragmentBuilderProvider);
            return factories.a();
        }

        /**
         * The base-class members go in first, then MainActivity's own. navigatorProvider.get() is
         * read once for each of the two navigator injections.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            BaseActivity_MembersInjector.injectSettings(activity, applicationProvider.get());
            BaseActivity_MembersInjector.injectActivityUtils(activity, activityUtilsProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectNavigator(activity, navigatorProvider.get());
            MainActivity_MembersInjector.injectNavigator(activity, navigatorProvider.get());
            MainActivity_MembersInjector.injectNonValidStatusReporter(activity, nonValidStatusReporterProvider.get());
            return activity;
        }

        @Override
        public void a(MainActivity activity) {
            injectMainActivity(activity);
        }

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}
    }

    private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
        private MainActivity activity;

        /**
         * An activity must be given through c() before b(); otherwise IllegalStateException names
         * MainActivity.
         */
        @Override
        public MainActivitySubcomponent b() {
            if (activity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void c(MainActivity activity) {
            e.b.g_2.a(activity);
            this.activity = activity;
        }
    }

    private final class BaseActivitySubcomponentImpl implements BaseActivitySubcomponent {
        /**
         * A new fragment injector is built each time a BaseActivity is injected.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.c_2.a(fragmentInjectorFactories());
        }

        /**
         * This is the same 32-entry list as in MainActivitySubcomponentImpl. Each activity
         * resolves fragments only through its own map, so a class added to one list alone is
         * injectable under that activity only.
         */
        private Map<Class<? extends Fragment>, g.a.a<dagger.android.b_2.b_3<? extends Fragment>>> fragmentInjectorFactories() {
            com.google.common.collect.j_2.a factories = com.google.common.collect.j_2.a(32);
            factories.c(AccountScreenFragment.class, accountScreenFragmentBuilderProvider);
            factories.c(LoginScreenFragment.class, loginScreenFragmentBuilderProvider);
            factories.c(MenuFragment.class, menuFragmentBuilderProvider);
            factories.c(RunDetailsFragment.class, runDetailsFragmentBuilderProvider);
            factories.c(RunListScreenFragment.class, runListScreenFragmentBuilderProvider);
            factories.c(MapRunDetailsFragment.class, mapRunDetailsFragmentBuilderProvider);
            factories.c(SearchFragment.class, searchFragmentBuilderProvider);
            factories.c(OrderListFragment.class, orderListFragmentBuilderProvider);
            factories.c(MapRunItemFragment.class, mapRunItemFragmentBuilderProvider);
            factories.c(OrderDetailsFragment.class, orderDetailsFragmentBuilderProvider);
            factories.c(GroupOrderDetailsFragment.class, groupOrderDetailsFragmentBuilderProvider);
            factories.c(SignatureFragment.class, signatureFragmentBuilderProvider);
            factories.c(CurrentRunListFragment.class, currentRunListFragmentBuilderProvider);
            factories.c(HistoryRunListFragment.class, historyRunListFragmentBuilderProvider);
            factories.c(InstructionsFragment.class, instructionsFragmentBuilderProvider);
            factories.c(InputDialog.class, inputDialogBuilderProvider);
            factories.c(AttachmentDialog.class, attachmentDialogBuilderProvider);
            factories.c(OrderFailReasonFragment.class, orderFailReasonFragmentBuilderProvider);
            factories.c(ConfirmationFragment.class, confirmationFragmentBuilderProvider);
            factories.c(SuccessfulCancellationFragment.class, successfulCancellationFragmentBuilderProvider);
            factories.c(DeliveryFragment.class, deliveryFragmentBuilderProvider);
            factories.c(AttachmentsFragment.class, attachmentsFragmentBuilderProvider);
            factories.c(OrderItemsFragment.class, orderItemsFragmentBuilderProvider);
            factories.c(NewOrderItemFragment.class, newOrderItemFragmentBuilderProvider);
            factories.c(DescriptionOrderItemFragment.class, descriptionOrderItemFragmentBuilderProvider);
            factories.c(OrderItemInformationFragment.class, orderItemInformationFragmentBuilderProvider);
            factories.c(ItemFailReasonFragment.class, itemFailReasonFragmentBuilderProvider);
            factories.c(SettingsFragment.class, settingsFragmentBuilderProvider);
            factories.c(ScanFragment.class, scanFragmentBuilderProvider);
            factories.c(ScanFieldFragment.class, scanFieldFragmentBuilderProvider);
            factories.c(GoogleMapFragment.class, googleMapFragmentBuilderProvider);
            factories.c(RouteMapFragment.class, routeMapFragmentBuilderProvider);
            return factories.a();
        }

        /**
         * BaseActivity gets AppSettings, ActivityUtils, a new fragment injector, the
         * ViewModelFactory and the Navigator.
         */
        private BaseActivity injectBaseActivity(BaseActivity activity) {
            BaseActivity_MembersInjector.injectSettings(activity, applicationProvider.get());
            BaseActivity_MembersInjector.injectActivityUtils(activity, activityUtilsProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BaseActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectNavigator(activity, navigatorProvider.get());
            return activity;
        }

        @Override
        public void a(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {}
    }

    private final class BaseActivitySubcomponentBuilder extends BaseActivitySubcomponent.Builder {
        private BaseActivity activity;

        /**
         * An activity must be given through c() before b(); otherwise IllegalStateException names
         * BaseActivity.
         */
        @Override
        public BaseActivitySubcomponent b() {
            if (activity == null) {
                throw new IllegalStateException(BaseActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new BaseActivitySubcomponentImpl(this);
        }

        @Override
        public void c(BaseActivity activity) {
            e.b.g_2.a(activity);
            this.activity = activity;
        }
    }

    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;
        private UtilityModule utilityModule;
        private ConnectivityModule connectivityModule;
        private Application application;

        @Override
        public AppComponent.Builder application(Application application) {
            setApplication(application);
            return this;
        }

        /**
         * Modules left unset are created with their no-argument constructors. Nothing in this
         * class sets them, so these checks always supply the defaults. Only the Application is
         * mandatory.
         */
        @Override
        public AppComponent build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (utilityModule == null) {
                utilityModule = new UtilityModule();
            }
            if (connectivityModule == null) {
                connectivityModule = new ConnectivityModule();
            }
            // The Application check comes after the module defaults. A missing Application still
            // fails the build with IllegalStateException before any provider exists.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        /**
         * A later call replaces an earlier Application. It returns this so calls can be chained.
         */
        public Builder setApplication(Application application) {
            e.b.g_2.a(application);
            this.application = application;
            return this;
        }
    }
}

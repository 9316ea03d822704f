/*
 * Builds the app's object graph and uses it to fill in the members of the application, four
 * services, RunListAdapter, the two registered activities and 32 fragment and dialog classes. The
 * constructor runs initialize and then initialize2, which assign every provider field once, in
 * dependency order. Most shared services are wrapped in DoubleCheck, so one instance is created on
 * first use and reused. View model factories stay unwrapped and are gathered into a class-keyed
 * map behind one ViewModelFactory. The application's activity injector picks an activity
 * subcomponent by class, and that subcomponent gives its activity a fragment injector keyed by
 * fragment class.
 */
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
import com.dalmerio.mc.client.android.connection.AttachMessageSubject_Factory;
import com.dalmerio.mc.client.android.connection.ConnectionManager;
import com.dalmerio.mc.client.android.database.RouteRepository;
import com.dalmerio.mc.client.android.database.RouteRepository_Factory;
import com.dalmerio.mc.client.android.database.network.ConnectionRepository;
import com.dalmerio.mc.client.android.database.network.NetworkConnectionRepository;
import com.dalmerio.mc.client.android.database.network.NetworkConnectionRepository_Factory;
import com.dalmerio.mc.client.android.db.JobSaver;
import com.dalmerio.mc.client.android.db.JobSaver_Factory;
import com.dalmerio.mc.client.android.db.OrderActionProcessor;
import com.dalmerio.mc.client.android.db.OrderActionProcessor_Factory;
import com.dalmerio.mc.client.android.db.room.MxDb;
import com.dalmerio.mc.client.android.di.module.AppModule;
import com.dalmerio.mc.client.android.di.module.AppSettingsFactory;
import com.dalmerio.mc.client.android.di.module.ConnectionManagerFactory;
import com.dalmerio.mc.client.android.di.module.ConnectionRepositoryFactory;
import com.dalmerio.mc.client.android.di.module.ConnectivityManagerFactory;
import com.dalmerio.mc.client.android.di.module.ConnectivityModule;
import com.dalmerio.mc.client.android.di.module.ContextFactory;
import com.dalmerio.mc.client.android.di.module.CoroutineDispatchersFactory;
import com.dalmerio.mc.client.android.di.module.DatabaseFactory;
import com.dalmerio.mc.client.android.di.module.AnalyticsLoggerFactory;
import com.dalmerio.mc.client.android.di.module.HttpClientFactory;
import com.dalmerio.mc.client.android.di.module.NonValidStatusReporterFactory;
import com.dalmerio.mc.client.android.di.module.LocationProviderFactory;
import com.dalmerio.mc.client.android.di.module.LocaleFactory;
import com.dalmerio.mc.client.android.di.module.SubjectHolderFactory;
import com.dalmerio.mc.client.android.di.module.PreferencesFactory;
import com.dalmerio.mc.client.android.di.module.TabsSubjectFactory;
import com.dalmerio.mc.client.android.di.module.SearchTabsSubjectFactory;
import com.dalmerio.mc.client.android.di.module.SettingsStoreFactory;
import com.dalmerio.mc.client.android.di.module.TracerFactory;
import com.dalmerio.mc.client.android.di.module.UtilityModule;
import com.dalmerio.mc.client.android.di.module.WebSocketMessageCodecFactory;
import com.dalmerio.mc.client.android.di.module.WorkTimeTrackerFactory;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.factories.JobsProvider_Factory;
import com.dalmerio.mc.client.android.factories.LocationProvider;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.factories.LocalizationUtils_Factory;
import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.factories.ResourceHelper_Factory;
import com.dalmerio.mc.client.android.factories.LogUploader;
import com.dalmerio.mc.client.android.factories.YandexCredentials;
import com.dalmerio.mc.client.android.factories.YandexCredentials_Factory;
import com.dalmerio.mc.client.android.factories.RouteCache;
import com.dalmerio.mc.client.android.factories.RouteCache_Factory;
import com.dalmerio.mc.client.android.http.HttpClient;
import com.dalmerio.mc.client.android.http.LoginManager;
import com.dalmerio.mc.client.android.http.LoginManager_Factory;
import com.dalmerio.mc.client.android.http.OrderPhotoHttpHelper;
import com.dalmerio.mc.client.android.http.OrderPhotoHttpHelper_Factory;
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger;
import com.dalmerio.mc.client.android.service.CoreForegroundService;
import com.dalmerio.mc.client.android.service.CoreForegroundServiceMembersInjector;
import com.dalmerio.mc.client.android.service.CoreServiceController;
import com.dalmerio.mc.client.android.service.LogsStatusService;
import com.dalmerio.mc.client.android.service.LogsStatusServiceMembersInjector;
import com.dalmerio.mc.client.android.service.SenderService;
import com.dalmerio.mc.client.android.service.SenderServiceMembersInjector;
import com.dalmerio.mc.client.android.service.websocket.WebSocketService;
import com.dalmerio.mc.client.android.service.websocket.WebSocketServiceMembersInjector;
import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.ui.activity.MainActivity;
import com.dalmerio.mc.client.android.ui.activity.MainActivityMembersInjector;
import com.dalmerio.mc.client.android.ui.activity.MainViewModel;
import com.dalmerio.mc.client.android.ui.activity.MainViewModel_Factory;
import com.dalmerio.mc.client.android.ui.activity.event.LocationPermissionActivity;
import com.dalmerio.mc.client.android.ui.activity.event.LocationPermissionActivity_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.account.AccountScreenFragment;
import com.dalmerio.mc.client.android.ui.fragment.account.AccountScreenFragmentMembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.account.AccountViewModel;
import com.dalmerio.mc.client.android.ui.fragment.account.AccountViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.SuccessfulCancellationFragment;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.SuccessfulCancellationViewModel;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.SuccessfulCancellationViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.order.OrderFailReasonFragment;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.order.OrderCancelViewModel;
import com.dalmerio.mc.client.android.ui.fragment.cancelation.order.OrderCancelViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragmentMembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderDetailsFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderDetailsFragmentMembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.GroupOrderViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group.NumberedOrderAdapter;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single.OrderDetailsFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single.OrderDetailsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single.OrderDetailsViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.OrderItemsFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.OrderItemsFragmentInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.OrderItemsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.OrderItemsViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.NewOrderItemFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.NewOrderItemFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.CreateNewItemViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.CreateNewItemViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan.ScanFieldFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan.ScanFieldViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan.ScanFieldViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.descriptions.DescriptionOrderItemFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason.ItemFailReasonFragment;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason.FailReasonViewModel;
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason.FailReasonViewModel_Factory;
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
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.MapRunViewModel;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.MapRunViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility.VisibilityFragment;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility.VisibilityFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility.VisibilityViewModel;
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility.VisibilityViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.menu.MenuFragment;
import com.dalmerio.mc.client.android.ui.fragment.menu.MenuFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.menu.NavigationMenuViewModel;
import com.dalmerio.mc.client.android.ui.fragment.menu.NavigationMenuViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.ConfirmationFragment;
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.ConfirmationFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.ConfirmationViewModel;
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.ConfirmationViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListScreenFragment;
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListScreenFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListScreenViewModel;
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListScreenViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.runlist.detail.CurrentRunListFragment;
import com.dalmerio.mc.client.android.ui.fragment.runlist.detail.CurrentRunListViewModel;
import com.dalmerio.mc.client.android.ui.fragment.runlist.detail.CurrentRunListViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.runlist.menu.HistoryRunListFragment;
import com.dalmerio.mc.client.android.ui.fragment.runlist.menu.HistoryRunListViewModel;
import com.dalmerio.mc.client.android.ui.fragment.runlist.menu.HistoryRunListViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.search.OrderListFragment;
import com.dalmerio.mc.client.android.ui.fragment.search.SharedSearchViewModel;
import com.dalmerio.mc.client.android.ui.fragment.search.SharedSearchViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.search.SearchFragment;
import com.dalmerio.mc.client.android.ui.fragment.search.SearchFragment_MembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.search.SearchViewModel;
import com.dalmerio.mc.client.android.ui.fragment.search.SearchViewModel_Factory;
import com.dalmerio.mc.client.android.ui.fragment.settings.SettingsFragment;
import com.dalmerio.mc.client.android.ui.fragment.settings.SettingsFragmentMembersInjector;
import com.dalmerio.mc.client.android.ui.fragment.settings.SettingsViewModel;
import com.dalmerio.mc.client.android.ui.fragment.settings.SettingsViewModel_Factory;
import com.dalmerio.mc.client.android.util.PermissionUtils;
import com.dalmerio.mc.client.android.util.PermissionUtils_Factory;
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
import com.dalmerio.mc.client.android.util.NonValidStatusReporter;
import com.dalmerio.mc.client.android.util.SubjectHolder;
import com.dalmerio.mc.client.android.util.NotificationHelper;
import com.dalmerio.mc.client.android.util.OrderActionPolicy;
import com.dalmerio.mc.client.android.util.OrderActionPolicy_Factory;
import com.dalmerio.mc.client.android.util.TabsSubject;
import com.dalmerio.mc.client.android.util.SearchTabsSubject;
import com.dalmerio.mc.client.android.util.ServerUrlBuilder;
import com.dalmerio.mc.client.android.util.ServerUrlBuilder_Factory;
import com.dalmerio.mc.client.android.util.SoundPlayer;
import com.dalmerio.mc.client.android.util.SoundPlayer_Factory;
import com.dalmerio.mc.client.android.util.WebSocketMessageCodec;
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;
import com.dalmerio.mc.client.android.util.navigation.NavigationLauncher;
import com.dalmerio.mc.client.android.util.navigation.NavigationLauncher_Factory;
import com.dalmerio.mc.client.android.util.navigation.YandexNaviStarter;
import com.dalmerio.mc.client.android.util.navigation.YandexNaviStarter_Factory;
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator;
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator_Factory;
import com.dalmerio.mc.client.android.util.performance.Tracer;
import com.dalmerio.mc.client.android.util.update.GooglePlayUpdater;
import com.dalmerio.mc.client.android.util.update.GooglePlayUpdater_Factory;
import com.dalmerio.mc.client.android.util.tracking.WorkTimeTracker;
import com.dalmerio.mc.client.android.dispatch.ConnectionViewModel;
import com.dalmerio.mc.client.android.dialogs.ViewModelFragment_MembersInjector;
import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.dispatch.viewmodel.navigation.BaseOrderSheetFragment_MembersInjector;
import com.dalmerio.mc.client.android.dialog.AttachmentDialog;
import com.dalmerio.mc.client.android.dialog.InputDialog;
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarkerFactory_Factory;
import com.dalmerio.mc.client.android.inject.repository.GoogleMapFragment;
import com.dalmerio.mc.client.android.inject.service.OsmRouteMapViewModel;
import com.dalmerio.mc.client.android.inject.service.OsmRouteMapViewModel_Factory;
import com.dalmerio.mc.client.android.inject.service.RouteMapFragment;
import com.dalmerio.mc.client.android.inject.repository.GoogleRouteMapViewModel;
import com.dalmerio.mc.client.android.inject.repository.GoogleRouteMapViewModel_Factory;
import com.dalmerio.mc.client.android.dispatch.injection.RunListAdapter;
import com.dalmerio.mc.client.android.dispatch.injection.RunListAdapter_MembersInjector;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Locale;
import java.util.Map;

/**
 * The Dagger component for the app. It creates one provider per binding in initialize and
 * initialize2, then injects the application, four services, RunListAdapter, two activities and
 * the fragments registered for them.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field below is assigned exactly once, inside initialize or initialize2 during
     * construction, and is never reassigned. Fields typed Provider<...> hold shared services or
     * suppliers of subcomponent builders. Fields typed as a _Factory class mostly hold view model
     * factories that initialize2 later registers in the view model map. RootChecker_Factory and
     * RoutePointMarkerFactory_Factory instead feed other factories.
     */
    private Provider<JobSaver> jobSaverProvider;
    private Provider<SearchTabsSubject> searchTabsSubjectProvider;
    private Provider<SoundPlayer> soundPlayerProvider;
    private SearchViewModel_Factory searchViewModelProvider;
    private Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    private SharedSearchViewModel_Factory sharedSearchViewModelProvider;
    private Provider<JobsProvider> jobsProviderProvider;
    private OrderDetailsViewModel_Factory orderDetailsViewModelProvider;
    private Provider<AttachMessageSubject> attachMessageSubjectProvider;
    private MapRunViewModel_Factory mapRunDetailsViewModelProvider;
    private Provider<WebSocketMessageCodec> webSocketMessageCodecProvider;
    private Provider<ResourceHelper> resourceHelperProvider;
    private Provider<ConnectivityManager> connectivityManagerProvider;
    private SignatureViewModel_Factory signatureViewModelProvider;
    private Provider<NetworkConnectionRepository> networkConnectionRepositoryProvider;
    private VisibilityViewModel_Factory visibilityViewModelProvider;
    private Provider<OrderPhotoHttpHelper> orderPhotoHttpHelperProvider;
    private GroupOrderViewModel_Factory groupOrderDetailsViewModelProvider;
    private Provider<ImageFileManager> imageFileManagerProvider;
    private HistoryRunListViewModel_Factory historyRunListViewModelProvider;
    private Provider<WorkTimeTracker> workTimeTrackerProvider;
    private CurrentRunListViewModel_Factory currentRunListViewModelProvider;
    private Provider<PermissionUtils> permissionUtilsProvider;
    private OrderCancelViewModel_Factory orderCancelViewModelProvider;
    /**
     * The Subcomponent.Builder providers are not read during construction. They are read only when
     * an activity subcomponent builds its fragment injector map, and each get() on them is called
     * only when a fragment of the matching class is injected.
     */
    private Provider<AccountScreenSubcomponent.Builder> accountScreenFragmentBuilderProvider;
    private ConfirmationViewModel_Factory confirmationViewModelProvider;
    private Provider<LoginScreenSubcomponent.Builder> loginScreenFragmentBuilderProvider;
    private AccountViewModel_Factory accountViewModelProvider;
    private Provider<MenuSubcomponent.Builder> menuFragmentBuilderProvider;
    /**
     * Holds the ConnectionViewModel factory. It is registered under ConnectionViewModel.class, so
     * match it by factory type rather than by field name when editing the map.
     */
    private com.dalmerio.mc.client.android.dispatch.ConnectionViewModel_Factory appViewModelProvider;
    private Provider<RunDetailsSubcomponent.Builder> runDetailsFragmentBuilderProvider;
    private DeliveryViewModel_Factory deliveryViewModelProvider;
    private Provider<RunListScreenSubcomponent.Builder> runListScreenFragmentBuilderProvider;
    /**
     * Holds the RootChecker factory, kept unwrapped like the view model factories. Only
     * MainViewModel_Factory receives it, so nothing in this component caches what it returns.
     */
    private com.dalmerio.mc.client.android.util.RootChecker_Factory contextHelperProvider;
    private Provider<MapRunDetailsSubcomponent.Builder> mapRunDetailsFragmentBuilderProvider;
    private MainViewModel_Factory mainViewModelProvider;
    private Provider<SearchSubcomponent.Builder> searchFragmentBuilderProvider;
    private AttachmentsViewModel_Factory attachmentsViewModelProvider;
    private Provider<OrderListSubcomponent.Builder> orderListFragmentBuilderProvider;
    private OrderItemsViewModel_Factory orderItemsViewModelProvider;
    /**
     * Supplies VisibilitySubcomponent builders. Both activity fragment maps register it under
     * VisibilityFragment.class.
     */
    private Provider<VisibilitySubcomponent.Builder> mapRunItemFragmentBuilderProvider;
    private CreateNewItemViewModel_Factory newOrderItemViewModelProvider;
    private Provider<OrderDetailsSubcomponent.Builder> orderDetailsFragmentBuilderProvider;
    private OrderItemInformationViewModel_Factory orderItemInformationViewModelProvider;
    private Provider<GroupOrderDetailsSubcomponent.Builder> groupOrderDetailsFragmentBuilderProvider;
    private FailReasonViewModel_Factory itemFailReasonViewModelProvider;
    private Provider<SignatureSubcomponent.Builder> signatureFragmentBuilderProvider;
    private SettingsViewModel_Factory settingsViewModelProvider;
    private Provider<CurrentRunListSubcomponent.Builder> currentRunListFragmentBuilderProvider;
    private ScanViewModel_Factory scanViewModelProvider;
    private Provider<HistoryRunListSubcomponent.Builder> historyRunListFragmentBuilderProvider;
    private ScanFieldViewModel_Factory scanFieldViewModelProvider;
    /**
     * Supplies builders for LocationPermissionActivity. activityInjectorFactories registers it
     * under that class, next to the MainActivity provider.
     */
    private Provider<LocationPermissionActivitySubcomponent.Builder> activityBuilderProvider;
    private Provider<InstructionsSubcomponent.Builder> instructionsFragmentBuilderProvider;
    private RoutePointMarkerFactory_Factory routePointMarkerFactoryProvider;
    private Provider<MainActivitySubcomponent.Builder> mainActivityBuilderProvider;
    private Provider<InputDialogSubcomponent.Builder> inputDialogBuilderProvider;
    private Provider<RouteCache> routeCacheProvider;
    /**
     * Returns the Application passed to Builder. InstanceFactory hands back that same object on
     * every get(), and all Application-based bindings in initialize start from it.
     */
    private Provider<Application> applicationInstanceProvider;
    private Provider<AttachmentDialogSubcomponent.Builder> attachmentDialogBuilderProvider;
    private OsmRouteMapViewModel_Factory osmRouteMapViewModelProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<OrderFailReasonSubcomponent.Builder> orderFailReasonFragmentBuilderProvider;
    /**
     * Holds the GoogleRouteMapViewModel factory, registered in the view model map next to the OSM
     * route map factory.
     */
    private GoogleRouteMapViewModel_Factory googleMapViewModelProvider;
    private Provider<AppSettings.SettingsEditor> settingsEditorProvider;
    private Provider<ConfirmationSubcomponent.Builder> confirmationFragmentBuilderProvider;
    private SuccessfulCancellationViewModel_Factory successfulCancellationViewModelProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<SuccessfulCancellationSubcomponent.Builder> successfulCancellationFragmentBuilderProvider;
    /**
     * Built from exactly 30 class-to-factory entries at the end of initialize2. The only reader is
     * the ViewModelFactory provider assigned right after it.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    /**
     * Supplies AppSettings. Every member injected as "settings" comes from here. The Application
     * itself is applicationInstanceProvider.
     */
    private Provider<AppSettings> settingsProvider;
    private Provider<DeliverySubcomponent.Builder> deliveryFragmentBuilderProvider;
    /**
     * One ViewModelFactory, wrapped in DoubleCheck. Every fragment subcomponent except the two
     * dialog ones receives it, and so do both activities.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<Context> contextProvider;
    private Provider<AttachmentsSubcomponent.Builder> attachmentsFragmentBuilderProvider;
    private Provider<DialogFactory> dialogFactoryProvider;
    private Provider<CoreServiceController> coreServiceControllerProvider;
    private Provider<OrderItemsSubcomponent.Builder> orderItemsFragmentBuilderProvider;
    private Provider<GooglePlayUpdater> updateCheckerProvider;
    private Provider<LoginManager> loginManagerProvider;
    private Provider<NewOrderItemSubcomponent.Builder> newOrderItemFragmentBuilderProvider;
    private Provider<YandexNaviStarter> yandexNaviStarterProvider;
    private Provider<ServerUrlBuilder> serverUrlBuilderProvider;
    private Provider<DescriptionOrderItemSubcomponent.Builder> descriptionOrderItemFragmentBuilderProvider;
    private Provider<NavigationLauncher> navigatorLauncherProvider;
    private Provider<Locale> localeProvider;
    private Provider<OrderItemInformationSubcomponent.Builder> orderItemInformationFragmentBuilderProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<DateFormatter> dateFormatterProvider;
    private Provider<ItemFailReasonSubcomponent.Builder> itemFailReasonFragmentBuilderProvider;
    /**
     * Holds the AnalyticsLogger. Nearly every view model factory takes it, along with HttpClient,
     * both connection repositories and two services, so it is assigned early in initialize.
     */
    private Provider<AnalyticsLogger> eventLoggerProvider;
    private Provider<SettingsSubcomponent.Builder> settingsFragmentBuilderProvider;
    private Provider<ConnectionManager> connectionManagerProvider;
    private Provider<ScanSubcomponent.Builder> scanFragmentBuilderProvider;
    private Provider<HttpClient> httpClientProvider;
    private Provider<ScanFieldSubcomponent.Builder> scanFieldFragmentBuilderProvider;
    private Provider<LocalizationUtils> localizationUtilsProvider;
    private Provider<GoogleMapSubcomponent.Builder> googleMapFragmentBuilderProvider;
    private Provider<FormatUtils> formatUtilsProvider;
    private Provider<RouteMapSubcomponent.Builder> routeMapFragmentBuilderProvider;
    /**
     * Holds the single database instance. LocationProvider, OrderActionProcessor, RouteRepository,
     * JobSaver, most order view models and two services read it.
     */
    private Provider<MxDb> mxDbProvider;
    private Provider<YandexCredentials> yandexCredentialsProvider;
    private Provider<OrderActionPolicy> orderPolicyProvider;
    private Provider<ConnectionRepository> connectionRepositoryProvider;
    private Provider<LocationProvider> locationProviderProvider;
    private LoginViewModel_Factory loginViewModelProvider;
    private Provider<OrderActionProcessor> orderActionProcessorProvider;
    private NavigationMenuViewModel_Factory menuViewModelProvider;
    private Provider<RunNavigator> runNavigatorProvider;
    private Provider<SubjectHolder> subjectHolderProvider;
    private Provider<RouteRepository> routeRepositoryProvider;
    private RunDetailsViewModel_Factory runDetailsViewModelProvider;
    private Provider<Tracer> tracerProvider;
    private Provider<TabsSubject> tabsSubjectProvider;
    private Provider<NonValidStatusReporter> nonValidStatusReporterProvider;
    private RunListScreenViewModel_Factory runListViewModelProvider;

    /**
     * Each call returns a new, empty builder. build() on it requires an Application and always
     * supplies the three modules itself.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new DispatchingAndroidInjector on each call. Of the four maps it receives, only the
     * third holds entries: the two activity builder providers. Only injectMcAndroidApplication
     * calls it, once per application injection.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                ImmutableMap.of(), ImmutableMap.of(), activityInjectorFactories(), ImmutableMap.of());
    }

    /**
     * Each call builds a new LogUploader from the shared HttpClient and AppSettings, so every
     * WebSocketService injection gets its own uploader. Its inputs come only through this
     * constructor call, because inject(LogUploader) below sets nothing.
     */
    private LogUploader logUploader() {
        return new LogUploader(httpClientProvider.get(), settingsProvider.get());
    }

    /**
     * Only LocationPermissionActivity and MainActivity are registered. An activity class absent from this map
     * has no injector factory here. The raw casts let each builder provider fit the map's wildcard
     * value type.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorFactories() {
        return ImmutableMap.of(LocationPermissionActivity.class, (Provider) activityBuilderProvider,
                MainActivity.class, (Provider) mainActivityBuilderProvider);
    }

    /**
     * A new NotificationHelper is created on every call from jobsProviderProvider and
     * contextProvider. CoreForegroundService and WebSocketService each receive a separate
     * instance.
     */
    private NotificationHelper notificationHelper() {
        return new NotificationHelper(jobsProviderProvider.get(), contextProvider.get());
    }

    /**
     * Assigns the first and largest group of provider fields. Each create() call receives the
     * current values of the provider fields passed to it. A field must therefore be assigned above
     * every line that passes it, or that factory receives null. The anonymous builder suppliers
     * read no fields when created, so where they sit in this method does not matter.
     */
    private void initialize(Builder builder) {
        // Each get() returns a new builder instead of a cached one. Every activity injection
        // therefore starts from a builder that holds no activity from an earlier injection.
        activityBuilderProvider = new Provider<LocationPermissionActivitySubcomponent.Builder>() {
            @Override
            public LocationPermissionActivitySubcomponent.Builder get() {
                return new BaseActivitySubcomponentBuilder();
            }
        };
        // Works the same way for MainActivity. MainActivitySubcomponentBuilder is an inner class,
        // so every builder it returns, and the subcomponent built from it, reads this component's
        // provider fields.
        mainActivityBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        // Wraps the Application held by the Builder. Builder.build() throws before this
        // constructor runs if none was set, so the value wrapped here is never null.
        applicationInstanceProvider = InstanceFactory.create(builder.application);
        // Shared preferences come from AppModule and the Application. DoubleCheck makes the first
        // get() create the instance and every later get() return that same one, and every
        // DoubleCheck-wrapped binding in this class behaves the same way.
        sharedPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(builder.appModule, applicationInstanceProvider));
        // The settings editor takes shared preferences, so it must stay below the line above.
        // AppSettings, ServerUrlBuilder, HttpClient and many view models take it later.
        settingsEditorProvider = DoubleCheck.provider(SettingsStoreFactory.create(builder.appModule, sharedPreferencesProvider));
        // Device info needs only the Application. AppSettings, LocationProvider, WorkTimeTracker,
        // LoginViewModel, SenderService and three fragments take it later.
        deviceInfoProvider = DoubleCheck.provider(DeviceInfo_Factory.create(applicationInstanceProvider));
        // AppSettings takes the settings editor, shared preferences and device info, so those
        // three providers must stay above this line. Almost every later binding takes
        // settingsProvider, so this line must stay near the top.
        settingsProvider = DoubleCheck.provider(AppSettingsFactory.create(builder.appModule, settingsEditorProvider,
                sharedPreferencesProvider, deviceInfoProvider));
        // Context is derived from the Application through AppModule. CoreServiceController,
        // SoundPlayer, ConnectivityManager, ResourceHelper, RootChecker and NotificationHelper
        // all take it.
        contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule, applicationInstanceProvider));
        // CoreServiceController takes only Context, so it follows contextProvider. LoginManager,
        // LoginViewModel and NavigationMenuViewModel take it.
        coreServiceControllerProvider = DoubleCheck.provider(com.dalmerio.mc.client.android.service.CoreServiceController_Factory.create(contextProvider));
        // LoginManager wraps the controller above. HttpClient, MainViewModel and WebSocketService
        // all receive this one instance.
        loginManagerProvider = DoubleCheck.provider(LoginManager_Factory.create(coreServiceControllerProvider));
        // ServerUrlBuilder takes AppSettings and the settings editor. HttpClient and WebSocketService
        // take it.
        serverUrlBuilderProvider = DoubleCheck.provider(ServerUrlBuilder_Factory.create(settingsProvider, settingsEditorProvider));
        // Locale is derived from the Application and is read only by DateFormatter on the next
        // line.
        localeProvider = DoubleCheck.provider(LocaleFactory.create(builder.appModule, applicationInstanceProvider));
        // DateFormatter takes the Locale above. It must precede HttpClient, FormatUtils and
        // RoutePointMarkerFactory, which all take it, and SenderService and NumberedOrderAdapter
        // read it too.
        dateFormatterProvider = DoubleCheck.provider(DateFormatter_Factory.create(localeProvider));
        // AnalyticsLogger needs only AppModule. It still has to sit above HttpClient and above
        // every view model factory and repository that takes it.
        eventLoggerProvider = DoubleCheck.provider(AnalyticsLoggerFactory.create(builder.appModule));
        // ConnectionManager also needs only AppModule. HttpClient, JobsProvider,
        // ConnectionViewModel, SenderService and WebSocketService all share this one instance.
        connectionManagerProvider = DoubleCheck.provider(ConnectionManagerFactory.create(builder.appModule));
        // HttpClient is built only after AppSettings, LoginManager, ServerUrlBuilder, the settings
        // editor, DateFormatter, AnalyticsLogger and ConnectionManager exist. YandexCredentials, JobsProvider,
        // OrderPhotoHttpHelper, RouteCache, LogUploader and several view models take it later.
        httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(builder.appModule, settingsProvider,
                loginManagerProvider, serverUrlBuilderProvider, settingsEditorProvider, dateFormatterProvider,
                eventLoggerProvider, connectionManagerProvider));
        // LocalizationUtils takes the Application. FormatUtils, JobsProvider, the search and order
        // details view models, the DialogFactory and several fragments take it.
        localizationUtilsProvider = DoubleCheck.provider(LocalizationUtils_Factory.create(applicationInstanceProvider));
        // FormatUtils combines LocalizationUtils, DateFormatter and AppSettings, all assigned
        // above. The run, search and order view models, RunListAdapter, WebSocketService and
        // NumberedOrderAdapter read it.
        formatUtilsProvider = DoubleCheck.provider(FormatUtils_Factory.create(localizationUtilsProvider, dateFormatterProvider,
                settingsProvider));
        // The database takes only the Application. LocationProvider, OrderActionProcessor,
        // RouteRepository and JobSaver all take it, so it precedes them.
        mxDbProvider = DoubleCheck.provider(DatabaseFactory.create(builder.appModule, applicationInstanceProvider));
        // OrderActionPolicy reads only AppSettings. It must precede OrderActionProcessor and the
        // order details, group order and delivery view models, which take it.
        orderPolicyProvider = DoubleCheck.provider(OrderActionPolicy_Factory.create(settingsProvider));
        // LocationProvider needs the database, device info and AppSettings, all of which are assigned
        // above.
        locationProviderProvider = DoubleCheck.provider(LocationProviderFactory.create(builder.appModule, applicationInstanceProvider,
                mxDbProvider, deviceInfoProvider, settingsProvider));
        // OrderActionProcessor needs OrderActionPolicy and LocationProvider as well as the database, so it
        // follows both of them.
        orderActionProcessorProvider = DoubleCheck.provider(OrderActionProcessor_Factory.create(mxDbProvider,
                orderPolicyProvider, settingsProvider, locationProviderProvider));
        // RunNavigator wraps the processor built on the line above.
        runNavigatorProvider = DoubleCheck.provider(RunNavigator_Factory.create(orderActionProcessorProvider));
        // RouteRepository needs only the database. JobSaver a few lines below, and most run,
        // search and order view models, take it.
        routeRepositoryProvider = DoubleCheck.provider(RouteRepository_Factory.create(mxDbProvider));
        // Tracer, the coroutine dispatchers and WorkTimeTracker come from UtilityModule, which
        // Builder.build() always creates.
        tracerProvider = DoubleCheck.provider(TracerFactory.create(builder.utilityModule));
        // NonValidStatusReporter is read only by JobSaver, on the next line.
        nonValidStatusReporterProvider = DoubleCheck.provider(NonValidStatusReporterFactory.create(builder.appModule));
        // JobSaver needs the database, RouteRepository, Tracer, AppSettings and the reporter
        // above. It must precede JobsProvider, its only reader here.
        jobSaverProvider = DoubleCheck.provider(JobSaver_Factory.create(mxDbProvider, routeRepositoryProvider,
                tracerProvider, settingsProvider, nonValidStatusReporterProvider));
        // SoundPlayer takes Context. JobsProvider and the login, scan and scan field view models
        // take this one instance.
        soundPlayerProvider = DoubleCheck.provider(SoundPlayer_Factory.create(contextProvider));
        // The coroutine dispatchers must precede JobsProvider, and later the order details,
        // delivery, order items, item information and successful cancellation view models, which
        // all take them.
        coroutineDispatchersProvider = DoubleCheck.provider(CoroutineDispatchersFactory.create(builder.utilityModule));
        // JobsProvider closes a long chain: HttpClient, JobSaver, LocalizationUtils, AppSettings,
        // SoundPlayer, ConnectionManager and the coroutine dispatchers must all be assigned first.
        // NotificationHelper, WebSocketService and several view models and fragments take it.
        jobsProviderProvider = DoubleCheck.provider(JobsProvider_Factory.create(httpClientProvider, jobSaverProvider,
                localizationUtilsProvider, settingsProvider, soundPlayerProvider, connectionManagerProvider,
                coroutineDispatchersProvider));
        // AttachMessageSubject has no inputs. SenderService and WebSocketService both receive this
        // one instance as their request manager.
        attachMessageSubjectProvider = DoubleCheck.provider(AttachMessageSubject_Factory.getInstance());
        // The message codec needs only AppModule and is read only by WebSocketService.
        webSocketMessageCodecProvider = DoubleCheck.provider(WebSocketMessageCodecFactory.create(builder.appModule));
        // ConnectivityManager comes from AppModule and Context. Both connection repositories are
        // built from it, so it must precede them.
        connectivityManagerProvider = DoubleCheck.provider(ConnectivityManagerFactory.create(builder.appModule, contextProvider));
        // This repository and connectionRepositoryProvider are separate bindings built from the
        // same ConnectivityManager and AnalyticsLogger. RunListScreenViewModel and WebSocketService take
        // this one; LoginViewModel takes the other.
        networkConnectionRepositoryProvider = DoubleCheck.provider(NetworkConnectionRepository_Factory.create(
                connectivityManagerProvider, eventLoggerProvider));
        // OrderPhotoHttpHelper wraps HttpClient and is read only by SenderService.
        orderPhotoHttpHelperProvider = DoubleCheck.provider(OrderPhotoHttpHelper_Factory.create(httpClientProvider));
        // ImageFileManager takes the Application. The confirmation view model,
        // ConfirmationFragment and SenderService share this instance.
        imageFileManagerProvider = DoubleCheck.provider(ImageFileManager_Factory.create(applicationInstanceProvider));
        // WorkTimeTracker comes from UtilityModule with AppSettings and device info. MainViewModel
        // and SenderService take it.
        workTimeTrackerProvider = DoubleCheck.provider(WorkTimeTrackerFactory.create(builder.utilityModule, settingsProvider,
                deviceInfoProvider));
        // PermissionUtils has no inputs and is injected only into the two activities.
        permissionUtilsProvider = DoubleCheck.provider(PermissionUtils_Factory.getInstance());
        // From here to the routeMap provider, each anonymous provider returns a new subcomponent
        // builder on every get(). They go into the fragment injector maps that each activity
        // subcomponent builds, and are read only when a fragment of that class is injected.
        accountScreenFragmentBuilderProvider = new Provider<AccountScreenSubcomponent.Builder>() {
            @Override
            public AccountScreenSubcomponent.Builder get() {
                return new AccountScreenFragmentSubcomponentBuilder();
            }
        };
        loginScreenFragmentBuilderProvider = new Provider<LoginScreenSubcomponent.Builder>() {
            @Override
            public LoginScreenSubcomponent.Builder get() {
                return new LoginScreenFragmentSubcomponentBuilder();
            }
        };
        menuFragmentBuilderProvider = new Provider<MenuSubcomponent.Builder>() {
            @Override
            public MenuSubcomponent.Builder get() {
                return new MenuFragmentSubcomponentBuilder();
            }
        };
        runDetailsFragmentBuilderProvider = new Provider<RunDetailsSubcomponent.Builder>() {
            @Override
            public RunDetailsSubcomponent.Builder get() {
                return new RunDetailsFragmentSubcomponentBuilder();
            }
        };
        runListScreenFragmentBuilderProvider = new Provider<RunListScreenSubcomponent.Builder>() {
            @Override
            public RunListScreenSubcomponent.Builder get() {
                return new RunListScreenFragmentSubcomponentBuilder();
            }
        };
        mapRunDetailsFragmentBuilderProvider = new Provider<MapRunDetailsSubcomponent.Builder>() {
            @Override
            public MapRunDetailsSubcomponent.Builder get() {
                return new MapRunDetailsFragmentSubcomponentBuilder();
            }
        };
        searchFragmentBuilderProvider = new Provider<SearchSubcomponent.Builder>() {
            @Override
            public SearchSubcomponent.Builder get() {
                return new SearchFragmentSubcomponentBuilder();
            }
        };
        orderListFragmentBuilderProvider = new Provider<OrderListSubcomponent.Builder>() {
            @Override
            public OrderListSubcomponent.Builder get() {
                return new OrderListFragmentSubcomponentBuilder();
            }
        };
        mapRunItemFragmentBuilderProvider = new Provider<VisibilitySubcomponent.Builder>() {
            @Override
            public VisibilitySubcomponent.Builder get() {
                return new MapRunItemFragmentSubcomponentBuilder();
            }
        };
        orderDetailsFragmentBuilderProvider = new Provider<OrderDetailsSubcomponent.Builder>() {
            @Override
            public OrderDetailsSubcomponent.Builder get() {
                return new OrderDetailsFragmentSubcomponentBuilder();
            }
        };
        groupOrderDetailsFragmentBuilderProvider = new Provider<GroupOrderDetailsSubcomponent.Builder>() {
            @Override
            public GroupOrderDetailsSubcomponent.Builder get() {
                return new GroupOrderDetailsFragmentSubcomponentBuilder();
            }
        };
        signatureFragmentBuilderProvider = new Provider<SignatureSubcomponent.Builder>() {
            @Override
            public SignatureSubcomponent.Builder get() {
                return new SignatureFragmentSubcomponentBuilder();
            }
        };
        currentRunListFragmentBuilderProvider = new Provider<CurrentRunListSubcomponent.Builder>() {
            @Override
            public CurrentRunListSubcomponent.Builder get() {
                return new CurrentRunListFragmentSubcomponentBuilder();
            }
        };
        historyRunListFragmentBuilderProvider = new Provider<HistoryRunListSubcomponent.Builder>() {
            @Override
            public HistoryRunListSubcomponent.Builder get() {
                return new HistoryRunListFragmentSubcomponentBuilder();
            }
        };
        instructionsFragmentBuilderProvider = new Provider<InstructionsSubcomponent.Builder>() {
            @Override
            public InstructionsSubcomponent.Builder get() {
                return new InstructionsFragmentSubcomponentBuilder();
            }
        };
        inputDialogBuilderProvider = new Provider<InputDialogSubcomponent.Builder>() {
            @Override
            public InputDialogSubcomponent.Builder get() {
                return new InputDialogSubcomponentBuilder();
            }
        };
        attachmentDialogBuilderProvider = new Provider<AttachmentDialogSubcomponent.Builder>() {
            @Override
            public AttachmentDialogSubcomponent.Builder get() {
                return new AttachmentDialogSubcomponentBuilder();
            }
        };
        orderFailReasonFragmentBuilderProvider = new Provider<OrderFailReasonSubcomponent.Builder>() {
            @Override
            public OrderFailReasonSubcomponent.Builder get() {
                return new OrderFailReasonFragmentSubcomponentBuilder();
            }
        };
        confirmationFragmentBuilderProvider = new Provider<ConfirmationSubcomponent.Builder>() {
            @Override
            public ConfirmationSubcomponent.Builder get() {
                return new ConfirmationFragmentSubcomponentBuilder();
            }
        };
        successfulCancellationFragmentBuilderProvider = new Provider<SuccessfulCancellationSubcomponent.Builder>() {
            @Override
            public SuccessfulCancellationSubcomponent.Builder get() {
                return new SuccessfulCancellationFragmentSubcomponentBuilder();
            }
        };
        deliveryFragmentBuilderProvider = new Provider<DeliverySubcomponent.Builder>() {
            @Override
            public DeliverySubcomponent.Builder get() {
                return new DeliveryFragmentSubcomponentBuilder();
            }
        };
        attachmentsFragmentBuilderProvider = new Provider<AttachmentsSubcomponent.Builder>() {
            @Override
            public AttachmentsSubcomponent.Builder get() {
                return new AttachmentsFragmentSubcomponentBuilder();
            }
        };
        orderItemsFragmentBuilderProvider = new Provider<OrderItemsSubcomponent.Builder>() {
            @Override
            public OrderItemsSubcomponent.Builder get() {
                return new OrderItemsFragmentSubcomponentBuilder();
            }
        };
        newOrderItemFragmentBuilderProvider = new Provider<NewOrderItemSubcomponent.Builder>() {
            @Override
            public NewOrderItemSubcomponent.Builder get() {
                return new NewOrderItemFragmentSubcomponentBuilder();
            }
        };
        descriptionOrderItemFragmentBuilderProvider = new Provider<DescriptionOrderItemSubcomponent.Builder>() {
            @Override
            public DescriptionOrderItemSubcomponent.Builder get() {
                return new DescriptionOrderItemFragmentSubcomponentBuilder();
            }
        };
        orderItemInformationFragmentBuilderProvider = new Provider<OrderItemInformationSubcomponent.Builder>() {
            @Override
            public OrderItemInformationSubcomponent.Builder get() {
                return new OrderItemInformationFragmentSubcomponentBuilder();
            }
        };
        itemFailReasonFragmentBuilderProvider = new Provider<ItemFailReasonSubcomponent.Builder>() {
            @Override
            public ItemFailReasonSubcomponent.Builder get() {
                return new ItemFailReasonFragmentSubcomponentBuilder();
            }
        };
        settingsFragmentBuilderProvider = new Provider<SettingsSubcomponent.Builder>() {
            @Override
            public SettingsSubcomponent.Builder get() {
                return new SettingsFragmentSubcomponentBuilder();
            }
        };
        scanFragmentBuilderProvider = new Provider<ScanSubcomponent.Builder>() {
            @Override
            public ScanSubcomponent.Builder get() {
                return new ScanFragmentSubcomponentBuilder();
            }
        };
        scanFieldFragmentBuilderProvider = new Provider<ScanFieldSubcomponent.Builder>() {
            @Override
            public ScanFieldSubcomponent.Builder get() {
                return new ScanFieldFragmentSubcomponentBuilder();
            }
        };
        googleMapFragmentBuilderProvider = new Provider<GoogleMapSubcomponent.Builder>() {
            @Override
            public GoogleMapSubcomponent.Builder get() {
                return new GoogleMapFragmentSubcomponentBuilder();
            }
        };
        routeMapFragmentBuilderProvider = new Provider<RouteMapSubcomponent.Builder>() {
            @Override
            public RouteMapSubcomponent.Builder get() {
                return new RouteMapFragmentSubcomponentBuilder();
            }
        };
        // YandexCredentials needs HttpClient and the settings editor, both assigned above. It must
        // precede LoginViewModel_Factory, the only factory that takes it.
        yandexCredentialsProvider = DoubleCheck.provider(YandexCredentials_Factory.create(httpClientProvider, settingsEditorProvider));
        // This is the connectivityModule binding. Only LoginViewModel takes it. RunListScreenViewModel
        // and WebSocketService take networkConnectionRepositoryProvider instead.
        connectionRepositoryProvider = DoubleCheck.provider(ConnectionRepositoryFactory.create(builder.connectivityModule,
                connectivityManagerProvider, eventLoggerProvider));
        // View model factories are stored as the factory object itself, not passed through
        // DoubleCheck.provider as the shared services above are. They are then registered by class in the map
        // built in initialize2.
        loginViewModelProvider = LoginViewModel_Factory.create(settingsProvider, httpClientProvider,
                coreServiceControllerProvider, settingsEditorProvider, deviceInfoProvider, yandexCredentialsProvider,
                soundPlayerProvider, eventLoggerProvider, connectionRepositoryProvider);
        // The menu view model factory takes AppSettings, the editor, HttpClient,
        // CoreServiceController and AnalyticsLogger, all assigned earlier. Like every view model
        // factory here, it is registered by class in initialize2.
        menuViewModelProvider = NavigationMenuViewModel_Factory.create(settingsProvider, settingsEditorProvider,
                httpClientProvider, coreServiceControllerProvider, eventLoggerProvider);
        // SubjectHolder is assigned here because the run details view model factory on
        // the next line takes it. Several later view models and MainActivity take it too.
        subjectHolderProvider = DoubleCheck.provider(SubjectHolderFactory.create(builder.appModule));
        // RunDetailsViewModel is the first view model factory given JobsProvider. It also takes
        // RunNavigator, which carries the shared OrderActionProcessor.
        runDetailsViewModelProvider = RunDetailsViewModel_Factory.create(routeRepositoryProvider, formatUtilsProvider,
                dateFormatterProvider, runNavigatorProvider, settingsProvider, eventLoggerProvider,
                subjectHolderProvider, jobsProviderProvider);
        // TabsSubject is assigned before the run list view model. The history and current run list
        // view models also take it.
        tabsSubjectProvider = DoubleCheck.provider(TabsSubjectFactory.create(builder.appModule));
        // This factory captures TabsSubject and the network connection repository at this point,
        // so both must be assigned above it.
        runListViewModelProvider = RunListScreenViewModel_Factory.create(jobsProviderProvider, settingsProvider,
                eventLoggerProvider, tabsSubjectProvider, networkConnectionRepositoryProvider);
        // SearchTabsSubject is shared by the search and order list view model factories that
        // follow.
        searchTabsSubjectProvider = DoubleCheck.provider(SearchTabsSubjectFactory.create(builder.appModule));
        // SearchViewModel takes RouteRepository, DateFormatter, LocalizationUtils, RunNavigator,
        // FormatUtils, AnalyticsLogger and AppSettings, plus the SearchTabsSubject instance it
        // shares with SharedSearchViewModel.
        searchViewModelProvider = SearchViewModel_Factory.create(routeRepositoryProvider, dateFormatterProvider,
                localizationUtilsProvider, runNavigatorProvider, formatUtilsProvider, eventLoggerProvider,
                settingsProvider, searchTabsSubjectProvider);
        // SharedSearchViewModel also takes SubjectHolder, which was assigned earlier for the run
        // details factory, so both view models get the same holder.
        sharedSearchViewModelProvider = SharedSearchViewModel_Factory.create(eventLoggerProvider, searchTabsSubjectProvider,
                subjectHolderProvider);
        // The order details factory takes fourteen inputs, covering the database, RouteRepository,
        // the order policy, the processor, the navigator, JobsProvider and the coroutine
        // dispatchers. Every one of them is assigned above.
        orderDetailsViewModelProvider = OrderDetailsViewModel_Factory.create(routeRepositoryProvider,
                formatUtilsProvider, localizationUtilsProvider, settingsProvider, orderPolicyProvider,
                locationProviderProvider, orderActionProcessorProvider, runNavigatorProvider, eventLoggerProvider,
                subjectHolderProvider, mxDbProvider, settingsEditorProvider, jobsProviderProvider,
                coroutineDispatchersProvider);
        // MapRunViewModel takes LocationProvider and RunNavigator, besides RouteRepository,
        // AppSettings, FormatUtils and AnalyticsLogger.
        mapRunDetailsViewModelProvider = MapRunViewModel_Factory.create(routeRepositoryProvider,
                settingsProvider, formatUtilsProvider, locationProviderProvider, runNavigatorProvider,
                eventLoggerProvider);
        // ResourceHelper is first needed by the signature view model factory. It must also
        // precede RoutePointMarkerFactory and the map view models in initialize2, and the DialogFactory.
        resourceHelperProvider = DoubleCheck.provider(ResourceHelper_Factory.create(contextProvider));
        // SignatureViewModel shares the database, RouteRepository and SubjectHolder instances with
        // the other order view models, and adds the ResourceHelper from the line above.
        signatureViewModelProvider = SignatureViewModel_Factory.create(mxDbProvider, routeRepositoryProvider,
                subjectHolderProvider, eventLoggerProvider, resourceHelperProvider);
        // VisibilityViewModel reads only AppSettings and AnalyticsLogger.
        visibilityViewModelProvider = VisibilityViewModel_Factory.create(settingsProvider, eventLoggerProvider);
        // The group order factory takes the single order factory's inputs, minus
        // LocalizationUtils, SubjectHolder, the database and the coroutine dispatchers.
        groupOrderDetailsViewModelProvider = GroupOrderViewModel_Factory.create(routeRepositoryProvider,
                formatUtilsProvider, orderPolicyProvider, locationProviderProvider, orderActionProcessorProvider,
                settingsProvider, runNavigatorProvider, eventLoggerProvider, settingsEditorProvider,
                jobsProviderProvider);
        // The history and current run list factories take identical inputs, including the
        // TabsSubject that RunListScreenViewModel also holds.
        historyRunListViewModelProvider = HistoryRunListViewModel_Factory.create(routeRepositoryProvider,
                eventLoggerProvider, tabsSubjectProvider);
        currentRunListViewModelProvider = CurrentRunListViewModel_Factory.create(routeRepositoryProvider,
                eventLoggerProvider, tabsSubjectProvider);
        // OrderCancelViewModel takes only AppSettings, RouteRepository and AnalyticsLogger.
        orderCancelViewModelProvider = OrderCancelViewModel_Factory.create(settingsProvider,
                routeRepositoryProvider, eventLoggerProvider);
        // ConfirmationViewModel is the only view model factory given ImageFileManager. It also
        // takes OrderActionProcessor and SubjectHolder.
        confirmationViewModelProvider = ConfirmationViewModel_Factory.create(settingsProvider, mxDbProvider,
                orderActionProcessorProvider, routeRepositoryProvider, eventLoggerProvider,
                subjectHolderProvider, imageFileManagerProvider);
        accountViewModelProvider = AccountViewModel_Factory.create(settingsProvider, settingsEditorProvider);
        // ConnectionViewModel takes only ConnectionManager, the same instance HttpClient and both
        // services share.
        appViewModelProvider = com.dalmerio.mc.client.android.dispatch.ConnectionViewModel_Factory.create(connectionManagerProvider);
        // DeliveryViewModel takes the database, RouteRepository, the processor and policy,
        // AppSettings, FormatUtils, AnalyticsLogger, JobsProvider and the coroutine dispatchers.
        deliveryViewModelProvider = DeliveryViewModel_Factory.create(mxDbProvider, routeRepositoryProvider,
                orderActionProcessorProvider, orderPolicyProvider, settingsProvider, formatUtilsProvider,
                eventLoggerProvider, jobsProviderProvider, coroutineDispatchersProvider);
        // The RootChecker factory takes only Context and feeds MainViewModel_Factory on the next
        // line.
        contextHelperProvider = com.dalmerio.mc.client.android.util.RootChecker_Factory.create(contextProvider);
        // MainViewModel takes LoginManager, WorkTimeTracker, the settings editor and the
        // RootChecker factory above.
        mainViewModelProvider = MainViewModel_Factory.create(loginManagerProvider, workTimeTrackerProvider,
                settingsEditorProvider, contextHelperProvider);
        // The attachments entry is obtained through newInstance with the database, HttpClient and
        // AnalyticsLogger. initialize2 registers it under AttachmentsViewModel.class.
        attachmentsViewModelProvider = AttachmentsViewModel_Factory.newInstance(mxDbProvider, httpClientProvider,
                eventLoggerProvider);
        // OrderItemsViewModel takes RouteRepository, AppSettings, the database, AnalyticsLogger
        // and the coroutine dispatchers.
        orderItemsViewModelProvider = OrderItemsViewModel_Factory.create(routeRepositoryProvider, settingsProvider,
                mxDbProvider, eventLoggerProvider, coroutineDispatchersProvider);
        // CreateNewItemViewModel reads only the database, AppSettings and AnalyticsLogger.
        newOrderItemViewModelProvider = CreateNewItemViewModel_Factory.create(mxDbProvider, settingsProvider,
                eventLoggerProvider);
        // Among the item screens' view models, only OrderItemInformationViewModel takes
        // ResourceHelper.
        orderItemInformationViewModelProvider = OrderItemInformationViewModel_Factory.create(mxDbProvider,
                resourceHelperProvider, settingsProvider, eventLoggerProvider, coroutineDispatchersProvider);
    }

    /**
     * Continues the assignments begun in initialize and reads fields that initialize set. It ends
     * by building the view model map, the shared ViewModelFactory and the services that activities
     * and fragments read. The builder parameter is not read here.
     */
    private void initialize2(Builder builder) {
        // FailReasonViewModel reads only the database and AppSettings.
        itemFailReasonViewModelProvider = FailReasonViewModel_Factory.create(mxDbProvider, settingsProvider);
        // SettingsViewModel takes AppSettings, the settings editor and AnalyticsLogger.
        settingsViewModelProvider = SettingsViewModel_Factory.create(settingsProvider, settingsEditorProvider,
                eventLoggerProvider);
        // ScanViewModel and ScanFieldViewModel share one SoundPlayer. Only ScanViewModel also logs
        // through AnalyticsLogger.
        scanViewModelProvider = ScanViewModel_Factory.create(mxDbProvider, settingsProvider, soundPlayerProvider,
                eventLoggerProvider);
        scanFieldViewModelProvider = ScanFieldViewModel_Factory.create(mxDbProvider, settingsProvider,
                soundPlayerProvider);
        // RoutePointMarkerFactory needs Context, ResourceHelper and DateFormatter from initialize. The
        // GoogleMap and RouteMap view model factories below share it.
        routePointMarkerFactoryProvider = RoutePointMarkerFactory_Factory.create(contextProvider, resourceHelperProvider, dateFormatterProvider);
        // RouteCache must be assigned before the two map view model factories that take it.
        routeCacheProvider = DoubleCheck.provider(RouteCache_Factory.create(httpClientProvider, locationProviderProvider));
        // The OSM route map view model receives shared preferences directly as well as AppSettings.
        osmRouteMapViewModelProvider = OsmRouteMapViewModel_Factory.create(mxDbProvider, locationProviderProvider,
                routeRepositoryProvider, routePointMarkerFactoryProvider, routeCacheProvider, sharedPreferencesProvider,
                settingsProvider, resourceHelperProvider);
        // This takes the same inputs as the OSM route map view model, except for ResourceHelper.
        googleMapViewModelProvider = GoogleRouteMapViewModel_Factory.create(mxDbProvider, locationProviderProvider,
                routeRepositoryProvider, routePointMarkerFactoryProvider, routeCacheProvider, sharedPreferencesProvider,
                settingsProvider);
        // The successful cancellation factory is the last view model factory assigned, so the map
        // built next can include it.
        successfulCancellationViewModelProvider = SuccessfulCancellationViewModel_Factory.create(mxDbProvider,
                orderActionProcessorProvider, eventLoggerProvider, coroutineDispatchersProvider);
        // View model class -> view model provider, used by the shared ViewModelFactory.
        MapProviderFactory.Builder viewModels = MapProviderFactory.builder(30);
        // Exactly 30 entries follow, matching the size passed to the builder. Each key is a view
        // model class a caller can ask the ViewModelFactory for, and each value is the unwrapped
        // factory assigned earlier, so each request runs that factory anew.
        viewModels.put(LoginViewModel.class, loginViewModelProvider);
        viewModels.put(NavigationMenuViewModel.class, menuViewModelProvider);
        viewModels.put(RunDetailsViewModel.class, runDetailsViewModelProvider);
        viewModels.put(RunListScreenViewModel.class, runListViewModelProvider);
        viewModels.put(SearchViewModel.class, searchViewModelProvider);
        viewModels.put(SharedSearchViewModel.class, sharedSearchViewModelProvider);
        viewModels.put(OrderDetailsViewModel.class, orderDetailsViewModelProvider);
        viewModels.put(MapRunViewModel.class, mapRunDetailsViewModelProvider);
        viewModels.put(SignatureViewModel.class, signatureViewModelProvider);
        viewModels.put(VisibilityViewModel.class, visibilityViewModelProvider);
        viewModels.put(GroupOrderViewModel.class, groupOrderDetailsViewModelProvider);
        viewModels.put(HistoryRunListViewModel.class, historyRunListViewModelProvider);
        viewModels.put(CurrentRunListViewModel.class, currentRunListViewModelProvider);
        viewModels.put(OrderCancelViewModel.class, orderCancelViewModelProvider);
        viewModels.put(ConfirmationViewModel.class, confirmationViewModelProvider);
        viewModels.put(AccountViewModel.class, accountViewModelProvider);
        // ConnectionViewModel's key pairs with appViewModelProvider, and MainViewModel's with
        // mainViewModelProvider. Check the factory type, not the field name, when editing an
        // entry.
        viewModels.put(ConnectionViewModel.class, appViewModelProvider);
        viewModels.put(DeliveryViewModel.class, deliveryViewModelProvider);
        viewModels.put(MainViewModel.class, mainViewModelProvider);
        viewModels.put(AttachmentsViewModel.class, attachmentsViewModelProvider);
        viewModels.put(OrderItemsViewModel.class, orderItemsViewModelProvider);
        viewModels.put(CreateNewItemViewModel.class, newOrderItemViewModelProvider);
        viewModels.put(OrderItemInformationViewModel.class, orderItemInformationViewModelProvider);
        viewModels.put(FailReasonViewModel.class, itemFailReasonViewModelProvider);
        viewModels.put(SettingsViewModel.class, settingsViewModelProvider);
        viewModels.put(ScanViewModel.class, scanViewModelProvider);
        viewModels.put(ScanFieldViewModel.class, scanFieldViewModelProvider);
        // The OSM and Google route map view models are separate keys. Their factories share every
        // input except ResourceHelper, which only the OSM factory takes.
        viewModels.put(OsmRouteMapViewModel.class, osmRouteMapViewModelProvider);
        viewModels.put(GoogleRouteMapViewModel.class, googleMapViewModelProvider);
        viewModels.put(SuccessfulCancellationViewModel.class, successfulCancellationViewModelProvider);
        // build() turns the 30 entries into a single provider of the whole map. Its only reader is
        // the ViewModelFactory on the next line.
        viewModelMapProvider = viewModels.build();
        // DoubleCheck makes one ViewModelFactory. Both activities and every fragment subcomponent
        // except the two dialog ones receive it when they are injected.
        viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapProvider));
        // DialogFactory takes LocalizationUtils and ResourceHelper, both assigned in initialize.
        // Nearly every fragment and both activities take it.
        dialogFactoryProvider = DoubleCheck.provider(com.dalmerio.mc.client.android.dialogs.DialogFactory_Factory.create(localizationUtilsProvider, resourceHelperProvider));
        // GooglePlayUpdater reads only AppSettings and is injected only into LoginScreenFragment.
        updateCheckerProvider = DoubleCheck.provider(GooglePlayUpdater_Factory.create(settingsProvider));
        // YandexNaviStarter reads only AppSettings. It must precede NavigationLauncher, its only
        // reader.
        yandexNaviStarterProvider = DoubleCheck.provider(YandexNaviStarter_Factory.create(settingsProvider));
        // NavigationLauncher needs YandexNaviStarter, assigned just above, plus Context and
        // LocationProvider.
        navigatorLauncherProvider = DoubleCheck.provider(NavigationLauncher_Factory.create(settingsProvider,
                yandexNaviStarterProvider, contextProvider, locationProviderProvider));
        // ImageLoader has no inputs. DeliveryFragment and SignatureFragment share this one
        // instance.
        imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.getInstance());
    }

    /**
     * CoreForegroundService gets AppSettings and LocationProvider from providers and a new
     * NotificationHelper built for this injection.
     */
    private CoreForegroundService injectCoreForegroundService(CoreForegroundService service) {
        // The two provider reads return shared instances. notificationHelper() on the third line
        // builds a new helper for this service alone.
        CoreForegroundServiceMembersInjector.injectSettings(service, settingsProvider.get());
        CoreForegroundServiceMembersInjector.injectLocationProvider(service, locationProviderProvider.get());
        CoreForegroundServiceMembersInjector.injectNotificationHelper(service, notificationHelper());
        return service;
    }

    /**
     * RunListAdapter takes FormatUtils and RunNavigator, the same bindings the order view
     * models use.
     */
    private RunListAdapter injectOrderActionView(RunListAdapter view) {
        RunListAdapter_MembersInjector.injectFormatUtils(view, formatUtilsProvider.get());
        // The navigator injected here is the single RunNavigator that also backs the run details,
        // search, order details, map run and group order view models.
        RunListAdapter_MembersInjector.injectNavigationUtils(view, runNavigatorProvider.get());
        return view;
    }

    /**
     * LogsStatusService receives AppSettings, the database and LocationProvider.
     */
    private LogsStatusService injectLogsStatusService(LogsStatusService service) {
        // All three members come from shared providers, so LogsStatusService sees the same
        // AppSettings, database and LocationProvider instances as SenderService and the view
        // models.
        LogsStatusServiceMembersInjector.injectSettings(service, settingsProvider.get());
        LogsStatusServiceMembersInjector.injectMxDb(service, mxDbProvider.get());
        LogsStatusServiceMembersInjector.injectLocationProvider(service, locationProviderProvider.get());
        return service;
    }

    /**
     * Fills the Application's members: a new activity injector, AppSettings, the settings editor
     * and HttpClient. Activity injection goes through that injector, so it reaches only the
     * activity classes listed in activityInjectorFactories.
     */
    private McAndroidApplication injectMcAndroidApplication(McAndroidApplication application) {
        // activityInjector() runs only here, after the constructor has finished both initialize
        // passes, so the two activity builder providers it maps are already assigned.
        McAndroidApplication_MembersInjector.injectDispatchingActivityInjector(application, activityInjector());
        McAndroidApplication_MembersInjector.injectSettings(application, settingsProvider.get());
        McAndroidApplication_MembersInjector.injectSettingsBuilder(application, settingsEditorProvider.get());
        McAndroidApplication_MembersInjector.injectHttpClient(application, httpClientProvider.get());
        return application;
    }

    /**
     * SenderService takes fourteen members, all from DoubleCheck-wrapped providers. It therefore
     * shares its HttpClient, database, ConnectionManager and AttachMessageSubject instances with
     * the rest of the graph, including WebSocketService.
     */
    private SenderService injectSenderService(SenderService service) {
        SenderServiceMembersInjector.injectSettings(service, settingsProvider.get());
        SenderServiceMembersInjector.injectMxDb(service, mxDbProvider.get());
        SenderServiceMembersInjector.injectSettingsBuilder(service, settingsEditorProvider.get());
        SenderServiceMembersInjector.injectHttpClient(service, httpClientProvider.get());
        SenderServiceMembersInjector.injectOrderPhotoHttpHelper(service, orderPhotoHttpHelperProvider.get());
        SenderServiceMembersInjector.injectPhotoUtils(service, imageFileManagerProvider.get());
        SenderServiceMembersInjector.injectDeviceUtils(service, deviceInfoProvider.get());
        SenderServiceMembersInjector.injectConsumptionUtils(service, workTimeTrackerProvider.get());
        SenderServiceMembersInjector.injectDateFormatUtils(service, dateFormatterProvider.get());
        SenderServiceMembersInjector.injectLocationProvider(service, locationProviderProvider.get());
        SenderServiceMembersInjector.injectConnectionManager(service, connectionManagerProvider.get());
        // The request manager member receives AttachMessageSubject. WebSocketService gets the same
        // instance through its own injectRequestManager call.
        SenderServiceMembersInjector.injectRequestManager(service, attachMessageSubjectProvider.get());
        SenderServiceMembersInjector.injectAnalyticsLog(service, eventLoggerProvider.get());
        SenderServiceMembersInjector.injectTracker(service, tracerProvider.get());
        return service;
    }

    /**
     * WebSocketService mixes shared instances with two objects made for this call: logUploader()
     * and notificationHelper() each build a new one here.
     */
    private WebSocketService injectWebSocketService(WebSocketService service) {
        WebSocketServiceMembersInjector.injectJobsProvider(service, jobsProviderProvider.get());
        WebSocketServiceMembersInjector.injectLogsProvider(service, logUploader());
        WebSocketServiceMembersInjector.injectSettings(service, settingsProvider.get());
        WebSocketServiceMembersInjector.injectUrlUtils(service, serverUrlBuilderProvider.get());
        WebSocketServiceMembersInjector.injectFormatUtils(service, formatUtilsProvider.get());
        WebSocketServiceMembersInjector.injectConnectionManager(service, connectionManagerProvider.get());
        WebSocketServiceMembersInjector.injectRequestManager(service, attachMessageSubjectProvider.get());
        WebSocketServiceMembersInjector.injectNotificationHelper(service, notificationHelper());
        WebSocketServiceMembersInjector.injectLoginManager(service, loginManagerProvider.get());
        WebSocketServiceMembersInjector.injectMessagesUtils(service, webSocketMessageCodecProvider.get());
        WebSocketServiceMembersInjector.injectAnalyticsLog(service, eventLoggerProvider.get());
        // The connection repository given here is the binding built from ConnectivityManager and
        // AnalyticsLogger. The ConnectivityModule binding goes only to LoginViewModel.
        WebSocketServiceMembersInjector.injectConnectionRepo(service,
                networkConnectionRepositoryProvider.get());
        return service;
    }

    /**
     * These inject overrides delegate to the private helpers above and ignore the returned object,
     * which is the same instance that was passed in.
     */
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

    /**
     * inject(RunListAdapter) is served by injectOrderActionView, which sets FormatUtils and
     * RunNavigator.
     */
    @Override
    public void inject(RunListAdapter view) {
        injectOrderActionView(view);
    }

    /**
     * initialize must run before initialize2. initialize2 passes fields such as mxDbProvider,
     * settingsProvider, locationProviderProvider, resourceHelperProvider and soundPlayerProvider into
     * new factories. Java hands over each field's value at that moment, so swapping these two
     * calls would give those factories null.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Sets nothing. The LogUploader objects this class builds receive their inputs through the
     * constructor call in logUploader().
     */
    @Override
    public void inject(LogUploader logUploader) {}

    /**
     * Only the ViewModelFactory is injected; the route map's dependencies reach it through
     * OsmRouteMapViewModel.
     */
    private final class RouteMapFragmentSubcomponentImpl implements RouteMapSubcomponent {
        private RouteMapFragment injectRouteMapFragment(RouteMapFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(RouteMapFragment fragment) {
            injectRouteMapFragment(fragment);
        }

        /**
         * The builder is passed in, but nothing is read from it. The seeded fragment matters only
         * for the null check in build(). The same holds for every subcomponent constructor below.
         */
        private RouteMapFragmentSubcomponentImpl(RouteMapFragmentSubcomponentBuilder builder) {}
    }

    /**
     * Holds the fragment given to seedInstance() until build() runs. AndroidInjector.Builder's
     * create() calls seedInstance() and then build(), so a dispatching injector always seeds
     * before it builds.
     */
    private final class RouteMapFragmentSubcomponentBuilder extends RouteMapSubcomponent.Builder {
        private RouteMapFragment fragment;

        /**
         * build() throws IllegalStateException if seedInstance() was never called. The message names the fragment
         * class by its canonical name. The same check is repeated in every subcomponent builder
         * below.
         */
        @Override
        public RouteMapSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(RouteMapFragment.class.getCanonicalName() + " must be set");
            }
            return new RouteMapFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RouteMapFragment fragment) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment
            // never reaches the field. A second call replaces the fragment stored by the first.
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Only the ViewModelFactory is injected; the Google map's dependencies reach it through
     * GoogleRouteMapViewModel.
     */
    private final class GoogleMapFragmentSubcomponentImpl implements GoogleMapSubcomponent {
        private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(GoogleMapFragment fragment) {
            injectGoogleMapFragment(fragment);
        }

        private GoogleMapFragmentSubcomponentImpl(GoogleMapFragmentSubcomponentBuilder builder) {}
    }

    private final class GoogleMapFragmentSubcomponentBuilder extends GoogleMapSubcomponent.Builder {
        private GoogleMapFragment fragment;

        @Override
        public GoogleMapSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(GoogleMapFragment.class.getCanonicalName() + " must be set");
            }
            return new GoogleMapFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GoogleMapFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Only the ViewModelFactory is injected. This screen's other inputs come through the
     * ScanFieldViewModel entry, whose factory holds the database, AppSettings and SoundPlayer.
     */
    private final class ScanFieldFragmentSubcomponentImpl implements ScanFieldSubcomponent {
        private ScanFieldFragment injectScanFieldFragment(ScanFieldFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ScanFieldFragment fragment) {
            injectScanFieldFragment(fragment);
        }

        private ScanFieldFragmentSubcomponentImpl(ScanFieldFragmentSubcomponentBuilder builder) {}
    }

    private final class ScanFieldFragmentSubcomponentBuilder extends ScanFieldSubcomponent.Builder {
        private ScanFieldFragment fragment;

        @Override
        public ScanFieldSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(ScanFieldFragment.class.getCanonicalName() + " must be set");
            }
            return new ScanFieldFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ScanFieldFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Only the ViewModelFactory is injected. ScanViewModel's factory supplies the database,
     * AppSettings, the shared SoundPlayer and AnalyticsLogger.
     */
    private final class ScanFragmentSubcomponentImpl implements ScanSubcomponent {
        private ScanFragment injectScanFragment(ScanFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ScanFragment fragment) {
            injectScanFragment(fragment);
        }

        private ScanFragmentSubcomponentImpl(ScanFragmentSubcomponentBuilder builder) {}
    }

    private final class ScanFragmentSubcomponentBuilder extends ScanSubcomponent.Builder {
        private ScanFragment fragment;

        @Override
        public ScanSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(ScanFragment.class.getCanonicalName() + " must be set");
            }
            return new ScanFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ScanFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Besides the ViewModelFactory, SettingsFragment receives the shared HttpClient directly. It
     * is the only fragment here given HttpClient.
     */
    private final class SettingsFragmentSubcomponentImpl implements SettingsSubcomponent {
        private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            SettingsFragmentMembersInjector.injectHttpClient(fragment, httpClientProvider.get());
            return fragment;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {}
    }

    private final class SettingsFragmentSubcomponentBuilder extends SettingsSubcomponent.Builder {
        private SettingsFragment fragment;

        @Override
        public SettingsSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new SettingsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Gets only the ViewModelFactory. The database and AppSettings reach it through
     * FailReasonViewModel.
     */
    private final class ItemFailReasonFragmentSubcomponentImpl implements ItemFailReasonSubcomponent {
        private ItemFailReasonFragment injectItemFailReasonFragment(ItemFailReasonFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ItemFailReasonFragment fragment) {
            injectItemFailReasonFragment(fragment);
        }

        private ItemFailReasonFragmentSubcomponentImpl(ItemFailReasonFragmentSubcomponentBuilder builder) {}
    }

    private final class ItemFailReasonFragmentSubcomponentBuilder extends ItemFailReasonSubcomponent.Builder {
        private ItemFailReasonFragment fragment;

        @Override
        public ItemFailReasonSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(ItemFailReasonFragment.class.getCanonicalName() + " must be set");
            }
            return new ItemFailReasonFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ItemFailReasonFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Besides the ViewModelFactory, this injects only the DialogFactory.
     */
    private final class OrderItemInformationFragmentSubcomponentImpl implements OrderItemInformationSubcomponent {
        private OrderItemInformationFragment injectOrderItemInformationFragment(OrderItemInformationFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            OrderItemInformationFragment_MembersInjector.injectDialogBuilder(fragment, dialogFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(OrderItemInformationFragment fragment) {
            injectOrderItemInformationFragment(fragment);
        }

        private OrderItemInformationFragmentSubcomponentImpl(OrderItemInformationFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderItemInformationFragmentSubcomponentBuilder
            extends OrderItemInformationSubcomponent.Builder {
        private OrderItemInformationFragment fragment;

        @Override
        public OrderItemInformationSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(OrderItemInformationFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderItemInformationFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderItemInformationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * DescriptionOrderItemFragment gets only the ViewModelFactory and nothing else specific to
     * order items.
     */
    private final class DescriptionOrderItemFragmentSubcomponentImpl implements DescriptionOrderItemSubcomponent {
        private DescriptionOrderItemFragment injectDescriptionOrderItemFragment(DescriptionOrderItemFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(DescriptionOrderItemFragment fragment) {
            injectDescriptionOrderItemFragment(fragment);
        }

        private DescriptionOrderItemFragmentSubcomponentImpl(DescriptionOrderItemFragmentSubcomponentBuilder builder) {}
    }

    private final class DescriptionOrderItemFragmentSubcomponentBuilder
            extends DescriptionOrderItemSubcomponent.Builder {
        private DescriptionOrderItemFragment fragment;

        @Override
        public DescriptionOrderItemSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(DescriptionOrderItemFragment.class.getCanonicalName() + " must be set");
            }
            return new DescriptionOrderItemFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DescriptionOrderItemFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * NewOrderItemFragment gets the DialogFactory and LocalizationUtils.
     */
    private final class NewOrderItemFragmentSubcomponentImpl implements NewOrderItemSubcomponent {
        private NewOrderItemFragment injectNewOrderItemFragment(NewOrderItemFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            NewOrderItemFragment_MembersInjector.injectDialogBuilder(fragment, dialogFactoryProvider.get());
            NewOrderItemFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            return fragment;
        }

        @Override
        public void inject(NewOrderItemFragment fragment) {
            injectNewOrderItemFragment(fragment);
        }

        private NewOrderItemFragmentSubcomponentImpl(NewOrderItemFragmentSubcomponentBuilder builder) {}
    }

    private final class NewOrderItemFragmentSubcomponentBuilder extends NewOrderItemSubcomponent.Builder {
        private NewOrderItemFragment fragment;

        @Override
        public NewOrderItemSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(NewOrderItemFragment.class.getCanonicalName() + " must be set");
            }
            return new NewOrderItemFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewOrderItemFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * OrderItemsFragment also receives AppSettings directly, besides the DialogFactory and
     * LocalizationUtils.
     */
    private final class OrderItemsFragmentSubcomponentImpl implements OrderItemsSubcomponent {
        private OrderItemsFragment injectOrderItemsFragment(OrderItemsFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            OrderItemsFragmentInjector.injectNavigator(fragment, dialogFactoryProvider.get());
            OrderItemsFragmentInjector.injectPreferences(fragment, localizationUtilsProvider.get());
            OrderItemsFragmentInjector.injectResourceHelper(fragment, settingsProvider.get());
            return fragment;
        }

        @Override
        public void inject(OrderItemsFragment fragment) {
            injectOrderItemsFragment(fragment);
        }

        private OrderItemsFragmentSubcomponentImpl(OrderItemsFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderItemsFragmentSubcomponentBuilder extends OrderItemsSubcomponent.Builder {
        private OrderItemsFragment fragment;

        @Override
        public OrderItemsSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(OrderItemsFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderItemsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderItemsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * AttachmentsFragment gets only the ViewModelFactory. The AttachmentsViewModel entry set up in
     * initialize carries the database, HttpClient and AnalyticsLogger.
     */
    private final class AttachmentsFragmentSubcomponentImpl implements AttachmentsSubcomponent {
        private AttachmentsFragment injectAttachmentsFragment(AttachmentsFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(AttachmentsFragment fragment) {
            injectAttachmentsFragment(fragment);
        }

        private AttachmentsFragmentSubcomponentImpl(AttachmentsFragmentSubcomponentBuilder builder) {}
    }

    private final class AttachmentsFragmentSubcomponentBuilder extends AttachmentsSubcomponent.Builder {
        private AttachmentsFragment fragment;

        @Override
        public AttachmentsSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(AttachmentsFragment.class.getCanonicalName() + " must be set");
            }
            return new AttachmentsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AttachmentsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * DeliveryFragment gets the DialogFactory, ImageLoader and ResourceHelper.
     */
    private final class DeliveryFragmentSubcomponentImpl implements DeliverySubcomponent {
        private DeliveryFragment injectDeliveryFragment(DeliveryFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            DeliveryFragmentMembersInjector.injectDialogBuilder(fragment, dialogFactoryProvider.get());
            // The ImageLoader and ResourceHelper injected here are the same instances
            // SignatureFragment receives.
            DeliveryFragmentMembersInjector.injectImageUtils(fragment, imageLoaderProvider.get());
            DeliveryFragmentMembersInjector.injectResourceProvider(fragment, resourceHelperProvider.get());
            return fragment;
        }

        @Override
        public void inject(DeliveryFragment fragment) {
            injectDeliveryFragment(fragment);
        }

        private DeliveryFragmentSubcomponentImpl(DeliveryFragmentSubcomponentBuilder builder) {}
    }

    private final class DeliveryFragmentSubcomponentBuilder extends DeliverySubcomponent.Builder {
        private DeliveryFragment fragment;

        @Override
        public DeliverySubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(DeliveryFragment.class.getCanonicalName() + " must be set");
            }
            return new DeliveryFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DeliveryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Gets only the ViewModelFactory. The database, processor and coroutine dispatchers reach it
     * through SuccessfulCancellationViewModel.
     */
    private final class SuccessfulCancellationFragmentSubcomponentImpl
            implements SuccessfulCancellationSubcomponent {
        private SuccessfulCancellationFragment injectSuccessfulCancellationFragment(
                SuccessfulCancellationFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(SuccessfulCancellationFragment fragment) {
            injectSuccessfulCancellationFragment(fragment);
        }

        private SuccessfulCancellationFragmentSubcomponentImpl(
                SuccessfulCancellationFragmentSubcomponentBuilder builder) {}
    }

    private final class SuccessfulCancellationFragmentSubcomponentBuilder
            extends SuccessfulCancellationSubcomponent.Builder {
        private SuccessfulCancellationFragment fragment;

        @Override
        public SuccessfulCancellationSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(SuccessfulCancellationFragment.class.getCanonicalName() + " must be set");
            }
            return new SuccessfulCancellationFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SuccessfulCancellationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * ConfirmationFragment gets the DialogFactory and ImageFileManager. ImageFileManager is the same
     * binding used by the confirmation view model and SenderService.
     */
    private final class ConfirmationFragmentSubcomponentImpl implements ConfirmationSubcomponent {
        private ConfirmationFragment injectConfirmationFragment(ConfirmationFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            ConfirmationFragment_MembersInjector.injectDialogFactory(fragment, dialogFactoryProvider.get());
            ConfirmationFragment_MembersInjector.injectImageFileManager(fragment, imageFileManagerProvider.get());
            return fragment;
        }

        @Override
        public void inject(ConfirmationFragment fragment) {
            injectConfirmationFragment(fragment);
        }

        private ConfirmationFragmentSubcomponentImpl(ConfirmationFragmentSubcomponentBuilder builder) {}
    }

    private final class ConfirmationFragmentSubcomponentBuilder extends ConfirmationSubcomponent.Builder {
        private ConfirmationFragment fragment;

        @Override
        public ConfirmationSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(ConfirmationFragment.class.getCanonicalName() + " must be set");
            }
            return new ConfirmationFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ConfirmationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * The order-level fail reason screen is keyed apart from ItemFailReasonFragment, though both
     * receive only the ViewModelFactory.
     */
    private final class OrderFailReasonFragmentSubcomponentImpl implements OrderFailReasonSubcomponent {
        private OrderFailReasonFragment injectOrderFailReasonFragment(OrderFailReasonFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(OrderFailReasonFragment fragment) {
            injectOrderFailReasonFragment(fragment);
        }

        private OrderFailReasonFragmentSubcomponentImpl(OrderFailReasonFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderFailReasonFragmentSubcomponentBuilder extends OrderFailReasonSubcomponent.Builder {
        private OrderFailReasonFragment fragment;

        @Override
        public OrderFailReasonSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(OrderFailReasonFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderFailReasonFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderFailReasonFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * inject() sets nothing on the dialog. The builder still demands a dialog before build() will build
     * this subcomponent.
     */
    private final class AttachmentDialogSubcomponentImpl implements AttachmentDialogSubcomponent {
        private AttachmentDialogSubcomponentImpl(AttachmentDialogSubcomponentBuilder builder) {}

        @Override
        public void inject(AttachmentDialog dialog) {}
    }

    /**
     * Both dialog builders keep the full seed-and-check steps. A dialog in the fragment map can
     * therefore be dispatched even though its inject() sets nothing.
     */
    private final class AttachmentDialogSubcomponentBuilder extends AttachmentDialogSubcomponent.Builder {
        private AttachmentDialog dialog;

        @Override
        public AttachmentDialogSubcomponent build() {
            if (dialog == null) {
                throw new IllegalStateException(AttachmentDialog.class.getCanonicalName() + " must be set");
            }
            return new AttachmentDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AttachmentDialog dialog) {
            Preconditions.checkNotNull(dialog);
            this.dialog = dialog;
        }
    }

    /**
     * inject() sets nothing on the dialog, but the builder still requires one before build().
     */
    private final class InputDialogSubcomponentImpl implements InputDialogSubcomponent {
        private InputDialogSubcomponentImpl(InputDialogSubcomponentBuilder builder) {}

        @Override
        public void inject(InputDialog dialog) {}
    }

    private final class InputDialogSubcomponentBuilder extends InputDialogSubcomponent.Builder {
        private InputDialog dialog;

        @Override
        public InputDialogSubcomponent build() {
            if (dialog == null) {
                throw new IllegalStateException(InputDialog.class.getCanonicalName() + " must be set");
            }
            return new InputDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(InputDialog dialog) {
            Preconditions.checkNotNull(dialog);
            this.dialog = dialog;
        }
    }

    /**
     * InstructionsFragment gets only the ViewModelFactory. No view model entry is named after it.
     */
    private final class InstructionsFragmentSubcomponentImpl implements InstructionsSubcomponent {
        private InstructionsFragment injectInstructionsFragment(InstructionsFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(InstructionsFragment fragment) {
            injectInstructionsFragment(fragment);
        }

        private InstructionsFragmentSubcomponentImpl(InstructionsFragmentSubcomponentBuilder builder) {}
    }

    private final class InstructionsFragmentSubcomponentBuilder extends InstructionsSubcomponent.Builder {
        private InstructionsFragment fragment;

        @Override
        public InstructionsSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(InstructionsFragment.class.getCanonicalName() + " must be set");
            }
            return new InstructionsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(InstructionsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Gets only the ViewModelFactory. HistoryRunListViewModel supplies RouteRepository,
     * AnalyticsLogger and the shared TabsSubject.
     */
    private final class HistoryRunListFragmentSubcomponentImpl implements HistoryRunListSubcomponent {
        private HistoryRunListFragment injectHistoryRunListFragment(HistoryRunListFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(HistoryRunListFragment fragment) {
            injectHistoryRunListFragment(fragment);
        }

        private HistoryRunListFragmentSubcomponentImpl(HistoryRunListFragmentSubcomponentBuilder builder) {}
    }

    private final class HistoryRunListFragmentSubcomponentBuilder extends HistoryRunListSubcomponent.Builder {
        private HistoryRunListFragment fragment;

        @Override
        public HistoryRunListSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(HistoryRunListFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new HistoryRunListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HistoryRunListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Gets only the ViewModelFactory. CurrentRunListViewModel takes the same three inputs as the
     * history view model.
     */
    private final class CurrentRunListFragmentSubcomponentImpl implements CurrentRunListSubcomponent {
        private CurrentRunListFragment injectCurrentRunListFragment(CurrentRunListFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CurrentRunListFragment fragment) {
            injectCurrentRunListFragment(fragment);
        }

        private CurrentRunListFragmentSubcomponentImpl(CurrentRunListFragmentSubcomponentBuilder builder) {}
    }

    private final class CurrentRunListFragmentSubcomponentBuilder extends CurrentRunListSubcomponent.Builder {
        private CurrentRunListFragment fragment;

        @Override
        public CurrentRunListSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(CurrentRunListFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new CurrentRunListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CurrentRunListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * SignatureFragment gets ResourceHelper and ImageLoader.
     */
    private final class SignatureFragmentSubcomponentImpl implements SignatureSubcomponent {
        private SignatureFragment injectSignatureFragment(SignatureFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            SignatureFragment_MembersInjector.injectResourceProvider(fragment, resourceHelperProvider.get());
            SignatureFragment_MembersInjector.injectHelper(fragment, imageLoaderProvider.get());
            return fragment;
        }

        @Override
        public void inject(SignatureFragment fragment) {
            injectSignatureFragment(fragment);
        }

        private SignatureFragmentSubcomponentImpl(SignatureFragmentSubcomponentBuilder builder) {}
    }

    private final class SignatureFragmentSubcomponentBuilder extends SignatureSubcomponent.Builder {
        private SignatureFragment fragment;

        @Override
        public SignatureSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(SignatureFragment.class.getCanonicalName() + " must be set");
            }
            return new SignatureFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SignatureFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class GroupOrderDetailsFragmentSubcomponentImpl implements GroupOrderDetailsSubcomponent {
        /**
         * A new NumberedOrderAdapter is created on every call from DateFormatter, FormatUtils and
         * AppSettings. Each group order details fragment gets its own.
         */
        private NumberedOrderAdapter groupOrderFormatter() {
            return new NumberedOrderAdapter(dateFormatterProvider.get(), formatUtilsProvider.get(),
                    settingsProvider.get());
        }

        /**
         * Members go in from the most general to the most specific type: ViewModelFragment, then
         * BaseOrderSheetFragment, then GroupOrderDetailsFragment.
         */
        private GroupOrderDetailsFragment injectGroupOrderDetailsFragment(GroupOrderDetailsFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            BaseOrderSheetFragment_MembersInjector.injectDeviceUtils(fragment, deviceInfoProvider.get());
            BaseOrderSheetFragment_MembersInjector.injectDialogBuilder(fragment, dialogFactoryProvider.get());
            // NavigationLauncher comes from initialize2 and bundles AppSettings,
            // YandexNaviStarter, Context and LocationProvider. The single order details fragment
            // gets the same instance.
            BaseOrderSheetFragment_MembersInjector.injectNavigatorManager(fragment, navigatorLauncherProvider.get());
            // groupOrderFormatter() runs at this point. The adapter is built during injection from
            // the shared DateFormatter, FormatUtils and AppSettings instances.
            GroupOrderDetailsFragmentMembersInjector.injectOrdersAdapter(fragment, groupOrderFormatter());
            return fragment;
        }

        @Override
        public void inject(GroupOrderDetailsFragment fragment) {
            injectGroupOrderDetailsFragment(fragment);
        }

        private GroupOrderDetailsFragmentSubcomponentImpl(GroupOrderDetailsFragmentSubcomponentBuilder builder) {}
    }

    private final class GroupOrderDetailsFragmentSubcomponentBuilder
            extends GroupOrderDetailsSubcomponent.Builder {
        private GroupOrderDetailsFragment fragment;

        @Override
        public GroupOrderDetailsSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(GroupOrderDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new GroupOrderDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GroupOrderDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class OrderDetailsFragmentSubcomponentImpl implements OrderDetailsSubcomponent {
        /**
         * This takes the same ViewModelFragment and BaseOrderSheetFragment members as the group
         * details fragment, without a NumberedOrderAdapter.
         */
        private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            BaseOrderSheetFragment_MembersInjector.injectDeviceUtils(fragment, deviceInfoProvider.get());
            BaseOrderSheetFragment_MembersInjector.injectDialogBuilder(fragment, dialogFactoryProvider.get());
            BaseOrderSheetFragment_MembersInjector.injectNavigatorManager(fragment, navigatorLauncherProvider.get());
            return fragment;
        }

        @Override
        public void inject(OrderDetailsFragment fragment) {
            injectOrderDetailsFragment(fragment);
        }

        private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderDetailsFragmentSubcomponentBuilder extends OrderDetailsSubcomponent.Builder {
        private OrderDetailsFragment fragment;

        @Override
        public OrderDetailsSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(OrderDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    private final class MapRunItemFragmentSubcomponentImpl implements VisibilitySubcomponent {
        /**
         * VisibilityFragment takes its ViewModelFactory through its own injector, not
         * ViewModelFragment_MembersInjector as the other fragments here do.
         */
        private VisibilityFragment injectMapRunItemFragment(VisibilityFragment fragment) {
            VisibilityFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(VisibilityFragment fragment) {
            injectMapRunItemFragment(fragment);
        }

        private MapRunItemFragmentSubcomponentImpl(MapRunItemFragmentSubcomponentBuilder builder) {}
    }

    private final class MapRunItemFragmentSubcomponentBuilder extends VisibilitySubcomponent.Builder {
        private VisibilityFragment fragment;

        @Override
        public VisibilitySubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(VisibilityFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new MapRunItemFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VisibilityFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * OrderListFragment gets only the ViewModelFactory. Its builder provider is registered under
     * OrderListFragment.class in both activity maps.
     */
    private final class OrderListFragmentSubcomponentImpl implements OrderListSubcomponent {
        private OrderListFragment injectOrderListFragment(OrderListFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(OrderListFragment fragment) {
            injectOrderListFragment(fragment);
        }

        private OrderListFragmentSubcomponentImpl(OrderListFragmentSubcomponentBuilder builder) {}
    }

    private final class OrderListFragmentSubcomponentBuilder extends OrderListSubcomponent.Builder {
        private OrderListFragment fragment;

        @Override
        public OrderListSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(OrderListFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new OrderListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Besides the ViewModelFactory, SearchFragment receives LocalizationUtils, the same instance
     * the search view model factory was given.
     */
    private final class SearchFragmentSubcomponentImpl implements SearchSubcomponent {
        private SearchFragment injectSearchFragment(SearchFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            SearchFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            return fragment;
        }

        @Override
        public void inject(SearchFragment fragment) {
            injectSearchFragment(fragment);
        }

        private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {}
    }

    private final class SearchFragmentSubcomponentBuilder extends SearchSubcomponent.Builder {
        private SearchFragment fragment;

        @Override
        public SearchSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
            }
            return new SearchFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SearchFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * MapRunDetailsFragment gets only the ViewModelFactory. LocationProvider and RunNavigator
     * reach it through MapRunViewModel.
     */
    private final class MapRunDetailsFragmentSubcomponentImpl implements MapRunDetailsSubcomponent {
        private MapRunDetailsFragment injectMapRunDetailsFragment(MapRunDetailsFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(MapRunDetailsFragment fragment) {
            injectMapRunDetailsFragment(fragment);
        }

        private MapRunDetailsFragmentSubcomponentImpl(MapRunDetailsFragmentSubcomponentBuilder builder) {}
    }

    private final class MapRunDetailsFragmentSubcomponentBuilder extends MapRunDetailsSubcomponent.Builder {
        private MapRunDetailsFragment fragment;

        @Override
        public MapRunDetailsSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(MapRunDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new MapRunDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MapRunDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * RunListScreenFragment gets the DialogFactory, LocalizationUtils, ResourceHelper and JobsProvider.
     */
    private final class RunListScreenFragmentSubcomponentImpl implements RunListScreenSubcomponent {
        private RunListScreenFragment injectRunListScreenFragment(RunListScreenFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            RunListScreenFragment_MembersInjector.injectDialogBuilder(fragment, dialogFactoryProvider.get());
            RunListScreenFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            RunListScreenFragment_MembersInjector.injectResourceProvider(fragment, resourceHelperProvider.get());
            RunListScreenFragment_MembersInjector.injectColorScheme(fragment, jobsProviderProvider.get());
            return fragment;
        }

        @Override
        public void inject(RunListScreenFragment fragment) {
            injectRunListScreenFragment(fragment);
        }

        private RunListScreenFragmentSubcomponentImpl(RunListScreenFragmentSubcomponentBuilder builder) {}
    }

    private final class RunListScreenFragmentSubcomponentBuilder extends RunListScreenSubcomponent.Builder {
        private RunListScreenFragment fragment;

        @Override
        public RunListScreenSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(RunListScreenFragment.class.getCanonicalName() + " must be set");
            }
            return new RunListScreenFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RunListScreenFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * RunDetailsFragment gets ResourceHelper, the DialogFactory, device info and JobsProvider.
     */
    private final class RunDetailsFragmentSubcomponentImpl implements RunDetailsSubcomponent {
        private RunDetailsFragment injectRunDetailsFragment(RunDetailsFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            RunDetailsFragment_MembersInjector.injectResourceProvider(fragment, resourceHelperProvider.get());
            RunDetailsFragment_MembersInjector.injectDialogBuilder(fragment, dialogFactoryProvider.get());
            RunDetailsFragment_MembersInjector.injectDeviceUtils(fragment, deviceInfoProvider.get());
            RunDetailsFragment_MembersInjector.injectPreferences(fragment, jobsProviderProvider.get());
            return fragment;
        }

        @Override
        public void inject(RunDetailsFragment fragment) {
            injectRunDetailsFragment(fragment);
        }

        private RunDetailsFragmentSubcomponentImpl(RunDetailsFragmentSubcomponentBuilder builder) {}
    }

    private final class RunDetailsFragmentSubcomponentBuilder extends RunDetailsSubcomponent.Builder {
        private RunDetailsFragment fragment;

        @Override
        public RunDetailsSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(RunDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new RunDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RunDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * MenuFragment gets the ViewModelFactory and LocalizationUtils. Login, settings and HttpClient
     * access come through the NavigationMenuViewModel entry.
     */
    private final class MenuFragmentSubcomponentImpl implements MenuSubcomponent {
        private MenuFragment injectMenuFragment(MenuFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            MenuFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            return fragment;
        }

        @Override
        public void inject(MenuFragment fragment) {
            injectMenuFragment(fragment);
        }

        private MenuFragmentSubcomponentImpl(MenuFragmentSubcomponentBuilder builder) {}
    }

    private final class MenuFragmentSubcomponentBuilder extends MenuSubcomponent.Builder {
        private MenuFragment fragment;

        @Override
        public MenuSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(MenuFragment.class.getCanonicalName() + " must be set");
            }
            return new MenuFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MenuFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * LoginScreenFragment gets the DialogFactory, GooglePlayUpdater, LocalizationUtils and AppSettings.
     */
    private final class LoginScreenFragmentSubcomponentImpl implements LoginScreenSubcomponent {
        private LoginScreenFragment injectLoginScreenFragment(LoginScreenFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            LoginScreenFragment_MembersInjector.injectDialogBuilder(fragment, dialogFactoryProvider.get());
            // The updater injected here goes to no other fragment or activity in this class.
            LoginScreenFragment_MembersInjector.injectUpdateChecker(fragment, updateCheckerProvider.get());
            LoginScreenFragment_MembersInjector.injectLocalizationUtils(fragment, localizationUtilsProvider.get());
            LoginScreenFragment_MembersInjector.injectSettings(fragment, settingsProvider.get());
            return fragment;
        }

        @Override
        public void inject(LoginScreenFragment fragment) {
            injectLoginScreenFragment(fragment);
        }

        private LoginScreenFragmentSubcomponentImpl(LoginScreenFragmentSubcomponentBuilder builder) {}
    }

    private final class LoginScreenFragmentSubcomponentBuilder extends LoginScreenSubcomponent.Builder {
        private LoginScreenFragment fragment;

        @Override
        public LoginScreenSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(LoginScreenFragment.class.getCanonicalName() + " must be set");
            }
            return new LoginScreenFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginScreenFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * AccountScreenFragment gets the DialogFactory.
     */
    private final class AccountScreenFragmentSubcomponentImpl implements AccountScreenSubcomponent {
        private AccountScreenFragment injectAccountScreenFragment(AccountScreenFragment fragment) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            AccountScreenFragmentMembersInjector.injectDialogBuilder(fragment, dialogFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(AccountScreenFragment fragment) {
            injectAccountScreenFragment(fragment);
        }

        private AccountScreenFragmentSubcomponentImpl(AccountScreenFragmentSubcomponentBuilder builder) {}
    }

    private final class AccountScreenFragmentSubcomponentBuilder extends AccountScreenSubcomponent.Builder {
        private AccountScreenFragment fragment;

        @Override
        public AccountScreenSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(AccountScreenFragment.class.getCanonicalName() + " must be set");
            }
            return new AccountScreenFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountScreenFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }
    }

    /**
     * Injects MainActivity and gives it a fragment injector of its own, built over the outer
     * component's fragment builder providers.
     */
    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        /**
         * Each call builds a new DispatchingAndroidInjector. injectMainActivity calls it once, so
         * every MainActivity instance gets its own injector over the same builder providers.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                ImmutableMap.of(), ImmutableMap.of(), fragmentInjectorFactories(), ImmutableMap.of());
        }

        /**
         * Lists 32 fragment and dialog classes, matching the expected size. The raw
         * ImmutableMap.Builder lets each typed builder provider sit under the wildcard value type.
         * Guava's build() throws IllegalArgumentException if a class is put twice.
         * BaseActivitySubcomponentImpl repeats this list, so a new fragment must be added to both.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            ImmutableMap.Builder factories = ImmutableMap.builderWithExpectedSize(32);
            // For example, when MainActivity's injector receives an AccountScreenFragment, it
            // looks up AccountScreenFragment.class and calls get() here to get a new builder. It
            // seeds the fragment, builds AccountScreenFragmentSubcomponentImpl and calls inject(),
            // which sets the ViewModelFactory and DialogFactory.
            factories.put(AccountScreenFragment.class, accountScreenFragmentBuilderProvider);
            factories.put(LoginScreenFragment.class, loginScreenFragmentBuilderProvider);
            factories.put(MenuFragment.class, menuFragmentBuilderProvider);
            factories.put(RunDetailsFragment.class, runDetailsFragmentBuilderProvider);
            factories.put(RunListScreenFragment.class, runListScreenFragmentBuilderProvider);
            factories.put(MapRunDetailsFragment.class, mapRunDetailsFragmentBuilderProvider);
            factories.put(SearchFragment.class, searchFragmentBuilderProvider);
            factories.put(OrderListFragment.class, orderListFragmentBuilderProvider);
            // VisibilityFragment is keyed to mapRunItemFragmentBuilderProvider, whose builders
            // produce MapRunItemFragmentSubcomponentImpl.
            factories.put(VisibilityFragment.class, mapRunItemFragmentBuilderProvider);
            factories.put(OrderDetailsFragment.class, orderDetailsFragmentBuilderProvider);
            factories.put(GroupOrderDetailsFragment.class, groupOrderDetailsFragmentBuilderProvider);
            factories.put(SignatureFragment.class, signatureFragmentBuilderProvider);
            factories.put(CurrentRunListFragment.class, currentRunListFragmentBuilderProvider);
            factories.put(HistoryRunListFragment.class, historyRunListFragmentBuilderProvider);
            factories.put(InstructionsFragment.class, instructionsFragmentBuilderProvider);
            // The two dialogs sit in the same map as the fragments. Their subcomponents inject
            // nothing.
            factories.put(InputDialog.class, inputDialogBuilderProvider);
            factories.put(AttachmentDialog.class, attachmentDialogBuilderProvider);
            factories.put(OrderFailReasonFragment.class, orderFailReasonFragmentBuilderProvider);
            factories.put(ConfirmationFragment.class, confirmationFragmentBuilderProvider);
            factories.put(SuccessfulCancellationFragment.class, successfulCancellationFragmentBuilderProvider);
            factories.put(DeliveryFragment.class, deliveryFragmentBuilderProvider);
            factories.put(AttachmentsFragment.class, attachmentsFragmentBuilderProvider);
            factories.put(OrderItemsFragment.class, orderItemsFragmentBuilderProvider);
            factories.put(NewOrderItemFragment.class, newOrderItemFragmentBuilderProvider);
            factories.put(DescriptionOrderItemFragment.class, descriptionOrderItemFragmentBuilderProvider);
            factories.put(OrderItemInformationFragment.class, orderItemInformationFragmentBuilderProvider);
            factories.put(ItemFailReasonFragment.class, itemFailReasonFragmentBuilderProvider);
            factories.put(SettingsFragment.class, settingsFragmentBuilderProvider);
            factories.put(ScanFragment.class, scanFragmentBuilderProvider);
            factories.put(ScanFieldFragment.class, scanFieldFragmentBuilderProvider);
            factories.put(GoogleMapFragment.class, googleMapFragmentBuilderProvider);
            factories.put(RouteMapFragment.class, routeMapFragmentBuilderProvider);
            return factories.build();
        }

        /**
         * The base-class members go in first, then MainActivity's own. dialogFactoryProvider.get() is
         * read once for each of the two navigator injections.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            LocationPermissionActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
            LocationPermissionActivity_MembersInjector.injectPermissionHelper(activity, permissionUtilsProvider.get());
            // fragmentInjector() runs here and builds the injector this activity uses for its
            // fragments.
            LocationPermissionActivity_MembersInjector.injectDispatchingAndroidInjector(activity, fragmentInjector());
            LocationPermissionActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
            LocationPermissionActivity_MembersInjector.injectDialogBuilder(activity, dialogFactoryProvider.get());
            MainActivityMembersInjector.injectDialogBuilder(activity, dialogFactoryProvider.get());
            // SubjectHolder is the same single instance that the run details, shared search, order
            // details, signature and confirmation view models receive.
            MainActivityMembersInjector.injectBackPressSubject(activity, subjectHolderProvider.get());
            return activity;
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}
    }

    private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
        private MainActivity activity;

        /**
         * An activity must be given through seedInstance() before build(); otherwise IllegalStateException names
         * MainActivity.
         */
        @Override
        public MainActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity activity) {
            // A null activity fails here with NullPointerException, before build() could report it
            // as missing.
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

    /**
     * Injects LocationPermissionActivity with the same five members MainActivity receives first,
     * without MainActivity's own two.
     */
    private final class BaseActivitySubcomponentImpl implements LocationPermissionActivitySubcomponent {
        /**
         * A new fragment injector is built each time a LocationPermissionActivity is injected.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                ImmutableMap.of(), ImmutableMap.of(), fragmentInjectorFactories(), ImmutableMap.of());
        }

        /**
         * Holds the same 32 entries as MainActivitySubcomponentImpl's map. The two lists are kept
         * in step by hand.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            ImmutableMap.Builder factories = ImmutableMap.builderWithExpectedSize(32);
            factories.put(AccountScreenFragment.class, accountScreenFragmentBuilderProvider);
            factories.put(LoginScreenFragment.class, loginScreenFragmentBuilderProvider);
            factories.put(MenuFragment.class, menuFragmentBuilderProvider);
            factories.put(RunDetailsFragment.class, runDetailsFragmentBuilderProvider);
            factories.put(RunListScreenFragment.class, runListScreenFragmentBuilderProvider);
            factories.put(MapRunDetailsFragment.class, mapRunDetailsFragmentBuilderProvider);
            factories.put(SearchFragment.class, searchFragmentBuilderProvider);
            factories.put(OrderListFragment.class, orderListFragmentBuilderProvider);
            factories.put(VisibilityFragment.class, mapRunItemFragmentBuilderProvider);
            factories.put(OrderDetailsFragment.class, orderDetailsFragmentBuilderProvider);
            factories.put(GroupOrderDetailsFragment.class, groupOrderDetailsFragmentBuilderProvider);
            factories.put(SignatureFragment.class, signatureFragmentBuilderProvider);
            factories.put(CurrentRunListFragment.class, currentRunListFragmentBuilderProvider);
            factories.put(HistoryRunListFragment.class, historyRunListFragmentBuilderProvider);
            factories.put(InstructionsFragment.class, instructionsFragmentBuilderProvider);
            factories.put(InputDialog.class, inputDialogBuilderProvider);
            factories.put(AttachmentDialog.class, attachmentDialogBuilderProvider);
            factories.put(OrderFailReasonFragment.class, orderFailReasonFragmentBuilderProvider);
            factories.put(ConfirmationFragment.class, confirmationFragmentBuilderProvider);
            factories.put(SuccessfulCancellationFragment.class, successfulCancellationFragmentBuilderProvider);
            factories.put(DeliveryFragment.class, deliveryFragmentBuilderProvider);
            factories.put(AttachmentsFragment.class, attachmentsFragmentBuilderProvider);
            factories.put(OrderItemsFragment.class, orderItemsFragmentBuilderProvider);
            factories.put(NewOrderItemFragment.class, newOrderItemFragmentBuilderProvider);
            factories.put(DescriptionOrderItemFragment.class, descriptionOrderItemFragmentBuilderProvider);
            factories.put(OrderItemInformationFragment.class, orderItemInformationFragmentBuilderProvider);
            factories.put(ItemFailReasonFragment.class, itemFailReasonFragmentBuilderProvider);
            factories.put(SettingsFragment.class, settingsFragmentBuilderProvider);
            factories.put(ScanFragment.class, scanFragmentBuilderProvider);
            factories.put(ScanFieldFragment.class, scanFieldFragmentBuilderProvider);
            factories.put(GoogleMapFragment.class, googleMapFragmentBuilderProvider);
            factories.put(RouteMapFragment.class, routeMapFragmentBuilderProvider);
            return factories.build();
        }

        /**
         * LocationPermissionActivity gets AppSettings, PermissionUtils, a new fragment injector, the
         * ViewModelFactory and the DialogFactory.
         */
        private LocationPermissionActivity injectBaseActivity(LocationPermissionActivity activity) {
            LocationPermissionActivity_MembersInjector.injectSettings(activity, settingsProvider.get());
            LocationPermissionActivity_MembersInjector.injectPermissionHelper(activity, permissionUtilsProvider.get());
            LocationPermissionActivity_MembersInjector.injectDispatchingAndroidInjector(activity, fragmentInjector());
            LocationPermissionActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
            LocationPermissionActivity_MembersInjector.injectDialogBuilder(activity, dialogFactoryProvider.get());
            return activity;
        }

        @Override
        public void inject(LocationPermissionActivity activity) {
            injectBaseActivity(activity);
        }

        private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {}
    }

    private final class BaseActivitySubcomponentBuilder extends LocationPermissionActivitySubcomponent.Builder {
        private LocationPermissionActivity activity;

        /**
         * An activity must be given through seedInstance() before build(); otherwise IllegalStateException names
         * LocationPermissionActivity.
         */
        @Override
        public LocationPermissionActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(LocationPermissionActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new BaseActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocationPermissionActivity activity) {
            // A null activity fails here with NullPointerException, and a second call replaces the
            // activity stored by the first.
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }
    }

    /**
     * Collects the Application and the three modules before construction. No method here sets a
     * module, so build() always creates AppModule, UtilityModule and ConnectivityModule with their
     * no-argument constructors.
     */
    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;
        private UtilityModule utilityModule;
        private ConnectivityModule connectivityModule;
        private Application application;

        /**
         * Meets AppComponent.Builder by delegating to setApplication, so a null Application is
         * rejected here with NullPointerException.
         */
        public AppComponent.Builder application(Application application) {
            setApplication(application);
            return this;
        }

        /**
         * The missing-Application check runs before the component is constructed, so a builder
         * without an Application throws IllegalStateException and no provider is ever created.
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
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // The constructor runs both initialize passes, so the component returned is fully
            // wired before any inject call.
            return new AppComponentImpl(this);
        }

        /**
         * Returns this Builder type rather than AppComponent.Builder, so further calls can be
         * chained on the concrete builder.
         */
        public Builder setApplication(Application application) {
            Preconditions.checkNotNull(application);
            this.application = application;
            return this;
        }
    }
}

package com.draviria.android.app.module

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.app.navigation.Navigator
import com.draviria.android.app.tracking.AppEventFactory
import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.bagdalf.viewmodel.BagdalfContainerViewModel
import com.draviria.android.bagdalf.viewmodel.BagdalfViewModel
import com.draviria.android.core.currency.CurrenciesRepository
import com.draviria.android.core.currency.CurrencyFilesProvider
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.ApplicationHelper
import com.draviria.android.core.helper.AutofillHelper
import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.helper.ContactsHelper
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.CurrencyHelper
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.DownloadHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.FirebaseDatabaseHelper
import com.draviria.android.core.helper.GeocodingHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.MigrationHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PermissionHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.RemoteConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.ScreenshotDisabler
import com.draviria.android.core.helper.SecurityHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.currencies.viewmodel.CurrencyPickerViewModel
import com.draviria.android.initialization.connector.ForceUpdateResultConnector
import com.draviria.android.initialization.connector.ForceUpdateResultEmitter
import com.draviria.android.initialization.connector.ForceUpdateResultObserver
import com.draviria.android.initialization.connector.OnboardingResultConnector
import com.draviria.android.initialization.connector.OnboardingResultEmitter
import com.draviria.android.initialization.connector.OnboardingResultObserver
import com.draviria.android.initialization.tracking.SplashEventTracker
import com.draviria.android.initialization.usecase.DefaultNavigationUseCase
import com.draviria.android.initialization.viewmodel.SplashViewModel
import com.draviria.android.notification.helper.NotificationPreferences
import com.draviria.android.notification.tracking.PushNotificationsEventFactory
import com.draviria.android.notification.tracking.PushNotificationsEventTracker
import com.draviria.android.onboarding.model.OnboardingEventFactory
import com.draviria.android.onboarding.model.OnboardingEventTracker
import com.draviria.android.onboarding.model.OnboardingFacade
import com.draviria.android.onboarding.viewmodel.OnboardingStepFinalViewModel
import com.draviria.android.onboarding.viewmodel.OnboardingStepInterestsViewModel
import com.draviria.android.onboarding.viewmodel.OnboardingStepLocationViewModel
import com.draviria.android.onboarding.viewmodel.OnboardingStepRegionViewModel
import com.draviria.android.onboarding.viewmodel.OnboardingStepWelcomeViewModel
import com.draviria.android.onboarding.viewmodel.OnboardingStepsViewModel
import com.draviria.android.preferences.viewmodel.PreferencesViewModel
import com.draviria.android.profile.tracking.ProfileEventFactory
import com.draviria.android.profile.tracking.ProfileEventTracker
import com.draviria.android.profile.viewmodel.ProfileViewModel
import com.draviria.android.rate.tracking.RateEventFactory
import com.draviria.android.rate.tracking.RateEventTracker
import com.draviria.android.referfriend.tracking.ReferFriendEventTracker
import com.draviria.android.referfriend.viewmodel.ReferFriendContainerViewModel
import com.draviria.android.referfriend.viewmodel.ReferFriendListContainerViewModel
import com.draviria.android.referfriend.viewmodel.ReferFriendListViewModel
import com.draviria.android.referfriend.viewmodel.ReferFriendViewModel
import com.draviria.android.search.watchdog.network.BeSearchFormConverter
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.draviria.android.webview.connector.PaymentResultConnector
import com.draviria.android.webview.connector.PaymentResultEmitter
import com.draviria.android.webview.connector.PaymentResultObserver
import com.draviria.android.webview.viewmodel.WebViewViewModel
import com.draviria.android.webview_affils.viewmodel.AffilsWebViewModel
import com.evtevia.skypicker.bagdalf.availability.BagdalfInitialization
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.constant.BuildFlavor
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.engine.ReferFriendEngine

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

/**
 * Every get() resolves by the constructor parameter's type. Adding a constructor parameter needs a
 * matching definition here or in another loaded module, or resolution fails when the instance is
 * first built.
 */
internal val coreModule = module {
    // ViewModels are kept per ViewModelStore owner, so they survive configuration changes but not
    // the owner's destruction.
    viewModel {
        AffilsWebViewModel(
            get(),
            get()
        )
    }
    viewModel {
        BagdalfContainerViewModel(
            get()
        )
    }
    viewModel {
        BagdalfViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        CurrencyPickerViewModel(
            get()
        )
    }
    // This ViewModel has no dependencies, so nothing needs resolving.
    viewModel { OnboardingStepsViewModel() }
    viewModel {
        OnboardingStepWelcomeViewModel(
            get()
        )
    }
    viewModel {
        OnboardingStepLocationViewModel(
            get(),
            get()
        )
    }
    viewModel {
        OnboardingStepInterestsViewModel(
            get(),
            get()
        )
    }
    viewModel {
        OnboardingStepRegionViewModel(
            get(),
            get()
        )
    }
    viewModel {
        OnboardingStepFinalViewModel(
            get()
        )
    }
    viewModel { PreferencesViewModel() }
    viewModel {
        ProfileViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { ReferFriendContainerViewModel() }
    viewModel {
        ReferFriendViewModel(
            get()
        )
    }
    viewModel {
        ReferFriendListContainerViewModel(
            get()
        )
    }
    viewModel {
        ReferFriendListViewModel(
            get()
        )
    }
    viewModel {
        SplashViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        TabNavigationViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        WebViewViewModel(
            get()
        )
    }
    // Each connector is a single so that its emitter and observer below share one instance. If it
    // were a factory, the emitter and observer would each get a separate connector and results
    // would never reach the observer.
    single {
        ForceUpdateResultConnector()
    }
    // The explicit type argument is needed because asEmitter() is called on the result, so the
    // type cannot be inferred from the constructor parameter.
    single {
        ForceUpdateResultEmitter(
            get<ForceUpdateResultConnector>().asEmitter()
        )
    }
    single {
        ForceUpdateResultObserver(
            get<ForceUpdateResultConnector>().asObserver()
        )
    }
    single {
        PaymentResultConnector()
    }
    single {
        PaymentResultObserver(
            get<PaymentResultConnector>().asObserver()
        )
    }
    single {
        PaymentResultEmitter(
            get<PaymentResultConnector>().asEmitter()
        )
    }
    single {
        OnboardingResultConnector()
    }
    single {
        OnboardingResultObserver(
            get<OnboardingResultConnector>().asObserver()
        )
    }
    single {
        OnboardingResultEmitter(
            get<OnboardingResultConnector>().asEmitter()
        )
    }
    single {
        AbTestConfig(
            get()
        )
    }
    // createdAtStart asks for ApplicationHelper to be built when Koin starts rather than on first
    // lookup. A failure in its dependencies then shows up at startup.
    singleThrowing(createdAtStart = true) {
        ApplicationHelper(
            get()
        )
    }
    single {
        AutofillHelper()
    }
    single {
        BaseEventHelper(
            get(),
            get()
        )
    }
    single {
        ContactsHelper()
    }
    single {
        Crashlytics()
    }
    single {
        CurrencyHelper(
            get(),
            get()
        )
    }
    single {
        CurrencyFilesProvider()
    }
    single {
        CurrenciesRepository()
    }
    single {
        DeviceHelper()
    }
    single {
        DownloadHelper()
    }
    // This has no createdAtStart, so EventHelper is built on first lookup. It is then shared like
    // the other singles.
    singleThrowing {
        EventHelper(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single {
        FirebaseDatabaseHelper(
            get(),
            get(),
            get()
        )
    }
    single {
        FeatureConfig()
    }
    single {
        GeocodingHelper()
    }
    single {
        ImageHelper(
            get()
        )
    }
    single {
        LocalesHelper()
    }
    single {
        LocationHelper(
            get()
        )
    }
    single {
        MigrationHelper(
            get()
        )
    }
    single {
        NetworkHelper(
            get()
        )
    }
    single {
        PermissionHelper(
            get(),
            get()
        )
    }
    single {
        PreferencesHelper(
            get(),
            get()
        )
    }
    single {
        RealmHelper()
    }
    single {
        RemoteConfig(
            get()
        )
    }
    single {
        ResourcesHelper(
            get()
        )
    }
    single {
        SecurityHelper(
            get()
        )
    }
    single {
        UnitsHelper()
    }
    single {
        ScreenshotDisabler()
    }
    // Definitions living as long as an activity scope
    scope(TypeQualifier(AppCompatActivity::class)) { scoped {
        Navigator(
            getProperty("activity")
        )
    } }
    // This is a factory, so every injection gets a fresh use case. No state is shared between
    // callers.
    factory {
        DefaultNavigationUseCase(
            get(),
            get(),
            get()
        )
    }
    single {
        OnboardingFacade(
            get(),
            get()
        )
    }
    single {
        NotificationPreferences()
    }
    single {
        AirlinesCache(
            get()
        )
    }
    single {
        PlacesCache(
            get()
        )
    }
    single {
        InitEngine(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single {
        ReferFriendEngine(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Trackers and event factories are factories. Each get() returns a new instance rather than a
    // shared one.
    factoryThrowing {
        AppEventTracker(
            get()
        )
    }
    factory {
        OnboardingEventTracker(
            get()
        )
    }
    factory {
        ProfileEventTracker(
            get()
        )
    }
    factory {
        PushNotificationsEventTracker(
            get()
        )
    }
    factory {
        RateEventTracker(
            get()
        )
    }
    factory {
        ReferFriendEventTracker(
            get()
        )
    }
    factory {
        SplashEventTracker(
            get()
        )
    }
    factory {
        AppEventFactory()
    }
    factory {
        OnboardingEventFactory()
    }
    factory {
        ProfileEventFactory()
    }
    factory {
        PushNotificationsEventFactory()
    }
    factory {
        RateEventFactory()
    }
    factory {
        BeSearchFormConverter(
            get(),
            get(),
            get()
        )
    }
    single {
        Dispatchers()
    }
    single {
        BagdalfInitialization(
            get()
        )
    }
    // FirebaseCrashlytics is registered only when the build type enables it. In other builds there
    // is no definition, so a plain get<FirebaseCrashlytics>() fails to resolve.
    if (Config.BUILD_TYPE.isCrashlyticsEnabled()) {
        single {
            FirebaseCrashlytics.getInstance()
        }
    }
    // The explicit type binds the constant under BuildFlavor, so it resolves by that type whatever
    // type Config.BUILD_FLAVOR declares.
    single<BuildFlavor> {
        Config.BUILD_FLAVOR
    }
    // Outside an activity scope, each lookup builds a new Navigator. It depends on the same
    // "activity" property as the scoped definition above, so it sees whatever value was set last.
    factory {
        Navigator(
            getProperty("activity")
        )
    }
}

package com.draviria.android.app.module

import com.draviria.android.webview.connector.PaymentResultEmitter
import com.draviria.android.webview.connector.PaymentResultObserver
import com.evtevia.skypicker.constant.BuildFlavor
import com.evtevia.skypicker.constant.Config

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every get() resolves by the constructor parameter's type. Adding a constructor parameter needs a
 * matching definition here or in another loaded module, or resolution fails when the instance is
 * first built.
 */
internal val coreModule = module {
    // ViewModels are kept per ViewModelStore owner, so they survive configuration changes but not
    // the owner's destruction.
    // viewModel(definition = AffilsWebViewModelDefinition)
    viewModel(definition = BagdalfContainerViewModelDefinition)
    // viewModel(definition = bagdalfViewModelDefinition) // needs the old BagsMeasuringEventTracker, which no module in App's graph defines
    viewModel(definition = currencyPickerViewModelDefinition)
    viewModel(definition = PreferencesViewModelDefinition)
    viewModel(definition = ReferFriendContainerViewModelDefinition)
    // viewModel(definition = ReferFriendViewModelDefinition)
    // viewModel(definition = ReferFriendListContainerViewModelDefinition)
    // viewModel(definition = ReferFriendListViewModelDefinition)
    // viewModel(definition = WebViewViewModelDefinition)
    // Each connector is a single so that its emitter and observer below share one instance. If it
    // were a factory, the emitter and observer would each get a separate connector and results
    // would never reach the observer.
    single(definition = PaymentResultConnectorFactory)
    single<PaymentResultObserver>(definition = PaymentResultConnectorProvider)
    single<PaymentResultEmitter>(definition = PaymentResultConnectorProvider2)
    single(definition = AbTestConfigDefinition)
    single(definition = autofillHelperDefinition)
    single(definition = baseEventHelperDefinition)
    single(definition = contactsHelperDefinition)
    single(definition = crashlyticsDefinition)
    single(definition = deviceHelperDefinition)
    // This has no createdAtStart, so EventHelper is built on first lookup. It is then shared like
    // the other singles.
    single(definition = ThrowingSingleForEventHelper(eventHelperDefinition))
    single(definition = firebaseDatabaseHelperDefinition)
    single(definition = featureConfigDefinition)
    single(definition = GeocodingHelperDefinition)
    single(definition = ImageHelperDefinition)
    single(definition = LocalesHelperDefinition)
    single(definition = LocationHelperDefinition)
    single(definition = NetworkHelperDefinition)
    single(definition = PermissionHelperDefinition)
    single(definition = PreferencesHelperDefinition)
    single(definition = RemoteConfigDefinition)
    single(definition = ResourcesHelperDefinition)
    single(definition = SecurityHelperDefinition)
    single(definition = UnitsHelperDefinition)
    single(definition = ScreenshotDisablerDefinition)
    // single(definition = NotificationPreferencesDefinition) // its definition file is left out (NotificationPreferences is a second copy)
    single(definition = AirlinesCacheDefinition)
    single(definition = PlacesCacheDefinition)
    // single(definition = InitEngineDefinition)
    // single(definition = ReferFriendEngineDefinition) // its ReferFriendRequestService has no definition (only NetModuleDefinition, a second copy, has one)
    // Trackers and event factories are factories. Each get() returns a new instance rather than a
    // shared one.
    factory(definition = ThrowingFactoryForAppEventTracker(AppEventTrackerDefinition))
    factory(definition = PushNotificationsEventTrackerDefinition)
    // factory(definition = ReferFriendEventTrackerDefinition)
    factory(definition = AppEventFactoryDefinition)
    factory(definition = PushNotificationsEventFactoryDefinition)
    // factory(definition = BeSearchFormConverterFactory) // needs InitEngine, whose line above is commented out
    single(definition = BagdalfInitializationFactory)
    // FirebaseCrashlytics is registered only when the build type enables it. In other builds there
    // is no definition, so a plain get<FirebaseCrashlytics>() fails to resolve.
    if (Config.BUILD_TYPE.isCrashlyticsEnabled()) {
        single(definition = FirebaseCrashlyticsFactory)
    }
    // The explicit type binds the constant under BuildFlavor, so it resolves by that type whatever
    // type Config.BUILD_FLAVOR declares.
    single<BuildFlavor>(definition = BuildFlavorFactory)
    // Second copies of what App's graph already has are not defined here (their definition files
    // are listed in left-out.txt): the old onboarding, splash, force-update and navigation use case,
    // tab navigation, profile, rate, ApplicationHelper, CurrencyHelper/CurrenciesRepository (with
    // their files provider), the old Navigator (only the old start and inbox take it), Dispatchers
    // (appModule) and DownloadHelper (sharedBaseModule).
}

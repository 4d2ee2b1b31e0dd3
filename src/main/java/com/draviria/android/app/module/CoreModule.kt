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
    // viewModel(definition = AffilsWebViewModelDefinition) // held back until the old affiliate web view lands
    viewModel(definition = BagdalfContainerViewModelDefinition)
    // viewModel(definition = bagdalfViewModelDefinition) // held back until the old bagdalf screen lands (needs BagsMeasuringEventTracker)
    viewModel(definition = currencyPickerViewModelDefinition)
    viewModel(definition = PreferencesViewModelDefinition)
    viewModel(definition = ReferFriendContainerViewModelDefinition)
    // viewModel(definition = ReferFriendViewModelDefinition) // held back until the old refer-a-friend screens land
    // viewModel(definition = ReferFriendListContainerViewModelDefinition) // held back until the old refer-a-friend screens land
    // viewModel(definition = ReferFriendListViewModelDefinition) // held back until the old refer-a-friend screens land
    // viewModel(definition = WebViewViewModelDefinition) // held back until the old web view lands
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
    // single(definition = NotificationPreferencesDefinition) // held back until the old notification preferences land
    single(definition = AirlinesCacheDefinition)
    single(definition = PlacesCacheDefinition)
    // single(definition = InitEngineDefinition) // held back until the old InitEngine lands (nearest place, slugs)
    // single(definition = ReferFriendEngineDefinition) // held back until its ReferFriendRequestService has a definition (only NetModuleDefinition, a second copy, has one)
    // Trackers and event factories are factories. Each get() returns a new instance rather than a
    // shared one.
    factory(definition = ThrowingFactoryForAppEventTracker(AppEventTrackerDefinition))
    factory(definition = PushNotificationsEventTrackerDefinition)
    // factory(definition = ReferFriendEventTrackerDefinition) // held back until the old refer-a-friend screens land
    factory(definition = AppEventFactoryDefinition)
    factory(definition = PushNotificationsEventFactoryDefinition)
    // factory(definition = BeSearchFormConverterFactory) // held back until the old watchdog search lands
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

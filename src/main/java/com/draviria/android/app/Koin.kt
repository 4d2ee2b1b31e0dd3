/*
 * Builds and starts the process-wide Koin container from every feature and shared module, and
 * selects from it the bindings that run as startup prerequisites. App calls createKoin once in
 * onCreate. Then, on a background coroutine, it calls getAppPrerequisites on the resulting Koin
 * and runs prepare() on each entry. The two functions are linked only through the container: each
 * prerequisite type must be bound by one of the modules loaded here, or the root-scope lookup
 * fails when getAppPrerequisites runs. Loading a module only registers its definitions; most
 * instances are created on first lookup.
 */
package com.draviria.android.app

import android.content.Context
import com.draviria.android.app.module.androidModule
import com.draviria.android.app.module.coreModule
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.app.di.ancillariesModules
import com.draviria.android.app.di.apolloNetModule
import com.draviria.android.app.di.appModule
import com.draviria.android.app.di.billingDetailsModules
import com.draviria.android.app.di.bookingModules
import com.draviria.android.app.di.mmbModules
import com.draviria.android.app.di.searchModules
import com.draviria.android.app.main.core.tracking.di.appTrackingModule
import com.draviria.android.app.main.di.appMainModule
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.appinstance.impl.di.appInstanceModule
import com.draviria.android.feature.account.api.domain.ILoginAppPrerequisite
import com.draviria.android.feature.account.impl.di.accountMainModules
import com.draviria.android.feature.accountmanagement.impl.di.accountManagementModule
import com.draviria.android.feature.ancillaries.farelock.account.impl.di.fareLockAccountModule
import com.draviria.android.feature.attribution.impl.di.attributionModule
import com.draviria.android.feature.bagsmeasuring.impl.di.bagsMeasuringModule
import com.draviria.android.feature.card.ui.di.cardUiModule
import com.draviria.android.feature.creditbalance.impl.di.creditBalanceModule
import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.currency.impl.di.currencyModule
import com.draviria.android.feature.customtabs.impl.di.customTabsModule
import com.draviria.android.feature.database.di.databaseModule
import com.draviria.android.feature.deals.impl.di.dealsModule
import com.draviria.android.feature.deeplink.impl.di.deeplinkModule
import com.draviria.android.feature.faqchat.impl.di.faqChatModule
import com.draviria.android.feature.helpdesk.di.helpdeskModule
import com.draviria.android.feature.login.impl.di.loginModule
import com.draviria.android.feature.nationalitypicker.di.nationalityPickerModule
import com.draviria.android.feature.notification.banner.impl.di.notificationBannerModule
import com.draviria.android.feature.messages.impl.di.messagesModule
import com.draviria.android.feature.notification.impl.di.notificationModule
import com.draviria.android.feature.notification.settings.impl.di.notificationSettingsModule
import com.draviria.android.feature.onboarding.di.onboardingModule
import com.draviria.android.feature.personaldetails.impl.di.personalDetailsModule
import com.draviria.android.feature.places.impl.di.placeModule
import com.draviria.android.feature.privacy.impl.di.privacyModule
import com.draviria.android.feature.promocode.impl.di.promoCodeModule
import com.draviria.android.feature.profile.impl.di.profileModule
import com.draviria.android.feature.pushnotification.impl.di.pushNotificationModule
import com.draviria.android.feature.rate.impl.di.rateModule
import com.draviria.android.feature.realm.di.realmModule
import com.draviria.android.feature.referfriend.api.di.referFriendApiModule
import com.draviria.android.feature.referfriend.impl.di.referFriendModule
import com.draviria.android.feature.savedcards.impl.di.savedCardsImplModule
import com.draviria.android.feature.savedcards.ui.di.savedCardsUiModule
import com.draviria.android.feature.savedtravelers.impl.di.savedTravelersImplModule
import com.draviria.android.feature.savedtravelers.ui.di.savedTravelersUiModule
import com.draviria.android.feature.screenshotsharing.impl.di.screenshotSharingModule
import com.draviria.android.feature.search.pricealert.api.priceAlertApiModule
import com.draviria.android.feature.sensor.impl.di.sensorModule
import com.draviria.android.feature.settings.impl.di.settingsModule
import com.draviria.android.feature.sharing.di.sharingModule
import com.draviria.android.feature.splash.api.initialization.AppPrerequisite
import com.draviria.android.feature.splash.impl.di.splashModule
import com.draviria.android.feature.tabnavigation.impl.di.tabNavigationModule
import com.draviria.android.feature.thankyoupage.impl.di.thankYouPageImplModule
import com.draviria.android.feature.thankyoupage.ui.di.thankYouPageUiModule
import com.draviria.android.feature.tracking.di.trackingModules
import com.draviria.android.feature.urlshortener.impl.di.urlShortenerModule
import com.draviria.android.feature.webview.impl.di.webViewModule
import com.draviria.android.shared.base.di.sharedBaseModule
import com.draviria.android.shared.network.di.networkModule
import com.draviria.android.shared.remoteconfig.di.remoteConfigModule
import com.draviria.android.app.module.serializationModule
import com.draviria.android.shared.ui.compose.dic.uiComposeModule
import com.draviria.android.shared.ui.view.di.uiViewModule
import com.draviria.android.shared.units.di.unitsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin

/**
 * This list order is the order in which App runs prepare(): app instance, then currency, then
 * the bookings store (Realm), then login. Each binding is read from the root scope, so it must be declared in a module that
 * createKoin loads, and it is resolved only when this function is called.
 */
@OptIn(KoinInternalApi::class)
fun Koin.getAppPrerequisites(): List<AppPrerequisite> = listOf(
    scopeRegistry.rootScope.get<IAppInstanceRepository>(),
    scopeRegistry.rootScope.get<ICurrencyAppPrerequisite>(),
    scopeRegistry.rootScope.get<RealmHelper>(),
    scopeRegistry.rootScope.get<ILoginAppPrerequisite>(),
)

/**
 * startKoin registers the container globally as well as returning it, so this is meant to run once
 * per process; calling it again while a container is started fails because a Koin context already
 * exists. The returned KoinApplication is what App keeps for reading the prerequisites.
 */
fun createKoin(context: Context): KoinApplication = startKoin {
    // Registers the given Context, which is the Application when called from App, so that
    // definitions in the modules below can resolve it.
    androidContext(context)
    // A flat list of single modules, mostly in alphabetical order; its order is the order in which
    // the single modules call below loads them.
    val baseModules = listOf(
        accountManagementModule,
        androidModule,
        apolloNetModule,
        appInstanceModule,
        appModule,
        appMainModule,
        appTrackingModule,
        attributionModule,
        bagsMeasuringModule,
        cardUiModule,
        coreModule,
        creditBalanceModule,
        currencyModule,
        customTabsModule,
        databaseModule,
        dealsModule,
        deeplinkModule,
        faqChatModule,
        fareLockAccountModule,
        helpdeskModule,
        loginModule,
        messagesModule,
        networkModule,
        nationalityPickerModule,
        notificationModule,
        notificationBannerModule,
        notificationSettingsModule,
        onboardingModule,
        personalDetailsModule,
        placeModule,
        profileModule,
        priceAlertApiModule,
        privacyModule,
        promoCodeModule,
        pushNotificationModule,
        rateModule,
        realmModule,
        referFriendApiModule,
        referFriendModule,
        remoteConfigModule,
        savedCardsImplModule,
        savedCardsUiModule,
        savedTravelersImplModule,
        savedTravelersUiModule,
        screenshotSharingModule,
        sensorModule,
        serializationModule,
        settingsModule,
        sharedBaseModule,
        sharingModule,
        splashModule,
        tabNavigationModule,
        thankYouPageImplModule,
        thankYouPageUiModule,
        uiComposeModule,
        uiViewModule,
        unitsModule,
        urlShortenerModule,
        webViewModule,
    )
    // Each modules call adds to the definitions already loaded, so modules here and in the later
    // calls can depend on one another in either direction; a dependency is looked up when an
    // instance is requested, not at load time.
    modules(baseModules)

    // The groups below are loaded after the base list, one call each; where a later module
    // declares a type that was already declared and overriding is allowed, the later definition is
    // the one kept.
    modules(accountMainModules)
    modules(ancillariesModules)
    modules(billingDetailsModules)
    modules(bookingModules)
    modules(mmbModules)
    modules(searchModules)

    // Loaded last, after all the feature groups.
    modules(trackingModules)
}

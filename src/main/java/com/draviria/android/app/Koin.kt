package com.draviria.android.app

import android.content.Context
import com.draviria.android.app.di.getAndroidModule
import com.draviria.android.app.di.getApolloNetModule
import com.draviria.android.app.di.getAppModule
import com.draviria.android.app.di.getBookingModules
import com.draviria.android.app.di.getMmbModules
import com.draviria.android.app.di.getSearchModules
import com.draviria.android.app.main.core.tracking.di.getAppTrackingModule
import com.draviria.android.app.main.di.getAppMainModule
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.appinstance.impl.di.getAppInstanceModule
import com.draviria.android.feature.account.api.domain.ILoginAppPrerequisite
import com.draviria.android.feature.account.impl.di.getAccountMainModules
import com.draviria.android.feature.accountmanagement.impl.di.getAccountManagementModule
import com.draviria.android.feature.ancillaries.farelock.account.impl.di.getFareLockAccountModule
import com.draviria.android.feature.attribution.impl.di.getAttributionModule
import com.draviria.android.feature.bagsmeasuring.impl.di.getBagsMeasuringModule
import com.draviria.android.feature.creditbalance.impl.di.getCreditBalanceModule
import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.currency.impl.di.getCurrencyModule
import com.draviria.android.feature.customtabs.impl.di.getCustomTabsModule
import com.draviria.android.feature.database.di.getDatabaseModule
import com.draviria.android.feature.deals.impl.di.getDealsModule
import com.draviria.android.feature.deeplink.impl.di.getDeeplinkModule
import com.draviria.android.feature.helpdesk.di.getHelpdeskModule
import com.draviria.android.feature.login.impl.di.getLoginModule
import com.draviria.android.feature.messages.impl.di.getMessagesModule
import com.draviria.android.feature.nationalitypicker.di.getNationalityPickerModule
import com.draviria.android.feature.notification.banner.impl.di.getNotificationBannerModule
import com.draviria.android.feature.notification.impl.di.getNotificationModule
import com.draviria.android.feature.notification.settings.impl.di.getNotificationSettingsModule
import com.draviria.android.feature.onboarding.di.getOnboardingModule
import com.draviria.android.feature.places.impl.di.getPlaceModule
import com.draviria.android.feature.privacy.impl.di.getPrivacyModule
import com.draviria.android.feature.profile.impl.di.getProfileModule
import com.draviria.android.feature.pushnotification.impl.di.getPushNotificationModule
import com.draviria.android.feature.rate.impl.di.getRateModule
import com.draviria.android.feature.referfriend.api.di.getReferFriendApiModule
import com.draviria.android.feature.referfriend.impl.di.getReferFriendModule
import com.draviria.android.feature.savedtravelers.impl.di.getSavedTravelersImplModule
import com.draviria.android.feature.savedtravelers.ui.di.getSavedTravelersUiModule
import com.draviria.android.feature.search.pricealert.api.getPriceAlertApiModule
import com.draviria.android.feature.sensor.impl.di.getSensorModule
import com.draviria.android.feature.settings.impl.di.getSettingsModule
import com.draviria.android.feature.sharing.di.getSharingModule
import com.draviria.android.feature.splash.api.initialization.AppPrerequisite
import com.draviria.android.feature.splash.impl.di.getSplashModule
import com.draviria.android.feature.tabnavigation.impl.di.getTabNavigationModule
import com.draviria.android.feature.thankyoupage.impl.di.getThankYouPageImplModule
import com.draviria.android.feature.thankyoupage.ui.di.getThankYouPageUiModule
import com.draviria.android.feature.tracking.di.getTrackingModules
import com.draviria.android.feature.urlshortener.impl.di.getUrlShortenerModule
import com.draviria.android.feature.webview.impl.di.getWebViewModule
import com.draviria.android.shared.base.di.getSharedBaseModule
import com.draviria.android.shared.network.di.getNetworkModule
import com.draviria.android.shared.remoteconfig.di.getRemoteConfigModule
import com.draviria.android.shared.serialization.di.getSerializationModule
import com.draviria.android.shared.ui.compose.dic.getUiComposeModule
import com.draviria.android.shared.ui.view.di.getUiViewModule
import com.draviria.android.shared.units.di.getUnitsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * This list order is the order in which App runs prepare(): app instance, then currency, then
 * login. Each binding is read from the root scope, so it must be declared in a module that
 * createKoin loads, and it is resolved only when this function is called.
 */
fun Koin.getAppPrerequisites(): List<AppPrerequisite> = listOf(
    scopeRegistry.rootScope.get<IAppInstanceRepository>(),
    scopeRegistry.rootScope.get<ICurrencyAppPrerequisite>(),
    scopeRegistry.rootScope.get<ILoginAppPrerequisite>(),
)

/**
 * startKoin sets the global Koin context. Starting it again while one is already running throws,
 * so this must be called only once per process, from App.onCreate.
 */
fun createKoin(context: Context): KoinApplication = startKoin {
    // Set before any module is loaded so that definitions asking for androidContext() can resolve
    // it.
    androidContext(context)
    // Definitions resolve only when requested, so a module in this list may depend on one listed
    // after it. The list order therefore carries no dependency order.
    val baseModules = listOf(
        getAccountManagementModule(),
        getAndroidModule(),
        getApolloNetModule(),
        getAppInstanceModule(),
        getAppModule(),
        getAppMainModule(),
        getAppTrackingModule(),
        getAttributionModule(),
        getBagsMeasuringModule(),
        getCreditBalanceModule(),
        getCurrencyModule(),
        getCustomTabsModule(),
        getDatabaseModule(),
        getDealsModule(),
        getDeeplinkModule(),
        getFareLockAccountModule(),
        getHelpdeskModule(),
        getLoginModule(),
        getMessagesModule(),
        getNetworkModule(),
        getNationalityPickerModule(),
        getNotificationModule(),
        getNotificationBannerModule(),
        getNotificationSettingsModule(),
        getOnboardingModule(),
        getPlaceModule(),
        getProfileModule(),
        getPriceAlertApiModule(),
        getPrivacyModule(),
        getPushNotificationModule(),
        getRateModule(),
        getReferFriendApiModule(),
        getReferFriendModule(),
        getRemoteConfigModule(),
        getSavedTravelersImplModule(),
        getSavedTravelersUiModule(),
        getSensorModule(),
        getSerializationModule(),
        getSettingsModule(),
        getSharedBaseModule(),
        getSharingModule(),
        getSplashModule(),
        getTabNavigationModule(),
        getThankYouPageImplModule(),
        getThankYouPageUiModule(),
        getUiComposeModule(),
        getUiViewModule(),
        getUnitsModule(),
        getUrlShortenerModule(),
        getWebViewModule(),
    )
    modules(baseModules)

    // Each modules() call adds to the same container as baseModules. These grouped sets load after
    // the base list, in the order shown.
    modules(getAccountMainModules())
    modules(getBookingModules())
    modules(getMmbModules())
    modules(getSearchModules())

    // Tracking modules are loaded last, after every feature group.
    modules(getTrackingModules())
}

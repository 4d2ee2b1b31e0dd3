/*
 * Registers the saved-cards feature's classes with Koin. SavedCardsEngine and PaymentConfigEngine
 * are singletons, while the trackers, factories, preferences and network client are factories,
 * rebuilt on each injection. Several classes are also bound to interfaces so code that asks for
 * the interface type gets these classes, and a request service is tied to the launchpad base URL.
 */
package com.draviria.android.feature.savedcards.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.savedcards.api.ISavedCardsEngine
import com.draviria.android.feature.savedcards.api.preferences.IStoredCardPreference
import com.draviria.android.feature.savedcards.api.tracking.ICreditCardManagementEventTracker
import com.draviria.android.feature.savedcards.impl.config.CardMaskFactory
import com.draviria.android.feature.savedcards.impl.config.LaunchpadPaymentConfigService
import com.draviria.android.feature.savedcards.impl.config.PaymentConfigEngine
import com.draviria.android.feature.savedcards.impl.config.PaymentConfigFactory
import com.draviria.android.feature.savedcards.impl.engine.SavedCardsEngine
import com.draviria.android.feature.savedcards.impl.model.database.SavedCardFactory
import com.draviria.android.feature.savedcards.impl.model.network.PlexusApolloClient
import com.draviria.android.feature.savedcards.impl.preferences.StoredCardPreferenceProvider
import com.draviria.android.feature.savedcards.impl.preferences.StoredCardPreferences
import com.draviria.android.feature.savedcards.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.savedcards.impl.tracking.CreditCardManagementEventFactory
import com.draviria.android.feature.savedcards.impl.tracking.CreditCardManagementEventTracker
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.draviria.android.shared.network.di.requestService
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val savedCardsImplModule = module {

    // One SavedCardsEngine instance answers requests for both ISavedCardsEngine and
    // IAccountStateListener, so account-state callbacks reach the same object that callers use.
    // Making it a factory would hand listeners a different instance.
    singleOf(::SavedCardsEngine) {
        binds(
            listOf(
                ISavedCardsEngine::class,
                IAccountStateListener::class
            )
        )
    }
    singleOf(::PaymentConfigEngine)

    // Each injection gets a fresh tracker, resolvable only as ICreditCardManagementEventTracker
    // besides its own class.
    factoryOf(::CreditCardManagementEventTracker) {
        bind<ICreditCardManagementEventTracker>()
    }
    factoryOf(::CreditCardManagementEventFactory)
    factoryOf(::RemoteConfigProvider) { bind<IRemoteConfigProvider>() }
    factoryOf(::SavedCardFactory)
    factoryOf(::StoredCardPreferences) { bind<IStoredCardPreference>() }
    factoryOf(::PlexusApolloClient)
    // Exposes this feature's stored-card preferences through the settings feature's
    // IPreferenceProvider type.
    factoryOf(::StoredCardPreferenceProvider) { bind<IPreferenceProvider>() }
    factoryOf(::PaymentConfigFactory)
    factoryOf(::CardMaskFactory)

    // The same BaseUrl key both registers the URL and selects it for
    // LaunchpadPaymentConfigService, so the two calls must keep using one value.
    val baseUrlClass = BaseUrl.LAUNCHPAD
    baseUrl(baseUrlClass, "https://finance-launchpad.example/")
    requestService<LaunchpadPaymentConfigService>(baseUrlClass)

}

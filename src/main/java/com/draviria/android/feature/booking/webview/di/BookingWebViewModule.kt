/*
 * Declares the Koin dependency graph for the booking web view: its view model, use cases,
 * repository, preference and remote-config providers, URL handler chain factory, deeplink parser
 * component and navigation contracts. Every entry except the view model is a factory, so each
 * resolution builds a fresh instance. Each constructor argument is filled by get(), which resolves
 * it from the parameter's type, so a new constructor parameter needs a matching definition in some
 * loaded module or resolution fails at runtime.
 */
package com.draviria.android.feature.booking.webview.di

import com.draviria.android.feature.booking.api.IPassengersArgumentsFactory
import com.draviria.android.feature.booking.webview.contract.BookingNavContracts
import com.draviria.android.feature.booking.webview.contract.BookingParserComponent
import com.draviria.android.feature.booking.webview.contract.ModifyBookingWebViewDeeplinkUrlUseCase
import com.draviria.android.feature.booking.webview.contract.PassengersArgumentsFactory
import com.draviria.android.feature.booking.webview.factory.UrlHandlersChainFactory
import com.draviria.android.feature.booking.webview.remoteconfig.PreferenceProvider
import com.draviria.android.feature.booking.webview.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.booking.webview.repository.BookingWebViewRepository
import com.draviria.android.feature.booking.webview.usecase.GetBagsUrlQueryParamsUseCase
import com.draviria.android.feature.booking.webview.usecase.GetBookingWebViewUrlUseCase
import com.draviria.android.feature.booking.webview.usecase.GetPassengersQueryParamsUseCase
import com.draviria.android.feature.booking.webview.usecase.GetSimpleTokenFromCookiesUseCase
import com.draviria.android.feature.booking.webview.usecase.SignInAsSingleBookingFromCookiesUseCase
import com.draviria.android.feature.booking.webview.usecase.SignInAsSingleBookingUseCase
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.deeplink.api.domain.IBookingMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

val bookingWebViewModule = module {
    // Registered as a Koin view model, so an instance lives as long as the owner's ViewModelStore
    // rather than being rebuilt on each lookup. Its eight arguments are resolved in order from the
    // constructor's parameter types.
    viewModel {
        BookingWebViewViewModel(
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

    factory {
        // Only the sixth argument names its type (RemoteConfig) explicitly; the other six are
        // inferred from the constructor.
        GetBookingWebViewUrlUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get<RemoteConfig>(),
            get()
        )
    }

    factory { GetBagsUrlQueryParamsUseCase() }

    // The travellers of a booking started from the search (the itinerary detail's booking).
    factory<IPassengersArgumentsFactory> { PassengersArgumentsFactory() }

    factory { GetPassengersQueryParamsUseCase() }

    // withOptions adds IRemoteConfigProvider as a secondary type, so asking for that interface
    // also yields a new RemoteConfigProvider.
    factory { RemoteConfigProvider() } withOptions { bind<IRemoteConfigProvider>() }

    factory { UrlHandlersChainFactory() }

    factory { BookingWebViewRepository(get(), get(), get()) }


    // Bound to IPreferenceProvider so callers that depend on the interface get this
    // implementation.
    factory { PreferenceProvider(get<ISharedPreferenceFactory>()) } withOptions {
        bind<IPreferenceProvider>()
    }

    factory { GetSimpleTokenFromCookiesUseCase(get(), get()) }

    factory { SignInAsSingleBookingUseCase(get(), get()) }

    factory { SignInAsSingleBookingFromCookiesUseCase(get(), get()) }

    // binds registers this definition under both IBookingMainParserComponent and ParserComponent,
    // so a lookup for either type builds a new BookingParserComponent.
    factory { BookingParserComponent(get()) } withOptions {
        binds(
            listOf(
                IBookingMainParserComponent::class,
                ParserComponent::class
            )
        )
    }
    // Exposed as IBookingNavContracts so callers can resolve it through the api contract type.
    factory { BookingNavContracts(get(), get()) } withOptions {
        bind<IBookingNavContracts>()
    }

    factory {
        // The second argument is resolved explicitly as RemoteConfig.
        ModifyBookingWebViewDeeplinkUrlUseCase(get(), get<RemoteConfig>())
    }
}

/*
 * Registers Koin factories for the Google Pay client and the two request use cases it is built
 * from, so each injection creates fresh instances.
 */
package com.draviria.android.feature.booking.googlepay.di

import com.draviria.android.feature.booking.googlepay.api.IGooglePayClient
import com.draviria.android.feature.booking.googlepay.impl.GooglePayClient
import com.draviria.android.feature.booking.googlepay.impl.usecase.GetGooglePayPaymentDataRequestUseCase
import com.draviria.android.feature.booking.googlepay.impl.usecase.GetGooglePayReadyToUseRequestUseCase
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val bookingWebViewGooglePayModule = module {

    factory { GetGooglePayPaymentDataRequestUseCase(get(), get()) }
    factory { GetGooglePayReadyToUseRequestUseCase() }
    // The client's two use cases are resolved by type from the factories above, and secondaryTypes
    // lets callers also inject it as IGooglePayClient.
    factory {
        GooglePayClient(
            googlePayPaymentDataRequestUseCase = get(),
            googlePayReadyToUseRequestUseCase = get()
        )
    }.onOptions {
        // Also expose the client through its API interface
        secondaryTypes += IGooglePayClient::class
    }
}

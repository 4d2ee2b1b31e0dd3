/*
 * Builds the booking web view address. The custom or default base URL gets a booking path segment
 * and query parameters for the remote-config ui value, affiliate id, currency, language code,
 * passenger counts and booking token. The bag and passenger strings come from the two injected use
 * cases, and OkHttp's builder percent-encodes each value.
 */
package com.draviria.android.feature.booking.webview.usecase

import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.booking.webview.model.BookingUrlParams
import com.draviria.android.feature.booking.webview.remoteconfig.BookingWebViewUrlUiParamRemoteValue
import com.draviria.android.feature.booking.webview.repository.BookingWebViewRepository
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig

import java.util.Locale

import kotlin.reflect.typeOf

import okhttp3.HttpUrl.Companion.toHttpUrl

internal class GetBookingWebViewUrlUseCase(
    private val attributionEngine: IAttributionEngine,
    private val currencyHelper: ICurrencyHelper,
    private val getBagsUrlQueryParams: GetBagsUrlQueryParamsUseCase,
    private val getPassengersQueryParams: GetPassengersQueryParamsUseCase,
    private val localeProvider: ILocaleProvider,
    private val remoteConfig: RemoteConfig,
    private val bookingWebViewRepository: BookingWebViewRepository,
) {

    operator fun invoke(arguments: BookingUrlParams): String {
        // A null affilId falls back to the default.
        val affilID = attributionEngine.generalAffilParameters.value.affilId
            ?: DEFAULT_AFFIL_ID
        // Null when the search has no cabin or checked bags, which leaves searchBags out of the
        // URL entirely.
        val bagsQueryParam = getBagsUrlQueryParams(arguments.baggageSearchArguments)
        // Always three counts, such as "2-0-1", so the passengers parameter is always present.
        val passengersQueryParam = getPassengersQueryParams(arguments.passengersArguments.passengers)

        // The repository gives null unless a valid custom endpoint is set; the booking site is used
        // then. The currency is lowercased with Locale.ROOT so the device locale cannot change the
        // letters.
        val url = (bookingWebViewRepository.bookingWebViewUrl ?: BookingWebViewRepository.DEFAULT_BOOKING_WEB_VIEW_URL).toHttpUrl()
            .newBuilder()
            .addPathSegment("booking")
            .addQueryParameter(
                "ui",
                remoteConfig.getValue(BookingWebViewUrlUiParamRemoteValue, typeOf<String>())
            )
            .addQueryParameter("affilid", affilID)
            .addQueryParameter("currency", currencyHelper.selectedCurrencyCode.lowercase(Locale.ROOT))
            .addQueryParameter("locale", localeProvider.languageCode)
            .addQueryParameter("passengers", passengersQueryParam)
            .addQueryParameter("token", arguments.bookingToken)
            .apply {
                if (bagsQueryParam != null) {
                    addQueryParameter("searchBags", bagsQueryParam)
                }
            }
            .build()
        // A malformed base string has already thrown IllegalArgumentException in toHttpUrl before
        // this point.
        return url.toString()
    }

    companion object {
        /**
         * Sent as affilid whenever the attribution engine reports no affiliate id.
         */
        private const val DEFAULT_AFFIL_ID = "skypicker-android"
    }
}

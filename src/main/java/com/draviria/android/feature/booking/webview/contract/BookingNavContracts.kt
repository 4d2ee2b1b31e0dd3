/*
 * Builds ActivityNavigable values that launch BookingWebViewActivity with a booking URL, from a
 * bare token, a deeplink HttpUrl or full BookingArguments. Token and arguments inputs are turned
 * into a URL by GetBookingWebViewUrlUseCase from BookingUrlParams. Deeplinks are rewritten by
 * ModifyBookingWebViewDeeplinkUrlUseCase instead. All three paths end in
 * createBookingWebViewNavigable, so the activity receives the URL the same way whatever the
 * source.
 */
package com.draviria.android.feature.booking.webview.contract

import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.booking.api.model.BaggageSearchArguments
import com.draviria.android.feature.booking.api.model.BookingArguments
import com.draviria.android.feature.booking.api.model.PassengersArguments
import com.draviria.android.feature.booking.webview.activity.BookingWebViewActivity
import com.draviria.android.feature.booking.webview.model.BookingUrlParams
import com.draviria.android.feature.booking.webview.model.BookingWebViewArguments
import com.draviria.android.feature.booking.webview.usecase.GetBookingWebViewUrlUseCase
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import okhttp3.HttpUrl
import timber.log.Timber

internal class BookingNavContracts(
    private val getBookingWebViewUrlUseCase: GetBookingWebViewUrlUseCase,
    private val modifyBookingWebViewDeeplinkUrlUseCase: ModifyBookingWebViewDeeplinkUrlUseCase
) : IBookingNavContracts {

    override fun createBooking(bookingToken: String): ActivityNavigable {
        return createBookingNavigable(bookingToken)
    }

    /**
     * The deeplink keeps its own path and query parameters; only ui and possibly affilid are
     * changed, and no passenger or baggage data is added.
     */
    override fun createBooking(url: HttpUrl): ActivityNavigable {
        val modifyWebViewUrl = modifyBookingWebViewDeeplinkUrlUseCase(url)
        return createBookingWebViewNavigable(modifyWebViewUrl)
    }

    /**
     * The booking opens with the travellers and bags chosen in search.
     */
    override fun createBooking(arguments: BookingArguments): ActivityNavigable {
        val webviewUrl = getBookingWebViewUrlUseCase(
            BookingUrlParams(
                bookingToken = arguments.token,
                passengersArguments = arguments.passengersArguments,
                baggageSearchArguments = arguments.baggageSearchArguments
            )
        )
        return createBookingWebViewNavigable(webviewUrl)
    }

    private fun createBookingNavigable(
        token: String
    ): ActivityNavigable {
        // The default-constructed passenger and baggage arguments stand in for the search
        // selections that a token alone does not carry.
        val webviewUrl = getBookingWebViewUrlUseCase(
            BookingUrlParams(
                bookingToken = token,
                passengersArguments = PassengersArguments(),
                baggageSearchArguments = BaggageSearchArguments()
            )
        )
        return createBookingWebViewNavigable(webviewUrl)
    }

    private fun createBookingWebViewNavigable(url: String): ActivityNavigable {
        // Logs the full URL, including any token in it, at debug level.
        Timber.d("WebView URL: $url")
        // The URL reaches the activity only inside the argument map built from
        // BookingWebViewArguments.
        return ActivityNavigable(
            activityClass = BookingWebViewActivity::class.java,
            arguments = BookingWebViewArguments(url = url).createArgumentsMap()
        )
    }
}

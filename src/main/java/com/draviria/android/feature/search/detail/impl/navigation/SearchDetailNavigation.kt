/*
 * Starts the screens reachable from a search result's detail. Booking and the True Hidden Cities
 * wizard go through result launchers the caller registered, so their results return to the caller
 * rather than here; the web view is started directly on the held activity. Booking arguments
 * combine passenger and bag counts from the travel params, the itinerary's booking token and a
 * euro price worked out by getKiwiPriceInEuro through the currency helper.
 */
package com.draviria.android.feature.search.detail.impl.navigation

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.draviria.android.feature.booking.api.IPassengersArgumentsFactory
import com.draviria.android.feature.booking.api.model.BaggageSearchArguments
import com.draviria.android.feature.booking.api.model.BookingArguments
import com.draviria.android.feature.booking.api.model.FlightPrice
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData
import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesSource
import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesWizardArguments
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.money.domain.Money

internal class SearchDetailNavigation(
	private val activity: AppCompatActivity,
	private val passengersArgumentsFactory: IPassengersArgumentsFactory,
	private val webViewNavContracts: IWebViewNavContracts,
	private val currencyHelper: ICurrencyHelper
) {

	fun showBooking(
		bookingResultLauncher: ActivityResultLauncher<BookingArguments>,
		travelItinerary: TravelItinerary,
		travelParams: TravelParams,
		searchSessionId: String,
		isTrueHiddenCitiesFinished: Boolean,
		addBagsBannerAvailable: Boolean,
		addBagsBannerApplied: Boolean
	) {
		// Adult and child counts feed both the passenger and the baggage arguments, while infants
		// reach only the passenger factory. The price is paired with travelParams.passengersCount
		// rather than a sum of the three counts. The itinerary must carry a booking token, or the
		// !! throws a NullPointerException and nothing is launched.
		val bookingData = BookingArguments(
			passengersArgumentsFactory.from(
				travelParams.adultsCount,
				travelParams.childrenCount,
				travelParams.infantsCount
			),
			BaggageSearchArguments(
				travelParams.adultsCount,
				travelParams.childrenCount,
				travelParams.cabinBagsCount,
				travelParams.checkedBagsCount
			),
			FlightPrice(getKiwiPriceInEuro(travelItinerary), travelParams.passengersCount),
			travelItinerary.bookingToken!!,
			searchSessionId,
			isTrueHiddenCitiesFinished,
			addBagsBannerAvailable,
			addBagsBannerApplied
		)
		// The scene-transition options are built from the held activity, so the booking screen
		// opens with that activity's transition animation.
		bookingResultLauncher.launch(bookingData, ActivityOptionsCompat.makeSceneTransitionAnimation(activity))
	}

	fun showTrueHiddenCitiesWizard(
		source: TrueHiddenCitiesSource,
		trueHiddenCitiesData: TrueHiddenCitiesData,
		activityResultLauncher: ActivityResultLauncher<TrueHiddenCitiesWizardArguments>
	) {
		// The wizard arguments take the data first and the source second, the reverse of this
		// method's parameter order.
		activityResultLauncher.launch(TrueHiddenCitiesWizardArguments(trueHiddenCitiesData, source))
	}

	fun showWebView(title: String, url: String) {
		// The title is passed by name and the URL by position; the page is started without waiting
		// for a result.
		activity.startActivity(webViewNavContracts.createWebView(WebViewPage.Custom(url, title = title)))
	}

	// Falls back to a zero price when the itinerary has no Kiwi provider
	private fun getKiwiPriceInEuro(travelItinerary: TravelItinerary): Double {
		val price = travelItinerary.kiwiProvider?.price ?: Money.Zero
		// Conversion is left entirely to currencyHelper, so any rounding or currency handling
		// comes from there; for example, an itinerary without a Kiwi provider yields whatever the
		// helper returns for Money.Zero.
		return currencyHelper.convertProvidedToEuro(price)
	}
}

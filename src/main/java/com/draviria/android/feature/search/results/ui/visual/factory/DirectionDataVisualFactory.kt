/*
 * Builds the departure and arrival DirectionData for a sector, choosing the place title, station
 * code, detail text, date and time from the two TravelSegment points. Each public method first
 * calls isRemoveDatesAndPlaces, which combines the travel params with the cached A/B test variant.
 * It passes the resulting flag down to the private helpers. When the flag is on, station names and
 * bare codes are shown, the detail and date lines are dropped, and a day change appears as a
 * superscript suffix on the arrival time instead of a separate date.
 */
package com.draviria.android.feature.search.results.ui.visual.factory

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import com.draviria.android.feature.search.remoteconfig.abtest.RemoveDatesAndPlacesAbTest
import com.draviria.android.feature.search.results.ui.extensions.isRemoveDatesAndPlaces
import com.draviria.android.feature.search.results.ui.visual.model.SectorVisual
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.orbit.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle
import java.util.Locale
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class DirectionDataVisualFactory(
    private val abTestConfig: AbTestConfig,
    private val resources: ResourcesHelper
) {

    /**
     * The variant is read once per factory instance and cached.
     */
    private val removeDatesAndPlacesEnabled by lazy {
        val variant = abTestConfig.getVariant(RemoveDatesAndPlacesAbTest)
        variant.isEnabled
    }

    private fun isRemoveDatesAndPlacesEnabled() = removeDatesAndPlacesEnabled

    /**
     * The result depends on both the travel params and the experiment, so it is computed on every
     * call while the variant itself stays cached.
     */
    fun isRemoveDatesAndPlaces(travelParams: TravelParams): Boolean =
        travelParams.isRemoveDatesAndPlaces(isRemoveDatesAndPlacesEnabled())

    @SuppressLint("DeprecatedFeatureDetector")
    fun getDepartureData(
        arrival: TravelSegment.Point,
        departure: TravelSegment.Point,
        isDepartureAirport: Boolean,
        isDashedUnderline: Boolean,
        isSelectedAirport: Boolean,
        travelParams: TravelParams
    ): SectorVisual.DirectionData {
        // Only the calendar days of the two points are compared, so a departure at 23:50 and an
        // arrival at 00:10 count as a day change.
        val isRemoveDatesAndPlaces = isRemoveDatesAndPlaces(travelParams)
        val departureDate = departure.time.date
        val arrivalDate = arrival.time.date

        // The departure date appears only when dates are kept and the arrival falls on another
        // day, mirroring the arrival rule. The time is the departure clock time, which never
        // carries a day marker.
        return SectorVisual.DirectionData(
            place = getPlaceTitle(departure, isRemoveDatesAndPlaces, isSelectedAirport),
            code = getCode(departure, isDepartureAirport, isRemoveDatesAndPlaces, isSelectedAirport),
            applyCodeTint = isRemoveDatesAndPlaces,
            placeDetail = getPlaceDetail(departure, isDashedUnderline, isRemoveDatesAndPlaces, isSelectedAirport),
            date = if (!isRemoveDatesAndPlaces && departureDate != arrivalDate) departureDate.formatLocalized(DateStyle.ItineraryPresent, Locale.getDefault()) else null,
            time = departure.time.time.formatLocalized(Locale.getDefault())
        )
    }

    fun getArrivalData(
        arrival: TravelSegment.Point,
        departure: TravelSegment.Point,
        isArrivalAirport: Boolean,
        isDashedUnderline: Boolean,
        isSelectedAirport: Boolean,
        travelParams: TravelParams
    ): SectorVisual.DirectionData {
        val isRemoveDatesAndPlaces = isRemoveDatesAndPlaces(travelParams)
        val departureDate = departure.time.date
        val arrivalDate = arrival.time.date

        // The arrival date is shown only when dates are kept and arrival falls on a different day
        // than departure.
        return SectorVisual.DirectionData(
            place = getPlaceTitle(arrival, isRemoveDatesAndPlaces, isSelectedAirport),
            code = getCode(arrival, isArrivalAirport, isRemoveDatesAndPlaces, isSelectedAirport),
            applyCodeTint = isRemoveDatesAndPlaces,
            placeDetail = getPlaceDetail(arrival, isDashedUnderline, isRemoveDatesAndPlaces, isSelectedAirport),
            date = when (isRemoveDatesAndPlaces || departureDate == arrivalDate) {
                true -> null
                false -> arrivalDate.formatLocalized(DateStyle.ItineraryPresent, Locale.getDefault())
            },
            time = getArrivalTime(arrival.time, arrivalDate, departureDate, isRemoveDatesAndPlaces)
        )
    }

    private fun getPlaceTitle(
        place: TravelSegment.Point,
        isRemovePlaces: Boolean,
        isSelectedAirport: Boolean
    ): String {
        // The station name is used whenever places are removed or the airport is selected.
        // Otherwise the city name is shown instead of the specific station.
        return if (isRemovePlaces) {
            place.station.name
        } else if (isSelectedAirport) {
            place.station.name
        } else {
            place.city.name
        }
    }

    private fun getCode(
        place: TravelSegment.Point,
        isPlaceAirport: Boolean,
        isRemovePlaces: Boolean,
        isSelectedAirport: Boolean,
    ): String? {
        // There are four cases. With places removed, an airport gives its bare id such as XYZ and
        // any other place gives no code. With places kept, only the selected airport gets a
        // parenthesised id such as (XYZ), and everything else gets no code.
        return if (isRemovePlaces && isPlaceAirport) {
            place.station.id
        } else if (isRemovePlaces && !isPlaceAirport) {
            null
        } else if (!isSelectedAirport) {
            return null
        } else {
            "(" + place.station.id + ")"
        }
    }

    private fun getPlaceDetail(
        place: TravelSegment.Point,
        isDashedUnderline: Boolean,
        isRemovePlaces: Boolean,
        isSelectedAirport: Boolean
    ): CharSequence? {
        // There is no detail line when places are removed, or when the selected airport's station
        // name is already the title.
        return if (isRemovePlaces || isSelectedAirport) {
            null
        } else if (isDashedUnderline) {
            // The span covers the whole detail text. Because it is exclusive-inclusive, it would
            // also stretch over text appended at its end.
            SpannableString(place.detailName).apply {
                setSpan(
                    DashedUnderlineSpan(resources.getColor(R.color.orbit_ink_normal)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        } else {
            place.detailName
        }
    }

    @SuppressLint("DeprecatedFeatureDetector")
    private fun getArrivalTime(
        arrivalDateTime: LocalDateTime,
        arrivalDate: LocalDate,
        departureDate: LocalDate,
        isRemoveDates: Boolean
    ): CharSequence {
        // The plain arrival time is the default. The suffix is added only in remove-dates mode,
        // where getArrivalData leaves the separate date out.
        var time: CharSequence = arrivalDateTime.time.formatLocalized(Locale.getDefault())
        if (isRemoveDates && departureDate != arrivalDate) {
            // Superscript "+1" marks an arrival on the next day
            val nextDay = SpannableString("+1").apply {
                // Both spans cover the two characters of +1, raising the text and shrinking it to
                // 90%. Flag 0 asks for no special span behaviour.
                setSpan(SuperscriptSpan(), 0, 2, 0)
                setSpan(RelativeSizeSpan(0.9f), 0, 2, 0)
            }
            time = SpannableStringBuilder(time).append(nextDay)
        }
        return time
    }
}

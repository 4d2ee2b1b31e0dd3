/*
 * Turns booking seating data (sectors, segments, seat options and prices) into display models that
 * carry localized strings, icons and visibility flags. toSector maps every segment through
 * toSegment, and toSegment and toSeating share the same helpers for option names, icons and price
 * text, so a change to one helper affects both option rows and segment headers. Text comes from
 * the injected resources helper, and prices that are not free are formatted by the currency
 * helper. The class keeps no mutable state, so its methods can be called in any order.
 */
package com.draviria.android.ancillaries.model.ui.booking.factory

import android.text.SpannableStringBuilder
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.ui.booking.OrbitSpan
import com.draviria.android.ancillaries.model.ui.booking.SeatingVisual.Seating
import com.draviria.android.ancillaries.model.ui.booking.SeatingVisual.Sector
import com.draviria.android.ancillaries.model.ui.booking.SeatingVisual.Segment
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.treasury.model.extension.formatInSelected
import com.draviria.android.treasury.model.logic.Price
import com.draviria.android.utils.formatAirlineImageUrl
import com.skypicker.main.R

class SeatingVisualFactory(
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper
) {

    /**
     * The sector destination is inserted as the format argument of the localized "to" string, and
     * the segments keep their original order.
     */
    fun toSector(sector: SeatingInfo.Sector): Sector = Sector(
        destination = resources.getString(R.string.mobile_booking_ancillaries_seating_to, sector.destination),
        segments = sector.segments.map(::toSegment)
    )

    /**
     * For any input exactly one of the sold-out, available and selected flags is true: unavailable
     * gives sold-out, available and primary gives selected, and available but not primary gives
     * available. The radio button follows availability alone.
     */
    fun toSeating(seating: SeatingInfo.Seating, isPrimary: Boolean): Seating {
        // Only available options get price text in their name; sold-out options show the bare
        // option name.
        val name = if (seating.isAvailable) {
            getNameWithPrice(seating.option, getPrice(seating.price))
        } else {
            getName(seating.option)
        }
        return Seating(
            info = seating,
            icon = getIconRes(seating.option, isPrimary),
            name = name,
            isSoldOutVisible = !seating.isAvailable,
            isAvailableVisible = seating.isAvailable && !isPrimary,
            isSelectedVisible = seating.isAvailable && isPrimary,
            isRadioButtonVisible = seating.isAvailable
        )
    }

    fun toSegment(segment: SeatingInfo.Segment): Segment {
        val airlineLogoUrl = formatAirlineImageUrl(
            segment.carrierId,
            resources.getDimensionPixelSize(R.dimen.seating_airline_icon_corner_radius)
        )
        // AUTOMATIC switches the segment between the automatic-selection view and the regular
        // selection view, so exactly one of those two flags is true.
        val isAutomaticSelected = segment.selectedSeating.option == SeatingInfo.Option.AUTOMATIC
        return Segment(
            info = segment,
            cities = getCities(segment.cityFrom, segment.cityTo),
            carrierIconUrl = airlineLogoUrl,
            selectedIconRes = getIconRes(segment.selectedSeating.option, true),
            selectedName = getSelectedOption(segment),
            selectedPrice = getSelectedPrice(segment),
            isAutomaticSelectionVisible = isAutomaticSelected,
            isSelectionVisible = !isAutomaticSelected,
            isSelectable = segment.isAvailable()
        )
    }

    /**
     * An unavailable segment shows an airline-assigns message instead of the selected option's
     * name.
     */
    fun getSelectedOption(segment: SeatingInfo.Segment): String =
        if (segment.isAvailable()) {
            getName(segment.selectedSeating.option)
        } else {
            resources.getString(R.string.mobile_booking_ancillaries_seating_info_airline_assign)
        }

    fun getSelectedPrice(segment: SeatingInfo.Segment): String =
        when {
            // The availability check comes first, so an unavailable segment gets an empty price
            // even when AUTOMATIC is selected.
            segment.isNotAvailable() -> ""
            segment.selectedSeating.option == SeatingInfo.Option.AUTOMATIC -> {
                resources.getString(R.string.mobile_booking_ancillaries_seating_select)
            }
            else -> getPrice(segment.selectedSeating.price)
        }

    /**
     * For example, from "Prague" and to "Vienna" this builds "Prague <glyph> Vienna", where
     * OrbitSpan covers only the direct-flight glyph and 0 is passed as the span flags.
     */
    fun getCities(from: String, to: String): SpannableStringBuilder =
        SpannableStringBuilder()
            .append(from)
            .append(" ")
            .append(resources.getString(R.string.orbit_icon_font_flight_direct), OrbitSpan(resources), 0)
            .append(" ")
            .append(to)

    /**
     * Both when blocks cover all five options with no else branch, so a new Option value will not
     * compile here until it has icons.
     */
    fun getIconRes(option: SeatingInfo.Option, isPrimary: Boolean): Int =
        if (isPrimary) {
            when (option) {
                SeatingInfo.Option.AUTOMATIC -> R.drawable.orbit_icon_flight_nomad_medium_primary
                SeatingInfo.Option.WINDOW -> R.drawable.orbit_icon_seat_window_medium_primary
                SeatingInfo.Option.AISLE -> R.drawable.orbit_icon_seat_aisle_medium_primary
                SeatingInfo.Option.EXTRA_LEG_ROOM -> R.drawable.orbit_icon_seat_extra_legroom_medium_primary
                SeatingInfo.Option.SIT_TOGETHER -> R.drawable.orbit_icon_user_group_medium_primary
            }
        } else {
            when (option) {
                SeatingInfo.Option.AUTOMATIC -> R.drawable.orbit_icon_flight_nomad_medium_secondary
                SeatingInfo.Option.WINDOW -> R.drawable.orbit_icon_seat_window_medium_secondary
                SeatingInfo.Option.AISLE -> R.drawable.orbit_icon_seat_aisle_medium_secondary
                SeatingInfo.Option.EXTRA_LEG_ROOM -> R.drawable.orbit_icon_seat_extra_legroom_medium_secondary
                SeatingInfo.Option.SIT_TOGETHER -> R.drawable.orbit_icon_user_group_medium_secondary
            }
        }

    fun getName(option: SeatingInfo.Option): String {
        val textRes = when (option) {
            SeatingInfo.Option.AUTOMATIC -> R.string.mobile_booking_ancillaries_seating_automatic
            SeatingInfo.Option.WINDOW -> R.string.mobile_booking_ancillaries_seating_window_seat
            SeatingInfo.Option.AISLE -> R.string.mobile_booking_ancillaries_seating_aisle_seat
            SeatingInfo.Option.EXTRA_LEG_ROOM -> R.string.mobile_booking_ancillaries_seating_extra_legroom
            SeatingInfo.Option.SIT_TOGETHER -> R.string.mobile_booking_ancillaries_seating_sit_together
        }
        return resources.getString(textRes)
    }

    fun getNameWithPrice(option: SeatingInfo.Option, price: String): String {
        // AUTOMATIC always returns the fixed free label and ignores the price argument.
        if (option == SeatingInfo.Option.AUTOMATIC) {
            return resources.getString(R.string.mobile_booking_ancillaries_seating_automatic_free)
        }
        val textRes = when (option) {
            SeatingInfo.Option.WINDOW -> R.string.mobile_booking_ancillaries_seating_window_seat_price
            SeatingInfo.Option.AISLE -> R.string.mobile_booking_ancillaries_seating_aisle_seat_price
            SeatingInfo.Option.EXTRA_LEG_ROOM -> R.string.mobile_booking_ancillaries_seating_extra_legroom_price
            SeatingInfo.Option.SIT_TOGETHER -> R.string.mobile_booking_ancillaries_seating_sit_together_price
            else -> null
        }
        // The price string becomes the format argument of the chosen resource; a null resource
        // yields an empty name.
        return textRes?.let { resources.getString(it, price) } ?: ""
    }

    /**
     * A free price shows the localized free label instead of a formatted zero amount; any other
     * price is formatted in the selected currency.
     */
    fun getPrice(price: Price): String =
        if (price.isFree) {
            resources.getString(R.string.mobile_booking_ancillaries_seating_free)
        } else {
            currencyHelper.formatInSelected(price)
        }
}

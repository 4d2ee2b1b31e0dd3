/*
 * Turns the calendar's travel type, departure and return selections, the visible section and a
 * per-day price map into one PriceInfoVisual for the price info box. create walks an ordered chain
 * of predicates, and the first one that holds picks a builder. Each builder either returns a fixed
 * text or looks up Price entries for one date or a date range and formats the lowest amount, or
 * the lowest and highest. The only state is the injected currency helper, whose selected code is
 * read each time a price message is built.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.firstDateOrNull
import com.draviria.android.feature.search.calendar.api.isAnytime
import com.draviria.android.feature.search.calendar.api.isDate
import com.draviria.android.feature.search.calendar.api.isDateRange
import com.draviria.android.feature.search.calendar.impl.R
import com.draviria.android.feature.search.calendar.impl.extension.isExactDate
import com.draviria.android.feature.search.calendar.impl.extension.isNotSet
import com.draviria.android.feature.search.calendar.impl.extension.isOneDayDateRange
import com.draviria.android.feature.search.calendar.impl.extension.isTts
import com.draviria.android.feature.search.calendar.impl.extension.toCalendarDateRange
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.utils.StringValue
import org.joda.time.LocalDate

/**
 * Keeps no state besides the currency helper, so each result depends only on the arguments and the
 * helper's currently selected code.
 */
internal class PriceInfoFactory(
    private val currencyHelper: ICurrencyHelper
) {

    /**
     * Branch order decides overlapping cases. For a return trip with both dates unset, the
     * DEPARTURE or RETURN section gets a select-date prompt before the generic return-prices
     * message is reached, and the NONE section falls through to that message when prices exist.
     * Unsupported travel types get Empty even while prices load, and an all-Loading map shows the
     * spinner before any selection prompt.
     */
    fun create(
        travelType: TravelType,
        departureStatus: CalendarTravelStatus,
        returnStatus: CalendarTravelStatus?,
        sectionType: CalendarSectionType,
        prices: Map<LocalDate, TravelCalendarPrice>
    ): PriceInfoVisual = when {
        isNotSupportedTravelType(travelType) -> PriceInfoVisual.Empty
        isLoadingOnly(prices) -> PriceInfoVisual.Loading
        isSelectDeparture(travelType, departureStatus, returnStatus, sectionType) -> createMessageSelectDeparture()
        isSelectReturn(travelType, departureStatus, returnStatus, sectionType) -> createMessageSelectReturn()
        isPricesForOneway(travelType, departureStatus) -> createMessagePriceForOneway()
        isPricesForReturn(travelType, departureStatus, returnStatus, prices) -> createMessagePricesForReturn()
        isOnewayStartingAt(travelType, departureStatus, prices) -> getMessageOnewayStartingAt(departureStatus, prices)
        isReturnStartingAt(travelType, departureStatus, returnStatus, prices) -> getMessageReturnStartingAt(sectionType, departureStatus, returnStatus, prices)
        isOnewayStartingBetween(travelType, departureStatus, prices) -> getMessageOnewayStartingBetween(departureStatus, prices)
        isReturnStartingBetween(travelType, departureStatus, returnStatus, prices) -> getMessageReturnStartingBetween(departureStatus, returnStatus, prices)
        // Reached only when no earlier branch matched. With an empty map and a one-way unset or
        // anytime departure, the one-way currency message wins instead, because that check ignores
        // prices.
        isNotAvailable(prices) -> createMessageNotAvailable()
        else -> PriceInfoVisual.Empty
    }

    private fun isNotSupportedTravelType(
        travelType: TravelType
    ): Boolean {
        // Any other travel type, such as MULTI_CITY, is rejected here before any later check runs.
        return travelType != TravelType.ONE_WAY
            && travelType != TravelType.RETURN
    }

    private fun isLoadingOnly(
        downloadedPrices: Map<LocalDate, TravelCalendarPrice>
    ): Boolean {
        // Distinct values collapse to one element only when every day holds an equal value. The
        // size check comes first, so an empty map never reaches first(), which throws on an empty
        // collection. Example: {d1: Loading, d2: Loading} gives a set of size 1 holding Loading,
        // while adding a day with a Price makes the size 2 and fails.
        return downloadedPrices.values.toSet().size == 1
            && (downloadedPrices.values.first() == TravelCalendarPrice.Loading)
    }

    private fun isSelectDeparture(
        travelType: TravelType,
        departureStatus: CalendarTravelStatus,
        returnStatus: CalendarTravelStatus?,
        sectionType: CalendarSectionType
    ): Boolean {
        // Differs from isSelectReturn only in the section. Either way no date has been chosen yet,
        // and a null return status counts as unset.
        return travelType == TravelType.RETURN
            && sectionType == CalendarSectionType.DEPARTURE
            && departureStatus.isNotSet()
            && ((returnStatus == null) || returnStatus.isNotSet())
    }

    private fun isSelectReturn(
        travelType: TravelType,
        departureStatus: CalendarTravelStatus,
        returnStatus: CalendarTravelStatus?,
        sectionType: CalendarSectionType
    ): Boolean {
        return travelType == TravelType.RETURN
            && sectionType == CalendarSectionType.RETURN
            && departureStatus.isNotSet()
            && ((returnStatus == null) || returnStatus.isNotSet())
    }

    private fun isPricesForOneway(
        travelType: TravelType,
        departureStatus: CalendarTravelStatus
    ): Boolean {
        // Only an unset or anytime departure gets the currency-only message; exact dates and
        // ranges are left to the starting-at and starting-between checks.
        return (travelType == TravelType.ONE_WAY || travelType == TravelType.MULTI_CITY)
            && (departureStatus.isNotSet() || departureStatus.isAnytime())
    }

    private fun isPricesForReturn(
        travelType: TravelType,
        departureStatus: CalendarTravelStatus,
        returnStatus: CalendarTravelStatus?,
        prices: Map<LocalDate, TravelCalendarPrice>
    ): Boolean {
        // Requires at least one downloaded day; otherwise an unset return trip falls through to
        // the not-available message. Beyond that, the currency message is used when either side is
        // unset or missing, or when the departure is anytime and the return is TTS.
        return travelType == TravelType.RETURN
            && !prices.isEmpty()
            && (
            (departureStatus.isNotSet()
                || returnStatus == null
                || returnStatus.isNotSet()
                || (
                departureStatus.isAnytime()
                    && returnStatus.isTts()
                )
                )
            )
    }

    private fun isOnewayStartingAt(
        travelType: TravelType,
        departureStatus: CalendarTravelStatus,
        visualPrices: Map<LocalDate, TravelCalendarPrice>
    ): Boolean {
        return (travelType == TravelType.ONE_WAY || travelType == TravelType.MULTI_CITY)
            && (departureStatus.isExactDate() || departureStatus.isOneDayDateRange())
            && (visualPrices.isNotEmpty())
    }

    private fun isReturnStartingAt(
        travelType: TravelType,
        departureStatus: CalendarTravelStatus,
        returnStatus: CalendarTravelStatus?,
        visualPrices: Map<LocalDate, TravelCalendarPrice>
    ): Boolean {
        // At least one side must be an exact date and neither may be a range, so an exact date on
        // one side with a range on the other is left to the between branch.
        return travelType == TravelType.RETURN
            && (departureStatus.isExactDate() || returnStatus?.isExactDate() == true)
            && !departureStatus.isDateRange()
            && (returnStatus == null || !returnStatus.isDateRange())
            && (visualPrices.isNotEmpty())
    }

    private fun isOnewayStartingBetween(
        travelType: TravelType,
        departureStatus: CalendarTravelStatus,
        visualPrices: Map<LocalDate, TravelCalendarPrice>
    ): Boolean {
        // A one-day range is excluded because isOnewayStartingAt already reported that single
        // date's price.
        return (travelType == TravelType.ONE_WAY || travelType == TravelType.MULTI_CITY)
            && departureStatus.isDateRange()
            && !departureStatus.isOneDayDateRange()
            && visualPrices.isNotEmpty()
    }

    private fun isReturnStartingBetween(
        travelType: TravelType,
        departureStatus: CalendarTravelStatus,
        returnStatus: CalendarTravelStatus?,
        visualPrices: Map<LocalDate, TravelCalendarPrice>
    ): Boolean {
        // Either side being a range is enough; an exact date on the other side does not block this
        // branch.
        return travelType == TravelType.RETURN
            && (departureStatus.isDateRange() || returnStatus?.isDateRange() == true)
            && visualPrices.isNotEmpty()
    }

    private fun isNotAvailable(
        visualPrices: Map<LocalDate, TravelCalendarPrice>
    ): Boolean {
        return visualPrices.isEmpty()
    }

    private fun getMessageOnewayStartingAt(
        departureStatus: CalendarTravelStatus,
        visualPrices: Map<LocalDate, TravelCalendarPrice>
    ): PriceInfoVisual {
        // Repeats the caller's non-empty check, so a direct call with an empty map still yields
        // the not-available message.
        if (visualPrices.isEmpty()) {
            return createMessageNotAvailable()
        }
        // Looks up the departure's first date. A null date, a day missing from the map or a
        // Loading entry all end in the not-available message.
        return visualPrices[departureStatus.firstDateOrNull()]?.let { price ->
            when (price) {
                is TravelCalendarPrice.Price -> createMessageOnewayStartingAt(price.amount)
                else -> createMessageNotAvailable()
            }
        } ?: createMessageNotAvailable()
    }

    private fun getMessageReturnStartingAt(
        sectionType: CalendarSectionType,
        departureStatus: CalendarTravelStatus,
        returnStatus: CalendarTravelStatus?,
        downloadedPrices: Map<LocalDate, TravelCalendarPrice>
    ): PriceInfoVisual {
        if (downloadedPrices.isEmpty())
            return createMessageNotAvailable()

        // Prefers the date of the section being viewed and falls back to the other side's date, so
        // on the DEPARTURE section with only an exact return, the return date's price is shown.
        // The NONE section has no date, and any null date exits early with not-available through
        // the elvis applied to the whole when.
        val date = when (sectionType) {
            CalendarSectionType.DEPARTURE -> {
                if (departureStatus.isDate()) {
                    departureStatus.firstDateOrNull()
                } else {
                    returnStatus?.firstDateOrNull()
                }
            }
            CalendarSectionType.RETURN -> {
                if (returnStatus != null && returnStatus.isDate()) {
                    returnStatus.firstDateOrNull()
                } else {
                    departureStatus.firstDateOrNull()
                }
            }
            CalendarSectionType.NONE -> null
        } ?: return createMessageNotAvailable()

        // Same lookup rule as the one-way case: only a Price entry yields an amount.
        return downloadedPrices[date]?.let { price ->
            when (price) {
                is TravelCalendarPrice.Price -> createMessageReturnStartingAt(price.amount)
                else -> createMessageNotAvailable()
            }
        } ?: createMessageNotAvailable()
    }

    private fun getMessageOnewayStartingBetween(
        departureStatus: CalendarTravelStatus,
        visualPrices: Map<LocalDate, TravelCalendarPrice>
    ): PriceInfoVisual {
        return if (visualPrices.isNotEmpty() && departureStatus.isDateRange()) {
            // A status that cannot be turned into a range ends here rather than falling back to a
            // single date.
            val dateRange = departureStatus.toCalendarDateRange()
                ?: return createMessageNotAvailable()
            val departureRangePrices = getPricesInRange(
                prices = visualPrices,
                dateRange = dateRange
            )
            // Both are null together when no Price day lies in the range, for example when every
            // day in it is still Loading.
            val minPriceValue = getMinPriceValue(departureRangePrices)
            val maxPriceValue = getMaxPriceValue(departureRangePrices)
            when {
                minPriceValue == null || maxPriceValue == null -> createMessageNotAvailable()
                // Equal ends collapse to a single amount, so a range where every priced day costs
                // 80.0 shows the starting-at text with 80 rather than a between text.
                minPriceValue == maxPriceValue -> createMessageOnewayStartingAt(minPriceValue)
                else -> createMessageOnewayStartingBetween(minPriceValue, maxPriceValue)
            }
        } else {
            createMessageNotAvailable()
        }
    }

    private fun getMessageReturnStartingBetween(
        departureStatus: CalendarTravelStatus,
        returnStatus: CalendarTravelStatus?,
        downloadedPrices: Map<LocalDate, TravelCalendarPrice>
    ): PriceInfoVisual {
        return if (downloadedPrices.isNotEmpty() && (departureStatus.isDateRange() || returnStatus?.isDateRange() == true)) {
            val departureRange = departureStatus.toCalendarDateRange()
            // A TTS, unset or anytime return contributes no days, so only the departure range is
            // priced. A null return status gives not-available instead, and so does a return that
            // cannot become a range.
            val returnRange = when {
                returnStatus?.isTts() == true
                    || returnStatus?.isNotSet() == true
                    || returnStatus?.isAnytime() == true
                    -> null
                returnStatus == null -> return createMessageNotAvailable()
                else -> {
                    returnStatus.toCalendarDateRange() ?: return createMessageNotAvailable()
                }
            }
            // If the departure yields no range, only the return range's days count; if both are
            // empty, min and max stay null.
            val departureRangePrices = departureRange?.let { dateRange ->
                getPricesInRange(
                    prices = downloadedPrices,
                    dateRange = dateRange
                )
            } ?: emptyMap()
            val returnRangePrices = returnRange?.let { dateRange ->
                getPricesInRange(
                    prices = downloadedPrices,
                    dateRange = dateRange
                )
            } ?: emptyMap()
            // Both maps are filtered from the same source, so a day in both ranges carries the
            // same value and the key clash in the merge changes nothing. Example: departure days
            // at 120.0 and 95.5 and a return day at 210.0 give min 95.5 and max 210.0, shown as 95
            // and 210.
            val allPrices = departureRangePrices + returnRangePrices
            val minPriceValue = getMinPriceValue(allPrices)
            val maxPriceValue = getMaxPriceValue(allPrices)
            when {
                minPriceValue == null || maxPriceValue == null -> createMessageNotAvailable()
                minPriceValue == maxPriceValue -> createMessageReturnStartingAt(minPriceValue)
                else -> createMessageReturnStartingBetween(minPriceValue, maxPriceValue)
            }
        } else {
            createMessageNotAvailable()
        }
    }

    private fun getPricesInRange(
        prices: Map<LocalDate, TravelCalendarPrice>,
        dateRange: CalendarDateRange
    ): Map<LocalDate, TravelCalendarPrice> {
        // Both ends are inclusive. Only Price entries are kept, so Loading days inside the range
        // never count.
        return prices
            .filter { (date, price) ->
                price is TravelCalendarPrice.Price
                    && dateRange.firstDate <= date && date <= (dateRange.lastDate)
            }
    }

    private fun getMinPriceValue(
        prices: Map<LocalDate, TravelCalendarPrice>
    ): Float? {
        // Reads only Price entries and ignores any other value; an empty map, or one with no
        // Price, yields null.
        return prices.values
            .filterIsInstance<TravelCalendarPrice.Price>()
            .map { price -> price.amount }
            .minOrNull()
    }

    /**
     * Mirrors getMinPriceValue and is always called on the same map, so the two results are either
     * both null or both set.
     */
    private fun getMaxPriceValue(
        prices: Map<LocalDate, TravelCalendarPrice>
    ): Float? {
        return prices.values
            .filterIsInstance<TravelCalendarPrice.Price>()
            .map { it.amount }
            .maxOrNull()
    }

    private fun createMessageSelectDeparture(): PriceInfoVisual =
        PriceInfoVisual.Message(
            msg = StringValue.SimpleString(
                resId = R.string.mobile_search_calendar_price_info_message_return_select_departure_date
            )
        )

    private fun createMessageSelectReturn(): PriceInfoVisual =
        PriceInfoVisual.Message(
            msg = StringValue.SimpleString(
                resId = R.string.mobile_search_calendar_price_info_message_return_select_return_date
            )
        )

    /**
     * The currency code is read from the helper when the message is built, so a later currency
     * change shows only on the next create call.
     */
    private fun createMessagePriceForOneway(): PriceInfoVisual =
        PriceInfoVisual.Message(
            msg = StringValue.ParameterizedString(
                R.string.mobile_search_calendar_price_info_message_oneway_prices_currency,
                currencyHelper.selectedCurrencyCode
            )
        )

    private fun createMessagePricesForReturn(): PriceInfoVisual =
        PriceInfoVisual.Message(
            msg = StringValue.ParameterizedString(
                R.string.mobile_search_calendar_price_info_message_return_prices_currency,
                currencyHelper.selectedCurrencyCode
            )
        )

    /**
     * toInt drops the fraction rather than rounding, so 149.99 appears as 149.
     */
    private fun createMessageOnewayStartingAt(amount: Float): PriceInfoVisual =
        PriceInfoVisual.Message(
            msg = StringValue.ParameterizedString(
                R.string.mobile_search_calendar_price_info_message_oneway_prices_starting_at,
                amount.toInt().toString(),
                currencyHelper.selectedCurrencyCode
            )
        )

    /**
     * Arguments are passed in min, max, currency order, and both amounts are truncated the same
     * way as the single amount.
     */
    private fun createMessageOnewayStartingBetween(
        minPriceAmount: Float,
        maxPriceAmount: Float
    ): PriceInfoVisual {
        return PriceInfoVisual.Message(
            msg = StringValue.ParameterizedString(
                R.string.mobile_search_calendar_price_info_message_oneway_prices_between,
                minPriceAmount.toInt().toString(),
                maxPriceAmount.toInt().toString(),
                currencyHelper.selectedCurrencyCode
            )
        )
    }

    /**
     * Same truncation and argument order as the one-way variant; only the string resource differs.
     */
    private fun createMessageReturnStartingAt(amount: Float): PriceInfoVisual =
        PriceInfoVisual.Message(
            msg = StringValue.ParameterizedString(
                R.string.mobile_search_calendar_price_info_message_return_prices_starting_at,
                amount.toInt().toString(),
                currencyHelper.selectedCurrencyCode
            )
        )

    private fun createMessageReturnStartingBetween(
        minPriceAmount: Float,
        maxPriceAmount: Float
    ): PriceInfoVisual {
        return PriceInfoVisual.Message(
            msg = StringValue.ParameterizedString(
                R.string.mobile_search_calendar_price_info_message_return_prices_between,
                minPriceAmount.toInt().toString(),
                maxPriceAmount.toInt().toString(),
                currencyHelper.selectedCurrencyCode
            )
        )
    }

    /**
     * Shared by the one-way and return paths, and by every lookup that finds no Price.
     */
    private fun createMessageNotAvailable(): PriceInfoVisual =
        PriceInfoVisual.Message(
            msg = StringValue.SimpleString(R.string.mobile_search_calendar_price_info_message_return_prices_not_available)
        )
}

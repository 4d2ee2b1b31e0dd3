/*
 * Builds a TravelFilters from deep-link query parameters, starting from a default instance and
 * copying in one field group per recognised key. getTravelFilters drops blank values, then passes
 * the filters through the apply functions in a fixed sequence, each returning either an updated
 * copy or its input unchanged. A value that does not parse is logged and skipped, so one bad
 * parameter never discards the others. Prices are converted from euros through the injected
 * currency helper; the other values are used as parsed, with stop number and flight duration kept
 * within the companion limits.
 */
package com.draviria.android.feature.search.deeplink

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.travelparams.api.TravelFilters
import timber.log.Timber

class TravelFiltersParser(
    private val currencyHelper: ICurrencyHelper
) {

    /**
     * Unknown keys are ignored, and an empty map yields TravelFilters() as is.
     */
    fun getTravelFilters(params: Map<String, String>): TravelFilters {
        // Blank and whitespace-only values are treated as absent, so they keep the defaults
        // instead of going through a parser and being logged as failures.
        val nonBlankParams = params.filterValues { !it.isBlank() }
        var travelFilters = TravelFilters()
        // Parameters are applied in a fixed order, independent of their order in the map
        nonBlankParams[KEY_PRICE_MIN]?.let { travelFilters = applyPriceMin(travelFilters, it) }
        nonBlankParams[KEY_PRICE_MAX]?.let { travelFilters = applyPriceMax(travelFilters, it) }
        nonBlankParams[KEY_STOP_NUMBER]?.let { travelFilters = applyStopNumber(travelFilters, it) }
        nonBlankParams[KEY_STOP_DURATION_MIN]?.let { travelFilters = applyStopDurationMin(travelFilters, it) }
        nonBlankParams[KEY_STOP_DURATION_MAX]?.let { travelFilters = applyStopDurationMax(travelFilters, it) }
        nonBlankParams[KEY_FLIGHT_DURATION_MAX]?.let { travelFilters = applyFlightDurationMax(travelFilters, it) }
        nonBlankParams[KEY_DAYS_IN_WEEK]?.let { travelFilters = applyDaysInWeek(travelFilters, it) }
        nonBlankParams[KEY_TIMES]?.let { travelFilters = applyDayTimes(travelFilters, it) }
        nonBlankParams[KEY_RETURN_FROM_DIFFERENT_AIRPORT]?.let {
            travelFilters = applyReturnFromDifferentAirport(travelFilters, it)
        }
        nonBlankParams[KEY_RETURN_TO_DIFFERENT_AIRPORT]?.let {
            travelFilters = applyReturnToDifferentAirport(travelFilters, it)
        }
        nonBlankParams[KEY_CONNECTION_ON_DIFFERENT_AIRPORT]?.let {
            travelFilters = applyConnectionOnDifferentAirport(travelFilters, it)
        }
        nonBlankParams[KEY_AIRLINES]?.let { travelFilters = applyCarriers(travelFilters, it) }
        // The exclude flag is applied last, and its result is returned directly; when the key is
        // missing or the flag is invalid, the filters built so far are returned.
        return nonBlankParams[KEY_EXCLUDE_AIRLINES]?.let { applySelectedCarriersExclude(travelFilters, it) }
            ?: travelFilters
    }

    /**
     * The link price is in euros; it is converted to the selected currency, and toInt truncates
     * the converted amount toward zero.
     */
    private fun applyPriceMin(travelFilters: TravelFilters, paramValue: String): TravelFilters {
        return paramValue.valueToInteger { Timber.e(it) }?.let {
            travelFilters.copy(priceFrom = currencyHelper.convertEuroToSelected(it.toDouble()).toInt())
        } ?: travelFilters
    }

    private fun applyPriceMax(travelFilters: TravelFilters, paramValue: String): TravelFilters {
        return paramValue.valueToInteger { Timber.e(it) }?.let {
            travelFilters.copy(priceTo = currencyHelper.convertEuroToSelected(it.toDouble()).toInt())
        } ?: travelFilters
    }

    /**
     * Only the text before the first "~" is read, so "2~x" is read as 2; without a "~", the whole
     * value is read.
     */
    private fun applyStopNumber(travelFilters: TravelFilters, paramValue: String): TravelFilters {
        return paramValue.substringBefore("~").valueToInteger { Timber.e(it) }?.let { stopNumber ->
            try {
                // Values above MAX_STOP_NUMBER make require throw; the catch logs this and yields
                // null, so "4" leaves maxStopovers unchanged while "3" sets it.
                require(stopNumber <= MAX_STOP_NUMBER) {
                    "Stop number ($stopNumber) is bigger than allowed"
                }
                travelFilters.copy(maxStopovers = stopNumber)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                null
            }
        } ?: travelFilters
    }

    private fun applyStopDurationMin(
        travelFilters: TravelFilters,
        paramValue: String
    ): TravelFilters {
        return paramValue.valueToInteger { Timber.e(it) }?.let {
            travelFilters.copy(stopoverFrom = it)
        } ?: travelFilters
    }

    private fun applyStopDurationMax(
        travelFilters: TravelFilters,
        paramValue: String
    ): TravelFilters {
        return paramValue.valueToInteger { Timber.e(it) }?.let {
            travelFilters.copy(stopoverTo = it)
        } ?: travelFilters
    }

    private fun applyFlightDurationMax(
        travelFilters: TravelFilters,
        paramValue: String
    ): TravelFilters {
        // Parsed durations are clamped into 1..60: "0" becomes 1 and "90" becomes 60.
        return paramValue.valueToInteger { Timber.e(it) }?.let {
            travelFilters.copy(maxFlyDuration = it.coerceIn(MIN_FLIGHT_DAYS_TO_FILTER, MAX_FLIGHT_DAYS_TO_FILTER))
        } ?: travelFilters
    }

    /**
     * Each character is parsed as a single day digit, so "10" gives days 1 and 0, not ten.
     * Non-digit characters fail to parse and are skipped.
     */
    private fun applyDaysInWeek(travelFilters: TravelFilters, paramValue: String): TravelFilters {
        var filters = travelFilters

        val weekDaysArray = mutableListOf<Int>()
        val returnWeekDaysArray = mutableListOf<Int>()

        // Departure days come before "-", return days after it
        if (paramValue.contains("-")) {
            paramValue
                .substringBefore("-")
                .toList()
                .forEach {
                    // The "x" placeholder is skipped here without being parsed, so it is not
                    // logged. In the return part an "x" is parsed and skipped as a failure.
                    if (it.toString() != DAY_NOT_SELECTED) {
                        it.toString().valueToInteger()?.let { weekDaysArray.add(it) }
                    }
                }

            paramValue
                .substringAfter("-")
                .toList()
                .forEach {
                    it.toString().valueToInteger()?.let { returnWeekDaysArray.add(it) }
                }
        } else {
            paramValue
                .toList()
                .forEach {
                    it.toString().valueToInteger()?.let { weekDaysArray.add(it) }
                }
        }

        // A field is set only when at least one day was read; an empty list leaves it at its
        // default. Duplicates are kept: "11" stays "11".
        if (weekDaysArray.isNotEmpty()) {
            filters = filters.copy(flyDays = weekDaysArray.sorted().joinToString(""))
        }

        if (returnWeekDaysArray.isNotEmpty()) {
            filters = filters.copy(returnFlyDays = returnWeekDaysArray.sorted().joinToString(""))
        }

        return filters
    }

    private fun applyDayTimes(
        travelFilters: TravelFilters,
        paramValue: String,
    ): TravelFilters {
        // Departure times come before "_" and return times after it; "6-12_18-23" sets both, and
        // "6-12" sets only departure.
        val params = paramValue.split("_")
        return travelFilters.applyTimeFilterForDeparture(params.getOrNull(0))
            .applyTimeFilterForReturn(params.getOrNull(1))
    }

    private fun TravelFilters.applyTimeFilterForDeparture(
        departureTimeValue: String?
    ): TravelFilters {
        // "x" marks the departure part as not selected. A null or blank part also leaves the
        // filters unchanged.
        return if (departureTimeValue.isNullOrBlank() || departureTimeValue == DAY_TIME_NOT_SELECTED) {
            this
        } else {
            var departureTravelFilters = this
            // Up to four "-" separated numbers map in order to departure from, departure to,
            // arrival from and arrival to. Missing or unparseable positions leave that field
            // alone, so "6--8" sets the first and third only.
            val departureTimes = departureTimeValue.split("-")
            departureTimes.getOrNull(0)?.valueToInteger()?.let {
                departureTravelFilters =
                    departureTravelFilters.copy(departureTimeFrom = it)
            }
            departureTimes.getOrNull(1)?.valueToInteger()?.let {
                departureTravelFilters =
                    departureTravelFilters.copy(departureTimeTo = it)
            }
            departureTimes.getOrNull(2)?.valueToInteger()?.let {
                departureTravelFilters =
                    departureTravelFilters.copy(arrivalTimeFrom = it)
            }
            departureTimes.getOrNull(3)?.valueToInteger()?.let {
                departureTravelFilters =
                    departureTravelFilters.copy(arrivalTimeTo = it)
            }
            return departureTravelFilters
        }
    }

    private fun TravelFilters.applyTimeFilterForReturn(
        returnTimeValue: String?
    ): TravelFilters {
        // The return part is not compared with DAY_TIME_NOT_SELECTED, so "x" fails to parse, is
        // logged, and changes nothing.
        return if (returnTimeValue.isNullOrBlank()) {
            this
        } else {
            var returnTravelFilters = this
            val returnTimes = returnTimeValue.split("-")
            returnTimes.getOrNull(0)?.valueToInteger()?.let {
                returnTravelFilters = returnTravelFilters.copy(returnDepartureTimeFrom = it)
            }
            returnTimes.getOrNull(1)?.valueToInteger()?.let {
                returnTravelFilters = returnTravelFilters.copy(returnDepartureTimeTo = it)
            }
            returnTimes.getOrNull(2)?.valueToInteger()?.let {
                returnTravelFilters = returnTravelFilters.copy(returnArrivalTimeFrom = it)
            }
            returnTimes.getOrNull(3)?.valueToInteger()?.let {
                returnTravelFilters = returnTravelFilters.copy(returnArrivalTimeTo = it)
            }

            return returnTravelFilters
        }
    }

    private fun applyCarriers(travelFilters: TravelFilters, paramValue: String): TravelFilters {
        // Codes are split on "," without trimming; "A,,B" keeps an empty entry between "A" and
        // "B".
        return travelFilters.copy(selectedCarriers = paramValue.split(",").toList())
    }

    private fun applySelectedCarriersExclude(
        travelFilters: TravelFilters,
        paramValue: String
    ): TravelFilters {
        return try {
            // toBooleanStrict accepts only exactly "true" or "false"; "True" or "1" throws and is
            // logged, and the input filters are kept.
            travelFilters.copy(selectedCarriersExclude = paramValue.toBooleanStrict())
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            travelFilters
        }
    }

    private fun applyReturnFromDifferentAirport(
        travelFilters: TravelFilters,
        paramValue: String
    ): TravelFilters {
        return try {
            travelFilters.copy(returnFromDifferentAirport = paramValue.toBooleanStrict())
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            travelFilters
        }
    }

    private fun applyReturnToDifferentAirport(
        travelFilters: TravelFilters,
        paramValue: String
    ): TravelFilters {
        return try {
            travelFilters.copy(returnToDifferentAirport = paramValue.toBooleanStrict())
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            travelFilters
        }
    }

    private fun applyConnectionOnDifferentAirport(
        travelFilters: TravelFilters,
        paramValue: String
    ): TravelFilters {
        return try {
            travelFilters.copy(connectionsOnDifferentAirport = paramValue.toBooleanStrict())
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            travelFilters
        }
    }

    /**
     * Argument-free valueToInteger calls inside this class resolve here, so each failure is also
     * passed to the top-level function's onError, which logs it.
     */
    private fun String.valueToInteger(): Int? = this.valueToInteger { Timber.e(it) }

    private companion object {

        const val KEY_PRICE_MIN = "priceMin"
        const val KEY_PRICE_MAX = "priceMax"

        const val KEY_STOP_NUMBER = "stopNumber"

        const val KEY_STOP_DURATION_MIN = "stopDurationMin"
        const val KEY_STOP_DURATION_MAX = "stopDurationMax"

        const val KEY_FLIGHT_DURATION_MAX = "flightDurationMax"

        const val KEY_DAYS_IN_WEEK = "daysInWeek"

        const val KEY_TIMES = "times"
        const val DAY_TIME_NOT_SELECTED = "x"

        const val KEY_RETURN_FROM_DIFFERENT_AIRPORT = "returnFromDifferentAirport"
        const val KEY_RETURN_TO_DIFFERENT_AIRPORT = "returnToDifferentAirport"
        const val KEY_CONNECTION_ON_DIFFERENT_AIRPORT = "connectionsOnDifferentAirport"

        const val KEY_AIRLINES = "airlinesList"
        const val KEY_EXCLUDE_AIRLINES = "selectedAirlinesExclude"

        const val DAY_NOT_SELECTED = "x"

        /**
         * Stop numbers 0 through 3 are accepted; larger values are rejected by applyStopNumber.
         */
        const val MAX_STOP_NUMBER = 3

        /**
         * Bounds for coerceIn in applyFlightDurationMax, inclusive at both ends.
         */
        const val MIN_FLIGHT_DAYS_TO_FILTER = 1
        const val MAX_FLIGHT_DAYS_TO_FILTER = 60
    }
}
